/*
 * Makes RecentViewModel instances for Dagger; this is the view model that removes items from the
 * recent lists. get() pulls the recent and settings repositories from their providers, builds
 * through newInstance, and then injects the dispatchers with AbsViewModel_MembersInjector before
 * returning. create wraps the constructor with the same three providers in the same order.
 */
package io.norvaza.core.viewmodel.recent;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.RecentRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a RecentViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentViewModel_Factory implements Factory<RecentViewModel> {
  private final Provider<RecentRepository> recentRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public RecentViewModel_Factory(Provider<RecentRepository> recentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.recentRepositoryProvider = recentRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RecentViewModel get() {
    // The arguments go recent repository first, then settings, matching RecentViewModel's
    // constructor. Every call returns a new instance.
    RecentViewModel instance = newInstance(recentRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static RecentViewModel_Factory create(Provider<RecentRepository> recentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new RecentViewModel_Factory(recentRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds without member injection; the dispatchers are set only on the get() path.
  public static RecentViewModel newInstance(RecentRepository recentRepository, SettingsRepository settingsRepository) {
    return new RecentViewModel(recentRepository, settingsRepository);
  }
}
