/*
 * Adapts SportMediaViewModel_Factory to the SportMediaViewModel.Factory interface, so callers
 * obtain a view model by passing only a SavedStateHandle.
 */
package io.norvaza.tvsportplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SportMediaViewModel_Factory_Impl implements SportMediaViewModel.Factory {
  private final SportMediaViewModel_Factory delegateFactory;

  SportMediaViewModel_Factory_Impl(SportMediaViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SportMediaViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  public static Provider<SportMediaViewModel.Factory> create(
      SportMediaViewModel_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get(), so all users of the Factory binding
    // share it.
    return InstanceFactory.create(new SportMediaViewModel_Factory_Impl(delegateFactory));
  }
}
