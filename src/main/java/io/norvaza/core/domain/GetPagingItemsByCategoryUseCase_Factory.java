/*
 * Builds GetPagingItemsByCategoryUseCase for a type parameter T from a repository provider and a
 * Dispatchers provider. create() only stores them. Each get() resolves both and hands them to
 * newInstance, which calls the constructor, so every call returns a new use case. newInstance can
 * also be called directly by code that already holds both objects.
 */
package io.norvaza.core.domain;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GetPagingItemsByCategoryUseCase over any content repository of T.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPagingItemsByCategoryUseCase_Factory<T> implements Factory<GetPagingItemsByCategoryUseCase<T>> {
  // The wildcard accepts a provider of any PagingItemsRepo<T> subtype, used as a
  // PagingItemsRepo<T>.
  private final Provider<? extends PagingItemsRepo<T>> repositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public GetPagingItemsByCategoryUseCase_Factory(Provider<? extends PagingItemsRepo<T>> repositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetPagingItemsByCategoryUseCase<T> get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static <T> GetPagingItemsByCategoryUseCase_Factory<T> create(Provider<? extends PagingItemsRepo<T>> repositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GetPagingItemsByCategoryUseCase_Factory<>(repositoryProvider, dispatchersProvider);
  }

  public static <T> GetPagingItemsByCategoryUseCase<T> newInstance(PagingItemsRepo<T> repository, Dispatchers dispatchers) {
    return new GetPagingItemsByCategoryUseCase<>(repository, dispatchers);
  }
}
