/*
 * Adapts LivePlayerViewModel_Factory to the LivePlayerViewModel.Factory interface. Its create
 * method passes the SavedStateHandle straight to the delegate's get.
 */
package io.norvaza.tvliveplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LivePlayerViewModel_Factory_Impl implements LivePlayerViewModel.Factory {
  private final LivePlayerViewModel_Factory delegateFactory;

  LivePlayerViewModel_Factory_Impl(LivePlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LivePlayerViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Returns a provider bound to one adapter instance through InstanceFactory, so every lookup
   * returns the same adapter wrapping this delegate.
   */
  public static Provider<LivePlayerViewModel.Factory> create(
      LivePlayerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LivePlayerViewModel_Factory_Impl(delegateFactory));
  }
}
