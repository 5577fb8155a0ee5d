/*
 * Builds MovieVLCPlayerViewModel objects from a SavedStateHandle given at call time plus a
 * VLCPlayerManager, a RatingRepo and a SettingsRepo from stored providers. get takes an argument,
 * so the class is not a Dagger Factory. MovieVLCPlayerViewModel_Factory_Impl adapts it to
 * MovieVLCPlayerViewModel.Factory.
 */
package io.norvaza.tvmovieplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.RatingRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvmovieplayer.manager.VLCPlayerManager;

import javax.inject.Provider;

public final class MovieVLCPlayerViewModel_Factory {
  private final Provider<VLCPlayerManager> playerManagerProvider;

  private final Provider<RatingRepo> ratingRepositoryProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public MovieVLCPlayerViewModel_Factory(Provider<VLCPlayerManager> playerManagerProvider,
      Provider<RatingRepo> ratingRepositoryProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public MovieVLCPlayerViewModel get(SavedStateHandle savedStateHandle) {
    // The player manager is resolved first, then the rating repository, then the settings
    // repository, all after the handle that the caller supplies. Each call returns a new view
    // model.
    return newInstance(savedStateHandle, playerManagerProvider.get(), ratingRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static MovieVLCPlayerViewModel_Factory create(
      Provider<VLCPlayerManager> playerManagerProvider,
      Provider<RatingRepo> ratingRepositoryProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new MovieVLCPlayerViewModel_Factory(playerManagerProvider, ratingRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Takes every dependency ready-made and skips the providers.
   */
  public static MovieVLCPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      VLCPlayerManager playerManager, RatingRepo ratingRepository,
      SettingsRepo settingsRepository) {
    return new MovieVLCPlayerViewModel(savedStateHandle, playerManager, ratingRepository, settingsRepository);
  }
}
