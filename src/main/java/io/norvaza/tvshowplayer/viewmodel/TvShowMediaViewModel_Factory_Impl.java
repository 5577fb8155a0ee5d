/*
 * Implements TvShowMediaViewModel.Factory by forwarding create to a TvShowMediaViewModel_Factory,
 * which supplies the injected dependencies while the caller passes only the SavedStateHandle.
 */
package io.norvaza.tvshowplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Assisted factory for [[TvShowMediaViewModel]].
 */
public final class TvShowMediaViewModel_Factory_Impl implements TvShowMediaViewModel.Factory {
  private final TvShowMediaViewModel_Factory delegateFactory;

  TvShowMediaViewModel_Factory_Impl(TvShowMediaViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TvShowMediaViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps a single adapter in a Dagger InstanceFactory, so every get on the returned provider
   * yields that same adapter.
   */
  public static Provider<TvShowMediaViewModel.Factory> create(
      TvShowMediaViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TvShowMediaViewModel_Factory_Impl(delegateFactory));
  }
}
