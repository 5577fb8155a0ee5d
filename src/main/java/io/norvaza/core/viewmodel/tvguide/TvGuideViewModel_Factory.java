/*
 * Dagger factory for TvGuideViewModel. get asks each of its five providers once for the new
 * instance: the four repositories go through newInstance to the constructor and on to
 * AbsTvGuideViewModel, and the dispatchers are then handed to AbsViewModel_MembersInjector. create
 * only keeps the providers, and newInstance gives an instance whose dispatchers are not set.
 */
package io.norvaza.core.viewmodel.tvguide;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.ReminderRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvGuideRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a TvGuideViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvGuideViewModel_Factory implements Factory<TvGuideViewModel> {
  private final Provider<TvGuideRepository> tvGuideRepositoryProvider;

  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Used only in get, for the member injection after construction.
  private final Provider<Dispatchers> dispatchersProvider;

  public TvGuideViewModel_Factory(Provider<TvGuideRepository> tvGuideRepositoryProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<ReminderRepository> reminderRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvGuideRepositoryProvider = tvGuideRepositoryProvider;
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TvGuideViewModel get() {
    // A new view model on every call, so each one starts without a category and pages no channels
    // until submitCategory is called.
    TvGuideViewModel instance = newInstance(tvGuideRepositoryProvider.get(), liveTvRepositoryProvider.get(), reminderRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Has to run after newInstance, because the dispatchers are a member of AbsViewModel, not a
    // constructor argument.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Wraps the providers without calling any of them.
  public static TvGuideViewModel_Factory create(Provider<TvGuideRepository> tvGuideRepositoryProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<ReminderRepository> reminderRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new TvGuideViewModel_Factory(tvGuideRepositoryProvider, liveTvRepositoryProvider, reminderRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Plain constructor call; no member injection.
  public static TvGuideViewModel newInstance(TvGuideRepository tvGuideRepository, LiveTvRepository liveTvRepository, ReminderRepository reminderRepository, SettingsRepository settingsRepository) {
    return new TvGuideViewModel(tvGuideRepository, liveTvRepository, reminderRepository, settingsRepository);
  }
}
