/*
 * Supplies MovieRemoteKeyDao for injection. Each get() resolves the AppDatabase through dbProvider
 * and asks DataBaseModule.movieRemoteKeyDao for the DAO. A null result fails immediately.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.dao.remotekey.MovieRemoteKeyDao;

import javax.inject.Provider;

/**
 * Asks the database for its MovieRemoteKeyDao. The database keeps one instance, so every get()
 * returns the same object.
 */
public final class DataBaseModule_MovieRemoteKeyDaoFactory implements Factory<MovieRemoteKeyDao> {
  private final DataBaseModule module;

  /**
   * Held as a Provider so the database is requested only inside get(). The constructor and
   * create() do no database work.
   */
  private final Provider<AppDatabase> dbProvider;

  public DataBaseModule_MovieRemoteKeyDaoFactory(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MovieRemoteKeyDao get() {
    return movieRemoteKeyDao(module, dbProvider.get());
  }

  public static DataBaseModule_MovieRemoteKeyDaoFactory create(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    return new DataBaseModule_MovieRemoteKeyDaoFactory(module, dbProvider);
  }

  public static MovieRemoteKeyDao movieRemoteKeyDao(DataBaseModule instance, AppDatabase db) {
    // Direct callers skip the provider, so they must pass an AppDatabase that is already built.
    // The null check behaves the same as in get().
    return Preconditions.checkNotNullFromProvides(instance.movieRemoteKeyDao(db));
  }
}
