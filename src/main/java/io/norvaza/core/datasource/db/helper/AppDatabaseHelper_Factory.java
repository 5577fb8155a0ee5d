/*
 * Dagger factory for AppDatabaseHelper. It keeps one provider per constructor argument and calls
 * none of them until get. get then takes one value from each of the eight providers and passes
 * them on in the order of AppDatabaseHelper's constructor. create builds the factory from the
 * providers. newInstance builds a helper straight from ready values, and get goes through it.
 */
package io.norvaza.core.datasource.db.helper;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.dao.crossref.category.LiveTvCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.MovieCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.SportEventCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao;
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao;
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao;

import javax.inject.Provider;

/**
 * Builds an AppDatabaseHelper from the database, three download DAOs and four category DAOs;
 * every get() asks the providers again and returns a new helper.
 */
public final class AppDatabaseHelper_Factory implements Factory<AppDatabaseHelper> {
  /**
   * One provider per helper dependency: the database, the three download DAOs and the four
   * category DAOs.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<MovieDownloadDao> movieDownloadDaoProvider;

  private final Provider<TvShowDownloadDao> tvShowDownloadDaoProvider;

  private final Provider<EpisodeDownloadDao> episodeDownloadDaoProvider;

  private final Provider<MovieCategoryAndCrossRefDao> movieCategoryDaoProvider;

  private final Provider<TvShowCategoryAndCrossRefDao> tvShowCategoryDaoProvider;

  private final Provider<SportEventCategoryAndCrossRefDao> sportEventCategoryDaoProvider;

  private final Provider<LiveTvCategoryAndCrossRefDao> liveTvCategoryDaoProvider;

  /**
   * The constructor only stores the providers; no dependency is created until get is called.
   */
  public AppDatabaseHelper_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<MovieDownloadDao> movieDownloadDaoProvider,
      Provider<TvShowDownloadDao> tvShowDownloadDaoProvider,
      Provider<EpisodeDownloadDao> episodeDownloadDaoProvider,
      Provider<MovieCategoryAndCrossRefDao> movieCategoryDaoProvider,
      Provider<TvShowCategoryAndCrossRefDao> tvShowCategoryDaoProvider,
      Provider<SportEventCategoryAndCrossRefDao> sportEventCategoryDaoProvider,
      Provider<LiveTvCategoryAndCrossRefDao> liveTvCategoryDaoProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.movieDownloadDaoProvider = movieDownloadDaoProvider;
    this.tvShowDownloadDaoProvider = tvShowDownloadDaoProvider;
    this.episodeDownloadDaoProvider = episodeDownloadDaoProvider;
    this.movieCategoryDaoProvider = movieCategoryDaoProvider;
    this.tvShowCategoryDaoProvider = tvShowCategoryDaoProvider;
    this.sportEventCategoryDaoProvider = sportEventCategoryDaoProvider;
    this.liveTvCategoryDaoProvider = liveTvCategoryDaoProvider;
  }

  @Override
  public AppDatabaseHelper get() {
    // The eight values are taken in the same order as AppDatabaseHelper's parameters; a changed
    // parameter order there needs the same change here, or values of the wrong types are passed.
    // Whether each call yields a new database or DAO is decided by the providers, not here.
    return newInstance(appDatabaseProvider.get(), movieDownloadDaoProvider.get(), tvShowDownloadDaoProvider.get(), episodeDownloadDaoProvider.get(), movieCategoryDaoProvider.get(), tvShowCategoryDaoProvider.get(), sportEventCategoryDaoProvider.get(), liveTvCategoryDaoProvider.get());
  }

  /**
   * Static entry point that Dagger's generated component calls; it does the same as the
   * constructor.
   */
  public static AppDatabaseHelper_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<MovieDownloadDao> movieDownloadDaoProvider,
      Provider<TvShowDownloadDao> tvShowDownloadDaoProvider,
      Provider<EpisodeDownloadDao> episodeDownloadDaoProvider,
      Provider<MovieCategoryAndCrossRefDao> movieCategoryDaoProvider,
      Provider<TvShowCategoryAndCrossRefDao> tvShowCategoryDaoProvider,
      Provider<SportEventCategoryAndCrossRefDao> sportEventCategoryDaoProvider,
      Provider<LiveTvCategoryAndCrossRefDao> liveTvCategoryDaoProvider) {
    return new AppDatabaseHelper_Factory(appDatabaseProvider, movieDownloadDaoProvider, tvShowDownloadDaoProvider, episodeDownloadDaoProvider, movieCategoryDaoProvider, tvShowCategoryDaoProvider, sportEventCategoryDaoProvider, liveTvCategoryDaoProvider);
  }

  /**
   * Builds a helper directly from ready values, without any provider; get uses it so the
   * construction logic exists in one place.
   */
  public static AppDatabaseHelper newInstance(AppDatabase appDatabase,
      MovieDownloadDao movieDownloadDao, TvShowDownloadDao tvShowDownloadDao,
      EpisodeDownloadDao episodeDownloadDao, MovieCategoryAndCrossRefDao movieCategoryDao,
      TvShowCategoryAndCrossRefDao tvShowCategoryDao,
      SportEventCategoryAndCrossRefDao sportEventCategoryDao,
      LiveTvCategoryAndCrossRefDao liveTvCategoryDao) {
    // Argument order matches AppDatabaseHelper's constructor: database, movie, TV show and episode
    // download DAOs, then movie, TV show, sport event and live TV category DAOs.
    return new AppDatabaseHelper(appDatabase, movieDownloadDao, tvShowDownloadDao, episodeDownloadDao, movieCategoryDao, tvShowCategoryDao, sportEventCategoryDao, liveTvCategoryDao);
  }
}
