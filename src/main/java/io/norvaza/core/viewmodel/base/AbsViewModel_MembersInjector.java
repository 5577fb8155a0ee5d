package io.norvaza.core.viewmodel.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Sets the members of an AbsViewModel that are injected after its constructor has run. Every view
 * model factory calls injectDispatchers on the instance it has just built.
 */
public final class AbsViewModel_MembersInjector implements MembersInjector<AbsViewModel> {
  private final Provider<Dispatchers> dispatchersProvider;

  public AbsViewModel_MembersInjector(Provider<Dispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  public static MembersInjector<AbsViewModel> create(Provider<Dispatchers> dispatchersProvider) {
    return new AbsViewModel_MembersInjector(dispatchersProvider);
  }

  @Override
  public void injectMembers(AbsViewModel instance) {
    injectDispatchers(instance, dispatchersProvider.get());
  }

  public static void injectDispatchers(AbsViewModel instance, Dispatchers dispatchers) {
    instance.dispatchers = dispatchers;
  }
}
