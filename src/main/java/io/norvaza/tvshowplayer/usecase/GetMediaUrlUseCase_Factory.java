/*
 * Produces a GetMediaUrlUseCase from a TvShowRepo and a CoroutineSchedulers. get() reads each from
 * its provider, and newInstance builds one from values the caller already holds.
 */
package io.norvaza.tvshowplayer.usecase;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.interfaces.TvShowRepo;
import io.norvaza.core.utils.coroutines.CoroutineSchedulers;

import javax.inject.Provider;

public final class GetMediaUrlUseCase_Factory implements Factory<GetMediaUrlUseCase> {
  private final Provider<TvShowRepo> tvShowRepositoryProvider;

  private final Provider<CoroutineSchedulers> coroutinesSchedulersProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until get() runs.
   */
  public GetMediaUrlUseCase_Factory(Provider<TvShowRepo> tvShowRepositoryProvider,
      Provider<CoroutineSchedulers> coroutinesSchedulersProvider) {
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.coroutinesSchedulersProvider = coroutinesSchedulersProvider;
  }

  @Override
  public GetMediaUrlUseCase get() {
    // A new use case is constructed on every get(). The repository and schedulers are reused only
    // if their providers return the same objects.
    return newInstance(tvShowRepositoryProvider.get(), coroutinesSchedulersProvider.get());
  }

  public static GetMediaUrlUseCase_Factory create(
      Provider<TvShowRepo> tvShowRepositoryProvider,
      Provider<CoroutineSchedulers> coroutinesSchedulersProvider) {
    return new GetMediaUrlUseCase_Factory(tvShowRepositoryProvider, coroutinesSchedulersProvider);
  }

  public static GetMediaUrlUseCase newInstance(TvShowRepo tvShowRepository,
      CoroutineSchedulers coroutinesSchedulers) {
    return new GetMediaUrlUseCase(tvShowRepository, coroutinesSchedulers);
  }
}
