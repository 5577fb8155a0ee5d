/*
 * Dagger factory for ReminderViewModel. It holds providers for the reminder, live TV and settings
 * repositories and for the dispatchers. Each get() asks every provider once, builds the view model
 * through newInstance and then passes the dispatchers to AbsViewModel_MembersInjector. create only
 * wraps the providers, so no dependency is looked up until get() runs.
 */
package io.norvaza.core.viewmodel.reminder;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.ReminderRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a ReminderViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderViewModel_Factory implements Factory<ReminderViewModel> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Only stores the providers; their values are fetched later, on every get(), not once here.
  public ReminderViewModel_Factory(Provider<ReminderRepository> reminderRepositoryProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReminderViewModel get() {
    // The constructor runs before the dispatchers are injected on the next line, so nothing in it
    // can rely on them.
    ReminderViewModel instance = newInstance(reminderRepositoryProvider.get(), liveTvRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static ReminderViewModel_Factory create(Provider<ReminderRepository> reminderRepositoryProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new ReminderViewModel_Factory(reminderRepositoryProvider, liveTvRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Passes the repositories straight to the constructor and sets no dispatchers; a caller using it
  // alone has to inject them as get() does.
  public static ReminderViewModel newInstance(ReminderRepository reminderRepository, LiveTvRepository liveTvRepository, SettingsRepository settingsRepository) {
    return new ReminderViewModel(reminderRepository, liveTvRepository, settingsRepository);
  }
}
