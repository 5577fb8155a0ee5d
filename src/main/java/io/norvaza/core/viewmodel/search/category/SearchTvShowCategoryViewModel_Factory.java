/*
 * Dagger factory for SearchTvShowCategoryViewModel. get() asks the TV show repository, settings
 * and dispatchers providers once each, constructs the view model through newInstance and
 * afterwards injects the dispatchers with AbsViewModel_MembersInjector. create wraps the providers
 * without resolving them.
 */
package io.norvaza.core.viewmodel.search.category;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchTvShowCategoryViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTvShowCategoryViewModel_Factory implements Factory<SearchTvShowCategoryViewModel> {
  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Stores the providers; each get() looks their values up anew.
  public SearchTvShowCategoryViewModel_Factory(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchTvShowCategoryViewModel get() {
    // The view model exists before its dispatchers are injected below, so its constructor must not
    // rely on them.
    SearchTvShowCategoryViewModel instance = newInstance(tvShowRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SearchTvShowCategoryViewModel_Factory create(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchTvShowCategoryViewModel_Factory(tvShowRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds the view model from the repositories only; without the injection that get() adds, it
  // has no dispatchers.
  public static SearchTvShowCategoryViewModel newInstance(TvShowRepository tvShowRepository, SettingsRepository settingsRepository) {
    return new SearchTvShowCategoryViewModel(tvShowRepository, settingsRepository);
  }
}
