/*
 * Lets the injector build DetailsLiveTvViewModel on demand. It holds one provider per dependency,
 * and each get() asks every provider for a value and builds a new view model through newInstance.
 * It then hands the dispatchers to AbsViewModel_MembersInjector. create is the static way to make
 * the factory, and newInstance is the plain constructor call with no member step.
 */
package io.norvaza.core.viewmodel.details;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.ReminderRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvGuideRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a DetailsLiveTvViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsLiveTvViewModel_Factory implements Factory<DetailsLiveTvViewModel> {
  // Providers are kept rather than values, so no repository is looked up until get() runs.
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<TvGuideRepository> tvGuideRepositoryProvider;

  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Read only in get(), after construction; it is never passed to the constructor.
  private final Provider<Dispatchers> dispatchersProvider;

  public DetailsLiveTvViewModel_Factory(Provider<ReminderRepository> reminderRepositoryProvider, Provider<TvGuideRepository> tvGuideRepositoryProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.tvGuideRepositoryProvider = tvGuideRepositoryProvider;
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DetailsLiveTvViewModel get() {
    // Provider order follows the constructor's parameters (reminder, guide, live TV, then
    // settings), and settings goes on to AbsViewModel.
    DetailsLiveTvViewModel instance = newInstance(reminderRepositoryProvider.get(), tvGuideRepositoryProvider.get(), liveTvRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Runs after the constructor, so the dispatchers are not yet set while the view model's
    // initialisers run; they are in place only once get() returns.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static DetailsLiveTvViewModel_Factory create(Provider<ReminderRepository> reminderRepositoryProvider, Provider<TvGuideRepository> tvGuideRepositoryProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new DetailsLiveTvViewModel_Factory(reminderRepositoryProvider, tvGuideRepositoryProvider, liveTvRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Skips the dispatcher step; a caller using this directly must call injectDispatchers itself to
  // get what get() gives.
  public static DetailsLiveTvViewModel newInstance(ReminderRepository reminderRepository, TvGuideRepository tvGuideRepository, LiveTvRepository liveTvRepository, SettingsRepository settingsRepository) {
    return new DetailsLiveTvViewModel(reminderRepository, tvGuideRepository, liveTvRepository, settingsRepository);
  }
}
