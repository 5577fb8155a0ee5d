/*
 * Builds LivePlayerViewModel instances from a SavedStateHandle given at creation time, plus a
 * LivePlayerManager and a SettingsRepo taken from providers. get reads both providers on each call
 * and passes them, after the handle, to newInstance, which calls the constructor.
 * LivePlayerViewModel_Factory_Impl exposes this class through the LivePlayerViewModel.Factory
 * interface.
 */
package io.norvaza.tvliveplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvliveplayer.manager.LivePlayerManager;

import javax.inject.Provider;

public final class LivePlayerViewModel_Factory {
  private final Provider<LivePlayerManager> playerManagerProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public LivePlayerViewModel_Factory(Provider<LivePlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * The manager provider is read before the settings provider; a fresh view model is returned on
   * each call.
   */
  public LivePlayerViewModel get(SavedStateHandle stateHandle) {
    return newInstance(stateHandle, playerManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static LivePlayerViewModel_Factory create(
      Provider<LivePlayerManager> playerManagerProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new LivePlayerViewModel_Factory(playerManagerProvider, settingsRepositoryProvider);
  }

  public static LivePlayerViewModel newInstance(SavedStateHandle stateHandle,
      LivePlayerManager playerManager, SettingsRepo settingsRepository) {
    return new LivePlayerViewModel(stateHandle, playerManager, settingsRepository);
  }
}
