/*
 * Exposes SportPlayerViewModel_Factory as the SportPlayerViewModel.Factory interface, forwarding
 * each create call with its SavedStateHandle to the delegate.
 */
package io.norvaza.tvsportplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SportPlayerViewModel_Factory_Impl implements SportPlayerViewModel.Factory {
  private final SportPlayerViewModel_Factory delegateFactory;

  SportPlayerViewModel_Factory_Impl(SportPlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SportPlayerViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<SportPlayerViewModel.Factory> create(
      SportPlayerViewModel_Factory delegateFactory) {
    // The adapter is built once here and wrapped by InstanceFactory, so every get() on the
    // returned Provider yields this same object.
    return InstanceFactory.create(new SportPlayerViewModel_Factory_Impl(delegateFactory));
  }
}
