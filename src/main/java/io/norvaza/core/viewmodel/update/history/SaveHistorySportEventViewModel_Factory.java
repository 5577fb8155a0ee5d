/*
 * Dagger factory for SaveHistorySportEventViewModel. It holds a provider for each constructor
 * argument and one for the dispatchers. get() builds the view model from the history and settings
 * repositories through newInstance, then lets AbsViewModel_MembersInjector set the dispatchers on
 * it. Each get() call asks the providers again and constructs a new view model.
 */
package io.norvaza.core.viewmodel.update.history;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.HistoryRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SaveHistorySportEventViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveHistorySportEventViewModel_Factory implements Factory<SaveHistorySportEventViewModel> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Kept separate from the constructor arguments because the dispatchers are delivered by member
  // injection after construction.
  private final Provider<Dispatchers> dispatchersProvider;

  public SaveHistorySportEventViewModel_Factory(Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SaveHistorySportEventViewModel get() {
    // The arguments follow the constructor's order: the history repository first, then the
    // settings repository.
    SaveHistorySportEventViewModel instance = newInstance(historyRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Injection needs the finished instance, so the view model's constructor and initializers run
    // before these dispatchers are set.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Static equivalent of the constructor; it fetches nothing from the providers.
  public static SaveHistorySportEventViewModel_Factory create(Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SaveHistorySportEventViewModel_Factory(historyRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Constructs without member injection, so a view model from here lacks the dispatchers that
  // get() adds.
  public static SaveHistorySportEventViewModel newInstance(HistoryRepository historyRepository, SettingsRepository settingsRepository) {
    return new SaveHistorySportEventViewModel(historyRepository, settingsRepository);
  }
}
