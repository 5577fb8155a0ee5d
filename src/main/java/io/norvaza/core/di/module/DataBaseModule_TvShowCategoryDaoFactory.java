/*
 * Supplies TvShowCategoryAndCrossRefDao. get() obtains the AppDatabase from dbProvider, passes it
 * to DataBaseModule.tvShowCategoryDao, and returns the result once it passes the null check.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao;

import javax.inject.Provider;

/**
 * Asks the database for its TvShowCategoryAndCrossRefDao. The database keeps one instance, so
 * every get() returns the same object.
 */
public final class DataBaseModule_TvShowCategoryDaoFactory implements Factory<TvShowCategoryAndCrossRefDao> {
  private final DataBaseModule module;

  /**
   * Held as a Provider; the constructor stores it without calling it, so no database work happens
   * at wiring time.
   */
  private final Provider<AppDatabase> dbProvider;

  public DataBaseModule_TvShowCategoryDaoFactory(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TvShowCategoryAndCrossRefDao get() {
    return tvShowCategoryDao(module, dbProvider.get());
  }

  public static DataBaseModule_TvShowCategoryDaoFactory create(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    // Only stores its arguments. Each later get() resolves the database afresh through the
    // provider.
    return new DataBaseModule_TvShowCategoryDaoFactory(module, dbProvider);
  }

  public static TvShowCategoryAndCrossRefDao tvShowCategoryDao(DataBaseModule instance, AppDatabase db) {
    // Static form for callers that already hold the module and database. A null DAO throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.tvShowCategoryDao(db));
  }
}
