/*
 * Creates SportVLCPlayerViewModel objects from a SavedStateHandle given at creation time, together
 * with a VLCPlayerManager and a SettingsRepo drawn from Dagger providers. Since get takes the
 * handle as a parameter, no Dagger Factory interface is implemented.
 * SportVLCPlayerViewModel_Factory_Impl presents it to callers as SportVLCPlayerViewModel.Factory.
 */
package io.norvaza.tvsportplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvsportplayer.manager.VLCPlayerManager;

import javax.inject.Provider;

public final class SportVLCPlayerViewModel_Factory {
  private final Provider<VLCPlayerManager> playerManagerProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public SportVLCPlayerViewModel_Factory(Provider<VLCPlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public SportVLCPlayerViewModel get(SavedStateHandle handle) {
    // The handle is forwarded untouched. The player manager and settings repository are requested
    // from their providers on each call and passed in the order the constructor declares.
    return newInstance(handle, playerManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static SportVLCPlayerViewModel_Factory create(
      Provider<VLCPlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new SportVLCPlayerViewModel_Factory(playerManagerProvider, settingsRepositoryProvider);
  }

  public static SportVLCPlayerViewModel newInstance(SavedStateHandle handle,
      VLCPlayerManager playerManager, SettingsRepo settingsRepository) {
    return new SportVLCPlayerViewModel(handle, playerManager, settingsRepository);
  }
}
