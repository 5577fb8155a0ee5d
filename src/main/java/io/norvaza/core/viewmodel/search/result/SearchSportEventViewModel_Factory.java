/*
 * Dagger factory for SearchSportEventViewModel. get calls each of the four providers once per
 * instance: the three repositories go to newInstance, which runs the plain constructor, and the
 * dispatchers go to AbsViewModel_MembersInjector once the object exists. create only stores the
 * providers, so nothing is built until get; newInstance on its own returns an instance whose
 * dispatchers are not yet set.
 */
package io.norvaza.core.viewmodel.search.result;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SearchRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.SportEventRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchSportEventViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSportEventViewModel_Factory implements Factory<SearchSportEventViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SportEventRepository> sportEventRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Its value never reaches the constructor; get hands it to the member injector instead.
  private final Provider<Dispatchers> dispatchersProvider;

  public SearchSportEventViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider, Provider<SportEventRepository> sportEventRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.sportEventRepositoryProvider = sportEventRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchSportEventViewModel get() {
    SearchSportEventViewModel instance = newInstance(searchRepositoryProvider.get(), sportEventRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Has to follow construction, as the dispatchers are a member of AbsViewModel rather than a
    // constructor parameter.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // The providers are held, not called, so each one is first asked for its value in get.
  public static SearchSportEventViewModel_Factory create(Provider<SearchRepository> searchRepositoryProvider, Provider<SportEventRepository> sportEventRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchSportEventViewModel_Factory(searchRepositoryProvider, sportEventRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Constructor call only, with no member injection.
  public static SearchSportEventViewModel newInstance(SearchRepository searchRepository, SportEventRepository sportEventRepository, SettingsRepository settingsRepository) {
    return new SearchSportEventViewModel(searchRepository, sportEventRepository, settingsRepository);
  }
}
