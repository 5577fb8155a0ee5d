/*
 * Builds GridSportEventViewModel instances for Dagger from three providers held in fields. get()
 * passes one value each from the sport event and settings repository providers to the constructor
 * through newInstance. It then gives the new instance the dispatchers through
 * AbsViewModel_MembersInjector. create is a static wrapper over the constructor, and newInstance
 * is the bare constructor call.
 */
package io.norvaza.core.viewmodel.grid;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.SportEventRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GridSportEventViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridSportEventViewModel_Factory implements Factory<GridSportEventViewModel> {
  private final Provider<SportEventRepository> sportEventRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Read only in get(), once the view model exists, because the dispatchers are a member rather
  // than a constructor argument.
  private final Provider<Dispatchers> dispatchersProvider;

  public GridSportEventViewModel_Factory(Provider<SportEventRepository> sportEventRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.sportEventRepositoryProvider = sportEventRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GridSportEventViewModel get() {
    GridSportEventViewModel instance = newInstance(sportEventRepositoryProvider.get(), settingsRepositoryProvider.get());
    // The order matters: injecting first is impossible, and code run during construction sees no
    // dispatchers.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static GridSportEventViewModel_Factory create(Provider<SportEventRepository> sportEventRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GridSportEventViewModel_Factory(sportEventRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Produces a view model without dispatchers; get() supplies them.
  public static GridSportEventViewModel newInstance(SportEventRepository sportEventRepository, SettingsRepository settingsRepository) {
    return new GridSportEventViewModel(sportEventRepository, settingsRepository);
  }
}
