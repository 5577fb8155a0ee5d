/*
 * Dagger factory that builds a CategoryCoordinatorViewModel in two steps: newInstance calls the
 * constructor with the settings repository, then get sets the dispatchers member through
 * AbsViewModel_MembersInjector. create only wraps the two providers. Each get call asks both
 * providers again and returns a new view model.
 */
package io.norvaza.core.viewmodel.userevents;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a CategoryCoordinatorViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryCoordinatorViewModel_Factory implements Factory<CategoryCoordinatorViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public CategoryCoordinatorViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CategoryCoordinatorViewModel get() {
    // The dispatchers are injected only after the constructor returns, so nothing run during
    // construction can see them yet.
    CategoryCoordinatorViewModel instance = newInstance(settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static CategoryCoordinatorViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new CategoryCoordinatorViewModel_Factory(settingsRepositoryProvider, dispatchersProvider);
  }

  // Calls only the constructor, so a view model made here has no dispatchers until someone injects
  // them.
  public static CategoryCoordinatorViewModel newInstance(SettingsRepository settingsRepository) {
    return new CategoryCoordinatorViewModel(settingsRepository);
  }
}
