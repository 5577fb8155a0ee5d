/*
 * get() resolves the four providers at call time and passes them to newInstance in constructor
 * order: rating API, movie DAO, TV show DAO, preferences. create wraps a set of providers, and
 * newInstance builds from values the caller already holds.
 */
package io.norvaza.core.datasource.repository;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.dao.MovieDao;
import io.norvaza.core.datasource.db.dao.TvShowDao;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.ws.api.RatingApi;

import javax.inject.Provider;

/**
 * Builds a RatingRepository from the rating API, the movie and TV show DAOs and the preferences.
 */
public final class RatingRepository_Factory implements Factory<RatingRepository> {
  /**
   * One provider per constructor argument, held unresolved until get() runs.
   */
  private final Provider<RatingApi> ratingApiProvider;

  private final Provider<MovieDao> movieDaoProvider;

  private final Provider<TvShowDao> tvShowDaoProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  /**
   * Stores the providers only; no repository is built here.
   */
  public RatingRepository_Factory(Provider<RatingApi> ratingApiProvider, Provider<MovieDao> movieDaoProvider, Provider<TvShowDao> tvShowDaoProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    this.ratingApiProvider = ratingApiProvider;
    this.movieDaoProvider = movieDaoProvider;
    this.tvShowDaoProvider = tvShowDaoProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
  }

  @Override
  public RatingRepository get() {
    // A new RatingRepository is constructed on each call, from the providers' current values.
    return newInstance(ratingApiProvider.get(), movieDaoProvider.get(), tvShowDaoProvider.get(), sharedPreferenceUtilProvider.get());
  }

  public static RatingRepository_Factory create(Provider<RatingApi> ratingApiProvider, Provider<MovieDao> movieDaoProvider, Provider<TvShowDao> tvShowDaoProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    // Static entry point that wraps the given providers in a factory.
    return new RatingRepository_Factory(ratingApiProvider, movieDaoProvider, tvShowDaoProvider, sharedPreferenceUtilProvider);
  }

  public static RatingRepository newInstance(RatingApi ratingApi, MovieDao movieDao, TvShowDao tvShowDao, SharedPreferenceUtil sharedPreferenceUtil) {
    // Direct constructor call; the argument order must match the Kotlin constructor.
    return new RatingRepository(ratingApi, movieDao, tvShowDao, sharedPreferenceUtil);
  }
}
