/*
 * Implements TvShowVLCPlayerViewModel.Factory by passing each create call to a
 * TvShowVLCPlayerViewModel_Factory, which adds the injected manager and repos to the
 * SavedStateHandle given by the caller.
 */
package io.norvaza.tvshowplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Assisted factory for [[TvShowVLCPlayerViewModel]].
 */
public final class TvShowVLCPlayerViewModel_Factory_Impl implements TvShowVLCPlayerViewModel.Factory {
  private final TvShowVLCPlayerViewModel_Factory delegateFactory;

  TvShowVLCPlayerViewModel_Factory_Impl(TvShowVLCPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TvShowVLCPlayerViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps one adapter in a Dagger InstanceFactory, so every lookup of the returned provider yields
   * the same adapter.
   */
  public static Provider<TvShowVLCPlayerViewModel.Factory> create(
      TvShowVLCPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TvShowVLCPlayerViewModel_Factory_Impl(delegateFactory));
  }
}
