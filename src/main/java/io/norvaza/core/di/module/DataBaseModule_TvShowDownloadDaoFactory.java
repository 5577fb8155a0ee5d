/*
 * Supplies TvShowDownloadDao. get() resolves the AppDatabase through dbProvider and asks
 * DataBaseModule.tvShowDownloadDao for the DAO, letting only a non-null result through.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao;

import javax.inject.Provider;

/**
 * Asks the database for its TvShowDownloadDao. The database keeps one instance, so every get()
 * returns the same object.
 */
public final class DataBaseModule_TvShowDownloadDaoFactory implements Factory<TvShowDownloadDao> {
  private final DataBaseModule module;

  /**
   * Resolved inside get(), so the download DAO pulls in the database only when something injects
   * it.
   */
  private final Provider<AppDatabase> dbProvider;

  public DataBaseModule_TvShowDownloadDaoFactory(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TvShowDownloadDao get() {
    return tvShowDownloadDao(module, dbProvider.get());
  }

  public static DataBaseModule_TvShowDownloadDaoFactory create(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    // Interchangeable with the constructor; neither touches the database.
    return new DataBaseModule_TvShowDownloadDaoFactory(module, dbProvider);
  }

  public static TvShowDownloadDao tvShowDownloadDao(DataBaseModule instance, AppDatabase db) {
    // Throws NullPointerException if the module returns null, so the failure points at this
    // binding rather than at a consumer.
    return Preconditions.checkNotNullFromProvides(instance.tvShowDownloadDao(db));
  }
}
