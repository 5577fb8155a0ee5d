/*
 * Dagger factory for SearchMovieViewModel. On each get() it draws one value from the search
 * repository, settings and dispatchers providers, constructs the view model through newInstance
 * and afterwards sets the dispatchers with AbsViewModel_MembersInjector. create just wraps the
 * providers.
 */
package io.norvaza.core.viewmodel.search.result;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SearchRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchMovieViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchMovieViewModel_Factory implements Factory<SearchMovieViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Holds the providers; none is asked for a value until get() runs.
  public SearchMovieViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchMovieViewModel get() {
    // Construction precedes the dispatcher injection on the next line, so the constructor sees no
    // dispatchers.
    SearchMovieViewModel instance = newInstance(searchRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SearchMovieViewModel_Factory create(Provider<SearchRepository> searchRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchMovieViewModel_Factory(searchRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds from the repositories alone; callers other than get() must inject the dispatchers
  // themselves.
  public static SearchMovieViewModel newInstance(SearchRepository searchRepository, SettingsRepository settingsRepository) {
    return new SearchMovieViewModel(searchRepository, settingsRepository);
  }
}
