/*
 * Supplies SportEventRepository objects through Dagger's Factory interface. get() builds the
 * object with newInstance and then fills its two lateinit paging helpers through
 * SportEventRepository_MembersInjector, so the repository is complete before it is handed out.
 * create() only stores providers, and newInstance() runs the constructor alone.
 */
package io.norvaza.core.datasource.repository;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.ITransactionManager;
import io.norvaza.core.datasource.db.dao.SportEventDao;
import io.norvaza.core.datasource.db.dao.crossref.category.SportEventCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.SportEventAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao;
import io.norvaza.core.datasource.db.dao.remotekey.SportEventRemoteKeyDao;
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper;
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.ws.api.FavoriteApi;
import io.norvaza.core.datasource.ws.api.InfoApi;
import io.norvaza.core.datasource.ws.api.PlayApi;
import io.norvaza.data.entity.SportEvent;

import javax.inject.Provider;

/**
 * Builds a SportEventRepository from twelve providers. The first ten feed the constructor and the
 * last two are set as members afterwards.
 */
public final class SportEventRepository_Factory implements Factory<SportEventRepository> {
  private final Provider<FavoriteApi> favoriteApiProvider;

  private final Provider<InfoApi> infoApiProvider;

  private final Provider<PlayApi> playApiProvider;

  /**
   * Provides the DAO the repository inserts events and their category links through.
   */
  private final Provider<SportEventAndCrossRefDao> sportAndEventCrossRefDaoProvider;

  /**
   * Provides the DAO that stores category rows and clears a category's links.
   */
  private final Provider<SportEventCategoryAndCrossRefDao> sportEventCategoryDaoProvider;

  private final Provider<SportEventDao> sportEventDaoProvider;

  private final Provider<SportEventDownloadDao> sportEventDownloadDaoProvider;

  /**
   * Provides the DAO holding the next key for each category and for the favourites list.
   */
  private final Provider<SportEventRemoteKeyDao> sportEventRemoteKeyDaoProvider;

  private final Provider<ITransactionManager> transactionManagerProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  /**
   * Not a constructor argument; get() sets its value on the instance after construction.
   */
  private final Provider<LoadPagingItemsByCategoryDaoHelper<SportEvent>> sportEventPagingItemsByCategoryProvider;

  /**
   * Also set after construction; it backs the favourites pager's local source.
   */
  private final Provider<LoadFavoritePagingItemsDaoHelper<SportEvent>> sportEventFavoritePagingItemsProvider;

  /**
   * Only stores the twelve providers; nothing is resolved until get().
   */
  public SportEventRepository_Factory(Provider<FavoriteApi> favoriteApiProvider, Provider<InfoApi> infoApiProvider, Provider<PlayApi> playApiProvider, Provider<SportEventAndCrossRefDao> sportAndEventCrossRefDaoProvider, Provider<SportEventCategoryAndCrossRefDao> sportEventCategoryDaoProvider, Provider<SportEventDao> sportEventDaoProvider, Provider<SportEventDownloadDao> sportEventDownloadDaoProvider, Provider<SportEventRemoteKeyDao> sportEventRemoteKeyDaoProvider, Provider<ITransactionManager> transactionManagerProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider, Provider<LoadPagingItemsByCategoryDaoHelper<SportEvent>> sportEventPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<SportEvent>> sportEventFavoritePagingItemsProvider) {
    this.favoriteApiProvider = favoriteApiProvider;
    this.infoApiProvider = infoApiProvider;
    this.playApiProvider = playApiProvider;
    this.sportAndEventCrossRefDaoProvider = sportAndEventCrossRefDaoProvider;
    this.sportEventCategoryDaoProvider = sportEventCategoryDaoProvider;
    this.sportEventDaoProvider = sportEventDaoProvider;
    this.sportEventDownloadDaoProvider = sportEventDownloadDaoProvider;
    this.sportEventRemoteKeyDaoProvider = sportEventRemoteKeyDaoProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
    this.sportEventPagingItemsByCategoryProvider = sportEventPagingItemsByCategoryProvider;
    this.sportEventFavoritePagingItemsProvider = sportEventFavoritePagingItemsProvider;
  }

  @Override
  public SportEventRepository get() {
    // Ten dependencies are resolved here, in the order of the constructor's parameters.
    SportEventRepository instance = newInstance(favoriteApiProvider.get(), infoApiProvider.get(), playApiProvider.get(), sportAndEventCrossRefDaoProvider.get(), sportEventCategoryDaoProvider.get(), sportEventDaoProvider.get(), sportEventDownloadDaoProvider.get(), sportEventRemoteKeyDaoProvider.get(), transactionManagerProvider.get(), sharedPreferenceUtilProvider.get());
    // Setting members must come after construction and before the return. Skipping it leaves the
    // lateinit field unset, and the first category pager or cached range read would throw.
    SportEventRepository_MembersInjector.injectSportEventPagingItemsByCategory(instance, sportEventPagingItemsByCategoryProvider.get());
    // Favourites paging depends on this field in the same way.
    SportEventRepository_MembersInjector.injectSportEventFavoritePagingItems(instance, sportEventFavoritePagingItemsProvider.get());
    // The instance is returned only after both members are set.
    return instance;
  }

  /**
   * Static builder that only stores providers; the two member providers come last, after the
   * constructor's ten.
   */
  public static SportEventRepository_Factory create(Provider<FavoriteApi> favoriteApiProvider, Provider<InfoApi> infoApiProvider, Provider<PlayApi> playApiProvider, Provider<SportEventAndCrossRefDao> sportAndEventCrossRefDaoProvider, Provider<SportEventCategoryAndCrossRefDao> sportEventCategoryDaoProvider, Provider<SportEventDao> sportEventDaoProvider, Provider<SportEventDownloadDao> sportEventDownloadDaoProvider, Provider<SportEventRemoteKeyDao> sportEventRemoteKeyDaoProvider, Provider<ITransactionManager> transactionManagerProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider, Provider<LoadPagingItemsByCategoryDaoHelper<SportEvent>> sportEventPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<SportEvent>> sportEventFavoritePagingItemsProvider) {
    return new SportEventRepository_Factory(favoriteApiProvider, infoApiProvider, playApiProvider, sportAndEventCrossRefDaoProvider, sportEventCategoryDaoProvider, sportEventDaoProvider, sportEventDownloadDaoProvider, sportEventRemoteKeyDaoProvider, transactionManagerProvider, sharedPreferenceUtilProvider, sportEventPagingItemsByCategoryProvider, sportEventFavoritePagingItemsProvider);
  }

  /**
   * Builds the repository without its two member fields. A caller using this directly must set
   * them before any paging or cached category read.
   */
  public static SportEventRepository newInstance(FavoriteApi favoriteApi, InfoApi infoApi, PlayApi playApi, SportEventAndCrossRefDao sportAndEventCrossRefDao, SportEventCategoryAndCrossRefDao sportEventCategoryDao, SportEventDao sportEventDao, SportEventDownloadDao sportEventDownloadDao, SportEventRemoteKeyDao sportEventRemoteKeyDao, ITransactionManager transactionManager, SharedPreferenceUtil sharedPreferenceUtil) {
    return new SportEventRepository(favoriteApi, infoApi, playApi, sportAndEventCrossRefDao, sportEventCategoryDao, sportEventDao, sportEventDownloadDao, sportEventRemoteKeyDao, transactionManager, sharedPreferenceUtil);
  }
}
