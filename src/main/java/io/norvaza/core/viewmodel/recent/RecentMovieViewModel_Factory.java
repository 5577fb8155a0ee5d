/*
 * Makes RecentMovieViewModel instances for Dagger. Its providers follow the view model's
 * constructor, which lists settings before the recent repository, the reverse of the other recent
 * view models. get() reads them in that order, builds through newInstance, and then injects the
 * dispatchers through AbsViewModel_MembersInjector. create takes the three providers in the same
 * order as the constructor.
 */
package io.norvaza.core.viewmodel.recent;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.RecentRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a RecentMovieViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentMovieViewModel_Factory implements Factory<RecentMovieViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RecentRepository> recentRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public RecentMovieViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider, Provider<RecentRepository> recentRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.recentRepositoryProvider = recentRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RecentMovieViewModel get() {
    // settingsRepositoryProvider is asked first because Java evaluates the arguments left to
    // right. The dispatchers are fetched only once the instance exists.
    RecentMovieViewModel instance = newInstance(settingsRepositoryProvider.get(), recentRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static RecentMovieViewModel_Factory create(Provider<SettingsRepository> settingsRepositoryProvider, Provider<RecentRepository> recentRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new RecentMovieViewModel_Factory(settingsRepositoryProvider, recentRepositoryProvider, dispatchersProvider);
  }

  // Does no member injection, so a caller using it directly must set the dispatchers itself.
  public static RecentMovieViewModel newInstance(SettingsRepository settingsRepository, RecentRepository recentRepository) {
    return new RecentMovieViewModel(settingsRepository, recentRepository);
  }
}
