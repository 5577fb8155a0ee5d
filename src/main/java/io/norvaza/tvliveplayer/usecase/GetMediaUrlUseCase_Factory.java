/*
 * Builds GetMediaUrlUseCase objects for Dagger from two providers, one for a LiveTvRepo and one
 * for CoroutineSchedulers. The static create method wraps the providers once. Each get call then
 * asks both providers for a value and hands them to newInstance, which calls the constructor, so
 * every get returns a new use case.
 */
package io.norvaza.tvliveplayer.usecase;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.interfaces.LiveTvRepo;
import io.norvaza.core.utils.coroutines.CoroutineSchedulers;

import javax.inject.Provider;

public final class GetMediaUrlUseCase_Factory implements Factory<GetMediaUrlUseCase> {
  private final Provider<LiveTvRepo> liveTvRepoProvider;

  private final Provider<CoroutineSchedulers> coroutineSchedulersProvider;

  public GetMediaUrlUseCase_Factory(Provider<LiveTvRepo> liveTvRepoProvider,
      Provider<CoroutineSchedulers> coroutineSchedulersProvider) {
    this.liveTvRepoProvider = liveTvRepoProvider;
    this.coroutineSchedulersProvider = coroutineSchedulersProvider;
  }

  @Override
  public GetMediaUrlUseCase get() {
    // Both providers are read on each call rather than held here, so whether the same repo is
    // shared depends on how its provider is scoped.
    return newInstance(liveTvRepoProvider.get(), coroutineSchedulersProvider.get());
  }

  public static GetMediaUrlUseCase_Factory create(Provider<LiveTvRepo> liveTvRepoProvider,
      Provider<CoroutineSchedulers> coroutineSchedulersProvider) {
    return new GetMediaUrlUseCase_Factory(liveTvRepoProvider, coroutineSchedulersProvider);
  }

  public static GetMediaUrlUseCase newInstance(LiveTvRepo liveTvRepo,
      CoroutineSchedulers coroutineSchedulers) {
    return new GetMediaUrlUseCase(liveTvRepo, coroutineSchedulers);
  }
}
