/*
 * Builds GetPagingSportEventWithHeadersUseCase from a SportEventRepository provider and a
 * Dispatchers provider. create() only stores them. Each get() resolves both, in constructor order,
 * and passes them to newInstance, which calls the constructor, so every call returns a new use
 * case. newInstance can also be called directly by code that already holds a repository and
 * Dispatchers.
 */
package io.norvaza.core.domain;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SportEventRepository;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GetPagingSportEventWithHeadersUseCase from the sport event repository.
 */
public final class GetPagingSportEventWithHeadersUseCase_Factory implements Factory<GetPagingSportEventWithHeadersUseCase> {
  /**
   * The repository is resolved on each get(); whether every use case shares one repository depends
   * on how this provider is scoped.
   */
  private final Provider<SportEventRepository> sportEventRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public GetPagingSportEventWithHeadersUseCase_Factory(Provider<SportEventRepository> sportEventRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.sportEventRepositoryProvider = sportEventRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetPagingSportEventWithHeadersUseCase get() {
    return newInstance(sportEventRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static GetPagingSportEventWithHeadersUseCase_Factory create(Provider<SportEventRepository> sportEventRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GetPagingSportEventWithHeadersUseCase_Factory(sportEventRepositoryProvider, dispatchersProvider);
  }

  public static GetPagingSportEventWithHeadersUseCase newInstance(SportEventRepository sportEventRepository, Dispatchers dispatchers) {
    return new GetPagingSportEventWithHeadersUseCase(sportEventRepository, dispatchers);
  }
}
