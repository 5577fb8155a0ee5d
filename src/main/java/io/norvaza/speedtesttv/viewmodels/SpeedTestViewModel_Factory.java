/*
 * Builds SpeedTestViewModel instances whose SavedStateHandle is passed per call while the other
 * four dependencies come from providers. It does not implement Factory<T> because get needs that
 * runtime argument; SpeedTestViewModel_Factory_Impl adapts it to the SpeedTestViewModel.Factory
 * interface.
 */
package io.norvaza.speedtesttv.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.tonyodev.fetch2.Fetch;

import io.norvaza.core.datasource.repository.interfaces.MovieDownloadRepo;
import io.norvaza.speedtesttv.usecase.BytesToMBytes;
import io.norvaza.speedtesttv.utils.DownloadManager;

import javax.inject.Provider;

public final class SpeedTestViewModel_Factory {
  private final Provider<MovieDownloadRepo> movieDownloadRepositoryProvider;

  private final Provider<BytesToMBytes> bytesToMBytesProvider;

  private final Provider<Fetch> fetchInstanceProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public SpeedTestViewModel_Factory(Provider<MovieDownloadRepo> movieDownloadRepositoryProvider,
      Provider<BytesToMBytes> bytesToMBytesProvider, Provider<Fetch> fetchInstanceProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.movieDownloadRepositoryProvider = movieDownloadRepositoryProvider;
    this.bytesToMBytesProvider = bytesToMBytesProvider;
    this.fetchInstanceProvider = fetchInstanceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * All four providers are resolved on every call, in argument order. With the wiring in
   * DaggerSpeedTestPlayerComponent, two view models get two new BytesToMBytes and DownloadManager
   * objects and two provideFetch calls, while the repository comes from whatever
   * applicationTvProvider returns each time.
   */
  public SpeedTestViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, movieDownloadRepositoryProvider.get(), bytesToMBytesProvider.get(), fetchInstanceProvider.get(), downloadManagerProvider.get());
  }

  public static SpeedTestViewModel_Factory create(
      Provider<MovieDownloadRepo> movieDownloadRepositoryProvider,
      Provider<BytesToMBytes> bytesToMBytesProvider, Provider<Fetch> fetchInstanceProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new SpeedTestViewModel_Factory(movieDownloadRepositoryProvider, bytesToMBytesProvider, fetchInstanceProvider, downloadManagerProvider);
  }

  /**
   * Lets a caller that already holds all five values build the view model without going through
   * providers.
   */
  public static SpeedTestViewModel newInstance(SavedStateHandle savedStateHandle,
      MovieDownloadRepo movieDownloadRepository, BytesToMBytes bytesToMBytes, Fetch fetchInstance,
      DownloadManager downloadManager) {
    return new SpeedTestViewModel(savedStateHandle, movieDownloadRepository, bytesToMBytes, fetchInstance, downloadManager);
  }
}
