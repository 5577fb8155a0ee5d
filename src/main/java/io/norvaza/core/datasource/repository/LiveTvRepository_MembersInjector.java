/*
 * A Dagger members injector for the two lateinit paging helpers of LiveTvRepository. injectMembers
 * reads each provider once and passes the value to a static setter. The factory calls the same
 * setters directly, so both routes assign the fields the same way. Each setter overwrites any
 * earlier value, so injecting twice replaces the helpers.
 */
package io.norvaza.core.datasource.repository;

import dagger.MembersInjector;

import io.norvaza.core.datasource.db.ITransactionManager;
import io.norvaza.core.datasource.db.dao.LiveTvDao;
import io.norvaza.core.datasource.db.dao.crossref.category.LiveTvCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.LiveTvAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.remotekey.LiveTvRemoteKeyDao;
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper;
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.ws.api.FavoriteApi;
import io.norvaza.core.datasource.ws.api.InfoApi;
import io.norvaza.core.datasource.ws.api.PlayApi;
import io.norvaza.data.entity.livetv.LiveTv;

import javax.inject.Provider;

/**
 * Sets the members of a LiveTvRepository that are injected after its constructor has run.
 */
public final class LiveTvRepository_MembersInjector implements MembersInjector<LiveTvRepository> {
  /**
   * Read only inside injectMembers, once per call.
   */
  private final Provider<LoadPagingItemsByCategoryDaoHelper<LiveTv>> liveTvPagingItemsByCategoryProvider;

  private final Provider<LoadFavoritePagingItemsDaoHelper<LiveTv>> liveTvFavoritePagingItemsProvider;

  public LiveTvRepository_MembersInjector(Provider<LoadPagingItemsByCategoryDaoHelper<LiveTv>> liveTvPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<LiveTv>> liveTvFavoritePagingItemsProvider) {
    this.liveTvPagingItemsByCategoryProvider = liveTvPagingItemsByCategoryProvider;
    this.liveTvFavoritePagingItemsProvider = liveTvFavoritePagingItemsProvider;
  }

  public static MembersInjector<LiveTvRepository> create(Provider<LoadPagingItemsByCategoryDaoHelper<LiveTv>> liveTvPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<LiveTv>> liveTvFavoritePagingItemsProvider) {
    return new LiveTvRepository_MembersInjector(liveTvPagingItemsByCategoryProvider, liveTvFavoritePagingItemsProvider);
  }

  @Override
  public void injectMembers(LiveTvRepository instance) {
    // Category helper first, then favourites. If the second provider throws, the category helper
    // is already replaced and the favourites helper keeps its earlier state.
    injectLiveTvPagingItemsByCategory(instance, liveTvPagingItemsByCategoryProvider.get());
    injectLiveTvFavoritePagingItems(instance, liveTvFavoritePagingItemsProvider.get());
  }

  /**
   * Writes the public field behind the Kotlin lateinit property directly, with no null check.
   */
  public static void injectLiveTvPagingItemsByCategory(LiveTvRepository instance, LoadPagingItemsByCategoryDaoHelper<LiveTv> liveTvPagingItemsByCategory) {
    instance.liveTvPagingItemsByCategory = liveTvPagingItemsByCategory;
  }

  public static void injectLiveTvFavoritePagingItems(LiveTvRepository instance, LoadFavoritePagingItemsDaoHelper<LiveTv> liveTvFavoritePagingItems) {
    instance.liveTvFavoritePagingItems = liveTvFavoritePagingItems;
  }
}
