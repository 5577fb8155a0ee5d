/*
 * Builds TvShowPlayerViewModel objects from a caller-supplied SavedStateHandle plus a
 * TvShowPlayerManager, a rating repo and a settings repo taken from injected providers. create
 * stores the providers. get resolves all three on each call and hands them to newInstance, which
 * alone calls the view model constructor. Nothing but the providers is kept, so the factory can be
 * reused for many view models.
 */
package io.norvaza.tvshowplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.RatingRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.tvshowplayer.manager.TvShowPlayerManager;

import javax.inject.Provider;

public final class TvShowPlayerViewModel_Factory {
  /**
   * Kept as a provider so the player manager is obtained only when get builds a view model, not
   * when the factory is created.
   */
  private final Provider<TvShowPlayerManager> playerManagerProvider;

  private final Provider<RatingRepo> ratingRepositoryProvider;

  private final Provider<SettingsRepo> settingsRepositoryProvider;

  public TvShowPlayerViewModel_Factory(Provider<TvShowPlayerManager> playerManagerProvider,
      Provider<RatingRepo> ratingRepositoryProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Every call asks each provider again; sharing between view models depends on how those
   * providers are scoped.
   */
  public TvShowPlayerViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, playerManagerProvider.get(), ratingRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static TvShowPlayerViewModel_Factory create(
      Provider<TvShowPlayerManager> playerManagerProvider,
      Provider<RatingRepo> ratingRepositoryProvider,
      Provider<SettingsRepo> settingsRepositoryProvider) {
    return new TvShowPlayerViewModel_Factory(playerManagerProvider, ratingRepositoryProvider, settingsRepositoryProvider);
  }

  public static TvShowPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      TvShowPlayerManager playerManager, RatingRepo ratingRepository,
      SettingsRepo settingsRepository) {
    return new TvShowPlayerViewModel(savedStateHandle, playerManager, ratingRepository, settingsRepository);
  }
}
