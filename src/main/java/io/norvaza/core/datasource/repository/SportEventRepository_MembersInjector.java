/*
 * Assigns the two SportEvent paging helpers of a SportEventRepository that already exists.
 * injectMembers asks each stored provider for one value and hands it to a static setter, which
 * writes the repository's field directly. The static setters can also be called alone with helpers
 * already in hand, skipping the providers. The setters assign fields instead of calling a method,
 * so those fields must be reachable from this package.
 */
package io.norvaza.core.datasource.repository;

import dagger.MembersInjector;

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
 * Sets the members of a SportEventRepository that are injected after its constructor has run.
 */
public final class SportEventRepository_MembersInjector implements MembersInjector<SportEventRepository> {
  /**
   * Asked for a value only when injectMembers runs; building the injector calls no provider.
   */
  private final Provider<LoadPagingItemsByCategoryDaoHelper<SportEvent>> sportEventPagingItemsByCategoryProvider;

  private final Provider<LoadFavoritePagingItemsDaoHelper<SportEvent>> sportEventFavoritePagingItemsProvider;

  public SportEventRepository_MembersInjector(Provider<LoadPagingItemsByCategoryDaoHelper<SportEvent>> sportEventPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<SportEvent>> sportEventFavoritePagingItemsProvider) {
    this.sportEventPagingItemsByCategoryProvider = sportEventPagingItemsByCategoryProvider;
    this.sportEventFavoritePagingItemsProvider = sportEventFavoritePagingItemsProvider;
  }

  /**
   * Wraps the providers without calling them, exactly like the constructor.
   */
  public static MembersInjector<SportEventRepository> create(Provider<LoadPagingItemsByCategoryDaoHelper<SportEvent>> sportEventPagingItemsByCategoryProvider, Provider<LoadFavoritePagingItemsDaoHelper<SportEvent>> sportEventFavoritePagingItemsProvider) {
    return new SportEventRepository_MembersInjector(sportEventPagingItemsByCategoryProvider, sportEventFavoritePagingItemsProvider);
  }

  @Override
  public void injectMembers(SportEventRepository instance) {
    // Each call asks each provider once, so injecting two repositories asks each provider twice.
    // Whether both repositories get the same helper depends on how the provider is scoped.
    injectSportEventPagingItemsByCategory(instance, sportEventPagingItemsByCategoryProvider.get());
    injectSportEventFavoritePagingItems(instance, sportEventFavoritePagingItemsProvider.get());
  }

  /**
   * Used by injectMembers and callable directly; the value is stored without any check and
   * replaces whatever the field held.
   */
  public static void injectSportEventPagingItemsByCategory(SportEventRepository instance, LoadPagingItemsByCategoryDaoHelper<SportEvent> sportEventPagingItemsByCategory) {
    instance.sportEventPagingItemsByCategory = sportEventPagingItemsByCategory;
  }

  public static void injectSportEventFavoritePagingItems(SportEventRepository instance, LoadFavoritePagingItemsDaoHelper<SportEvent> sportEventFavoritePagingItems) {
    instance.sportEventFavoritePagingItems = sportEventFavoritePagingItems;
  }
}
