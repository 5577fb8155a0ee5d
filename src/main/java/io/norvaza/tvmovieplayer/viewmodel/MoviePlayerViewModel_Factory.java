/*
 * Builds MoviePlayerViewModel objects by combining a SavedStateHandle from the caller with a
 * MoviePlayerManager, a RatingRepo and a SettingsRepo taken from stored providers. get needs the
 * handle at call time, so this class is not a Dagger Factory. MoviePlayerViewModel_Factory_Impl
 * exposes it through MoviePlayerViewModel.Factory.
 */
package io.norvaza.tvmovieplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.RatingRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvmovieplayer.manager.MoviePlayerManager;

import javax.inject.Provider;

public final class MoviePlayerViewModel_Factory {
  private final Provider<MoviePlayerManager> playerManagerProvider;

  private final Provider<RatingRepo> ratingRepositoryProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public MoviePlayerViewModel_Factory(Provider<MoviePlayerManager> playerManagerProvider,
      Provider<RatingRepo> ratingRepositoryProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public MoviePlayerViewModel get(SavedStateHandle savedStateHandle) {
    // The dependencies are resolved in constructor order: player manager, rating repository, then
    // settings repository. The handle is passed on unchanged, and every call constructs a new view
    // model.
    return newInstance(savedStateHandle, playerManagerProvider.get(), ratingRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static MoviePlayerViewModel_Factory create(
      Provider<MoviePlayerManager> playerManagerProvider,
      Provider<RatingRepo> ratingRepositoryProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new MoviePlayerViewModel_Factory(playerManagerProvider, ratingRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Lets callers that already hold the handle and all three collaborators build the view model
   * without providers.
   */
  public static MoviePlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      MoviePlayerManager playerManager, RatingRepo ratingRepository,
      SettingsRepo settingsRepository) {
    return new MoviePlayerViewModel(savedStateHandle, playerManager, ratingRepository, settingsRepository);
  }
}
