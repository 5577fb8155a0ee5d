/*
 * Builds GridLiveTvViewModel instances for Dagger from three providers. The live TV repository and
 * settings repository go to the constructor through newInstance, and the dispatchers are set on
 * the new instance afterwards through AbsViewModel_MembersInjector. Each get() call returns a new
 * view model, while create and the constructor only store the providers.
 */
package io.norvaza.core.viewmodel.grid;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GridLiveTvViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridLiveTvViewModel_Factory implements Factory<GridLiveTvViewModel> {
  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Kept apart from the constructor providers, as the dispatchers arrive as a member after
  // construction.
  private final Provider<Dispatchers> dispatchersProvider;

  public GridLiveTvViewModel_Factory(Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GridLiveTvViewModel get() {
    GridLiveTvViewModel instance = newInstance(liveTvRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Comes after newInstance, so the view model is built before its dispatchers are set.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static GridLiveTvViewModel_Factory create(Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GridLiveTvViewModel_Factory(liveTvRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Leaves the dispatchers unset, so callers other than get() must inject them.
  public static GridLiveTvViewModel newInstance(LiveTvRepository liveTvRepository, SettingsRepository settingsRepository) {
    return new GridLiveTvViewModel(liveTvRepository, settingsRepository);
  }
}
