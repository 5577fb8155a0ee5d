/*
 * Builds RecentRepository instances from seven providers, one per constructor argument. get()
 * resolves all of them at call time and passes them to newInstance in constructor order: the
 * recent API; then the movie, TV show, live TV, sport event and sport event download DAOs; then
 * the preferences. Each get() therefore constructs a new repository from the providers' current
 * values. create wraps a set of providers in a factory, and newInstance builds from values the
 * caller already holds.
 */
package io.norvaza.core.datasource.repository;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.dao.LiveTvDao;
import io.norvaza.core.datasource.db.dao.MovieDao;
import io.norvaza.core.datasource.db.dao.SportEventDao;
import io.norvaza.core.datasource.db.dao.TvShowDao;
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.ws.api.RecentApi;

import javax.inject.Provider;

/**
 * Builds a RecentRepository from the recent API, the item DAOs and the preferences.
 */
public final class RecentRepository_Factory implements Factory<RecentRepository> {
  /**
   * The fields keep providers, not values, so no DAO or API is obtained until get() runs.
   */
  private final Provider<RecentApi> recentApiProvider;

  private final Provider<MovieDao> movieDaoProvider;

  private final Provider<TvShowDao> tvShowDaoProvider;

  private final Provider<LiveTvDao> liveTvDaoProvider;

  private final Provider<SportEventDao> sportEventDaoProvider;

  private final Provider<SportEventDownloadDao> sportEventDownloadDaoProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  /**
   * Stores the seven providers in the same order as the constructor's parameters.
   */
  public RecentRepository_Factory(Provider<RecentApi> recentApiProvider, Provider<MovieDao> movieDaoProvider, Provider<TvShowDao> tvShowDaoProvider, Provider<LiveTvDao> liveTvDaoProvider, Provider<SportEventDao> sportEventDaoProvider, Provider<SportEventDownloadDao> sportEventDownloadDaoProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    this.recentApiProvider = recentApiProvider;
    this.movieDaoProvider = movieDaoProvider;
    this.tvShowDaoProvider = tvShowDaoProvider;
    this.liveTvDaoProvider = liveTvDaoProvider;
    this.sportEventDaoProvider = sportEventDaoProvider;
    this.sportEventDownloadDaoProvider = sportEventDownloadDaoProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
  }

  @Override
  public RecentRepository get() {
    // All seven get() calls happen on every invocation, before the repository is constructed.
    return newInstance(recentApiProvider.get(), movieDaoProvider.get(), tvShowDaoProvider.get(), liveTvDaoProvider.get(), sportEventDaoProvider.get(), sportEventDownloadDaoProvider.get(), sharedPreferenceUtilProvider.get());
  }

  public static RecentRepository_Factory create(Provider<RecentApi> recentApiProvider, Provider<MovieDao> movieDaoProvider, Provider<TvShowDao> tvShowDaoProvider, Provider<LiveTvDao> liveTvDaoProvider, Provider<SportEventDao> sportEventDaoProvider, Provider<SportEventDownloadDao> sportEventDownloadDaoProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    // Static entry point; the provider order must match the constructor's.
    return new RecentRepository_Factory(recentApiProvider, movieDaoProvider, tvShowDaoProvider, liveTvDaoProvider, sportEventDaoProvider, sportEventDownloadDaoProvider, sharedPreferenceUtilProvider);
  }

  public static RecentRepository newInstance(RecentApi recentApi, MovieDao movieDao, TvShowDao tvShowDao, LiveTvDao liveTvDao, SportEventDao sportEventDao, SportEventDownloadDao sportEventDownloadDao, SharedPreferenceUtil sharedPreferenceUtil) {
    // Direct constructor call. Swapping two arguments of different types would not compile, so the
    // order is checked at build time.
    return new RecentRepository(recentApi, movieDao, tvShowDao, liveTvDao, sportEventDao, sportEventDownloadDao, sharedPreferenceUtil);
  }
}
