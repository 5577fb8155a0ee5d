/*
 * Builds GetLiveTvPagedCategoriesUseCase from three providers: the LiveTv categories use case, the
 * LiveTv repository and Dispatchers. create() only stores them. get() resolves them in constructor
 * order and passes them to newInstance, which calls the constructor, so each get() returns a new
 * use case. Its types are fixed to LiveTv, so unlike the generic factories here it has no type
 * parameter and suppresses no warnings.
 */
package io.norvaza.core.domain;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo;
import io.norvaza.data.entity.livetv.LiveTv;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GetLiveTvPagedCategoriesUseCase from the live TV categories use case and repository.
 */
public final class GetLiveTvPagedCategoriesUseCase_Factory implements Factory<GetLiveTvPagedCategoriesUseCase> {
  /**
   * Each get() asks this provider for a categories use case; whether that is a new object or a
   * shared one depends on the provider.
   */
  private final Provider<GetCategoriesUseCase<LiveTv>> getCategoriesUseCaseProvider;

  private final Provider<PagingItemsRepo<LiveTv>> liveTvRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public GetLiveTvPagedCategoriesUseCase_Factory(Provider<GetCategoriesUseCase<LiveTv>> getCategoriesUseCaseProvider, Provider<PagingItemsRepo<LiveTv>> liveTvRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetLiveTvPagedCategoriesUseCase get() {
    return newInstance(getCategoriesUseCaseProvider.get(), liveTvRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static GetLiveTvPagedCategoriesUseCase_Factory create(Provider<GetCategoriesUseCase<LiveTv>> getCategoriesUseCaseProvider, Provider<PagingItemsRepo<LiveTv>> liveTvRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GetLiveTvPagedCategoriesUseCase_Factory(getCategoriesUseCaseProvider, liveTvRepositoryProvider, dispatchersProvider);
  }

  public static GetLiveTvPagedCategoriesUseCase newInstance(GetCategoriesUseCase<LiveTv> getCategoriesUseCase, PagingItemsRepo<LiveTv> liveTvRepository, Dispatchers dispatchers) {
    return new GetLiveTvPagedCategoriesUseCase(getCategoriesUseCase, liveTvRepository, dispatchers);
  }
}
