/*
 * Dagger factory for SearchLiveTvViewModel. get() reads the search repository, settings and
 * dispatchers providers once each. It builds the view model via newInstance and then injects the
 * dispatchers with AbsViewModel_MembersInjector. create wraps the providers and calls none of
 * them.
 */
package io.norvaza.core.viewmodel.search.result;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SearchRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchLiveTvViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchLiveTvViewModel_Factory implements Factory<SearchLiveTvViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Stores the providers; lookups happen anew on each get().
  public SearchLiveTvViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchLiveTvViewModel get() {
    // The view model is constructed before its dispatchers are injected below, so the constructor
    // must not depend on them.
    SearchLiveTvViewModel instance = newInstance(searchRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SearchLiveTvViewModel_Factory create(Provider<SearchRepository> searchRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchLiveTvViewModel_Factory(searchRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Skips member injection; a view model built here has no dispatchers until the caller injects
  // them.
  public static SearchLiveTvViewModel newInstance(SearchRepository searchRepository, SettingsRepository settingsRepository) {
    return new SearchLiveTvViewModel(searchRepository, settingsRepository);
  }
}
