/*
 * Implements TvShowPlayerViewModel.Factory by delegating create to a
 * TvShowPlayerViewModel_Factory, so callers pass only the SavedStateHandle and the rest comes from
 * injection.
 */
package io.norvaza.tvshowplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Assisted factory for [[TvShowPlayerViewModel]].
 */
public final class TvShowPlayerViewModel_Factory_Impl implements TvShowPlayerViewModel.Factory {
  private final TvShowPlayerViewModel_Factory delegateFactory;

  TvShowPlayerViewModel_Factory_Impl(TvShowPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TvShowPlayerViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  /**
   * Wraps one adapter in a Dagger InstanceFactory; the returned provider always hands back that
   * same adapter object.
   */
  public static Provider<TvShowPlayerViewModel.Factory> create(
      TvShowPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TvShowPlayerViewModel_Factory_Impl(delegateFactory));
  }
}
