/*
 * Builds TvShowVLCPlayerViewModel objects from a caller-supplied SavedStateHandle plus a
 * VLCPlayerManager, a rating repo and a settings repo taken from injected providers. create stores
 * the providers. get resolves each of them per call and passes the results to newInstance, the
 * single constructor call site. The layout matches the other player factory, with VLCPlayerManager
 * in place of TvShowPlayerManager.
 */
package io.norvaza.tvshowplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.RatingRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvshowplayer.manager.VLCPlayerManager;

import javax.inject.Provider;

public final class TvShowVLCPlayerViewModel_Factory {
  /**
   * Typed to VLCPlayerManager, so this factory cannot be handed the manager used by the other
   * player view model.
   */
  private final Provider<VLCPlayerManager> playerManagerProvider;

  private final Provider<RatingRepo> ratingRepositoryProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public TvShowVLCPlayerViewModel_Factory(Provider<VLCPlayerManager> playerManagerProvider,
      Provider<RatingRepo> ratingRepositoryProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Resolves all three providers on each call; whether view models share a manager depends on
   * provider scoping.
   */
  public TvShowVLCPlayerViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, playerManagerProvider.get(), ratingRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static TvShowVLCPlayerViewModel_Factory create(
      Provider<VLCPlayerManager> playerManagerProvider,
      Provider<RatingRepo> ratingRepositoryProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new TvShowVLCPlayerViewModel_Factory(playerManagerProvider, ratingRepositoryProvider, settingsRepositoryProvider);
  }

  public static TvShowVLCPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      VLCPlayerManager playerManager, RatingRepo ratingRepository,
      SettingsRepo settingsRepository) {
    return new TvShowVLCPlayerViewModel(savedStateHandle, playerManager, ratingRepository, settingsRepository);
  }
}
