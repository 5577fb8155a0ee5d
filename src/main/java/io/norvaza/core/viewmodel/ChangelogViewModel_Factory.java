/*
 * Turns six providers into ready ChangelogViewModel objects for the injection graph. create or the
 * constructor stores the providers, and each get() pulls a fresh value from every one, builds the
 * view model through newInstance and then completes it through AbsViewModel_MembersInjector. The
 * factory keeps no instance of its own, so each get() call yields a new view model.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.ChangelogRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a ChangelogViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangelogViewModel_Factory implements Factory<ChangelogViewModel> {
  private final Provider<ChangelogRepository> changelogRepositoryProvider;

  // The three String providers are told apart only by position, so swapping two of them still
  // compiles but hands the view model the wrong version name, application id or changelog version.
  private final Provider<String> versionNameProvider;

  private final Provider<String> applicationIdProvider;

  private final Provider<String> changelogVersionProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public ChangelogViewModel_Factory(Provider<ChangelogRepository> changelogRepositoryProvider, Provider<String> versionNameProvider, Provider<String> applicationIdProvider, Provider<String> changelogVersionProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.changelogRepositoryProvider = changelogRepositoryProvider;
    this.versionNameProvider = versionNameProvider;
    this.applicationIdProvider = applicationIdProvider;
    this.changelogVersionProvider = changelogVersionProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChangelogViewModel get() {
    // Arguments follow the constructor's order: changelog repository, version name, application
    // id, changelog version, settings repository.
    ChangelogViewModel instance = newInstance(changelogRepositoryProvider.get(), versionNameProvider.get(), applicationIdProvider.get(), changelogVersionProvider.get(), settingsRepositoryProvider.get());
    // This injection runs after the constructor returns, so the Dispatchers value is not yet set
    // while the view model's constructor and initialisers run.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static ChangelogViewModel_Factory create(Provider<ChangelogRepository> changelogRepositoryProvider, Provider<String> versionNameProvider, Provider<String> applicationIdProvider, Provider<String> changelogVersionProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new ChangelogViewModel_Factory(changelogRepositoryProvider, versionNameProvider, applicationIdProvider, changelogVersionProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Calling this directly skips the member injection that get() performs, and the Dispatchers
  // member stays unset.
  public static ChangelogViewModel newInstance(ChangelogRepository changelogRepository, String versionName, String applicationId, String changelogVersion, SettingsRepository settingsRepository) {
    return new ChangelogViewModel(changelogRepository, versionName, applicationId, changelogVersion, settingsRepository);
  }
}
