package io.norvaza.tvmovieplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts MoviePlayerViewModel_Factory to MoviePlayerViewModel.Factory, and
 * create(SavedStateHandle) hands the handle to the delegate's get. The static create wraps one
 * adapter in InstanceFactory, so its Provider keeps returning that same adapter.
 */
public final class MoviePlayerViewModel_Factory_Impl implements MoviePlayerViewModel.Factory {
  private final MoviePlayerViewModel_Factory delegateFactory;

  MoviePlayerViewModel_Factory_Impl(MoviePlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MoviePlayerViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<MoviePlayerViewModel.Factory> create(
      MoviePlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MoviePlayerViewModel_Factory_Impl(delegateFactory));
  }
}
