/*
 * Supplies TvShowDao from the AppDatabase that dbProvider returns, via DataBaseModule.tvShowDao.
 * DataBaseModule_TvShowFavoritePagingLoadFactory takes this DAO type as its input.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.dao.TvShowDao;

import javax.inject.Provider;

/**
 * Asks the database for its TvShowDao. The database keeps one instance, so every get() returns the
 * same object.
 */
public final class DataBaseModule_TvShowDaoFactory implements Factory<TvShowDao> {
  private final DataBaseModule module;

  /**
   * Deferred to get(), so wiring this factory does not build the database.
   */
  private final Provider<AppDatabase> dbProvider;

  public DataBaseModule_TvShowDaoFactory(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TvShowDao get() {
    return tvShowDao(module, dbProvider.get());
  }

  public static DataBaseModule_TvShowDaoFactory create(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    return new DataBaseModule_TvShowDaoFactory(module, dbProvider);
  }

  public static TvShowDao tvShowDao(DataBaseModule instance, AppDatabase db) {
    // Rejects null with NullPointerException. Nothing is cached, so each call reaches the module
    // again.
    return Preconditions.checkNotNullFromProvides(instance.tvShowDao(db));
  }
}
