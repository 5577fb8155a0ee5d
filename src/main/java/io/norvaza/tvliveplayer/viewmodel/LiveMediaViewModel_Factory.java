/*
 * Builds LiveMediaViewModel instances that need a SavedStateHandle at creation time as well as
 * five injected dependencies. The class does not implement Dagger's Factory, because get takes the
 * handle as an argument. LiveMediaViewModel_Factory_Impl wraps it to expose the
 * LiveMediaViewModel.Factory interface. Each get resolves every provider again and passes the
 * handle first, in the order that newInstance and the constructor expect.
 */
package io.norvaza.tvliveplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.LiveTvRepo;
import io.norvaza.core.datasource.repository.interfaces.RecentRepo;
import io.norvaza.core.datasource.repository.interfaces.ReminderRepo;
import io.norvaza.core.datasource.repository.interfaces.TvGuideRepo;
import io.norvaza.tvliveplayer.usecase.GetMediaUrlUseCase;

import javax.inject.Provider;

public final class LiveMediaViewModel_Factory {
  private final Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider;

  private final Provider<TvGuideRepo> tvGuideRepositoryProvider;

  private final Provider<ReminderRepo> reminderRepositoryProvider;

  private final Provider<RecentRepo> recentRepositoryProvider;

  private final Provider<LiveTvRepo> liveTvRepoProvider;

  public LiveMediaViewModel_Factory(Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider,
      Provider<TvGuideRepo> tvGuideRepositoryProvider,
      Provider<ReminderRepo> reminderRepositoryProvider,
      Provider<RecentRepo> recentRepositoryProvider, Provider<LiveTvRepo> liveTvRepoProvider) {
    this.getMediaUrlUseCaseProvider = getMediaUrlUseCaseProvider;
    this.tvGuideRepositoryProvider = tvGuideRepositoryProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.recentRepositoryProvider = recentRepositoryProvider;
    this.liveTvRepoProvider = liveTvRepoProvider;
  }

  /**
   * The caller supplies the handle, and the providers supply the other five values in field order.
   * A provider that throws stops construction before later providers are read.
   */
  public LiveMediaViewModel get(SavedStateHandle stateHandle) {
    return newInstance(stateHandle, getMediaUrlUseCaseProvider.get(), tvGuideRepositoryProvider.get(), reminderRepositoryProvider.get(), recentRepositoryProvider.get(), liveTvRepoProvider.get());
  }

  public static LiveMediaViewModel_Factory create(
      Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider,
      Provider<TvGuideRepo> tvGuideRepositoryProvider,
      Provider<ReminderRepo> reminderRepositoryProvider,
      Provider<RecentRepo> recentRepositoryProvider, Provider<LiveTvRepo> liveTvRepoProvider) {
    return new LiveMediaViewModel_Factory(getMediaUrlUseCaseProvider, tvGuideRepositoryProvider, reminderRepositoryProvider, recentRepositoryProvider, liveTvRepoProvider);
  }

  /**
   * The parameter order matches the LiveMediaViewModel constructor: handle, use case, guide repo,
   * reminder repo, recent repo, live TV repo. Every parameter has a distinct type, so a wrong
   * order fails to compile instead of binding the wrong value.
   */
  public static LiveMediaViewModel newInstance(SavedStateHandle stateHandle,
      GetMediaUrlUseCase getMediaUrlUseCase, TvGuideRepo tvGuideRepository,
      ReminderRepo reminderRepository, RecentRepo recentRepository, LiveTvRepo liveTvRepo) {
    return new LiveMediaViewModel(stateHandle, getMediaUrlUseCase, tvGuideRepository, reminderRepository, recentRepository, liveTvRepo);
  }
}
