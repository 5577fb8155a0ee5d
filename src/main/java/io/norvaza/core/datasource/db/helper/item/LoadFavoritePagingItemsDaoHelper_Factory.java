/*
 * Dagger factory for LoadFavoritePagingItemsDaoHelper. It holds one DAO provider and reads it only
 * in get, which passes that DAO to newInstance.
 */
package io.norvaza.core.datasource.db.helper.item;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao;

import javax.inject.Provider;

/**
 * Builds a LoadFavoritePagingItemsDaoHelper over the DAO from the provider; every get() returns a new helper.
 */
public final class LoadFavoritePagingItemsDaoHelper_Factory<T> implements Factory<LoadFavoritePagingItemsDaoHelper<T>> {
  /**
   * The provider is kept generic in T, so one factory class serves every favourite item type.
   */
  private final Provider<BaseFavoritePagingLoadDao<T>> daoProvider;

  public LoadFavoritePagingItemsDaoHelper_Factory(Provider<BaseFavoritePagingLoadDao<T>> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LoadFavoritePagingItemsDaoHelper<T> get() {
    // The provider is read on each call, so any sharing of the DAO depends on how the provider is
    // scoped.
    return newInstance(daoProvider.get());
  }

  public static <T> LoadFavoritePagingItemsDaoHelper_Factory<T> create(
      Provider<BaseFavoritePagingLoadDao<T>> daoProvider) {
    return new LoadFavoritePagingItemsDaoHelper_Factory<T>(daoProvider);
  }

  /**
   * Builds the helper from a ready DAO, with no provider involved.
   */
  public static <T> LoadFavoritePagingItemsDaoHelper<T> newInstance(BaseFavoritePagingLoadDao<T> dao) {
    return new LoadFavoritePagingItemsDaoHelper<T>(dao);
  }
}
