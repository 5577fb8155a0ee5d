/*
 * Builds TvShowMediaViewModel objects by pairing a SavedStateHandle from the caller with a media
 * URL use case, a TV show repo and a history repo taken from injected providers. create stores the
 * three providers in a factory. get resolves them on each call and passes everything to
 * newInstance, the only place that calls the view model constructor. The providers are the only
 * state, so one factory can build any number of view models.
 */
package io.norvaza.tvshowplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo;
import io.norvaza.core.datasource.repository.interfaces.TvShowRepo;
import io.norvaza.tvshowplayer.usecase.GetMediaUrlUseCase;

import javax.inject.Provider;

public final class TvShowMediaViewModel_Factory {
  /**
   * Providers are held rather than resolved objects, so a dependency is fetched only when a view
   * model is built.
   */
  private final Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider;

  private final Provider<TvShowRepo> tvShowRepositoryProvider;

  private final Provider<HistoryRepo> historyRepositoryProvider;

  public TvShowMediaViewModel_Factory(Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider,
      Provider<TvShowRepo> tvShowRepositoryProvider,
      Provider<HistoryRepo> historyRepositoryProvider) {
    this.getMediaUrlUseCaseProvider = getMediaUrlUseCaseProvider;
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * Asks each provider for its value on every call; whether that yields a new object or a shared
   * one is decided by the provider, not by this class.
   */
  public TvShowMediaViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, getMediaUrlUseCaseProvider.get(), tvShowRepositoryProvider.get(), historyRepositoryProvider.get());
  }

  public static TvShowMediaViewModel_Factory create(
      Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider,
      Provider<TvShowRepo> tvShowRepositoryProvider,
      Provider<HistoryRepo> historyRepositoryProvider) {
    return new TvShowMediaViewModel_Factory(getMediaUrlUseCaseProvider, tvShowRepositoryProvider, historyRepositoryProvider);
  }

  public static TvShowMediaViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMediaUrlUseCase getMediaUrlUseCase, TvShowRepo tvShowRepository,
      HistoryRepo historyRepository) {
    return new TvShowMediaViewModel(savedStateHandle, getMediaUrlUseCase, tvShowRepository, historyRepository);
  }
}
