package io.norvaza.tvmovieplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts MovieVLCPlayerViewModel_Factory to MovieVLCPlayerViewModel.Factory, and
 * create(SavedStateHandle) forwards the handle to the delegate's get. The static create wraps one
 * adapter in InstanceFactory, so the returned Provider keeps returning that single adapter each
 * time.
 */
public final class MovieVLCPlayerViewModel_Factory_Impl implements MovieVLCPlayerViewModel.Factory {
  private final MovieVLCPlayerViewModel_Factory delegateFactory;

  MovieVLCPlayerViewModel_Factory_Impl(MovieVLCPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MovieVLCPlayerViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<MovieVLCPlayerViewModel.Factory> create(
      MovieVLCPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MovieVLCPlayerViewModel_Factory_Impl(delegateFactory));
  }
}
