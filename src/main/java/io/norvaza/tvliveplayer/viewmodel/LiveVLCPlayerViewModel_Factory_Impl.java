/*
 * Adapts LiveVLCPlayerViewModel_Factory to the LiveVLCPlayerViewModel.Factory interface. Its
 * create method forwards the SavedStateHandle to the delegate's get and returns the result.
 */
package io.norvaza.tvliveplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LiveVLCPlayerViewModel_Factory_Impl implements LiveVLCPlayerViewModel.Factory {
  private final LiveVLCPlayerViewModel_Factory delegateFactory;

  LiveVLCPlayerViewModel_Factory_Impl(LiveVLCPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LiveVLCPlayerViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Returns a provider bound to one adapter instance through InstanceFactory, so every lookup
   * returns that same adapter wrapping this delegate.
   */
  public static Provider<LiveVLCPlayerViewModel.Factory> create(
      LiveVLCPlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LiveVLCPlayerViewModel_Factory_Impl(delegateFactory));
  }
}
