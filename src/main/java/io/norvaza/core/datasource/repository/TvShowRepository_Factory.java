/*
 * Constructs a TvShowRepository for dependency injection and completes it before handing it out.
 * get first asks the twelve constructor providers for values and builds the object through
 * newInstance. It then asks the two helper providers and assigns their values through the static
 * setters of TvShowRepository_MembersInjector. The two paging helpers are lateinit fields, so a
 * repository handed out without them would throw once its cache reads or pagers are used.
 */
package io.norvaza.core.datasource.repository;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.ITransactionManager;
import io.norvaza.core.datasource.db.dao.EpisodeDao;
import io.norvaza.core.datasource.db.dao.TvShowDao;
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.TvShowAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao;
import io.norvaza.core.datasource.db.dao.remotekey.TvShowRemoteKeyDao;
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper;
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.ws.api.FavoriteApi;
import io.norvaza.core.datasource.ws.api.InfoApi;
import io.norvaza.core.datasource.ws.api.PlayApi;
import io.norvaza.core.datasource.ws.api.SubtitlesApi;
import io.norvaza.data.entity.tvshow.TvShow;

import javax.inject.Provider;

/**
 * Builds a TvShowRepository from fourteen providers. The first twelve feed the constructor and the
 * last two are set as members afterwards.
 */
public final class TvShowRepository_Factory implements Factory<TvShowRepository> {
  /**
   * Fields are kept in the constructor's parameter order. get and newInstance pass them
   * positionally, so a reordered parameter list must be matched here.
   */
  private final Provider<FavoriteApi> favoriteApiProvider;

  private final Provider<InfoApi> infoApiProvider;

  private final Provider<PlayApi> playApiProvider;

  private final Provider<SubtitlesApi> subtitlesApiProvider;

  private final Provider<TvShowAndCrossRefDao> tvShowAndCrossRefDaoProvider;

  private final Provider<TvShowCategoryAndCrossRefDao> tvShowCategoryDaoProvider;

  private final Provider<TvShowRemoteKeyDao> tvShowRemoteKeyDaoProvider;

  private final Provider<TvShowDao> tvShowDaoProvider;

  private final Provider<EpisodeDao> episodeDaoProvider;

  private final Provider<TvShowDownloadDao> tvShowDownloadDaoProvider;

  private final Provider<ITransactionManager> transactionManagerProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  /**
   * Asked for a value once per get, after every constructor provider has been asked.
   */
  private final Provider<LoadPagingItemsByCategoryDaoHelper<TvShow>> tvShowPagingItemsByCategoryProvider;

  private final Provider<LoadFavoritePagingItemsDaoHelper<TvShow>> tvShowFavoritePagingItemsProvider;

  /**
   * Stores the providers without calling any of them, so nothing is created until get runs.
   */
  public TvShowRepository_Factory(Provider<FavoriteApi> favoriteApiProvider, Provider<InfoApi> infoApiProvider, Provider<PlayApi> playApiProvider, Provider<SubtitlesApi> subtitlesApiProvider, Provider<TvShowAndCrossRefDao> tvShowAndCrossRefDaoProvider, Provider<TvShowCategoryAndCrossRefDao> tvShowCategoryDaoProvider, Provider<TvShowRemoteKeyDao> tvShowRemoteKeyDaoProvider, Provider<TvShowDao> tvShowDaoProvider, Provider<EpisodeDao> episodeDaoProvider, Provider<TvShowDownloadDao> tvShowDownloadDaoProvider, Provider<ITransactionManager> transactionManagerProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider, Provider<LoadPagingItemsByCategoryDaoHelper<TvShow>> tvShowPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<TvShow>> tvShowFavoritePagingItemsProvider) {
    this.favoriteApiProvider = favoriteApiProvider;
    this.infoApiProvider = infoApiProvider;
    this.playApiProvider = playApiProvider;
    this.subtitlesApiProvider = subtitlesApiProvider;
    this.tvShowAndCrossRefDaoProvider = tvShowAndCrossRefDaoProvider;
    this.tvShowCategoryDaoProvider = tvShowCategoryDaoProvider;
    this.tvShowRemoteKeyDaoProvider = tvShowRemoteKeyDaoProvider;
    this.tvShowDaoProvider = tvShowDaoProvider;
    this.episodeDaoProvider = episodeDaoProvider;
    this.tvShowDownloadDaoProvider = tvShowDownloadDaoProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
    this.tvShowPagingItemsByCategoryProvider = tvShowPagingItemsByCategoryProvider;
    this.tvShowFavoritePagingItemsProvider = tvShowFavoritePagingItemsProvider;
  }

  @Override
  public TvShowRepository get() {
    // Each get asks every provider once and builds a new repository; the factory keeps no instance
    // itself.
    TvShowRepository instance = newInstance(favoriteApiProvider.get(), infoApiProvider.get(), playApiProvider.get(), subtitlesApiProvider.get(), tvShowAndCrossRefDaoProvider.get(), tvShowCategoryDaoProvider.get(), tvShowRemoteKeyDaoProvider.get(), tvShowDaoProvider.get(), episodeDaoProvider.get(), tvShowDownloadDaoProvider.get(), transactionManagerProvider.get(), sharedPreferenceUtilProvider.get());
    // The static setters are called directly, so no MembersInjector object is created for each
    // get.
    TvShowRepository_MembersInjector.injectTvShowPagingItemsByCategory(instance, tvShowPagingItemsByCategoryProvider.get());
    TvShowRepository_MembersInjector.injectTvShowFavoritePagingItems(instance, tvShowFavoritePagingItemsProvider.get());
    // Returned only once both helpers are assigned.
    return instance;
  }

  /**
   * Same as the constructor; no provider is called here.
   */
  public static TvShowRepository_Factory create(Provider<FavoriteApi> favoriteApiProvider, Provider<InfoApi> infoApiProvider, Provider<PlayApi> playApiProvider, Provider<SubtitlesApi> subtitlesApiProvider, Provider<TvShowAndCrossRefDao> tvShowAndCrossRefDaoProvider, Provider<TvShowCategoryAndCrossRefDao> tvShowCategoryDaoProvider, Provider<TvShowRemoteKeyDao> tvShowRemoteKeyDaoProvider, Provider<TvShowDao> tvShowDaoProvider, Provider<EpisodeDao> episodeDaoProvider, Provider<TvShowDownloadDao> tvShowDownloadDaoProvider, Provider<ITransactionManager> transactionManagerProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider, Provider<LoadPagingItemsByCategoryDaoHelper<TvShow>> tvShowPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<TvShow>> tvShowFavoritePagingItemsProvider) {
    return new TvShowRepository_Factory(favoriteApiProvider, infoApiProvider, playApiProvider, subtitlesApiProvider, tvShowAndCrossRefDaoProvider, tvShowCategoryDaoProvider, tvShowRemoteKeyDaoProvider, tvShowDaoProvider, episodeDaoProvider, tvShowDownloadDaoProvider, transactionManagerProvider, sharedPreferenceUtilProvider, tvShowPagingItemsByCategoryProvider, tvShowFavoritePagingItemsProvider);
  }

  /**
   * Takes only the twelve constructor values, so the repository it returns has neither paging
   * helper set. A caller using it directly must assign both before any cache read or pager load,
   * for example with the injector's static setters.
   */
  public static TvShowRepository newInstance(FavoriteApi favoriteApi, InfoApi infoApi, PlayApi playApi, SubtitlesApi subtitlesApi, TvShowAndCrossRefDao tvShowAndCrossRefDao, TvShowCategoryAndCrossRefDao tvShowCategoryDao, TvShowRemoteKeyDao tvShowRemoteKeyDao, TvShowDao tvShowDao, EpisodeDao episodeDao, TvShowDownloadDao tvShowDownloadDao, ITransactionManager transactionManager, SharedPreferenceUtil sharedPreferenceUtil) {
    return new TvShowRepository(favoriteApi, infoApi, playApi, subtitlesApi, tvShowAndCrossRefDao, tvShowCategoryDao, tvShowRemoteKeyDao, tvShowDao, episodeDao, tvShowDownloadDao, transactionManager, sharedPreferenceUtil);
  }
}
