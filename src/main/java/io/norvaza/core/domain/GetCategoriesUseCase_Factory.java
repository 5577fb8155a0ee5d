/*
 * Builds GetCategoriesUseCase instances for a type parameter T from a repository provider and a
 * Dispatchers provider. create() only stores the providers. get() resolves both and passes them to
 * newInstance, which calls the constructor, so each get() returns a new use case. Whether the
 * repository object is shared between use cases depends on how that provider is scoped.
 */
package io.norvaza.core.domain;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GetCategoriesUseCase over any content repository of T.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCategoriesUseCase_Factory<T> implements Factory<GetCategoriesUseCase<T>> {
  // The wildcard accepts a provider of any PagingItemsRepo<T> subtype; get() and newInstance then
  // use the value as a PagingItemsRepo<T>.
  private final Provider<? extends PagingItemsRepo<T>> repositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public GetCategoriesUseCase_Factory(Provider<? extends PagingItemsRepo<T>> repositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetCategoriesUseCase<T> get() {
    return newInstance(repositoryProvider.get(), dispatchersProvider.get());
  }

  public static <T> GetCategoriesUseCase_Factory<T> create(Provider<? extends PagingItemsRepo<T>> repositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GetCategoriesUseCase_Factory<>(repositoryProvider, dispatchersProvider);
  }

  public static <T> GetCategoriesUseCase<T> newInstance(PagingItemsRepo<T> repository, Dispatchers dispatchers) {
    return new GetCategoriesUseCase<>(repository, dispatchers);
  }
}
