/*
 * Makes HomeSportEventViewModel instances for Dagger from four providers. Each get() asks the
 * first three for the constructor arguments, builds the view model through newInstance, and then
 * hands it the value of the fourth provider through AbsViewModel_MembersInjector. create wraps the
 * constructor with the same four providers in the same order. Calling newInstance directly runs
 * only the constructor and leaves the dispatchers member unset.
 */
package io.norvaza.core.viewmodel.home;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.SportEventRepository;
import io.norvaza.core.domain.GetPagingSportEventWithHeadersUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a HomeSportEventViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeSportEventViewModel_Factory implements Factory<HomeSportEventViewModel> {
  private final Provider<SportEventRepository> sportEventRepositoryProvider;

  private final Provider<GetPagingSportEventWithHeadersUseCase> getPagingSportEventWithHeadersUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public HomeSportEventViewModel_Factory(Provider<SportEventRepository> sportEventRepositoryProvider, Provider<GetPagingSportEventWithHeadersUseCase> getPagingSportEventWithHeadersUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.sportEventRepositoryProvider = sportEventRepositoryProvider;
    this.getPagingSportEventWithHeadersUseCaseProvider = getPagingSportEventWithHeadersUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HomeSportEventViewModel get() {
    // Arguments are read left to right: the sport event repository, the use case for sport events
    // with headers, then settings. An exception from any provider ends get() before the view model
    // exists.
    HomeSportEventViewModel instance = newInstance(sportEventRepositoryProvider.get(), getPagingSportEventWithHeadersUseCaseProvider.get(), settingsRepositoryProvider.get());
    // Member injection has to follow construction, since it writes into the instance that
    // newInstance just returned. Every call to get() yields a new view model and injects it again.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static HomeSportEventViewModel_Factory create(Provider<SportEventRepository> sportEventRepositoryProvider, Provider<GetPagingSportEventWithHeadersUseCase> getPagingSportEventWithHeadersUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new HomeSportEventViewModel_Factory(sportEventRepositoryProvider, getPagingSportEventWithHeadersUseCaseProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  public static HomeSportEventViewModel newInstance(SportEventRepository sportEventRepository, GetPagingSportEventWithHeadersUseCase getPagingSportEventWithHeadersUseCase, SettingsRepository settingsRepository) {
    return new HomeSportEventViewModel(sportEventRepository, getPagingSportEventWithHeadersUseCase, settingsRepository);
  }
}
