/*
 * Dagger factory for SearchHistoryViewModel. get() takes one value from each of the search
 * history, settings and dispatchers providers, creates the view model through newInstance with the
 * two repositories, and then sets the dispatchers through AbsViewModel_MembersInjector. create
 * just wraps the three providers without calling them.
 */
package io.norvaza.core.viewmodel.search;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SearchHistoryRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchHistoryViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchHistoryViewModel_Factory implements Factory<SearchHistoryViewModel> {
  private final Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Keeps the providers as given; each get() queries them again rather than reusing earlier
  // values.
  public SearchHistoryViewModel_Factory(Provider<SearchHistoryRepository> searchHistoryRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchHistoryViewModel get() {
    // Construction comes first, so the dispatchers are not yet set while the constructor runs.
    SearchHistoryViewModel instance = newInstance(searchHistoryRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SearchHistoryViewModel_Factory create(Provider<SearchHistoryRepository> searchHistoryRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchHistoryViewModel_Factory(searchHistoryRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds the view model with its repositories only; injecting the dispatchers is left to the
  // caller, as get() does.
  public static SearchHistoryViewModel newInstance(SearchHistoryRepository searchHistoryRepository, SettingsRepository settingsRepository) {
    return new SearchHistoryViewModel(searchHistoryRepository, settingsRepository);
  }
}
