/*
 * Supplies ReminderRepository objects through Dagger's Factory interface from three providers: the
 * Retrofit reminder source, the Room reminder source and SharedPreferenceUtil. The constructor
 * keeps the providers. get() resolves all three and passes them to newInstance. create() wraps
 * providers, and newInstance() takes dependencies that are already built.
 */
package io.norvaza.core.datasource.repository;

import dagger.internal.Factory;

import io.norvaza.core.datasource.source.reminder.RetrofitReminderDataSource;
import io.norvaza.core.datasource.source.reminder.RoomReminderDataSource;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new ReminderRepository over the two reminder sources.
 */
public final class ReminderRepository_Factory implements Factory<ReminderRepository> {
  private final Provider<RetrofitReminderDataSource> remoteDataSourceProvider;

  private final Provider<RoomReminderDataSource> localDataSourceProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  public ReminderRepository_Factory(Provider<RetrofitReminderDataSource> remoteDataSourceProvider, Provider<RoomReminderDataSource> localDataSourceProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
  }

  @Override
  public ReminderRepository get() {
    // Each provider is asked anew on every call. Whether two repositories share a source therefore
    // depends on how those providers are bound, not on this factory.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sharedPreferenceUtilProvider.get());
  }

  public static ReminderRepository_Factory create(Provider<RetrofitReminderDataSource> remoteDataSourceProvider, Provider<RoomReminderDataSource> localDataSourceProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    return new ReminderRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, sharedPreferenceUtilProvider);
  }

  /**
   * The argument order follows the ReminderRepository constructor: remote source, local source,
   * preferences.
   */
  public static ReminderRepository newInstance(RetrofitReminderDataSource remoteDataSource, RoomReminderDataSource localDataSource, SharedPreferenceUtil sharedPreferenceUtil) {
    return new ReminderRepository(remoteDataSource, localDataSource, sharedPreferenceUtil);
  }
}
