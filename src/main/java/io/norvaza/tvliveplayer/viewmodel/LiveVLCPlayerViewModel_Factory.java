/*
 * Builds LiveVLCPlayerViewModel instances from a SavedStateHandle given at creation time, plus a
 * VLCPlayerManager and a SettingsRepo taken from providers. get reads both providers on each call
 * and passes them, after the handle, to newInstance, which calls the constructor.
 * LiveVLCPlayerViewModel_Factory_Impl exposes this class through the
 * LiveVLCPlayerViewModel.Factory interface.
 */
package io.norvaza.tvliveplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvliveplayer.manager.VLCPlayerManager;

import javax.inject.Provider;

public final class LiveVLCPlayerViewModel_Factory {
  private final Provider<VLCPlayerManager> playerManagerProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public LiveVLCPlayerViewModel_Factory(Provider<VLCPlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * The manager provider is read before the settings provider; a new view model is returned on
   * every call.
   */
  public LiveVLCPlayerViewModel get(SavedStateHandle stateHandle) {
    return newInstance(stateHandle, playerManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static LiveVLCPlayerViewModel_Factory create(
      Provider<VLCPlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new LiveVLCPlayerViewModel_Factory(playerManagerProvider, settingsRepositoryProvider);
  }

  public static LiveVLCPlayerViewModel newInstance(SavedStateHandle stateHandle,
      VLCPlayerManager playerManager, SettingsRepo settingsRepository) {
    return new LiveVLCPlayerViewModel(stateHandle, playerManager, settingsRepository);
  }
}
