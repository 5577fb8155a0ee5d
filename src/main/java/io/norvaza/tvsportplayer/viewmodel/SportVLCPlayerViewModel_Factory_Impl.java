/*
 * Bridges SportVLCPlayerViewModel_Factory to the SportVLCPlayerViewModel.Factory interface. A
 * create call with a SavedStateHandle becomes a get on the delegate.
 */
package io.norvaza.tvsportplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SportVLCPlayerViewModel_Factory_Impl implements SportVLCPlayerViewModel.Factory {
  private final SportVLCPlayerViewModel_Factory delegateFactory;

  SportVLCPlayerViewModel_Factory_Impl(SportVLCPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SportVLCPlayerViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<SportVLCPlayerViewModel.Factory> create(
      SportVLCPlayerViewModel_Factory delegateFactory) {
    // One adapter is created per call of this method and wrapped by InstanceFactory, whose get()
    // returns that same adapter every time.
    return InstanceFactory.create(new SportVLCPlayerViewModel_Factory_Impl(delegateFactory));
  }
}
