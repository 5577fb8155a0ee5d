/*
 * Creates FakePlayerViewModel instances that need a SavedStateHandle supplied at creation time
 * alongside injected dependencies. It does not implement Factory like the other classes here,
 * because get() takes that handle as an argument. The FakePlayerManager and SettingsRepo are drawn
 * from providers on each call.
 */
package io.norvaza.tvfakeplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvfakeplayer.manager.FakePlayerManager;

import javax.inject.Provider;

public final class FakePlayerViewModel_Factory {
  private final Provider<FakePlayerManager> playerManagerProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public FakePlayerViewModel_Factory(Provider<FakePlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public FakePlayerViewModel get(SavedStateHandle savedStateHandle) {
    // The handle is passed through unchanged as the first constructor argument, and the two
    // providers are resolved only when a view model is actually requested.
    return newInstance(savedStateHandle, playerManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static FakePlayerViewModel_Factory create(
      Provider<FakePlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new FakePlayerViewModel_Factory(playerManagerProvider, settingsRepositoryProvider);
  }

  public static FakePlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      FakePlayerManager playerManager, SettingsRepo settingsRepository) {
    return new FakePlayerViewModel(savedStateHandle, playerManager, settingsRepository);
  }
}
