/*
 * Dagger factory for SearchLiveTvCategoryViewModel. Each get() reads the live TV repository,
 * settings and dispatchers providers once. It builds the view model via newInstance from the two
 * repositories and only then injects the dispatchers with AbsViewModel_MembersInjector. create
 * wraps the providers and calls none of them.
 */
package io.norvaza.core.viewmodel.search.category;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchLiveTvCategoryViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchLiveTvCategoryViewModel_Factory implements Factory<SearchLiveTvCategoryViewModel> {
  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Stores the providers unchanged; the lookups happen on each get().
  public SearchLiveTvCategoryViewModel_Factory(Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchLiveTvCategoryViewModel get() {
    // The view model is constructed before its dispatchers are injected below, so its constructor
    // must not depend on them.
    SearchLiveTvCategoryViewModel instance = newInstance(liveTvRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SearchLiveTvCategoryViewModel_Factory create(Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchLiveTvCategoryViewModel_Factory(liveTvRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Constructs without member injection; a view model from here has no dispatchers until the
  // caller injects them.
  public static SearchLiveTvCategoryViewModel newInstance(LiveTvRepository liveTvRepository, SettingsRepository settingsRepository) {
    return new SearchLiveTvCategoryViewModel(liveTvRepository, settingsRepository);
  }
}
