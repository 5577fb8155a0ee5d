/*
 * Builds MovieMediaViewModel objects that need a SavedStateHandle, which is only known at creation
 * time, plus three injected dependencies. get takes that handle as an argument, so this class does
 * not implement Dagger's Factory. MovieMediaViewModel_Factory_Impl adapts it to
 * MovieMediaViewModel.Factory. The providers are stored at construction and resolved on each get
 * call, and the handle is passed straight through.
 */
package io.norvaza.tvmovieplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo;
import io.norvaza.core.datasource.repository.interfaces.MovieRepo;
import io.norvaza.tvmovieplayer.usecase.GetMediaUrlUseCase;

import javax.inject.Provider;

public final class MovieMediaViewModel_Factory {
  private final Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider;

  private final Provider<HistoryRepo> historyRepositoryProvider;

  private final Provider<MovieRepo> movieRepositoryProvider;

  public MovieMediaViewModel_Factory(
      Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider,
      Provider<HistoryRepo> historyRepositoryProvider,
      Provider<MovieRepo> movieRepositoryProvider) {
    this.getMediaUrlUseCaseProvider = getMediaUrlUseCaseProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.movieRepositoryProvider = movieRepositoryProvider;
  }

  /**
   * The caller supplies the handle. The use case, the history repository and the movie repository
   * are then resolved in that order, which matches the constructor's parameters after the handle.
   * Each call builds a new view model.
   */
  public MovieMediaViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, getMediaUrlUseCaseProvider.get(), historyRepositoryProvider.get(), movieRepositoryProvider.get());
  }

  public static MovieMediaViewModel_Factory create(
      Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider,
      Provider<HistoryRepo> historyRepositoryProvider,
      Provider<MovieRepo> movieRepositoryProvider) {
    return new MovieMediaViewModel_Factory(getMediaUrlUseCaseProvider, historyRepositoryProvider, movieRepositoryProvider);
  }

  public static MovieMediaViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMediaUrlUseCase getMediaUrlUseCase, HistoryRepo historyRepository,
      MovieRepo movieRepository) {
    return new MovieMediaViewModel(savedStateHandle, getMediaUrlUseCase, historyRepository, movieRepository);
  }
}
