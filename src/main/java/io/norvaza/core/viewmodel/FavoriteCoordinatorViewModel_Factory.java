/*
 * Turns two providers into FavoriteCoordinatorViewModel instances: get() constructs one with the
 * settings repository and then sets its dispatchers, the member the constructor does not take.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a FavoriteCoordinatorViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteCoordinatorViewModel_Factory implements Factory<FavoriteCoordinatorViewModel> {
  // Read on every get(), so each view model built takes whatever this provider hands out at that
  // moment.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public FavoriteCoordinatorViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteCoordinatorViewModel get() {
    FavoriteCoordinatorViewModel instance = newInstance(settingsRepositoryProvider.get());
    // The dispatchers must be set after construction: AbsViewModel declares them lateinit, so
    // reading dispatcherIO before this line would throw.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static FavoriteCoordinatorViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new FavoriteCoordinatorViewModel_Factory(settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds without member injection; a caller using this directly must call
  // AbsViewModel_MembersInjector.injectDispatchers itself, or the dispatchers stay unset.
  public static FavoriteCoordinatorViewModel newInstance(SettingsRepository settingsRepository) {
    return new FavoriteCoordinatorViewModel(settingsRepository);
  }
}
