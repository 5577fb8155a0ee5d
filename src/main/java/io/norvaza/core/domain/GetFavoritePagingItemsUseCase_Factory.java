/*
 * Builds GetFavoritePagingItemsUseCase for a type parameter T from two providers. create() only
 * stores them. Each get() resolves the repository and Dispatchers providers and hands them to
 * newInstance, which calls the constructor, so every call returns a new use case. newInstance can
 * also be called directly by code that already holds the two objects.
 */
package io.norvaza.core.domain;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GetFavoritePagingItemsUseCase over any content repository of T.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFavoritePagingItemsUseCase_Factory<T> implements Factory<GetFavoritePagingItemsUseCase<T>> {
  // The wildcard lets a provider of any PagingItemsRepo<T> subtype be passed in; the value it
  // yields is used as a PagingItemsRepo<T>.
  private final Provider<? extends PagingItemsRepo<T>> repositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public GetFavoritePagingItemsUseCase_Factory(Provider<? extends PagingItemsRepo<T>> repositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetFavoritePagingItemsUseCase<T> get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static <T> GetFavoritePagingItemsUseCase_Factory<T> create(Provider<? extends PagingItemsRepo<T>> repositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GetFavoritePagingItemsUseCase_Factory<>(repositoryProvider, dispatchersProvider);
  }

  public static <T> GetFavoritePagingItemsUseCase<T> newInstance(PagingItemsRepo<T> repository, Dispatchers dispatchers) {
    return new GetFavoritePagingItemsUseCase<>(repository, dispatchers);
  }
}
