/*
 * Builds SportMediaViewModel objects that combine a SavedStateHandle, known only when creation is
 * requested, with a HistoryRepo and a SportEventRepo supplied by Dagger. Because get takes the
 * handle as an argument, the class implements no Factory interface.
 * SportMediaViewModel_Factory_Impl wraps it to serve the view model's own Factory interface.
 */
package io.norvaza.tvsportplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo;
import io.norvaza.core.datasource.repository.interfaces.SportEventRepo;

import javax.inject.Provider;

public final class SportMediaViewModel_Factory {
  private final Provider<HistoryRepo> historyRepositoryProvider;

  private final Provider<SportEventRepo> sportRepositoryProvider;

  public SportMediaViewModel_Factory(Provider<HistoryRepo> historyRepositoryProvider,
      Provider<SportEventRepo> sportRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.sportRepositoryProvider = sportRepositoryProvider;
  }

  public SportMediaViewModel get(SavedStateHandle handle) {
    // The handle comes from the caller unchanged. Both repositories are drawn from their providers
    // on each call and passed in constructor order: handle, history, sport events.
    return newInstance(handle, historyRepositoryProvider.get(), sportRepositoryProvider.get());
  }

  public static SportMediaViewModel_Factory create(Provider<HistoryRepo> historyRepositoryProvider,
      Provider<SportEventRepo> sportRepositoryProvider) {
    return new SportMediaViewModel_Factory(historyRepositoryProvider, sportRepositoryProvider);
  }

  public static SportMediaViewModel newInstance(SavedStateHandle handle,
      HistoryRepo historyRepository, SportEventRepo sportRepository) {
    return new SportMediaViewModel(handle, historyRepository, sportRepository);
  }
}
