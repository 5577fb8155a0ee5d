/*
 * Adapts LiveMediaViewModel_Factory to the LiveMediaViewModel.Factory interface. A caller holding
 * a SavedStateHandle calls create, which forwards it to the delegate's get.
 */
package io.norvaza.tvliveplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LiveMediaViewModel_Factory_Impl implements LiveMediaViewModel.Factory {
  private final LiveMediaViewModel_Factory delegateFactory;

  LiveMediaViewModel_Factory_Impl(LiveMediaViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LiveMediaViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so every get on the returned provider yields
   * that same adapter.
   */
  public static Provider<LiveMediaViewModel.Factory> create(LiveMediaViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LiveMediaViewModel_Factory_Impl(delegateFactory));
  }
}
