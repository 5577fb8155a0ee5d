/*
 * Dagger factory for SearchAllViewModel. Each get() takes one value from the search repository,
 * settings and dispatchers providers, builds the view model via newInstance and then injects the
 * dispatchers through AbsViewModel_MembersInjector. create only wraps the providers, so nothing is
 * resolved early.
 */
package io.norvaza.core.viewmodel.search.result;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SearchRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchAllViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchAllViewModel_Factory implements Factory<SearchAllViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Keeps the providers; their values are fetched on every get().
  public SearchAllViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchAllViewModel get() {
    // Built before the dispatchers are set on the next line, so its constructor cannot use them.
    SearchAllViewModel instance = newInstance(searchRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SearchAllViewModel_Factory create(Provider<SearchRepository> searchRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchAllViewModel_Factory(searchRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Takes the two repositories only; a view model made here lacks dispatchers until the caller
  // injects them as get() does.
  public static SearchAllViewModel newInstance(SearchRepository searchRepository, SettingsRepository settingsRepository) {
    return new SearchAllViewModel(searchRepository, settingsRepository);
  }
}
