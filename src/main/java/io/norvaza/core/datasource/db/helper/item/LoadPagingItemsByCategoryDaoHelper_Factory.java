/*
 * Dagger factory for LoadPagingItemsByCategoryDaoHelper. It stores one DAO provider and asks it
 * for a DAO only in get, which hands that DAO to newInstance.
 */
package io.norvaza.core.datasource.db.helper.item;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.dao.base.load.BasePagingLoadByCategoryDao;

import javax.inject.Provider;

/**
 * Builds a LoadPagingItemsByCategoryDaoHelper over the DAO from the provider; every get() returns a new helper.
 */
public final class LoadPagingItemsByCategoryDaoHelper_Factory<T> implements Factory<LoadPagingItemsByCategoryDaoHelper<T>> {
  /**
   * Generic in T, so the same factory class serves each item type that has a category paging DAO.
   */
  private final Provider<BasePagingLoadByCategoryDao<T>> daoProvider;

  public LoadPagingItemsByCategoryDaoHelper_Factory(Provider<BasePagingLoadByCategoryDao<T>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LoadPagingItemsByCategoryDaoHelper<T> get() {
    // Each call reads the provider again; whether the DAO is shared follows from the provider's
    // scope.
    return newInstance(daoProvider.get());
  }

  public static <T> LoadPagingItemsByCategoryDaoHelper_Factory<T> create(
      Provider<BasePagingLoadByCategoryDao<T>> daoProvider) {
    return new LoadPagingItemsByCategoryDaoHelper_Factory<T>(daoProvider);
  }

  /**
   * Makes the helper from a DAO that is already at hand, skipping the provider.
   */
  public static <T> LoadPagingItemsByCategoryDaoHelper<T> newInstance(BasePagingLoadByCategoryDao<T> dao) {
    return new LoadPagingItemsByCategoryDaoHelper<T>(dao);
  }
}
