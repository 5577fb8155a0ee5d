/*
 * Builds GetPagedCategoriesUseCase for a type parameter T from three providers: the categories use
 * case, the repository and Dispatchers. create() only stores them. get() resolves all three in
 * constructor order and passes them to newInstance, which calls the constructor, so each get()
 * returns a new use case. The categories use case and the repository are resolved separately, so
 * they share a repository object only if their providers yield the same one.
 */
package io.norvaza.core.domain;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GetPagedCategoriesUseCase from the categories use case and the repository of T.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPagedCategoriesUseCase_Factory<T> implements Factory<GetPagedCategoriesUseCase<T>> {
  private final Provider<GetCategoriesUseCase<T>> getCategoriesUseCaseProvider;

  // The wildcard accepts a provider of any PagingItemsRepo<T> subtype, used as a
  // PagingItemsRepo<T>.
  private final Provider<? extends PagingItemsRepo<T>> repositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public GetPagedCategoriesUseCase_Factory(Provider<GetCategoriesUseCase<T>> getCategoriesUseCaseProvider, Provider<? extends PagingItemsRepo<T>> repositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetPagedCategoriesUseCase<T> get() {
    return newInstance(getCategoriesUseCaseProvider.get(), repositoryProvider.get(), dispatchersProvider.get());
  }

  public static <T> GetPagedCategoriesUseCase_Factory<T> create(Provider<GetCategoriesUseCase<T>> getCategoriesUseCaseProvider, Provider<? extends PagingItemsRepo<T>> repositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GetPagedCategoriesUseCase_Factory<>(getCategoriesUseCaseProvider, repositoryProvider, dispatchersProvider);
  }

  public static <T> GetPagedCategoriesUseCase<T> newInstance(GetCategoriesUseCase<T> getCategoriesUseCase, PagingItemsRepo<T> repository, Dispatchers dispatchers) {
    return new GetPagedCategoriesUseCase<>(getCategoriesUseCase, repository, dispatchers);
  }
}
