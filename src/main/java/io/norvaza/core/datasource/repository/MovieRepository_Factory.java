/*
 * Builds MovieRepository objects for Dagger from thirteen providers held as fields. get() resolves
 * eleven of them and passes the values, in constructor order, to newInstance. It then resolves the
 * remaining two and sets them on the new repository through MovieRepository_MembersInjector.
 * create() only wraps the providers in a new factory and resolves nothing, so no dependency is
 * requested until get() runs. newInstance builds a repository from values that are already
 * resolved, but it leaves the two paging helpers unset.
 */
package io.norvaza.core.datasource.repository;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.ITransactionManager;
import io.norvaza.core.datasource.db.dao.MovieDao;
import io.norvaza.core.datasource.db.dao.crossref.category.MovieCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.MovieAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao;
import io.norvaza.core.datasource.db.dao.remotekey.MovieRemoteKeyDao;
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper;
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.ws.api.FavoriteApi;
import io.norvaza.core.datasource.ws.api.InfoApi;
import io.norvaza.core.datasource.ws.api.PlayApi;
import io.norvaza.core.datasource.ws.api.SubtitlesApi;
import io.norvaza.data.entity.movie.Movie;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can serve many get() calls. Each call
 * resolves every provider again, and whether that yields fresh objects or shared ones is decided
 * by each provider, not here.
 */
public final class MovieRepository_Factory implements Factory<MovieRepository> {
  private final Provider<FavoriteApi> favoriteApiProvider;

  private final Provider<InfoApi> infoApiProvider;

  private final Provider<PlayApi> playApiProvider;

  private final Provider<SubtitlesApi> subtitlesApiProvider;

  private final Provider<MovieAndCrossRefDao> movieAndCrossRefDaoProvider;

  private final Provider<MovieCategoryAndCrossRefDao> movieCategoryDaoProvider;

  private final Provider<MovieDao> movieDaoProvider;

  private final Provider<MovieDownloadDao> movieDownloadDaoProvider;

  private final Provider<MovieRemoteKeyDao> movieRemoteKeyDaoProvider;

  private final Provider<ITransactionManager> transactionManagerProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  /**
   * This provider and the next are not constructor inputs; their values are set on the repository
   * only after it has been built.
   */
  private final Provider<LoadPagingItemsByCategoryDaoHelper<Movie>> moviePagingItemsByCategoryProvider;

  private final Provider<LoadFavoritePagingItemsDaoHelper<Movie>> movieFavoritePagingItemsProvider;

  /**
   * Stores the providers as given without checking them, so a null provider only surfaces as a
   * NullPointerException on the first get().
   */
  public MovieRepository_Factory(Provider<FavoriteApi> favoriteApiProvider,
      Provider<InfoApi> infoApiProvider, Provider<PlayApi> playApiProvider,
      Provider<SubtitlesApi> subtitlesApiProvider,
      Provider<MovieAndCrossRefDao> movieAndCrossRefDaoProvider,
      Provider<MovieCategoryAndCrossRefDao> movieCategoryDaoProvider,
      Provider<MovieDao> movieDaoProvider, Provider<MovieDownloadDao> movieDownloadDaoProvider,
      Provider<MovieRemoteKeyDao> movieRemoteKeyDaoProvider,
      Provider<ITransactionManager> transactionManagerProvider,
      Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider,
      Provider<LoadPagingItemsByCategoryDaoHelper<Movie>> moviePagingItemsByCategoryProvider,
      Provider<LoadFavoritePagingItemsDaoHelper<Movie>> movieFavoritePagingItemsProvider) {
    this.favoriteApiProvider = favoriteApiProvider;
    this.infoApiProvider = infoApiProvider;
    this.playApiProvider = playApiProvider;
    this.subtitlesApiProvider = subtitlesApiProvider;
    this.movieAndCrossRefDaoProvider = movieAndCrossRefDaoProvider;
    this.movieCategoryDaoProvider = movieCategoryDaoProvider;
    this.movieDaoProvider = movieDaoProvider;
    this.movieDownloadDaoProvider = movieDownloadDaoProvider;
    this.movieRemoteKeyDaoProvider = movieRemoteKeyDaoProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
    this.moviePagingItemsByCategoryProvider = moviePagingItemsByCategoryProvider;
    this.movieFavoritePagingItemsProvider = movieFavoritePagingItemsProvider;
  }

  @Override
  public MovieRepository get() {
    // Argument order follows the repository constructor: APIs, then DAOs, then the transaction
    // manager and shared preferences. Providers are resolved left to right, so a provider that
    // throws stops the call before any later one is asked.
    MovieRepository instance = newInstance(favoriteApiProvider.get(), infoApiProvider.get(), playApiProvider.get(), subtitlesApiProvider.get(), movieAndCrossRefDaoProvider.get(), movieCategoryDaoProvider.get(), movieDaoProvider.get(), movieDownloadDaoProvider.get(), movieRemoteKeyDaoProvider.get(), transactionManagerProvider.get(), sharedPreferenceUtilProvider.get());
    // Member injection runs after construction, so the repository's constructor cannot rely on the
    // two paging helpers; they are in place only once get() returns.
    MovieRepository_MembersInjector.injectMoviePagingItemsByCategory(instance, moviePagingItemsByCategoryProvider.get());
    MovieRepository_MembersInjector.injectMovieFavoritePagingItems(instance, movieFavoritePagingItemsProvider.get());
    return instance;
  }

  /**
   * Static entry point used instead of the constructor; it takes the same thirteen providers in
   * the same order.
   */
  public static MovieRepository_Factory create(Provider<FavoriteApi> favoriteApiProvider,
      Provider<InfoApi> infoApiProvider, Provider<PlayApi> playApiProvider,
      Provider<SubtitlesApi> subtitlesApiProvider,
      Provider<MovieAndCrossRefDao> movieAndCrossRefDaoProvider,
      Provider<MovieCategoryAndCrossRefDao> movieCategoryDaoProvider,
      Provider<MovieDao> movieDaoProvider, Provider<MovieDownloadDao> movieDownloadDaoProvider,
      Provider<MovieRemoteKeyDao> movieRemoteKeyDaoProvider,
      Provider<ITransactionManager> transactionManagerProvider,
      Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider,
      Provider<LoadPagingItemsByCategoryDaoHelper<Movie>> moviePagingItemsByCategoryProvider,
      Provider<LoadFavoritePagingItemsDaoHelper<Movie>> movieFavoritePagingItemsProvider) {
    return new MovieRepository_Factory(favoriteApiProvider, infoApiProvider, playApiProvider, subtitlesApiProvider, movieAndCrossRefDaoProvider, movieCategoryDaoProvider, movieDaoProvider, movieDownloadDaoProvider, movieRemoteKeyDaoProvider, transactionManagerProvider, sharedPreferenceUtilProvider, moviePagingItemsByCategoryProvider, movieFavoritePagingItemsProvider);
  }

  /**
   * Builds the repository from values that are already resolved. Unlike get(), it sets neither
   * paging helper, so a caller using it must set both itself if they are needed.
   */
  public static MovieRepository newInstance(FavoriteApi favoriteApi, InfoApi infoApi,
      PlayApi playApi, SubtitlesApi subtitlesApi, MovieAndCrossRefDao movieAndCrossRefDao,
      MovieCategoryAndCrossRefDao movieCategoryDao, MovieDao movieDao,
      MovieDownloadDao movieDownloadDao, MovieRemoteKeyDao movieRemoteKeyDao,
      ITransactionManager transactionManager, SharedPreferenceUtil sharedPreferenceUtil) {
    return new MovieRepository(favoriteApi, infoApi, playApi, subtitlesApi, movieAndCrossRefDao, movieCategoryDao, movieDao, movieDownloadDao, movieRemoteKeyDao, transactionManager, sharedPreferenceUtil);
  }
}
