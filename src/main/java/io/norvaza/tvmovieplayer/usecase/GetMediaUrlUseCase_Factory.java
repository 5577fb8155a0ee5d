/*
 * Builds GetMediaUrlUseCase objects from a MovieRepo and a CoroutineSchedulers. Both are resolved
 * from stored providers on each get() call and passed to the constructor in that order. create
 * wraps the two providers. newInstance skips the providers and takes objects that are already
 * built.
 */
package io.norvaza.tvmovieplayer.usecase;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.interfaces.MovieRepo;
import io.norvaza.core.utils.coroutines.CoroutineSchedulers;

import javax.inject.Provider;

public final class GetMediaUrlUseCase_Factory implements Factory<GetMediaUrlUseCase> {
  private final Provider<MovieRepo> movieRepositoryProvider;

  private final Provider<CoroutineSchedulers> coroutinesSchedulersProvider;

  public GetMediaUrlUseCase_Factory(Provider<MovieRepo> movieRepositoryProvider,
      Provider<CoroutineSchedulers> coroutinesSchedulersProvider) {
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.coroutinesSchedulersProvider = coroutinesSchedulersProvider;
  }

  @Override
  public GetMediaUrlUseCase get() {
    // No use case is cached here. Each call builds a new one, even if the providers return the
    // same repository and schedulers.
    return newInstance(movieRepositoryProvider.get(), coroutinesSchedulersProvider.get());
  }

  public static GetMediaUrlUseCase_Factory create(Provider<MovieRepo> movieRepositoryProvider,
      Provider<CoroutineSchedulers> coroutinesSchedulersProvider) {
    return new GetMediaUrlUseCase_Factory(movieRepositoryProvider, coroutinesSchedulersProvider);
  }

  public static GetMediaUrlUseCase newInstance(MovieRepo movieRepository,
      CoroutineSchedulers coroutinesSchedulers) {
    return new GetMediaUrlUseCase(movieRepository, coroutinesSchedulers);
  }
}
