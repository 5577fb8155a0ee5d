/*
 * Dagger factory for SportEventDownloadRepository. It stores a Provider for the DAO and one for
 * the preferences, and every get() asks both Providers for a value and passes them to newInstance,
 * so a new repository is built on each call. create builds the factory from the two Providers.
 */
package io.norvaza.core.datasource.repository.download;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;

import javax.inject.Provider;

/**
 * Builds a SportEventDownloadRepository from the sport event download DAO and the preferences.
 */
public final class SportEventDownloadRepository_Factory implements Factory<SportEventDownloadRepository> {
  private final Provider<SportEventDownloadDao> sportEventDownloadDaoProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  public SportEventDownloadRepository_Factory(Provider<SportEventDownloadDao> sportEventDownloadDaoProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    this.sportEventDownloadDaoProvider = sportEventDownloadDaoProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
  }

  /**
   * No caching here: a second call to get() builds a second repository from fresh Provider values.
   */
  @Override
  public SportEventDownloadRepository get() {
    return newInstance(sportEventDownloadDaoProvider.get(), sharedPreferenceUtilProvider.get());
  }

  public static SportEventDownloadRepository_Factory create(Provider<SportEventDownloadDao> sportEventDownloadDaoProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    return new SportEventDownloadRepository_Factory(sportEventDownloadDaoProvider, sharedPreferenceUtilProvider);
  }

  /**
   * The DAO goes first and the preferences second, the same order as the repository constructor.
   */
  public static SportEventDownloadRepository newInstance(SportEventDownloadDao sportEventDownloadDao, SharedPreferenceUtil sharedPreferenceUtil) {
    return new SportEventDownloadRepository(sportEventDownloadDao, sharedPreferenceUtil);
  }
}
