/*
 * Builds SportPlayerViewModel objects from a caller-supplied SavedStateHandle, plus a
 * SportPlayerManager and a SettingsRepo from Dagger providers. get needs the handle at call time,
 * so the class cannot implement the no-argument Dagger Factory. SportPlayerViewModel_Factory_Impl
 * exposes it through SportPlayerViewModel.Factory instead.
 */
package io.norvaza.tvsportplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvsportplayer.manager.SportPlayerManager;

import javax.inject.Provider;

public final class SportPlayerViewModel_Factory {
  private final Provider<SportPlayerManager> playerManagerProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public SportPlayerViewModel_Factory(Provider<SportPlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public SportPlayerViewModel get(SavedStateHandle handle) {
    // The handle is passed through as given. The manager and settings repository are fetched from
    // their providers on each call, so separate view models may or may not share them, depending
    // on the bindings.
    return newInstance(handle, playerManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static SportPlayerViewModel_Factory create(
      Provider<SportPlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new SportPlayerViewModel_Factory(playerManagerProvider, settingsRepositoryProvider);
  }

  public static SportPlayerViewModel newInstance(SavedStateHandle handle,
      SportPlayerManager playerManager, SettingsRepo settingsRepository) {
    return new SportPlayerViewModel(handle, playerManager, settingsRepository);
  }
}
