/*
 * Dagger factory for SaveHistoryMovieViewModel. get() takes a HistoryRepository and a
 * SettingsRepository from their providers, builds the view model through newInstance, and then
 * sets its dispatchers through AbsViewModel_MembersInjector. The providers are stored at
 * construction and read on each get() call, so every call returns a new view model.
 */
package io.norvaza.core.viewmodel.update.history;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.HistoryRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SaveHistoryMovieViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveHistoryMovieViewModel_Factory implements Factory<SaveHistoryMovieViewModel> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Used only for member injection in get(), never as a constructor argument.
  private final Provider<Dispatchers> dispatchersProvider;

  public SaveHistoryMovieViewModel_Factory(Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SaveHistoryMovieViewModel get() {
    // The history repository comes first and the settings repository second, matching the Kotlin
    // constructor's parameter order.
    SaveHistoryMovieViewModel instance = newInstance(historyRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Runs after the constructor, so the dispatchers set here are absent while the view model's
    // constructor and initializers execute.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SaveHistoryMovieViewModel_Factory create(Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SaveHistoryMovieViewModel_Factory(historyRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Calls the constructor without member injection; an instance made only here gets no dispatchers
  // from this factory.
  public static SaveHistoryMovieViewModel newInstance(HistoryRepository historyRepository, SettingsRepository settingsRepository) {
    return new SaveHistoryMovieViewModel(historyRepository, settingsRepository);
  }
}
