/*
 * Dagger factory for SearchSharedViewModel. create always returns the same factory object, while
 * get() and newInstance build a new view model on every call.
 */
package io.norvaza.core.viewmodel.search;

import dagger.internal.Factory;

/**
 * SearchSharedViewModel takes nothing, so one shared factory serves every caller.
 */
public final class SearchSharedViewModel_Factory implements Factory<SearchSharedViewModel> {
  @Override
  public SearchSharedViewModel get() {
    return newInstance();
  }

  public static SearchSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSharedViewModel newInstance() {
    return new SearchSharedViewModel();
  }

  /**
   * The holder class is initialised on the first create(), so the single factory is built then.
   */
  private static final class InstanceHolder {
    private static final SearchSharedViewModel_Factory INSTANCE = new SearchSharedViewModel_Factory();
  }
}
