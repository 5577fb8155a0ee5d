/*
 * Builds FavoriteTvShowEpisodeDownloadViewModel instances for Dagger from five providers held in
 * fields: TvShowRepository, FavoriteRepository, TvShowDownloadRepository, SettingsRepository and
 * the dispatchers. Each get() call takes one value from each of the four constructor providers,
 * builds a new view model through newInstance, and then sets the dispatchers on it through
 * AbsViewModel_MembersInjector. create and newInstance give static access to the factory and to
 * the bare constructor.
 */
package io.norvaza.core.viewmodel.favorite;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a FavoriteTvShowEpisodeDownloadViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteTvShowEpisodeDownloadViewModel_Factory implements Factory<FavoriteTvShowEpisodeDownloadViewModel> {
  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Not a constructor argument; its value reaches the instance only after newInstance returns.
  private final Provider<Dispatchers> dispatchersProvider;

  public FavoriteTvShowEpisodeDownloadViewModel_Factory(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.tvShowDownloadRepositoryProvider = tvShowDownloadRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteTvShowEpisodeDownloadViewModel get() {
    // Argument order matches the Kotlin constructor, with the settings repository last, and every
    // call builds a new view model.
    FavoriteTvShowEpisodeDownloadViewModel instance = newInstance(tvShowRepositoryProvider.get(), favoriteRepositoryProvider.get(), tvShowDownloadRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Code run during construction therefore sees no dispatchers set.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Stores the providers only; none of them is asked for a value here.
  public static FavoriteTvShowEpisodeDownloadViewModel_Factory create(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new FavoriteTvShowEpisodeDownloadViewModel_Factory(tvShowRepositoryProvider, favoriteRepositoryProvider, tvShowDownloadRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds the view model without dispatchers, so a caller outside get() has to inject them.
  public static FavoriteTvShowEpisodeDownloadViewModel newInstance(TvShowRepository tvShowRepository, FavoriteRepository favoriteRepository, TvShowDownloadRepository tvShowDownloadRepository, SettingsRepository settingsRepository) {
    return new FavoriteTvShowEpisodeDownloadViewModel(tvShowRepository, favoriteRepository, tvShowDownloadRepository, settingsRepository);
  }
}
