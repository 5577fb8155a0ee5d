/*
 * Assigns the two TvShow paging helpers of a TvShowRepository that already exists. injectMembers
 * asks each stored provider for one value and passes it to a static setter that writes the
 * repository's lateinit field directly. TvShowRepository_Factory calls the same static setters
 * itself right after construction. Because the fields are written directly, they must be reachable
 * from this package.
 */
package io.norvaza.core.datasource.repository;

import dagger.MembersInjector;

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
 * Sets the members of a TvShowRepository that are injected after its constructor has run.
 */
public final class TvShowRepository_MembersInjector implements MembersInjector<TvShowRepository> {
  /**
   * Asked for a value only when injectMembers runs; building the injector calls no provider.
   */
  private final Provider<LoadPagingItemsByCategoryDaoHelper<TvShow>> tvShowPagingItemsByCategoryProvider;

  private final Provider<LoadFavoritePagingItemsDaoHelper<TvShow>> tvShowFavoritePagingItemsProvider;

  public TvShowRepository_MembersInjector(Provider<LoadPagingItemsByCategoryDaoHelper<TvShow>> tvShowPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<TvShow>> tvShowFavoritePagingItemsProvider) {
    this.tvShowPagingItemsByCategoryProvider = tvShowPagingItemsByCategoryProvider;
    this.tvShowFavoritePagingItemsProvider = tvShowFavoritePagingItemsProvider;
  }

  public static MembersInjector<TvShowRepository> create(Provider<LoadPagingItemsByCategoryDaoHelper<TvShow>> tvShowPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<TvShow>> tvShowFavoritePagingItemsProvider) {
    return new TvShowRepository_MembersInjector(tvShowPagingItemsByCategoryProvider, tvShowFavoritePagingItemsProvider);
  }

  @Override
  public void injectMembers(TvShowRepository instance) {
    // Both fields are set on every call, replacing any helper the repository already held.
    injectTvShowPagingItemsByCategory(instance, tvShowPagingItemsByCategoryProvider.get());
    injectTvShowFavoritePagingItems(instance, tvShowFavoritePagingItemsProvider.get());
  }

  /**
   * The value is stored without any check and becomes the field that cached category ranges and
   * the category pager read.
   */
  public static void injectTvShowPagingItemsByCategory(TvShowRepository instance, LoadPagingItemsByCategoryDaoHelper<TvShow> tvShowPagingItemsByCategory) {
    instance.tvShowPagingItemsByCategory = tvShowPagingItemsByCategory;
  }

  /**
   * Sets the helper that the favourites paging flow loads from.
   */
  public static void injectTvShowFavoritePagingItems(TvShowRepository instance, LoadFavoritePagingItemsDaoHelper<TvShow> tvShowFavoritePagingItems) {
    instance.tvShowFavoritePagingItems = tvShowFavoritePagingItems;
  }
}
