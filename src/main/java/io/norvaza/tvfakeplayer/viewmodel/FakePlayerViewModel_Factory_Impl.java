/*
 * Adapts FakePlayerViewModel_Factory to the FakePlayerViewModel.Factory interface, so callers can
 * request a view model with just a SavedStateHandle; create() forwards to the delegate's get().
 */
package io.norvaza.tvfakeplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FakePlayerViewModel_Factory_Impl implements FakePlayerViewModel.Factory {
  private final FakePlayerViewModel_Factory delegateFactory;

  FakePlayerViewModel_Factory_Impl(FakePlayerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FakePlayerViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<FakePlayerViewModel.Factory> create(
      FakePlayerViewModel_Factory delegateFactory) {
    // InstanceFactory wraps one adapter, so every lookup through this provider returns that same
    // object.
    return InstanceFactory.create(new FakePlayerViewModel_Factory_Impl(delegateFactory));
  }
}
