/*
 * Dagger factory for SearchSportEventCategoryViewModel. On every get() it pulls one value from
 * each of the sport event repository, settings and dispatchers providers, builds the view model
 * with newInstance and then injects the dispatchers through AbsViewModel_MembersInjector. create
 * just wraps the providers and does not call any of them.
 */
package io.norvaza.core.viewmodel.search.category;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.SportEventRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchSportEventCategoryViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSportEventCategoryViewModel_Factory implements Factory<SearchSportEventCategoryViewModel> {
  private final Provider<SportEventRepository> sportEventRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Only keeps references to the providers; their values are read again on each get().
  public SearchSportEventCategoryViewModel_Factory(Provider<SportEventRepository> sportEventRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.sportEventRepositoryProvider = sportEventRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchSportEventCategoryViewModel get() {
    // Construction happens before the dispatchers are set on the next line, so the constructor
    // cannot use them.
    SearchSportEventCategoryViewModel instance = newInstance(sportEventRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SearchSportEventCategoryViewModel_Factory create(Provider<SportEventRepository> sportEventRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchSportEventCategoryViewModel_Factory(sportEventRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds the view model from its repositories with no member injection; the dispatchers stay
  // unset unless the caller injects them as get() does.
  public static SearchSportEventCategoryViewModel newInstance(SportEventRepository sportEventRepository, SettingsRepository settingsRepository) {
    return new SearchSportEventCategoryViewModel(sportEventRepository, settingsRepository);
  }
}
