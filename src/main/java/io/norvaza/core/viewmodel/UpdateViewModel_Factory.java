/*
 * Builds UpdateViewModel instances from providers of the update, changelog and settings
 * repositories and of the dispatchers. get() constructs the view model with the three repositories
 * in constructor order, then assigns the dispatchers on the finished instance. create() wraps the
 * providers in a new factory, and newInstance() is the bare constructor call.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.ChangelogRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.UpdateRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a UpdateViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  // Resolved on each get(); through the repository it receives, the view model reads and writes
  // the latest version, the changelog version and the pending file deletions.
  private final Provider<UpdateRepository> updateRepositoryProvider;

  private final Provider<ChangelogRepository> changelogRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public UpdateViewModel_Factory(Provider<UpdateRepository> updateRepositoryProvider, Provider<ChangelogRepository> changelogRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.changelogRepositoryProvider = changelogRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Each call returns a new view model; the three repository types differ, so the argument order
    // is checked at compile time.
    UpdateViewModel instance = newInstance(updateRepositoryProvider.get(), changelogRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Assigned after construction because AbsViewModel declares the dispatchers lateinit and its
    // constructor takes no such parameter.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static UpdateViewModel_Factory create(Provider<UpdateRepository> updateRepositoryProvider, Provider<ChangelogRepository> changelogRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new UpdateViewModel_Factory(updateRepositoryProvider, changelogRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // The dispatchers stay unset on the returned instance until injectDispatchers runs.
  public static UpdateViewModel newInstance(UpdateRepository updateRepository, ChangelogRepository changelogRepository, SettingsRepository settingsRepository) {
    return new UpdateViewModel(updateRepository, changelogRepository, settingsRepository);
  }
}
