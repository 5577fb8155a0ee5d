/*
 * Supplies SportEventDownloadDao. get() resolves the AppDatabase through dbProvider, asks
 * DataBaseModule.sportEventDownloadDao for the DAO, and lets only a non-null result through.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao;

import javax.inject.Provider;

/**
 * Asks the database for its SportEventDownloadDao. The database keeps one instance, so every get()
 * returns the same object.
 */
public final class DataBaseModule_SportEventDownloadDaoFactory implements Factory<SportEventDownloadDao> {
  private final DataBaseModule module;

  /**
   * Deferred until get(), so the download DAO pulls in the database only when something actually
   * injects it.
   */
  private final Provider<AppDatabase> dbProvider;

  public DataBaseModule_SportEventDownloadDaoFactory(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SportEventDownloadDao get() {
    return sportEventDownloadDao(module, dbProvider.get());
  }

  public static DataBaseModule_SportEventDownloadDaoFactory create(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    // Only stores references. No database access happens until get() is called.
    return new DataBaseModule_SportEventDownloadDaoFactory(module, dbProvider);
  }

  public static SportEventDownloadDao sportEventDownloadDao(DataBaseModule instance, AppDatabase db) {
    // A null return from the module raises NullPointerException here, at provision time.
    return Preconditions.checkNotNullFromProvides(instance.sportEventDownloadDao(db));
  }
}
