/*
 * Adapts MovieMediaViewModel_Factory to the MovieMediaViewModel.Factory interface, and
 * create(SavedStateHandle) forwards the handle to the delegate's get. The static create wraps one
 * adapter in InstanceFactory, so the returned Provider keeps handing back that same adapter.
 */
package io.norvaza.tvmovieplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MovieMediaViewModel_Factory_Impl implements MovieMediaViewModel.Factory {
  private final MovieMediaViewModel_Factory delegateFactory;

  MovieMediaViewModel_Factory_Impl(MovieMediaViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MovieMediaViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<MovieMediaViewModel.Factory> create(
      MovieMediaViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MovieMediaViewModel_Factory_Impl(delegateFactory));
  }
}
