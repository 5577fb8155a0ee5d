/*
 * Supplies SearchHistoryDao. get() pulls the AppDatabase from dbProvider and returns what
 * DataBaseModule.searchHistoryDao yields for it, after rejecting null.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.dao.SearchHistoryDao;

import javax.inject.Provider;

/**
 * Asks the database for its SearchHistoryDao. The database keeps one instance, so every get()
 * returns the same object.
 */
public final class DataBaseModule_SearchHistoryDaoFactory implements Factory<SearchHistoryDao> {
  private final DataBaseModule module;

  /**
   * Kept as a Provider rather than a database so that creating the factory never triggers building
   * the database.
   */
  private final Provider<AppDatabase> dbProvider;

  public DataBaseModule_SearchHistoryDaoFactory(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchHistoryDao get() {
    return searchHistoryDao(module, dbProvider.get());
  }

  public static DataBaseModule_SearchHistoryDaoFactory create(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    return new DataBaseModule_SearchHistoryDaoFactory(module, dbProvider);
  }

  public static SearchHistoryDao searchHistoryDao(DataBaseModule instance, AppDatabase db) {
    // The factory holds no cached DAO. Each call asks the module again, and a null answer throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.searchHistoryDao(db));
  }
}
