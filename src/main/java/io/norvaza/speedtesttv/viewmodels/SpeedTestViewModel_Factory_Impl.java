/*
 * Adapts SpeedTestViewModel_Factory to the SpeedTestViewModel.Factory interface by forwarding the
 * SavedStateHandle to its get method.
 */
package io.norvaza.speedtesttv.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SpeedTestViewModel_Factory_Impl implements SpeedTestViewModel.Factory {
  private final SpeedTestViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside the package obtains an instance only through the static
   * create.
   */
  SpeedTestViewModel_Factory_Impl(SpeedTestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SpeedTestViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<SpeedTestViewModel.Factory> create(
      SpeedTestViewModel_Factory delegateFactory) {
    // InstanceFactory hands back this one Impl on every get.
    return InstanceFactory.create(new SpeedTestViewModel_Factory_Impl(delegateFactory));
  }
}
