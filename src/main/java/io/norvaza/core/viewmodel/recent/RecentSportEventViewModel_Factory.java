/*
 * Makes RecentSportEventViewModel instances for Dagger, with a stored provider for each dependency
 * that is read on every get(). The recent repository and settings go to the constructor through
 * newInstance, and the dispatchers go into the built instance through
 * AbsViewModel_MembersInjector, so the view model is complete only after both steps. create wraps
 * the constructor with the same provider order.
 */
package io.norvaza.core.viewmodel.recent;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.RecentRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a RecentSportEventViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentSportEventViewModel_Factory implements Factory<RecentSportEventViewModel> {
  private final Provider<RecentRepository> recentRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public RecentSportEventViewModel_Factory(Provider<RecentRepository> recentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.recentRepositoryProvider = recentRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RecentSportEventViewModel get() {
    // Recent repository first, then settings, as the constructor declares them; each call yields a
    // new view model.
    RecentSportEventViewModel instance = newInstance(recentRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static RecentSportEventViewModel_Factory create(Provider<RecentRepository> recentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new RecentSportEventViewModel_Factory(recentRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Construction only; the dispatchers member is not set here, and get() fills it in the next
  // step.
  public static RecentSportEventViewModel newInstance(RecentRepository recentRepository, SettingsRepository settingsRepository) {
    return new RecentSportEventViewModel(recentRepository, settingsRepository);
  }
}
