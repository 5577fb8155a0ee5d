/*
 * Exposes the database under the ITransactionManager interface: get() fetches the AppDatabase from
 * dbProvider and lets DataBaseModule.provideTransactionManager pick the object returned. Code that
 * runs transactions can then depend on the interface rather than on AppDatabase.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.ITransactionManager;

import javax.inject.Provider;

/**
 * Hands out the database itself as the transaction manager.
 */
public final class DataBaseModule_ProvideTransactionManagerFactory implements Factory<ITransactionManager> {
  private final DataBaseModule module;

  /**
   * Resolved only in get(), so asking for the transaction manager is what first pulls in the
   * database.
   */
  private final Provider<AppDatabase> dbProvider;

  public DataBaseModule_ProvideTransactionManagerFactory(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ITransactionManager get() {
    return provideTransactionManager(module, dbProvider.get());
  }

  public static DataBaseModule_ProvideTransactionManagerFactory create(DataBaseModule module, Provider<AppDatabase> dbProvider) {
    return new DataBaseModule_ProvideTransactionManagerFactory(module, dbProvider);
  }

  public static ITransactionManager provideTransactionManager(DataBaseModule instance, AppDatabase db) {
    // Static so the same binding can be used without a factory object. A null result still fails
    // with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionManager(db));
  }
}
