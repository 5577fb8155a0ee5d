/*
 * Builds SharedLiveTvViewModel instances: get() constructs one from the live TV and settings
 * repositories, then assigns the dispatchers member that the AbsViewModel base declares lateinit.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SharedLiveTvViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedLiveTvViewModel_Factory implements Factory<SharedLiveTvViewModel> {
  // Resolved anew on every get(); the view model keeps the repository it receives as a private
  // field.
  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public SharedLiveTvViewModel_Factory(Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SharedLiveTvViewModel get() {
    // Argument order follows the constructor, live TV repository first and settings repository
    // second; the two types differ, so a swap would not compile.
    SharedLiveTvViewModel instance = newInstance(liveTvRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Must run before any code on the instance reads dispatcherIO, which would otherwise throw on
    // the unset lateinit field.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SharedLiveTvViewModel_Factory create(Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SharedLiveTvViewModel_Factory(liveTvRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Skips member injection; a direct caller sets the dispatchers itself.
  public static SharedLiveTvViewModel newInstance(LiveTvRepository liveTvRepository, SettingsRepository settingsRepository) {
    return new SharedLiveTvViewModel(liveTvRepository, settingsRepository);
  }
}
