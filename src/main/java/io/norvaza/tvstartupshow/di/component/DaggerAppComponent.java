/*
 * Builds the app's dependency graph with Dagger and hands it out. A Builder collects the modules
 * that carry state. AppComponentImpl then links every binding once, in its constructor, through
 * three initialize passes. Network clients, the database, DAOs, repositories, use cases and view
 * models are joined as chains of Provider objects. Those wrapped in DoubleCheck keep one shared
 * instance for the component's lifetime; the rest build a new object on each get(). The inject
 * methods fill the application, activities and fragments, and getter methods expose repositories,
 * actions and app strings to callers outside the graph.
 */
package io.norvaza.tvstartupshow.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.norvaza.core.certificate.CustomSSLSocketFactory;
import io.norvaza.core.certificate.CustomSSLSocketFactory_Factory;
import io.norvaza.core.certificate.CustomTrustManager;
import io.norvaza.core.certificate.CustomTrustManager_Factory;
import io.norvaza.core.datasource.db.AppDatabase;
import io.norvaza.core.datasource.db.ITransactionManager;
import io.norvaza.core.datasource.db.dao.EpisodeDao;
import io.norvaza.core.datasource.db.dao.LiveTvDao;
import io.norvaza.core.datasource.db.dao.MovieDao;
import io.norvaza.core.datasource.db.dao.ProfileDao;
import io.norvaza.core.datasource.db.dao.ReminderDao;
import io.norvaza.core.datasource.db.dao.SearchHistoryDao;
import io.norvaza.core.datasource.db.dao.SportEventDao;
import io.norvaza.core.datasource.db.dao.TvShowDao;
import io.norvaza.core.datasource.db.dao.UserDao;
import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao;
import io.norvaza.core.datasource.db.dao.base.load.BasePagingLoadByCategoryDao;
import io.norvaza.core.datasource.db.dao.crossref.category.LiveTvCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.MovieCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.SportEventCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.category.TvShowCategoryAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.LiveTvAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.MovieAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.SportEventAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.crossref.item.TvShowAndCrossRefDao;
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao;
import io.norvaza.core.datasource.db.dao.download.MovieDownloadDao;
import io.norvaza.core.datasource.db.dao.download.SportEventDownloadDao;
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao;
import io.norvaza.core.datasource.db.dao.remotekey.EpisodeRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.LiveTvRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.MovieRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.SportEventRemoteKeyDao;
import io.norvaza.core.datasource.db.dao.remotekey.TvShowRemoteKeyDao;
import io.norvaza.core.datasource.db.helper.AppDatabaseHelper;
import io.norvaza.core.datasource.db.helper.AppDatabaseHelper_Factory;
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper;
import io.norvaza.core.datasource.db.helper.item.LoadFavoritePagingItemsDaoHelper_Factory;
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper;
import io.norvaza.core.datasource.db.helper.item.LoadPagingItemsByCategoryDaoHelper_Factory;
import io.norvaza.core.datasource.repository.ChangelogRepository;
import io.norvaza.core.datasource.repository.ChangelogRepository_Factory;
import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.FavoriteRepository_Factory;
import io.norvaza.core.datasource.repository.HistoryRepository;
import io.norvaza.core.datasource.repository.HistoryRepository_Factory;
import io.norvaza.core.datasource.repository.LinkRepository;
import io.norvaza.core.datasource.repository.LinkRepository_Factory;
import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.LiveTvRepository_Factory;
import io.norvaza.core.datasource.repository.LiveTvRepository_MembersInjector;
import io.norvaza.core.datasource.repository.MovieRepository;
import io.norvaza.core.datasource.repository.MovieRepository_Factory;
import io.norvaza.core.datasource.repository.NewsRepository;
import io.norvaza.core.datasource.repository.NewsRepository_Factory;
import io.norvaza.core.datasource.repository.ProfileRepository;
import io.norvaza.core.datasource.repository.ProfileRepository_Factory;
import io.norvaza.core.datasource.repository.RatingRepository;
import io.norvaza.core.datasource.repository.RatingRepository_Factory;
import io.norvaza.core.datasource.repository.RecentRepository;
import io.norvaza.core.datasource.repository.RecentRepository_Factory;
import io.norvaza.core.datasource.repository.ReminderRepository;
import io.norvaza.core.datasource.repository.ReminderRepository_Factory;
import io.norvaza.core.datasource.repository.SearchHistoryRepository;
import io.norvaza.core.datasource.repository.SearchHistoryRepository_Factory;
import io.norvaza.core.datasource.repository.SearchRepository;
import io.norvaza.core.datasource.repository.SearchRepository_Factory;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.SettingsRepository_Factory;
import io.norvaza.core.datasource.repository.SportEventRepository;
import io.norvaza.core.datasource.repository.SportEventRepository_Factory;
import io.norvaza.core.datasource.repository.TvGuideRepository;
import io.norvaza.core.datasource.repository.TvGuideRepository_Factory;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.datasource.repository.TvShowRepository_Factory;
import io.norvaza.core.datasource.repository.UpdateRepository;
import io.norvaza.core.datasource.repository.UpdateRepository_Factory;
import io.norvaza.core.datasource.repository.UserRepository;
import io.norvaza.core.datasource.repository.UserRepository_Factory;
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository;
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository_Factory;
import io.norvaza.core.datasource.repository.download.SportEventDownloadRepository;
import io.norvaza.core.datasource.repository.download.SportEventDownloadRepository_Factory;
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository;
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository_Factory;
import io.norvaza.core.datasource.repository.interfaces.FavoriteRepo;
import io.norvaza.core.datasource.repository.interfaces.HistoryRepo;
import io.norvaza.core.datasource.repository.interfaces.LiveTvRepo;
import io.norvaza.core.datasource.repository.interfaces.MovieDownloadRepo;
import io.norvaza.core.datasource.repository.interfaces.MovieRepo;
import io.norvaza.core.datasource.repository.interfaces.RatingRepo;
import io.norvaza.core.datasource.repository.interfaces.RecentRepo;
import io.norvaza.core.datasource.repository.interfaces.ReminderRepo;
import io.norvaza.core.datasource.repository.interfaces.SearchHistoryRepo;
import io.norvaza.core.datasource.repository.interfaces.SearchRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.core.datasource.repository.interfaces.SportEventRepo;
import io.norvaza.core.datasource.repository.interfaces.TvGuideRepo;
import io.norvaza.core.datasource.repository.interfaces.TvShowRepo;
import io.norvaza.core.datasource.source.reminder.RetrofitReminderDataSource;
import io.norvaza.core.datasource.source.reminder.RetrofitReminderDataSource_Factory;
import io.norvaza.core.datasource.source.reminder.RoomReminderDataSource;
import io.norvaza.core.datasource.source.reminder.RoomReminderDataSource_Factory;
import io.norvaza.core.datasource.utils.HeaderInterceptor;
import io.norvaza.core.datasource.utils.HeaderInterceptor_Factory;
import io.norvaza.core.datasource.utils.HttpRedirectInterceptor;
import io.norvaza.core.datasource.utils.HttpRedirectInterceptor_Factory;
import io.norvaza.core.datasource.utils.HttpUrlInterceptor;
import io.norvaza.core.datasource.utils.HttpUrlInterceptor_Factory;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil_Factory;
import io.norvaza.core.datasource.ws.api.ChangelogApi;
import io.norvaza.core.datasource.ws.api.DomainApi;
import io.norvaza.core.datasource.ws.api.EpgApi;
import io.norvaza.core.datasource.ws.api.FavoriteApi;
import io.norvaza.core.datasource.ws.api.FeatureFlagsApi;
import io.norvaza.core.datasource.ws.api.HistoryApi;
import io.norvaza.core.datasource.ws.api.InfoApi;
import io.norvaza.core.datasource.ws.api.NewsApi;
import io.norvaza.core.datasource.ws.api.PlainApi;
import io.norvaza.core.datasource.ws.api.PlayApi;
import io.norvaza.core.datasource.ws.api.ProfileApi;
import io.norvaza.core.datasource.ws.api.QRCodeApi;
import io.norvaza.core.datasource.ws.api.RatingApi;
import io.norvaza.core.datasource.ws.api.RecentApi;
import io.norvaza.core.datasource.ws.api.ReminderApi;
import io.norvaza.core.datasource.ws.api.SearchApi;
import io.norvaza.core.datasource.ws.api.SubtitlesApi;
import io.norvaza.core.datasource.ws.api.UserApi;
import io.norvaza.core.di.actions.general.FakePlayerAction;
import io.norvaza.core.di.actions.general.GoToConcreteChangelogAction;
import io.norvaza.core.di.actions.general.ProfileNavigationAction;
import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.actions.tv.GoToLiveTvHomeAction;
import io.norvaza.core.di.actions.tv.GoToLiveTvPlayerAction;
import io.norvaza.core.di.actions.tv.GoToMovieHomeAction;
import io.norvaza.core.di.actions.tv.GoToMyListAction;
import io.norvaza.core.di.actions.tv.GoToOldSpeedTestAction;
import io.norvaza.core.di.actions.tv.GoToRecentAction;
import io.norvaza.core.di.actions.tv.GoToSettingsAction;
import io.norvaza.core.di.actions.tv.GoToSportsVodHomeAction;
import io.norvaza.core.di.actions.tv.GoToTvGuideHomeAction;
import io.norvaza.core.di.actions.tv.GoToTvShowHomeAction;
import io.norvaza.core.di.module.CoreDependencyModule_Companion_ProvideDispatchersFactory;
import io.norvaza.core.di.module.CoreModule;
import io.norvaza.core.di.module.DataBaseModule;
import io.norvaza.core.di.module.DataBaseModule_EpisodeDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_EpisodeDownloadDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_EpisodeFavoritePagingLoadFactory;
import io.norvaza.core.di.module.DataBaseModule_EpisodeRemoteKeyDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_LiveTvAndCrossRefDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_LiveTvCategoryDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_LiveTvDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_LiveTvFavoritePagingLoadFactory;
import io.norvaza.core.di.module.DataBaseModule_LiveTvPagingLoadByCategoryFactory;
import io.norvaza.core.di.module.DataBaseModule_LiveTvRemoteKeyDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_MovieAndCrossRefDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_MovieCategoryDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_MovieDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_MovieDownloadDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_MovieFavoritePagingLoadFactory;
import io.norvaza.core.di.module.DataBaseModule_MoviePagingLoadByCategoryFactory;
import io.norvaza.core.di.module.DataBaseModule_MovieRemoteKeyDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_ProfileDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_ProvideDbFactory;
import io.norvaza.core.di.module.DataBaseModule_ProvideTransactionManagerFactory;
import io.norvaza.core.di.module.DataBaseModule_ReminderDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_SearchHistoryDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_SportAndEventCrossRefDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_SportEventCategoryDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_SportEventDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_SportEventDownloadDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_SportEventFavoritePagingLoadFactory;
import io.norvaza.core.di.module.DataBaseModule_SportEventPagingLoadByCategoryFactory;
import io.norvaza.core.di.module.DataBaseModule_SportEventRemoteKeyDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_TvShowAndCrossRefDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_TvShowCategoryDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_TvShowDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_TvShowDownloadDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_TvShowFavoritePagingLoadFactory;
import io.norvaza.core.di.module.DataBaseModule_TvShowPagingLoadByCategoryFactory;
import io.norvaza.core.di.module.DataBaseModule_TvShowRemoteKeyDaoFactory;
import io.norvaza.core.di.module.DataBaseModule_UserDaoFactory;
import io.norvaza.core.di.module.MediaPlayerModule;
import io.norvaza.core.di.module.MediaPlayerModule_ProvideUserAgentFactory;
import io.norvaza.core.di.module.WebServiceModule;
import io.norvaza.core.di.module.WebServiceModule_ProvideApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideChangelogApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideChangelogRetrofitFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideDomainApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideDomainResponseApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideDomainUrlFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideEpgApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideFallbackDomainUrlFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideFavoriteApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideFeatureFlagsApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideFeatureFlagsRetrofitFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideGsonConverterFactoryFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideHistoryApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideInfoApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideKeyStoreFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideLoggingInterceptorFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideNewsApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideOkHttpClientFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvidePlainApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvidePlainOkHttpClientFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvidePlainResponseApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvidePlayApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvidePrettyPrintLoggerFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideProfileApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideQRCodeApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideQRCodeOkHttpClientFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideQRCodeResponseApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideRatingApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideRecentApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideRedirectApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideRedirectOkHttpClientFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideRedirectUserApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideReminderApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideScalarsConverterFactoryFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideSearchApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideSubtitlesApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideUserApiFactory;
import io.norvaza.core.di.module.WebServiceModule_ProvideVersionNameFactory;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.domain.GetCategoriesUseCase;
import io.norvaza.core.domain.GetCategoriesUseCase_Factory;
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase;
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase_Factory;
import io.norvaza.core.domain.GetLiveTvPagedCategoriesUseCase;
import io.norvaza.core.domain.GetLiveTvPagedCategoriesUseCase_Factory;
import io.norvaza.core.domain.GetPagedCategoriesUseCase;
import io.norvaza.core.domain.GetPagedCategoriesUseCase_Factory;
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase;
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase_Factory;
import io.norvaza.core.domain.GetPagingSportEventWithHeadersUseCase;
import io.norvaza.core.domain.GetPagingSportEventWithHeadersUseCase_Factory;
import io.norvaza.core.domain.LoginByRemoteDomainUseCase;
import io.norvaza.core.domain.LoginByRemoteDomainUseCase_Factory;
import io.norvaza.core.utils.CacheUtils;
import io.norvaza.core.utils.CacheUtils_Factory;
import io.norvaza.core.utils.coroutines.CoroutineSchedulers;
import io.norvaza.core.utils.coroutines.CoroutineSchedulersImpl;
import io.norvaza.core.utils.coroutines.CoroutineSchedulersImpl_Factory;
import io.norvaza.core.viewmodel.ChangelogViewModel;
import io.norvaza.core.viewmodel.ChangelogViewModel_Factory;
import io.norvaza.core.viewmodel.DeepLinkViewModel;
import io.norvaza.core.viewmodel.DeepLinkViewModel_Factory;
import io.norvaza.core.viewmodel.ErrorViewModel;
import io.norvaza.core.viewmodel.ErrorViewModel_Factory;
import io.norvaza.core.viewmodel.FavoriteCoordinatorViewModel;
import io.norvaza.core.viewmodel.FavoriteCoordinatorViewModel_Factory;
import io.norvaza.core.viewmodel.LinkViewModel;
import io.norvaza.core.viewmodel.LinkViewModel_Factory;
import io.norvaza.core.viewmodel.LoginViewModel;
import io.norvaza.core.viewmodel.LoginViewModel_Factory;
import io.norvaza.core.viewmodel.SettingsViewModel;
import io.norvaza.core.viewmodel.SettingsViewModel_Factory;
import io.norvaza.core.viewmodel.SharedLiveTvViewModel;
import io.norvaza.core.viewmodel.SharedLiveTvViewModel_Factory;
import io.norvaza.core.viewmodel.SplashViewModel;
import io.norvaza.core.viewmodel.SplashViewModel_Factory;
import io.norvaza.core.viewmodel.TimerViewModel;
import io.norvaza.core.viewmodel.TimerViewModel_Factory;
import io.norvaza.core.viewmodel.UpdateViewModel;
import io.norvaza.core.viewmodel.UpdateViewModel_Factory;
import io.norvaza.core.viewmodel.details.DetailsLiveTvViewModel;
import io.norvaza.core.viewmodel.details.DetailsLiveTvViewModel_Factory;
import io.norvaza.core.viewmodel.details.DetailsMovieDownloadViewModel;
import io.norvaza.core.viewmodel.details.DetailsMovieDownloadViewModel_Factory;
import io.norvaza.core.viewmodel.details.DetailsMovieViewModel;
import io.norvaza.core.viewmodel.details.DetailsMovieViewModel_Factory;
import io.norvaza.core.viewmodel.details.DetailsTvShowDownloadViewModel;
import io.norvaza.core.viewmodel.details.DetailsTvShowDownloadViewModel_Factory;
import io.norvaza.core.viewmodel.details.DetailsTvShowViewModel;
import io.norvaza.core.viewmodel.details.DetailsTvShowViewModel_Factory;
import io.norvaza.core.viewmodel.favorite.FavoriteLastEpisodeViewModel;
import io.norvaza.core.viewmodel.favorite.FavoriteLastEpisodeViewModel_Factory;
import io.norvaza.core.viewmodel.favorite.FavoriteLiveTvViewModel;
import io.norvaza.core.viewmodel.favorite.FavoriteLiveTvViewModel_Factory;
import io.norvaza.core.viewmodel.favorite.FavoriteMovieViewModel;
import io.norvaza.core.viewmodel.favorite.FavoriteMovieViewModel_Factory;
import io.norvaza.core.viewmodel.favorite.FavoriteSportEventViewModel;
import io.norvaza.core.viewmodel.favorite.FavoriteSportEventViewModel_Factory;
import io.norvaza.core.viewmodel.favorite.FavoriteTvShowEpisodeDownloadViewModel;
import io.norvaza.core.viewmodel.favorite.FavoriteTvShowEpisodeDownloadViewModel_Factory;
import io.norvaza.core.viewmodel.favorite.FavoriteTvShowViewModel;
import io.norvaza.core.viewmodel.favorite.FavoriteTvShowViewModel_Factory;
import io.norvaza.core.viewmodel.grid.GridLiveTvViewModel;
import io.norvaza.core.viewmodel.grid.GridLiveTvViewModel_Factory;
import io.norvaza.core.viewmodel.grid.GridMovieViewModel;
import io.norvaza.core.viewmodel.grid.GridMovieViewModel_Factory;
import io.norvaza.core.viewmodel.grid.GridSportEventViewModel;
import io.norvaza.core.viewmodel.grid.GridSportEventViewModel_Factory;
import io.norvaza.core.viewmodel.grid.GridTvShowViewModel;
import io.norvaza.core.viewmodel.grid.GridTvShowViewModel_Factory;
import io.norvaza.core.viewmodel.home.HomeLiveTvViewModel;
import io.norvaza.core.viewmodel.home.HomeLiveTvViewModel_Factory;
import io.norvaza.core.viewmodel.home.HomeMovieViewModel;
import io.norvaza.core.viewmodel.home.HomeMovieViewModel_Factory;
import io.norvaza.core.viewmodel.home.HomeSportEventViewModel;
import io.norvaza.core.viewmodel.home.HomeSportEventViewModel_Factory;
import io.norvaza.core.viewmodel.home.HomeTvShowViewModel;
import io.norvaza.core.viewmodel.home.HomeTvShowViewModel_Factory;
import io.norvaza.core.viewmodel.news.NewsViewModel;
import io.norvaza.core.viewmodel.news.NewsViewModel_Factory;
import io.norvaza.core.viewmodel.profile.ProfileViewModel;
import io.norvaza.core.viewmodel.profile.ProfileViewModel_Factory;
import io.norvaza.core.viewmodel.recent.RecentLiveTvViewModel;
import io.norvaza.core.viewmodel.recent.RecentLiveTvViewModel_Factory;
import io.norvaza.core.viewmodel.recent.RecentMovieViewModel;
import io.norvaza.core.viewmodel.recent.RecentMovieViewModel_Factory;
import io.norvaza.core.viewmodel.recent.RecentSportEventViewModel;
import io.norvaza.core.viewmodel.recent.RecentSportEventViewModel_Factory;
import io.norvaza.core.viewmodel.recent.RecentTvShowViewModel;
import io.norvaza.core.viewmodel.recent.RecentTvShowViewModel_Factory;
import io.norvaza.core.viewmodel.recent.RecentViewModel;
import io.norvaza.core.viewmodel.recent.RecentViewModel_Factory;
import io.norvaza.core.viewmodel.reminder.ReminderViewModel;
import io.norvaza.core.viewmodel.reminder.ReminderViewModel_Factory;
import io.norvaza.core.viewmodel.search.SearchHistoryViewModel;
import io.norvaza.core.viewmodel.search.SearchHistoryViewModel_Factory;
import io.norvaza.core.viewmodel.search.SearchSharedViewModel;
import io.norvaza.core.viewmodel.search.SearchSharedViewModel_Factory;
import io.norvaza.core.viewmodel.search.category.SearchLiveTvCategoryViewModel;
import io.norvaza.core.viewmodel.search.category.SearchLiveTvCategoryViewModel_Factory;
import io.norvaza.core.viewmodel.search.category.SearchMovieCategoryViewModel;
import io.norvaza.core.viewmodel.search.category.SearchMovieCategoryViewModel_Factory;
import io.norvaza.core.viewmodel.search.category.SearchSportEventCategoryViewModel;
import io.norvaza.core.viewmodel.search.category.SearchSportEventCategoryViewModel_Factory;
import io.norvaza.core.viewmodel.search.category.SearchTvShowCategoryViewModel;
import io.norvaza.core.viewmodel.search.category.SearchTvShowCategoryViewModel_Factory;
import io.norvaza.core.viewmodel.search.result.SearchAllViewModel;
import io.norvaza.core.viewmodel.search.result.SearchAllViewModel_Factory;
import io.norvaza.core.viewmodel.search.result.SearchLiveTvViewModel;
import io.norvaza.core.viewmodel.search.result.SearchLiveTvViewModel_Factory;
import io.norvaza.core.viewmodel.search.result.SearchMovieViewModel;
import io.norvaza.core.viewmodel.search.result.SearchMovieViewModel_Factory;
import io.norvaza.core.viewmodel.search.result.SearchSportEventViewModel;
import io.norvaza.core.viewmodel.search.result.SearchSportEventViewModel_Factory;
import io.norvaza.core.viewmodel.search.result.SearchTvShowViewModel;
import io.norvaza.core.viewmodel.search.result.SearchTvShowViewModel_Factory;
import io.norvaza.core.viewmodel.tvguide.FavoriteTvGuideViewModel;
import io.norvaza.core.viewmodel.tvguide.FavoriteTvGuideViewModel_Factory;
import io.norvaza.core.viewmodel.tvguide.TvGuideViewModel;
import io.norvaza.core.viewmodel.tvguide.TvGuideViewModel_Factory;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel_Factory;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieDownloadViewModel;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieDownloadViewModel_Factory;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteMovieViewModel_Factory;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteSportEventViewModel;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteSportEventViewModel_Factory;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowDownloadViewModel;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowDownloadViewModel_Factory;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel;
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteTvShowViewModel_Factory;
import io.norvaza.core.viewmodel.update.history.SaveHistoryMovieViewModel;
import io.norvaza.core.viewmodel.update.history.SaveHistoryMovieViewModel_Factory;
import io.norvaza.core.viewmodel.update.history.SaveHistorySportEventViewModel;
import io.norvaza.core.viewmodel.update.history.SaveHistorySportEventViewModel_Factory;
import io.norvaza.core.viewmodel.update.history.SaveHistoryTvShowEpisodeViewModel;
import io.norvaza.core.viewmodel.update.history.SaveHistoryTvShowEpisodeViewModel_Factory;
import io.norvaza.core.viewmodel.update.rating.UpdateRatingMovieDownloadViewModel;
import io.norvaza.core.viewmodel.update.rating.UpdateRatingMovieDownloadViewModel_Factory;
import io.norvaza.core.viewmodel.update.rating.UpdateRatingMovieViewModel;
import io.norvaza.core.viewmodel.update.rating.UpdateRatingMovieViewModel_Factory;
import io.norvaza.core.viewmodel.update.rating.UpdateRatingTvShowDownloadViewModel;
import io.norvaza.core.viewmodel.update.rating.UpdateRatingTvShowDownloadViewModel_Factory;
import io.norvaza.core.viewmodel.update.rating.UpdateRatingTvShowViewModel;
import io.norvaza.core.viewmodel.update.rating.UpdateRatingTvShowViewModel_Factory;
import io.norvaza.core.viewmodel.userevents.CategoryCoordinatorViewModel;
import io.norvaza.core.viewmodel.userevents.CategoryCoordinatorViewModel_Factory;
import io.norvaza.data.entity.SportEvent;
import io.norvaza.data.entity.livetv.LiveTv;
import io.norvaza.data.entity.movie.Movie;
import io.norvaza.data.entity.tvshow.Episode;
import io.norvaza.data.entity.tvshow.TvShow;
import io.norvaza.tvcoreui.ui.base.AbsActivity;
import io.norvaza.tvcoreui.ui.base.AbsActivity_MembersInjector;
import io.norvaza.tvcoreui.ui.base.AbsFragment;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;
import io.norvaza.tvstartupshow.StartupShowApp;
import io.norvaza.tvstartupshow.StartupShowApp_MembersInjector;
import io.norvaza.tvstartupshow.di.action.FakePlayerActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToConcreteChangelogActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToLiveTvHomeActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToLiveTvPlayerActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToLoginActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToMovieHomeActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToMyListActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToOldSpeedTestActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToRecentActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToSettingsActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToSportsVodHomeActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToTvGuideHomeActionImpl;
import io.norvaza.tvstartupshow.di.action.GoToTvShowHomeActionImpl;
import io.norvaza.tvstartupshow.di.action.ProfileNavigationActionImpl;
import io.norvaza.tvstartupshow.di.module.AppModule;
import io.norvaza.tvstartupshow.di.module.AppModule_GetApplicationIdFactory;
import io.norvaza.tvstartupshow.di.module.AppModule_GetContextFactory;
import io.norvaza.tvstartupshow.di.module.AppModule_GetVersionNameFactory;
import io.norvaza.tvstartupshow.di.module.AppModule_ProvideChangelogFileFactory;
import io.norvaza.tvstartupshow.di.module.AppModule_ProvideRecentChangelogsFileFactory;
import io.norvaza.tvstartupshow.ui.activity.LoginActivity;
import io.norvaza.tvstartupshow.ui.activity.SplashActivity;

import java.security.KeyStore;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds no state of its own. The private constructor leaves builder() as the only way in, and all
 * wiring lives in the nested AppComponentImpl.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on each call, so modules set on one builder never affect another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before build(). Only AppModule has to be supplied; the other two stored
   * modules fall back to default instances when left unset.
   */
  public static final class Builder {
    /**
     * Required module. The context, application id, version name and changelog file names all come
     * from it.
     */
    private AppModule appModule;

    private DataBaseModule dataBaseModule;

    private MediaPlayerModule mediaPlayerModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException, so a missing
     * module fails here and not later inside a provider. Calling the setter twice keeps the last
     * module passed.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The argument is only null-checked and then dropped. Nothing from CoreModule is stored, so
     * passing one changes no binding in this graph.
     */
    @Deprecated
    public Builder coreModule(CoreModule coreModule) {
      Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Optional. If this is never called, build() creates a DataBaseModule with its no-argument
     * constructor. A null argument still throws NullPointerException here.
     */
    public Builder dataBaseModule(DataBaseModule dataBaseModule) {
      this.dataBaseModule = Preconditions.checkNotNull(dataBaseModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped. Every WebServiceModule factory used in this
     * class is called without a module instance, so whatever module is passed here changes no
     * binding.
     */
    @Deprecated
    public Builder webServiceModule(WebServiceModule webServiceModule) {
      Preconditions.checkNotNull(webServiceModule);
      return this;
    }

    /**
     * Optional. When set, this module's only use is building the user-agent provider during
     * initialize.
     */
    public Builder mediaPlayerModule(MediaPlayerModule mediaPlayerModule) {
      this.mediaPlayerModule = Preconditions.checkNotNull(mediaPlayerModule);
      return this;
    }

    /**
     * Validation runs in a fixed order. appModule is checked first, and checkBuilderRequirement
     * throws IllegalStateException naming AppModule if it was never set. DataBaseModule and
     * MediaPlayerModule are then created with their no-argument constructors if absent, so a
     * builder with only appModule set is valid. Each call makes a new AppComponentImpl. Two builds
     * therefore give two graphs with separate DoubleCheck caches, and no cached object is shared
     * between them.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (dataBaseModule == null) {
        this.dataBaseModule = new DataBaseModule();
      }
      if (mediaPlayerModule == null) {
        this.mediaPlayerModule = new MediaPlayerModule();
      }
      return new AppComponentImpl(appModule, dataBaseModule, mediaPlayerModule);
    }
  }

  /**
   * Implements AppComponent with one Provider field per binding. Fields wrapped in DoubleCheck
   * compute their value on the first get() and return that same object afterwards. Plain factory
   * providers and the private builder methods below construct a new object on every call. Every
   * field is assigned inside the constructor, so nothing may read them before it returns.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept after construction because the private DAO builder methods call the module's factory
     * functions with it on every call, long after initialize has finished.
     */
    private final DataBaseModule dataBaseModule;

    /**
     * Kept for getContext() and sharedPreferenceUtil(). Both call the context factory directly
     * instead of going through getContextProvider.
     */
    private final AppModule appModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Unscoped, so each get() asks AppModule for the context again. It is the root of the
     * keystore, user-agent, database, cache and shared-preference chains.
     */
    private Provider<Context> getContextProvider;

    /**
     * Cached once. The same socket factory reaches the main OkHttp client, the redirect client and
     * StartupShowApp, so all three hold one instance.
     */
    private Provider<CustomSSLSocketFactory> customSSLSocketFactoryProvider;

    private Provider<String> provideUserAgentProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    /**
     * This field is the Episode variant. On the sibling fields, the numeric suffix marks the
     * entity type: 2 is Movie, 3 is TvShow, 4 is SportEvent and 5 is LiveTv.
     */
    private Provider<LoadFavoritePagingItemsDaoHelper<Episode>> loadFavoritePagingItemsDaoHelperProvider;

    private Provider<BaseFavoritePagingLoadDao<Episode>> episodeFavoritePagingLoadProvider;

    private Provider<EpisodeDao> episodeDaoProvider;

    private Provider<LoadFavoritePagingItemsDaoHelper<Movie>> loadFavoritePagingItemsDaoHelperProvider2;

    private Provider<BaseFavoritePagingLoadDao<SportEvent>> sportEventFavoritePagingLoadProvider;

    private Provider<SportEventDao> sportEventDaoProvider;

    private Provider<ScalarsConverterFactory> provideScalarsConverterFactoryProvider;

    /**
     * Set last, in initialize3, and read only by getSchedulers(). DoubleCheck makes every caller
     * of that getter receive the same scheduler object.
     */
    private Provider<CoroutineSchedulersImpl> coroutineSchedulersImplProvider;

    /**
     * Movie variant of the by-category paging helper. The suffixes on the sibling fields mean 2
     * TvShow, 3 SportEvent and 4 LiveTv.
     */
    private Provider<LoadPagingItemsByCategoryDaoHelper<Movie>> loadPagingItemsByCategoryDaoHelperProvider;

    private Provider<LoadPagingItemsByCategoryDaoHelper<TvShow>> loadPagingItemsByCategoryDaoHelperProvider2;

    private Provider<LoadPagingItemsByCategoryDaoHelper<SportEvent>> loadPagingItemsByCategoryDaoHelperProvider3;

    private Provider<LoadPagingItemsByCategoryDaoHelper<LiveTv>> loadPagingItemsByCategoryDaoHelperProvider4;

    private Provider<LoadFavoritePagingItemsDaoHelper<TvShow>> loadFavoritePagingItemsDaoHelperProvider3;

    private Provider<MovieDownloadRepository> movieDownloadRepositoryProvider;

    private Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider;

    private Provider<SportEventDownloadRepository> sportEventDownloadRepositoryProvider;

    private Provider<AppDatabaseHelper> appDatabaseHelperProvider;

    /**
     * Cached database. Every DAO provider and every DAO builder method calls get() on it, so all
     * DAOs in one component sit on the same AppDatabase object.
     */
    private Provider<AppDatabase> provideDbProvider;

    private Provider<ProfileDao> profileDaoProvider;

    private Provider<ProfileApi> provideProfileApiProvider;

    private Provider<UserDao> userDaoProvider;

    private Provider<LoadFavoritePagingItemsDaoHelper<SportEvent>> loadFavoritePagingItemsDaoHelperProvider4;

    private Provider<BaseFavoritePagingLoadDao<TvShow>> tvShowFavoritePagingLoadProvider;

    private Provider<TvShowDao> tvShowDaoProvider;

    private Provider<LoadFavoritePagingItemsDaoHelper<LiveTv>> loadFavoritePagingItemsDaoHelperProvider5;

    private Provider<BaseFavoritePagingLoadDao<LiveTv>> liveTvFavoritePagingLoadProvider;

    private Provider<LiveTvDao> liveTvDaoProvider;

    private Provider<ITransactionManager> provideTransactionManagerProvider;

    /**
     * Cached keystore built from the context. It feeds the trust manager, which in turn feeds the
     * socket factory.
     */
    private Provider<KeyStore> provideKeyStoreProvider;

    /**
     * Unscoped, but its only reader in this class is the cached socket-factory provider. In
     * practice it is therefore built just once per component.
     */
    private Provider<CustomTrustManager> customTrustManagerProvider;

    /**
     * Going by the types, this field holds the DomainApi, while provideDomainApiProvider holds the
     * Retrofit it is created from. The plain pair follows the same split: the PlainApi field
     * versus providePlainApiProvider. So does the QR-code pair: the QRCodeApi field versus
     * provideQRCodeApiProvider.
     */
    private Provider<DomainApi> provideDomainResponseApiProvider;

    private Provider<Retrofit> provideDomainApiProvider;

    /**
     * This client gets only the logging interceptor: no custom socket factory and no header or URL
     * interceptor. It is shared by the plain Retrofit, which uses the scalars converter, and the
     * domain Retrofit, which uses Gson.
     */
    private Provider<OkHttpClient> providePlainOkHttpClientProvider;

    private Provider<Retrofit> providePlainApiProvider;

    private Provider<PlainApi> providePlainResponseApiProvider;

    /**
     * Unscoped. Each repository that takes it receives its own CacheUtils built from the context.
     */
    private Provider<CacheUtils> cacheUtilsProvider;

    /**
     * Unscoped. Every view model that asks for it gets a new LinkRepository, although the PlainApi
     * underneath is cached and shared.
     */
    private Provider<LinkRepository> linkRepositoryProvider;

    private Provider<String> getApplicationIdProvider;

    private Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider;

    /**
     * Cached. The error, login, splash, link, settings and deep-link view models all share one
     * UserRepository.
     */
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Cached, and passed to nearly every view model and to getSettingRepo(). All of them therefore
     * see one SettingsRepository instance and any state it keeps.
     */
    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<CategoryCoordinatorViewModel> categoryCoordinatorViewModelProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<HttpUrlInterceptor> httpUrlInterceptorProvider;

    private Provider<HttpLoggingInterceptor.Logger> providePrettyPrintLoggerProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * Main client, carrying the shared socket factory and the logging, header and URL
     * interceptors.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Main Retrofit. The profile, info, history, favorite, rating, search, user, play, subtitles,
     * reminder, EPG, recent and news APIs are all created from it, so they share one client.
     */
    private Provider<Retrofit> provideApiProvider;

    private Provider<FavoriteLastEpisodeViewModel> favoriteLastEpisodeViewModelProvider;

    private Provider<GetFavoritePagingItemsUseCase<Movie>> getFavoritePagingItemsUseCaseProvider;

    private Provider<FeatureFlagsApi> provideFeatureFlagsApiProvider;

    /**
     * Built from the Gson converter alone. It receives no client from this graph, so the shared
     * socket factory and the header and URL interceptors are not passed to it.
     */
    private Provider<Retrofit> provideFeatureFlagsRetrofitProvider;

    /**
     * Unscoped. Each repository factory that takes it gets a new SharedPreferenceUtil built from
     * the context on every get().
     */
    private Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

    /**
     * Cached. It is shared by all favorite-update, favorite-list and favorite-episode view models
     * and returned by getFavoriteRepo().
     */
    private Provider<FavoriteRepository> favoriteRepositoryProvider;

    private Provider<UpdateFavoriteTvShowViewModel> updateFavoriteTvShowViewModelProvider;

    private Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

    private Provider<RatingRepository> ratingRepositoryProvider;

    private Provider<UpdateRatingTvShowViewModel> updateRatingTvShowViewModelProvider;

    private Provider<UpdateRatingTvShowDownloadViewModel> updateRatingTvShowDownloadViewModelProvider;

    private Provider<HttpRedirectInterceptor> httpRedirectInterceptorProvider;

    /**
     * Retrofit over the redirect client with the Gson converter. Only the redirect UserApi is
     * built from it.
     */
    private Provider<Retrofit> provideRedirectApiProvider;

    /**
     * Differs from the main client by the extra HttpRedirectInterceptor. Its arguments also come
     * in a different order: the URL interceptor precedes the header interceptor.
     */
    private Provider<OkHttpClient> provideRedirectOkHttpClientProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<UserApi> provideRedirectUserApiProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<SearchAllViewModel> searchAllViewModelProvider;

    private Provider<SearchTvShowViewModel> searchTvShowViewModelProvider;

    private Provider<RecentTvShowViewModel> recentTvShowViewModelProvider;

    private Provider<RetrofitReminderDataSource> retrofitReminderDataSourceProvider;

    private Provider<Retrofit> provideQRCodeApiProvider;

    private Provider<OkHttpClient> provideQRCodeOkHttpClientProvider;

    private Provider<QRCodeApi> provideQRCodeResponseApiProvider;

    private Provider<ChangelogApi> provideChangelogApiProvider;

    /**
     * Like the feature-flag Retrofit, it takes only the Gson converter and gets no client from
     * this graph.
     */
    private Provider<Retrofit> provideChangelogRetrofitProvider;

    private Provider<ChangelogRepository> changelogRepositoryProvider;

    /**
     * The version name exactly as AppModule returns it. Compare provideVersionNameProvider, which
     * also consults SharedPreferenceUtil.
     */
    private Provider<String> getVersionNameProvider;

    private Provider<NewsApi> provideNewsApiProvider;

    private Provider<PlayApi> providePlayApiProvider;

    private Provider<SubtitlesApi> provideSubtitlesApiProvider;

    private Provider<GetPagingItemsByCategoryUseCase<Movie>> getPagingItemsByCategoryUseCaseProvider;

    private Provider<GetPagedCategoriesUseCase<Movie>> getPagedCategoriesUseCaseProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<TvShowRepository> tvShowRepositoryProvider;

    private Provider<GetPagedCategoriesUseCase<TvShow>> getPagedCategoriesUseCaseProvider2;

    private Provider<GetPagingItemsByCategoryUseCase<TvShow>> getPagingItemsByCategoryUseCaseProvider2;

    private Provider<RecentViewModel> recentViewModelProvider;

    private Provider<UpdateRatingMovieDownloadViewModel> updateRatingMovieDownloadViewModelProvider;

    private Provider<UpdateRatingMovieViewModel> updateRatingMovieViewModelProvider;

    private Provider<GetLiveTvPagedCategoriesUseCase> getLiveTvPagedCategoriesUseCaseProvider;

    private Provider<RecentLiveTvViewModel> recentLiveTvViewModelProvider;

    private Provider<MovieAndCrossRefDao> movieAndCrossRefDaoProvider;

    private Provider<SportEventAndCrossRefDao> sportAndEventCrossRefDaoProvider;

    private Provider<TvShowAndCrossRefDao> tvShowAndCrossRefDaoProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<MovieCategoryAndCrossRefDao> movieCategoryDaoProvider;

    private Provider<TvShowCategoryAndCrossRefDao> tvShowCategoryDaoProvider;

    private Provider<SportEventCategoryAndCrossRefDao> sportEventCategoryDaoProvider;

    private Provider<LiveTvCategoryAndCrossRefDao> liveTvCategoryDaoProvider;

    private Provider<LiveTvAndCrossRefDao> liveTvAndCrossRefDaoProvider;

    private Provider<SportEventRemoteKeyDao> sportEventRemoteKeyDaoProvider;

    private Provider<SportEventRepository> sportEventRepositoryProvider;

    private Provider<SportEventDownloadDao> sportEventDownloadDaoProvider;

    private Provider<SearchSportEventViewModel> searchSportEventViewModelProvider;

    private Provider<SearchMovieViewModel> searchMovieViewModelProvider;

    private Provider<HomeSportEventViewModel> homeSportEventViewModelProvider;

    private Provider<HomeLiveTvViewModel> homeLiveTvViewModelProvider;

    private Provider<HomeMovieViewModel> homeMovieViewModelProvider;

    private Provider<MovieRemoteKeyDao> movieRemoteKeyDaoProvider;

    private Provider<MovieRepository> movieRepositoryProvider;

    private Provider<EpisodeDownloadDao> episodeDownloadDaoProvider;

    private Provider<HistoryRepository> historyRepositoryProvider;

    private Provider<DetailsMovieViewModel> detailsMovieViewModelProvider;

    private Provider<DetailsMovieDownloadViewModel> detailsMovieDownloadViewModelProvider;

    private Provider<TvShowRemoteKeyDao> tvShowRemoteKeyDaoProvider;

    private Provider<DetailsTvShowViewModel> detailsTvShowViewModelProvider;

    private Provider<HomeTvShowViewModel> homeTvShowViewModelProvider;

    private Provider<LiveTvRemoteKeyDao> liveTvRemoteKeyDaoProvider;

    /**
     * Unlike the movie, TV show and sport repositories, this provider is not cached. Each view
     * model that takes it gets its own LiveTvRepository.
     */
    private Provider<LiveTvRepository> liveTvRepositoryProvider;

    private Provider<ReminderDao> reminderDaoProvider;

    private Provider<EpisodeRemoteKeyDao> episodeRemoteKeyDaoProvider;

    private Provider<MovieDao> movieDaoProvider;

    private Provider<RoomReminderDataSource> roomReminderDataSourceProvider;

    /**
     * Unscoped. Every get() builds a new ReminderRepository along with new network and database
     * reminder sources.
     */
    private Provider<ReminderRepository> reminderRepositoryProvider;

    private Provider<EpgApi> provideEpgApiProvider;

    /**
     * Unscoped. The three TV-guide-related view models each receive a separate TvGuideRepository.
     */
    private Provider<TvGuideRepository> tvGuideRepositoryProvider;

    private Provider<DetailsLiveTvViewModel> detailsLiveTvViewModelProvider;

    private Provider<TvGuideViewModel> tvGuideViewModelProvider;

    private Provider<FavoriteTvGuideViewModel> favoriteTvGuideViewModelProvider;

    private Provider<GridMovieViewModel> gridMovieViewModelProvider;

    private Provider<GridTvShowViewModel> gridTvShowViewModelProvider;

    private Provider<LinkViewModel> linkViewModelProvider;

    private Provider<SearchLiveTvViewModel> searchLiveTvViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<FavoriteCoordinatorViewModel> favoriteCoordinatorViewModelProvider;

    private Provider<FavoriteMovieViewModel> favoriteMovieViewModelProvider;

    private Provider<FavoriteTvShowViewModel> favoriteTvShowViewModelProvider;

    private Provider<FavoriteSportEventViewModel> favoriteSportEventViewModelProvider;

    private Provider<FavoriteLiveTvViewModel> favoriteLiveTvViewModelProvider;

    private Provider<RecentMovieViewModel> recentMovieViewModelProvider;

    private Provider<RecentSportEventViewModel> recentSportEventViewModelProvider;

    private Provider<RecentRepository> recentRepositoryProvider;

    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;

    private Provider<UpdateRepository> updateRepositoryProvider;

    /**
     * Derived from SharedPreferenceUtil and the AppModule version name. ChangelogViewModel
     * receives both this value and getVersionNameProvider, so the two can differ.
     */
    private Provider<String> provideVersionNameProvider;

    private Provider<String> provideChangelogFileProvider;

    private Provider<String> provideRecentChangelogsFileProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    private Provider<UpdateFavoriteMovieViewModel> updateFavoriteMovieViewModelProvider;

    private Provider<UpdateFavoriteMovieDownloadViewModel> updateFavoriteMovieDownloadViewModelProvider;

    private Provider<UpdateFavoriteTvShowDownloadViewModel> updateFavoriteTvShowDownloadViewModelProvider;

    private Provider<UpdateFavoriteLiveTvViewModel> updateFavoriteLiveTvViewModelProvider;

    private Provider<UpdateFavoriteSportEventViewModel> updateFavoriteSportEventViewModelProvider;

    private Provider<SaveHistoryMovieViewModel> saveHistoryMovieViewModelProvider;

    private Provider<SaveHistoryTvShowEpisodeViewModel> saveHistoryTvShowEpisodeViewModelProvider;

    private Provider<SaveHistorySportEventViewModel> saveHistorySportEventViewModelProvider;

    private Provider<FavoriteTvShowEpisodeDownloadViewModel> favoriteTvShowEpisodeDownloadViewModelProvider;

    private Provider<SearchHistoryViewModel> searchHistoryViewModelProvider;

    private Provider<SearchMovieCategoryViewModel> searchMovieCategoryViewModelProvider;

    private Provider<SearchTvShowCategoryViewModel> searchTvShowCategoryViewModelProvider;

    private Provider<SearchSportEventCategoryViewModel> searchSportEventCategoryViewModelProvider;

    private Provider<SearchLiveTvCategoryViewModel> searchLiveTvCategoryViewModelProvider;

    private Provider<GridLiveTvViewModel> gridLiveTvViewModelProvider;

    private Provider<GridSportEventViewModel> gridSportEventViewModelProvider;

    private Provider<SharedLiveTvViewModel> sharedLiveTvViewModelProvider;

    private Provider<ReminderViewModel> reminderViewModelProvider;

    private Provider<ChangelogViewModel> changelogViewModelProvider;

    private Provider<DetailsTvShowDownloadViewModel> detailsTvShowDownloadViewModelProvider;

    private Provider<ErrorViewModel> errorViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<GetCategoriesUseCase<Movie>> getCategoriesUseCaseProvider;

    private Provider<GetCategoriesUseCase<TvShow>> getCategoriesUseCaseProvider2;

    private Provider<GetCategoriesUseCase<LiveTv>> getCategoriesUseCaseProvider3;

    private Provider<GetFavoritePagingItemsUseCase<TvShow>> getFavoritePagingItemsUseCaseProvider2;

    private Provider<GetFavoritePagingItemsUseCase<SportEvent>> getFavoritePagingItemsUseCaseProvider3;

    private Provider<GetFavoritePagingItemsUseCase<LiveTv>> getFavoritePagingItemsUseCaseProvider4;

    private Provider<GetPagingItemsByCategoryUseCase<LiveTv>> getPagingItemsByCategoryUseCaseProvider3;

    private Provider<GetPagingSportEventWithHeadersUseCase> getPagingSportEventWithHeadersUseCaseProvider;

    /**
     * Adapter from the movie cross-reference DAO to the generic by-category paging DAO. It feeds
     * loadPagingItemsByCategoryDaoHelperProvider.
     */
    private Provider<BasePagingLoadByCategoryDao<Movie>> moviePagingLoadByCategoryProvider;

    private Provider<BasePagingLoadByCategoryDao<TvShow>> tvShowPagingLoadByCategoryProvider;

    private Provider<BasePagingLoadByCategoryDao<SportEvent>> sportEventPagingLoadByCategoryProvider;

    private Provider<BasePagingLoadByCategoryDao<LiveTv>> liveTvPagingLoadByCategoryProvider;

    private Provider<BaseFavoritePagingLoadDao<Movie>> movieFavoritePagingLoadProvider;

    private Provider<MovieDownloadDao> movieDownloadDaoProvider;

    private Provider<TvShowDownloadDao> tvShowDownloadDaoProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    /**
     * Computed from the application id and not cached, so the URL is recomputed on every get(). It
     * pairs with provideFallbackDomainUrlProvider in the login use case.
     */
    private Provider<String> provideDomainUrlProvider;

    private Provider<String> provideFallbackDomainUrlProvider;

    private Provider<FavoriteApi> provideFavoriteApiProvider;

    private Provider<HistoryApi> provideHistoryApiProvider;

    private Provider<InfoApi> provideInfoApiProvider;

    private Provider<RatingApi> provideRatingApiProvider;

    private Provider<RecentApi> provideRecentApiProvider;

    private Provider<ReminderApi> provideReminderApiProvider;

    private Provider<SearchApi> provideSearchApiProvider;

    private Provider<SearchHistoryDao> searchHistoryDaoProvider;

    /**
     * Stores the two modules that helper methods need later, then runs the three initialize passes
     * in order. Those passes form one sequence split across methods. initialize2 reads providers
     * set in initialize, such as settingsRepositoryProvider, movieRepositoryProvider and
     * sportAndEventCrossRefDaoProvider. Swapping or skipping a pass would hand factories provider
     * fields that are still null.
     */
    private AppComponentImpl(AppModule appModuleParam,
        DataBaseModule dataBaseModuleParam, MediaPlayerModule mediaPlayerModuleParam) {
      this.dataBaseModule = dataBaseModuleParam;
      this.appModule = appModuleParam;
      initialize(appModuleParam, dataBaseModuleParam, mediaPlayerModuleParam);
      initialize2(appModuleParam, dataBaseModuleParam, mediaPlayerModuleParam);
      // initialize3 sets only the scheduler provider, which nothing earlier depends on. It could
      // run at any point after the field declarations.
      initialize3(appModuleParam, dataBaseModuleParam, mediaPlayerModuleParam);
    }

    /**
     * Builds the DAO on every call from the cached database. It reaches the same AppDatabase as
     * searchHistoryDaoProvider, but without going through a provider.
     */
    private SearchHistoryDao searchHistoryDao() {
      return DataBaseModule_SearchHistoryDaoFactory.searchHistoryDao(dataBaseModule, provideDbProvider.get());
    }

    /**
     * Returns a new object on each call, taking the context straight from AppModule. Every
     * repository assembled by the builder methods below therefore holds its own
     * SharedPreferenceUtil.
     */
    private SharedPreferenceUtil sharedPreferenceUtil() {
      return new SharedPreferenceUtil(AppModule_GetContextFactory.getContext(appModule));
    }

    /**
     * Assembled anew on each call from a new DAO, the cached HistoryApi and a new
     * SharedPreferenceUtil. getSearchHistoryRepo() returns this result, so separate callers never
     * share one repository.
     */
    private SearchHistoryRepository searchHistoryRepository() {
      return new SearchHistoryRepository(searchHistoryDao(), provideHistoryApiProvider.get(), sharedPreferenceUtil());
    }

    /**
     * This method and the three LiveTv DAO builders after it mirror provider fields of the same
     * types but run outside any provider. Each call takes the cached database and asks
     * DataBaseModule again.
     */
    private LiveTvAndCrossRefDao liveTvAndCrossRefDao() {
      return DataBaseModule_LiveTvAndCrossRefDaoFactory.liveTvAndCrossRefDao(dataBaseModule, provideDbProvider.get());
    }

    private LiveTvCategoryAndCrossRefDao liveTvCategoryAndCrossRefDao() {
      return DataBaseModule_LiveTvCategoryDaoFactory.liveTvCategoryDao(dataBaseModule, provideDbProvider.get());
    }

    private LiveTvDao liveTvDao() {
      return DataBaseModule_LiveTvDaoFactory.liveTvDao(dataBaseModule, provideDbProvider.get());
    }

    private LiveTvRemoteKeyDao liveTvRemoteKeyDao() {
      return DataBaseModule_LiveTvRemoteKeyDaoFactory.liveTvRemoteKeyDao(dataBaseModule, provideDbProvider.get());
    }

    /**
     * Transaction manager over the same cached database. It is built per call for the LiveTv
     * repository assembled below.
     */
    private ITransactionManager iTransactionManager() {
      return DataBaseModule_ProvideTransactionManagerFactory.provideTransactionManager(dataBaseModule, provideDbProvider.get());
    }

    /**
     * First link of the LiveTv by-category paging chain. The cross-reference DAO is adapted by
     * DataBaseModule into a generic paging DAO, and the next method wraps that in the helper.
     */
    private BasePagingLoadByCategoryDao<LiveTv> basePagingLoadByCategoryDaoOfLiveTv() {
      return DataBaseModule_LiveTvPagingLoadByCategoryFactory.liveTvPagingLoadByCategory(dataBaseModule, liveTvAndCrossRefDao());
    }

    private LoadPagingItemsByCategoryDaoHelper<LiveTv> loadPagingItemsByCategoryDaoHelperOfLiveTv(
        ) {
      return new LoadPagingItemsByCategoryDaoHelper<>(basePagingLoadByCategoryDaoOfLiveTv());
    }

    /**
     * LiveTv favorites chain. Unlike the by-category chain, it starts from the plain LiveTv DAO
     * rather than the cross-reference DAO.
     */
    private BaseFavoritePagingLoadDao<LiveTv> baseFavoritePagingLoadDaoOfLiveTv(
        ) {
      return DataBaseModule_LiveTvFavoritePagingLoadFactory.liveTvFavoritePagingLoad(dataBaseModule, liveTvDao());
    }

    private LoadFavoritePagingItemsDaoHelper<LiveTv> loadFavoritePagingItemsDaoHelperOfLiveTv(
        ) {
      return new LoadFavoritePagingItemsDaoHelper<>(baseFavoritePagingLoadDaoOfLiveTv());
    }

    /**
     * LiveTvRepository gets its two paging helpers by member injection after construction, not
     * through its constructor. An instance from newInstance therefore lacks them until this method
     * runs. Both helpers are built fresh here: one over the cross-reference DAO, one over the
     * LiveTv DAO.
     */
    private LiveTvRepository injectLiveTvRepository(LiveTvRepository instance) {
      LiveTvRepository_MembersInjector.injectLiveTvPagingItemsByCategory(instance, loadPagingItemsByCategoryDaoHelperOfLiveTv());
      LiveTvRepository_MembersInjector.injectLiveTvFavoritePagingItems(instance, loadFavoritePagingItemsDaoHelperOfLiveTv());
      return instance;
    }

    /**
     * The arguments follow the repository constructor's order: info, play and favorite APIs, then
     * cross-reference, category, LiveTv and remote-key DAOs, the transaction manager and
     * preferences. The result always passes through injectLiveTvRepository before it is returned.
     * Every call yields a new repository.
     */
    private LiveTvRepository liveTvRepository() {
      return injectLiveTvRepository(LiveTvRepository_Factory.newInstance(provideInfoApiProvider.get(), providePlayApiProvider.get(), provideFavoriteApiProvider.get(), liveTvAndCrossRefDao(), liveTvCategoryAndCrossRefDao(), liveTvDao(), liveTvRemoteKeyDao(), iTransactionManager(), sharedPreferenceUtil()));
    }

    /**
     * Network reminder source over the cached ReminderApi. It is built per call and paired with
     * the database source in reminderRepository().
     */
    private RetrofitReminderDataSource retrofitReminderDataSource() {
      return new RetrofitReminderDataSource(provideReminderApiProvider.get());
    }

    private ReminderDao reminderDao() {
      return DataBaseModule_ReminderDaoFactory.reminderDao(dataBaseModule, provideDbProvider.get());
    }

    /**
     * Database reminder source over a newly requested ReminderDao from the cached database.
     */
    private RoomReminderDataSource roomReminderDataSource() {
      return new RoomReminderDataSource(reminderDao());
    }

    /**
     * Combines the network source, the database source and a new preferences object. Each call
     * returns a separate repository, so getReminderRepo() callers do not share one.
     */
    private ReminderRepository reminderRepository() {
      return new ReminderRepository(retrofitReminderDataSource(), roomReminderDataSource(), sharedPreferenceUtil());
    }

    /**
     * Three cached APIs plus a newly built LiveTv DAO and preferences object. getTvGuideRepo()
     * receives a new repository on every call.
     */
    private TvGuideRepository tvGuideRepository() {
      return new TvGuideRepository(provideEpgApiProvider.get(), provideInfoApiProvider.get(), provideFavoriteApiProvider.get(), liveTvDao(), sharedPreferenceUtil());
    }

    /**
     * Builds a new factory and a new map on every call. Each inject call therefore creates its own
     * AppViewModelFactory, while the providers inside the map are the component's shared fields.
     */
    private AppViewModelFactory appViewModelFactory() {
      return new AppViewModelFactory(getViewModelMap());
    }

    private void initialize(final AppModule appModuleParam,
        final DataBaseModule dataBaseModuleParam,
        final MediaPlayerModule mediaPlayerModuleParam) {
      // Assigned first because the keystore, user-agent, database, preference and cache providers
      // below all capture it.
      this.getContextProvider = AppModule_GetContextFactory.create(appModuleParam);
      // Keystore, then trust manager, then socket factory. Each provider captures the one before
      // it, so they must be assigned in this order.
      this.provideKeyStoreProvider = DoubleCheck.provider(WebServiceModule_ProvideKeyStoreFactory.create(getContextProvider));
      this.customTrustManagerProvider = CustomTrustManager_Factory.create(provideKeyStoreProvider);
      this.customSSLSocketFactoryProvider = DoubleCheck.provider(CustomSSLSocketFactory_Factory.create(customTrustManagerProvider));
      // The only use of the MediaPlayerModule instance: a user-agent string built from the context
      // and cached.
      this.provideUserAgentProvider = DoubleCheck.provider(MediaPlayerModule_ProvideUserAgentFactory.create(mediaPlayerModuleParam, getContextProvider));
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(WebServiceModule_ProvideGsonConverterFactoryFactory.create());
      // The feature-flag Retrofit and its API are assigned early because SettingsRepository, set a
      // few lines below, captures the API provider.
      this.provideFeatureFlagsRetrofitProvider = DoubleCheck.provider(WebServiceModule_ProvideFeatureFlagsRetrofitFactory.create(provideGsonConverterFactoryProvider));
      this.provideFeatureFlagsApiProvider = DoubleCheck.provider(WebServiceModule_ProvideFeatureFlagsApiFactory.create(provideFeatureFlagsRetrofitProvider));
      this.providePrettyPrintLoggerProvider = DoubleCheck.provider(WebServiceModule_ProvidePrettyPrintLoggerFactory.create());
      // The logging interceptor is cached and shared by the main, redirect, plain and QR-code
      // clients, so all four log through one instance.
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(WebServiceModule_ProvideLoggingInterceptorFactory.create(providePrettyPrintLoggerProvider));
      this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptor_Factory.create());
      this.httpUrlInterceptorProvider = DoubleCheck.provider(HttpUrlInterceptor_Factory.create());
      // The module method fixes the argument order: socket factory, logging, header, then URL
      // interceptor. Swapping two interceptor providers of different types breaks compilation, so
      // an accidental reorder cannot pass silently.
      this.provideOkHttpClientProvider = DoubleCheck.provider(WebServiceModule_ProvideOkHttpClientFactory.create(customSSLSocketFactoryProvider, provideLoggingInterceptorProvider, headerInterceptorProvider, this.httpUrlInterceptorProvider));
      // Every DoubleCheck API provider built from this field shares this one Retrofit, and through
      // it the main OkHttp client.
      this.provideApiProvider = DoubleCheck.provider(WebServiceModule_ProvideApiFactory.create(provideOkHttpClientProvider, provideGsonConverterFactoryProvider));
      this.provideProfileApiProvider = DoubleCheck.provider(WebServiceModule_ProvideProfileApiFactory.create(provideApiProvider));
      // The cached database is created from the context through DataBaseModule. All DAO providers
      // below capture it and call get() on it lazily.
      this.provideDbProvider = DoubleCheck.provider(DataBaseModule_ProvideDbFactory.create(dataBaseModuleParam, getContextProvider));
      this.profileDaoProvider = DoubleCheck.provider(DataBaseModule_ProfileDaoFactory.create(dataBaseModuleParam, provideDbProvider));
      // Info API on the main Retrofit, cached. SettingsRepository and every content repository
      // take it.
      this.provideInfoApiProvider = DoubleCheck.provider(WebServiceModule_ProvideInfoApiFactory.create(provideApiProvider));
      // Unscoped, so each consumer's get() builds a new SharedPreferenceUtil. Shared state lives
      // behind the preferences, not in this object.
      this.sharedPreferenceUtilProvider = SharedPreferenceUtil_Factory.create(getContextProvider);
      // SettingsRepository depends on the feature-flag API, profile API, profile DAO, info API and
      // preferences. It is cached, so every view model sees one settings object.
      this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(provideFeatureFlagsApiProvider, provideProfileApiProvider, profileDaoProvider, provideInfoApiProvider, sharedPreferenceUtilProvider));
      this.provideHistoryApiProvider = DoubleCheck.provider(WebServiceModule_ProvideHistoryApiFactory.create(provideApiProvider));
      this.provideFavoriteApiProvider = DoubleCheck.provider(WebServiceModule_ProvideFavoriteApiFactory.create(provideApiProvider));
      // These DAO providers stay unscoped, so every get() asks DataBaseModule again over the
      // single cached database. Among the DAO providers, only the SportEvent, Profile and User
      // ones are wrapped in DoubleCheck.
      this.movieDaoProvider = DataBaseModule_MovieDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.tvShowDaoProvider = DataBaseModule_TvShowDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.episodeDaoProvider = DataBaseModule_EpisodeDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.episodeRemoteKeyDaoProvider = DataBaseModule_EpisodeRemoteKeyDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.liveTvDaoProvider = DataBaseModule_LiveTvDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.sportEventDaoProvider = DoubleCheck.provider(DataBaseModule_SportEventDaoFactory.create(dataBaseModuleParam, provideDbProvider));
      this.provideTransactionManagerProvider = DataBaseModule_ProvideTransactionManagerFactory.create(dataBaseModuleParam, provideDbProvider);
      // Episode favorites chain. The Episode DAO is adapted into a generic favorite-paging DAO and
      // then wrapped in the helper.
      this.episodeFavoritePagingLoadProvider = DataBaseModule_EpisodeFavoritePagingLoadFactory.create(dataBaseModuleParam, episodeDaoProvider);
      this.loadFavoritePagingItemsDaoHelperProvider = LoadFavoritePagingItemsDaoHelper_Factory.create(episodeFavoritePagingLoadProvider);
      // FavoriteRepository receives the Episode favorite-paging helper. The movie, TV show, sport
      // and LiveTv helpers are wired into their own repositories further down. It also receives
      // DAOs for every content type and the transaction manager.
      this.favoriteRepositoryProvider = DoubleCheck.provider(FavoriteRepository_Factory.create(provideFavoriteApiProvider, movieDaoProvider, tvShowDaoProvider, episodeDaoProvider, episodeRemoteKeyDaoProvider, liveTvDaoProvider, sportEventDaoProvider, provideTransactionManagerProvider, sharedPreferenceUtilProvider, loadFavoritePagingItemsDaoHelperProvider));
      this.provideRatingApiProvider = DoubleCheck.provider(WebServiceModule_ProvideRatingApiFactory.create(provideApiProvider));
      // Cached rating repository over the rating API and the movie and TV show DAOs. The four
      // rating view models share it.
      this.ratingRepositoryProvider = DoubleCheck.provider(RatingRepository_Factory.create(provideRatingApiProvider, movieDaoProvider, tvShowDaoProvider, sharedPreferenceUtilProvider));
      this.provideSearchApiProvider = DoubleCheck.provider(WebServiceModule_ProvideSearchApiFactory.create(provideApiProvider));
      // SearchRepository spans the movie, TV show, sport and LiveTv DAOs with one transaction
      // manager. It is cached and shared by all search-result view models.
      this.searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(provideSearchApiProvider, movieDaoProvider, tvShowDaoProvider, sportEventDaoProvider, liveTvDaoProvider, provideTransactionManagerProvider, sharedPreferenceUtilProvider));
      this.providePlainOkHttpClientProvider = DoubleCheck.provider(WebServiceModule_ProvidePlainOkHttpClientFactory.create(provideLoggingInterceptorProvider));
      this.provideScalarsConverterFactoryProvider = DoubleCheck.provider(WebServiceModule_ProvideScalarsConverterFactoryFactory.create());
      // The scalars converter pairs with the plain client. Responses from PlainApi arrive as raw
      // strings rather than Gson-parsed objects.
      this.providePlainApiProvider = DoubleCheck.provider(WebServiceModule_ProvidePlainApiFactory.create(providePlainOkHttpClientProvider, provideScalarsConverterFactoryProvider));
      this.providePlainResponseApiProvider = DoubleCheck.provider(WebServiceModule_ProvidePlainResponseApiFactory.create(providePlainApiProvider));
      this.cacheUtilsProvider = CacheUtils_Factory.create(getContextProvider);
      // LinkRepository works through PlainApi with a cache helper and preferences. It is unscoped,
      // like its cache and preference inputs.
      this.linkRepositoryProvider = LinkRepository_Factory.create(providePlainResponseApiProvider, cacheUtilsProvider, sharedPreferenceUtilProvider);
      // The domain Retrofit reuses the plain, logging-only client but parses with Gson. It backs
      // the DomainApi that UserRepository receives.
      this.provideDomainApiProvider = DoubleCheck.provider(WebServiceModule_ProvideDomainApiFactory.create(providePlainOkHttpClientProvider, provideGsonConverterFactoryProvider));
      this.provideDomainResponseApiProvider = DoubleCheck.provider(WebServiceModule_ProvideDomainResponseApiFactory.create(provideDomainApiProvider));
      this.provideUserApiProvider = DoubleCheck.provider(WebServiceModule_ProvideUserApiFactory.create(provideApiProvider));
      this.httpRedirectInterceptorProvider = DoubleCheck.provider(HttpRedirectInterceptor_Factory.create());
      // The shared socket factory and logging, URL, redirect and header interceptors, in that
      // argument order. Only the redirect UserApi is built over this client.
      this.provideRedirectOkHttpClientProvider = DoubleCheck.provider(WebServiceModule_ProvideRedirectOkHttpClientFactory.create(customSSLSocketFactoryProvider, provideLoggingInterceptorProvider, this.httpUrlInterceptorProvider, httpRedirectInterceptorProvider, headerInterceptorProvider));
      this.provideRedirectApiProvider = DoubleCheck.provider(WebServiceModule_ProvideRedirectApiFactory.create(provideRedirectOkHttpClientProvider, provideGsonConverterFactoryProvider));
      this.provideRedirectUserApiProvider = DoubleCheck.provider(WebServiceModule_ProvideRedirectUserApiFactory.create(provideRedirectApiProvider));
      this.userDaoProvider = DoubleCheck.provider(DataBaseModule_UserDaoFactory.create(dataBaseModuleParam, provideDbProvider));
      this.movieDownloadDaoProvider = DataBaseModule_MovieDownloadDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.tvShowDownloadDaoProvider = DataBaseModule_TvShowDownloadDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.episodeDownloadDaoProvider = DataBaseModule_EpisodeDownloadDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.movieCategoryDaoProvider = DataBaseModule_MovieCategoryDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.tvShowCategoryDaoProvider = DataBaseModule_TvShowCategoryDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.sportEventCategoryDaoProvider = DataBaseModule_SportEventCategoryDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.liveTvCategoryDaoProvider = DataBaseModule_LiveTvCategoryDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      // AppDatabaseHelper is unscoped. It combines the database with the movie, TV show and
      // episode download DAOs and all four category DAOs.
      this.appDatabaseHelperProvider = AppDatabaseHelper_Factory.create(provideDbProvider, movieDownloadDaoProvider, tvShowDownloadDaoProvider, episodeDownloadDaoProvider, movieCategoryDaoProvider, tvShowCategoryDaoProvider, sportEventCategoryDaoProvider, liveTvCategoryDaoProvider);
      // UserRepository takes three network handles: DomainApi over the plain client, UserApi over
      // the main client, and a second UserApi over the redirect client. It also gets the user DAO,
      // the database helper, cache and preferences. It is cached.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideDomainResponseApiProvider, provideUserApiProvider, provideRedirectUserApiProvider, userDaoProvider, appDatabaseHelperProvider, cacheUtilsProvider, sharedPreferenceUtilProvider));
      this.getApplicationIdProvider = AppModule_GetApplicationIdFactory.create(appModuleParam);
      // Both domain URLs are derived from the application id supplied by AppModule. Neither is
      // cached, so each get() recomputes them.
      this.provideDomainUrlProvider = WebServiceModule_ProvideDomainUrlFactory.create(getApplicationIdProvider);
      this.provideFallbackDomainUrlProvider = WebServiceModule_ProvideFallbackDomainUrlFactory.create(getApplicationIdProvider);
      // The login use case is unscoped. It combines the two domain URLs with the cached
      // UserRepository and is built anew for each view model that takes it.
      this.loginByRemoteDomainUseCaseProvider = LoginByRemoteDomainUseCase_Factory.create(provideDomainUrlProvider, provideFallbackDomainUrlProvider, userRepositoryProvider);
      // The error, login and splash view models share the cached user and settings repositories.
      // The dispatchers factory is created at each use and is not scoped here.
      this.errorViewModelProvider = ErrorViewModel_Factory.create(linkRepositoryProvider, userRepositoryProvider, loginByRemoteDomainUseCaseProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.loginViewModelProvider = LoginViewModel_Factory.create(userRepositoryProvider, loginByRemoteDomainUseCaseProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.splashViewModelProvider = SplashViewModel_Factory.create(userRepositoryProvider, linkRepositoryProvider, loginByRemoteDomainUseCaseProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // The category coordinator needs only settings and dispatchers. It is created anew on every
      // get(), like every other view model.
      this.categoryCoordinatorViewModelProvider = CategoryCoordinatorViewModel_Factory.create(settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.providePlayApiProvider = DoubleCheck.provider(WebServiceModule_ProvidePlayApiFactory.create(provideApiProvider));
      this.provideSubtitlesApiProvider = DoubleCheck.provider(WebServiceModule_ProvideSubtitlesApiFactory.create(provideApiProvider));
      this.movieAndCrossRefDaoProvider = DataBaseModule_MovieAndCrossRefDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.movieRemoteKeyDaoProvider = DataBaseModule_MovieRemoteKeyDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      // Movie by-category chain. The cross-reference DAO is adapted into a paging DAO and then
      // wrapped in the helper that MovieRepository takes.
      this.moviePagingLoadByCategoryProvider = DataBaseModule_MoviePagingLoadByCategoryFactory.create(dataBaseModuleParam, movieAndCrossRefDaoProvider);
      this.loadPagingItemsByCategoryDaoHelperProvider = LoadPagingItemsByCategoryDaoHelper_Factory.create(moviePagingLoadByCategoryProvider);
      this.movieFavoritePagingLoadProvider = DataBaseModule_MovieFavoritePagingLoadFactory.create(dataBaseModuleParam, movieDaoProvider);
      this.loadFavoritePagingItemsDaoHelperProvider2 = LoadFavoritePagingItemsDaoHelper_Factory.create(movieFavoritePagingLoadProvider);
      // MovieRepository takes 13 inputs: four APIs, five DAOs, the transaction manager,
      // preferences, and both movie paging helpers. It is cached, so getMovieRepo() and every
      // movie view model share it.
      this.movieRepositoryProvider = DoubleCheck.provider(MovieRepository_Factory.create(provideFavoriteApiProvider, provideInfoApiProvider, providePlayApiProvider, provideSubtitlesApiProvider, movieAndCrossRefDaoProvider, movieCategoryDaoProvider, movieDaoProvider, movieDownloadDaoProvider, movieRemoteKeyDaoProvider, provideTransactionManagerProvider, sharedPreferenceUtilProvider, loadPagingItemsByCategoryDaoHelperProvider, loadFavoritePagingItemsDaoHelperProvider2));
      this.getPagingItemsByCategoryUseCaseProvider = GetPagingItemsByCategoryUseCase_Factory.create(movieRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.getCategoriesUseCaseProvider = GetCategoriesUseCase_Factory.create(movieRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // The paged-categories use case takes the categories use case provider plus the repository.
      // Neither use case is cached, so each view model builds its own.
      this.getPagedCategoriesUseCaseProvider = GetPagedCategoriesUseCase_Factory.create(getCategoriesUseCaseProvider, movieRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.homeMovieViewModelProvider = HomeMovieViewModel_Factory.create(movieRepositoryProvider, getPagingItemsByCategoryUseCaseProvider, getPagedCategoriesUseCaseProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.movieDownloadRepositoryProvider = DoubleCheck.provider(MovieDownloadRepository_Factory.create(provideInfoApiProvider, providePlayApiProvider, movieDaoProvider, movieDownloadDaoProvider, provideSubtitlesApiProvider, sharedPreferenceUtilProvider));
      // DetailsMovieViewModel is built on MovieDownloadRepository, the same as
      // DetailsMovieDownloadViewModel. Neither receives MovieRepository.
      this.detailsMovieViewModelProvider = DetailsMovieViewModel_Factory.create(movieDownloadRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.detailsMovieDownloadViewModelProvider = DetailsMovieDownloadViewModel_Factory.create(movieDownloadRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.tvShowAndCrossRefDaoProvider = DataBaseModule_TvShowAndCrossRefDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.tvShowRemoteKeyDaoProvider = DataBaseModule_TvShowRemoteKeyDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.tvShowPagingLoadByCategoryProvider = DataBaseModule_TvShowPagingLoadByCategoryFactory.create(dataBaseModuleParam, tvShowAndCrossRefDaoProvider);
      this.loadPagingItemsByCategoryDaoHelperProvider2 = LoadPagingItemsByCategoryDaoHelper_Factory.create(tvShowPagingLoadByCategoryProvider);
      this.tvShowFavoritePagingLoadProvider = DataBaseModule_TvShowFavoritePagingLoadFactory.create(dataBaseModuleParam, tvShowDaoProvider);
      this.loadFavoritePagingItemsDaoHelperProvider3 = LoadFavoritePagingItemsDaoHelper_Factory.create(tvShowFavoritePagingLoadProvider);
      // TvShowRepository takes 14 inputs, including the episode DAO and both TV show paging
      // helpers with suffix 2 and 3. It is cached and shared by every TV show view model.
      this.tvShowRepositoryProvider = DoubleCheck.provider(TvShowRepository_Factory.create(provideFavoriteApiProvider, provideInfoApiProvider, providePlayApiProvider, provideSubtitlesApiProvider, tvShowAndCrossRefDaoProvider, tvShowCategoryDaoProvider, tvShowRemoteKeyDaoProvider, tvShowDaoProvider, episodeDaoProvider, tvShowDownloadDaoProvider, provideTransactionManagerProvider, sharedPreferenceUtilProvider, loadPagingItemsByCategoryDaoHelperProvider2, loadFavoritePagingItemsDaoHelperProvider3));
      this.getPagingItemsByCategoryUseCaseProvider2 = GetPagingItemsByCategoryUseCase_Factory.create(tvShowRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.getCategoriesUseCaseProvider2 = GetCategoriesUseCase_Factory.create(tvShowRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.getPagedCategoriesUseCaseProvider2 = GetPagedCategoriesUseCase_Factory.create(getCategoriesUseCaseProvider2, tvShowRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.homeTvShowViewModelProvider = HomeTvShowViewModel_Factory.create(tvShowRepositoryProvider, getPagingItemsByCategoryUseCaseProvider2, getPagedCategoriesUseCaseProvider2, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.sportEventDownloadDaoProvider = DataBaseModule_SportEventDownloadDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      // HistoryRepository writes across the movie, TV show, episode and sport DAOs and their
      // download DAOs inside one transaction manager. It is cached.
      this.historyRepositoryProvider = DoubleCheck.provider(HistoryRepository_Factory.create(provideHistoryApiProvider, movieDaoProvider, movieDownloadDaoProvider, tvShowDaoProvider, episodeDaoProvider, episodeDownloadDaoProvider, sportEventDaoProvider, sportEventDownloadDaoProvider, provideTransactionManagerProvider, sharedPreferenceUtilProvider));
      this.detailsTvShowViewModelProvider = DetailsTvShowViewModel_Factory.create(tvShowRepositoryProvider, historyRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // TvShowDownloadRepository is cached. It is later cast to a raw Provider for
      // FavoriteTvShowEpisodeDownloadViewModel.
      this.tvShowDownloadRepositoryProvider = DoubleCheck.provider(TvShowDownloadRepository_Factory.create(provideInfoApiProvider, providePlayApiProvider, tvShowDaoProvider, episodeDaoProvider, provideSubtitlesApiProvider, tvShowDownloadDaoProvider, episodeDownloadDaoProvider, provideTransactionManagerProvider, sharedPreferenceUtilProvider));
      this.detailsTvShowDownloadViewModelProvider = DetailsTvShowDownloadViewModel_Factory.create(tvShowDownloadRepositoryProvider, historyRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // Assigned at the very end of initialize because initialize2 reads it first thing, for the
      // sport by-category paging DAO.
      this.sportAndEventCrossRefDaoProvider = DataBaseModule_SportAndEventCrossRefDaoFactory.create(dataBaseModuleParam, provideDbProvider);
    }

    /**
     * Continues the wiring and must run after initialize. It reads the sport cross-reference DAO,
     * the movie, TV show, favorite and settings repositories and other fields set there.
     */
    private void initialize2(final AppModule appModuleParam,
        final DataBaseModule dataBaseModuleParam,
        final MediaPlayerModule mediaPlayerModuleParam) {
      this.sportEventRemoteKeyDaoProvider = DataBaseModule_SportEventRemoteKeyDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.sportEventPagingLoadByCategoryProvider = DataBaseModule_SportEventPagingLoadByCategoryFactory.create(dataBaseModuleParam, sportAndEventCrossRefDaoProvider);
      this.loadPagingItemsByCategoryDaoHelperProvider3 = LoadPagingItemsByCategoryDaoHelper_Factory.create(sportEventPagingLoadByCategoryProvider);
      this.sportEventFavoritePagingLoadProvider = DataBaseModule_SportEventFavoritePagingLoadFactory.create(dataBaseModuleParam, sportEventDaoProvider);
      this.loadFavoritePagingItemsDaoHelperProvider4 = LoadFavoritePagingItemsDaoHelper_Factory.create(sportEventFavoritePagingLoadProvider);
      // SportEventRepository is cached, with the suffix 3 by-category helper and the suffix 4
      // favorite helper. It is shared by sport home, search, grid and favorite view models.
      this.sportEventRepositoryProvider = DoubleCheck.provider(SportEventRepository_Factory.create(provideFavoriteApiProvider, provideInfoApiProvider, providePlayApiProvider, sportAndEventCrossRefDaoProvider, sportEventCategoryDaoProvider, sportEventDaoProvider, sportEventDownloadDaoProvider, sportEventRemoteKeyDaoProvider, provideTransactionManagerProvider, sharedPreferenceUtilProvider, loadPagingItemsByCategoryDaoHelperProvider3, loadFavoritePagingItemsDaoHelperProvider4));
      this.getPagingSportEventWithHeadersUseCaseProvider = GetPagingSportEventWithHeadersUseCase_Factory.create(sportEventRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.homeSportEventViewModelProvider = HomeSportEventViewModel_Factory.create(sportEventRepositoryProvider, getPagingSportEventWithHeadersUseCaseProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.liveTvAndCrossRefDaoProvider = DataBaseModule_LiveTvAndCrossRefDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.liveTvRemoteKeyDaoProvider = DataBaseModule_LiveTvRemoteKeyDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.liveTvPagingLoadByCategoryProvider = DataBaseModule_LiveTvPagingLoadByCategoryFactory.create(dataBaseModuleParam, liveTvAndCrossRefDaoProvider);
      this.loadPagingItemsByCategoryDaoHelperProvider4 = LoadPagingItemsByCategoryDaoHelper_Factory.create(liveTvPagingLoadByCategoryProvider);
      this.liveTvFavoritePagingLoadProvider = DataBaseModule_LiveTvFavoritePagingLoadFactory.create(dataBaseModuleParam, liveTvDaoProvider);
      this.loadFavoritePagingItemsDaoHelperProvider5 = LoadFavoritePagingItemsDaoHelper_Factory.create(liveTvFavoritePagingLoadProvider);
      // The provider variant receives the same two LiveTv paging helpers that
      // injectLiveTvRepository sets by hand. It is unscoped, so each consumer gets a separate
      // repository.
      this.liveTvRepositoryProvider = LiveTvRepository_Factory.create(provideInfoApiProvider, providePlayApiProvider, provideFavoriteApiProvider, liveTvAndCrossRefDaoProvider, liveTvCategoryDaoProvider, liveTvDaoProvider, liveTvRemoteKeyDaoProvider, provideTransactionManagerProvider, sharedPreferenceUtilProvider, loadPagingItemsByCategoryDaoHelperProvider4, loadFavoritePagingItemsDaoHelperProvider5);
      this.getPagingItemsByCategoryUseCaseProvider3 = GetPagingItemsByCategoryUseCase_Factory.create(liveTvRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.getCategoriesUseCaseProvider3 = GetCategoriesUseCase_Factory.create(liveTvRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // The raw cast lets the compiler accept Provider<LiveTvRepository> where the factory
      // declares a different generic parameter. The check is unchecked, so a mismatch would
      // surface only when the value is used.
      this.getLiveTvPagedCategoriesUseCaseProvider = GetLiveTvPagedCategoriesUseCase_Factory.create(getCategoriesUseCaseProvider3, (Provider) liveTvRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.homeLiveTvViewModelProvider = HomeLiveTvViewModel_Factory.create(liveTvRepositoryProvider, getPagingItemsByCategoryUseCaseProvider3, getLiveTvPagedCategoriesUseCaseProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.provideReminderApiProvider = DoubleCheck.provider(WebServiceModule_ProvideReminderApiFactory.create(provideApiProvider));
      this.retrofitReminderDataSourceProvider = RetrofitReminderDataSource_Factory.create(provideReminderApiProvider);
      this.reminderDaoProvider = DataBaseModule_ReminderDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      this.roomReminderDataSourceProvider = RoomReminderDataSource_Factory.create(reminderDaoProvider);
      // Both reminder sources pass through raw casts for the same reason as the LiveTv repository
      // above. The repository and its sources stay unscoped.
      this.reminderRepositoryProvider = ReminderRepository_Factory.create((Provider) retrofitReminderDataSourceProvider, (Provider) roomReminderDataSourceProvider, sharedPreferenceUtilProvider);
      this.provideEpgApiProvider = DoubleCheck.provider(WebServiceModule_ProvideEpgApiFactory.create(provideApiProvider));
      this.tvGuideRepositoryProvider = TvGuideRepository_Factory.create(provideEpgApiProvider, provideInfoApiProvider, provideFavoriteApiProvider, liveTvDaoProvider, sharedPreferenceUtilProvider);
      // The LiveTv details, TV guide and favorite TV guide view models all combine the reminder,
      // TV guide and LiveTv repositories with settings. Only the argument order differs between
      // their factories.
      this.detailsLiveTvViewModelProvider = DetailsLiveTvViewModel_Factory.create(reminderRepositoryProvider, tvGuideRepositoryProvider, liveTvRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.tvGuideViewModelProvider = TvGuideViewModel_Factory.create(tvGuideRepositoryProvider, liveTvRepositoryProvider, reminderRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.favoriteTvGuideViewModelProvider = FavoriteTvGuideViewModel_Factory.create(tvGuideRepositoryProvider, liveTvRepositoryProvider, reminderRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.gridMovieViewModelProvider = GridMovieViewModel_Factory.create(movieRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.gridTvShowViewModelProvider = GridTvShowViewModel_Factory.create(tvShowRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.linkViewModelProvider = LinkViewModel_Factory.create(linkRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchAllViewModelProvider = SearchAllViewModel_Factory.create(searchRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchMovieViewModelProvider = SearchMovieViewModel_Factory.create(searchRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchTvShowViewModelProvider = SearchTvShowViewModel_Factory.create(searchRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // The sport search view model is the only search-result view model that also takes
      // SportEventRepository besides SearchRepository.
      this.searchSportEventViewModelProvider = SearchSportEventViewModel_Factory.create(searchRepositoryProvider, sportEventRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchLiveTvViewModelProvider = SearchLiveTvViewModel_Factory.create(searchRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // The sport download repository is cached and needs only its DAO and preferences. It is read
      // by SettingsViewModel.
      this.sportEventDownloadRepositoryProvider = DoubleCheck.provider(SportEventDownloadRepository_Factory.create(sportEventDownloadDaoProvider, sharedPreferenceUtilProvider));
      this.searchHistoryDaoProvider = DataBaseModule_SearchHistoryDaoFactory.create(dataBaseModuleParam, provideDbProvider);
      // The provider variant of searchHistoryRepository(). It is unscoped too, so the
      // search-history view model gets its own instance on each get().
      this.searchHistoryRepositoryProvider = SearchHistoryRepository_Factory.create(searchHistoryDaoProvider, provideHistoryApiProvider, sharedPreferenceUtilProvider);
      // SettingsViewModel takes the user and link repositories, all four content repositories, the
      // three download repositories, search history and settings. Argument order must follow its
      // factory.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(userRepositoryProvider, linkRepositoryProvider, movieRepositoryProvider, tvShowRepositoryProvider, sportEventRepositoryProvider, liveTvRepositoryProvider, movieDownloadRepositoryProvider, tvShowDownloadRepositoryProvider, sportEventDownloadRepositoryProvider, searchHistoryRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.favoriteCoordinatorViewModelProvider = FavoriteCoordinatorViewModel_Factory.create(settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // Favorite-list use cases follow suffixes 1 to 4: Movie, TvShow, SportEvent and LiveTv. Each
      // is unscoped and wraps the matching repository.
      this.getFavoritePagingItemsUseCaseProvider = GetFavoritePagingItemsUseCase_Factory.create(movieRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.favoriteMovieViewModelProvider = FavoriteMovieViewModel_Factory.create(getFavoritePagingItemsUseCaseProvider, settingsRepositoryProvider, favoriteRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.getFavoritePagingItemsUseCaseProvider2 = GetFavoritePagingItemsUseCase_Factory.create(tvShowRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.favoriteTvShowViewModelProvider = FavoriteTvShowViewModel_Factory.create(getFavoritePagingItemsUseCaseProvider2, favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.getFavoritePagingItemsUseCaseProvider3 = GetFavoritePagingItemsUseCase_Factory.create(sportEventRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.favoriteSportEventViewModelProvider = FavoriteSportEventViewModel_Factory.create(getFavoritePagingItemsUseCaseProvider3, sportEventRepositoryProvider, favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.getFavoritePagingItemsUseCaseProvider4 = GetFavoritePagingItemsUseCase_Factory.create(liveTvRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.favoriteLiveTvViewModelProvider = FavoriteLiveTvViewModel_Factory.create(getFavoritePagingItemsUseCaseProvider4, liveTvRepositoryProvider, favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.provideRecentApiProvider = DoubleCheck.provider(WebServiceModule_ProvideRecentApiFactory.create(provideApiProvider));
      // RecentRepository is cached and reads from the movie, TV show, LiveTv, sport and sport
      // download DAOs. The five recent view models share it.
      this.recentRepositoryProvider = DoubleCheck.provider(RecentRepository_Factory.create(provideRecentApiProvider, movieDaoProvider, tvShowDaoProvider, liveTvDaoProvider, sportEventDaoProvider, sportEventDownloadDaoProvider, sharedPreferenceUtilProvider));
      this.recentMovieViewModelProvider = RecentMovieViewModel_Factory.create(settingsRepositoryProvider, recentRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.recentTvShowViewModelProvider = RecentTvShowViewModel_Factory.create(recentRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.recentSportEventViewModelProvider = RecentSportEventViewModel_Factory.create(recentRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.recentLiveTvViewModelProvider = RecentLiveTvViewModel_Factory.create(recentRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.recentViewModelProvider = RecentViewModel_Factory.create(recentRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.deepLinkViewModelProvider = DeepLinkViewModel_Factory.create(movieRepositoryProvider, tvShowRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // UpdateRepository uses the same plain, scalars-converted API as LinkRepository. It is
      // unscoped.
      this.updateRepositoryProvider = UpdateRepository_Factory.create(providePlainResponseApiProvider, sharedPreferenceUtilProvider);
      this.getVersionNameProvider = AppModule_GetVersionNameFactory.create(appModuleParam);
      // Depends on preferences and the AppModule version name. The result can therefore differ
      // from getVersionName(), which returns the AppModule value directly.
      this.provideVersionNameProvider = WebServiceModule_ProvideVersionNameFactory.create(sharedPreferenceUtilProvider, getVersionNameProvider);
      this.provideChangelogFileProvider = AppModule_ProvideChangelogFileFactory.create(appModuleParam);
      this.provideRecentChangelogsFileProvider = AppModule_ProvideRecentChangelogsFileFactory.create(appModuleParam);
      this.provideChangelogRetrofitProvider = DoubleCheck.provider(WebServiceModule_ProvideChangelogRetrofitFactory.create(provideGsonConverterFactoryProvider));
      this.provideChangelogApiProvider = DoubleCheck.provider(WebServiceModule_ProvideChangelogApiFactory.create(provideChangelogRetrofitProvider));
      // ChangelogRepository combines the derived version name, both changelog file names from
      // AppModule, the changelog API and preferences. It is unscoped.
      this.changelogRepositoryProvider = ChangelogRepository_Factory.create(provideVersionNameProvider, provideChangelogFileProvider, provideRecentChangelogsFileProvider, provideChangelogApiProvider, sharedPreferenceUtilProvider);
      this.updateViewModelProvider = UpdateViewModel_Factory.create(updateRepositoryProvider, changelogRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // All six favorite-update view models share the cached FavoriteRepository. They differ only
      // in their class key in the view-model map.
      this.updateFavoriteMovieViewModelProvider = UpdateFavoriteMovieViewModel_Factory.create(favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateFavoriteMovieDownloadViewModelProvider = UpdateFavoriteMovieDownloadViewModel_Factory.create(favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateFavoriteTvShowViewModelProvider = UpdateFavoriteTvShowViewModel_Factory.create(favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateFavoriteTvShowDownloadViewModelProvider = UpdateFavoriteTvShowDownloadViewModel_Factory.create(favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateFavoriteLiveTvViewModelProvider = UpdateFavoriteLiveTvViewModel_Factory.create(favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateFavoriteSportEventViewModelProvider = UpdateFavoriteSportEventViewModel_Factory.create(favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.saveHistoryMovieViewModelProvider = SaveHistoryMovieViewModel_Factory.create(historyRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // Only the TV show episode history view model also takes TvShowRepository next to
      // HistoryRepository.
      this.saveHistoryTvShowEpisodeViewModelProvider = SaveHistoryTvShowEpisodeViewModel_Factory.create(tvShowRepositoryProvider, historyRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.saveHistorySportEventViewModelProvider = SaveHistorySportEventViewModel_Factory.create(historyRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.favoriteLastEpisodeViewModelProvider = FavoriteLastEpisodeViewModel_Factory.create(tvShowRepositoryProvider, favoriteRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // The raw cast passes the cached TvShowDownloadRepository provider where the factory
      // declares a different generic parameter. The check is unchecked.
      this.favoriteTvShowEpisodeDownloadViewModelProvider = FavoriteTvShowEpisodeDownloadViewModel_Factory.create(tvShowRepositoryProvider, favoriteRepositoryProvider, (Provider) tvShowDownloadRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchHistoryViewModelProvider = SearchHistoryViewModel_Factory.create(searchHistoryRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchMovieCategoryViewModelProvider = SearchMovieCategoryViewModel_Factory.create(movieRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchTvShowCategoryViewModelProvider = SearchTvShowCategoryViewModel_Factory.create(tvShowRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchLiveTvCategoryViewModelProvider = SearchLiveTvCategoryViewModel_Factory.create(liveTvRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.searchSportEventCategoryViewModelProvider = SearchSportEventCategoryViewModel_Factory.create(sportEventRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.gridLiveTvViewModelProvider = GridLiveTvViewModel_Factory.create(liveTvRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.gridSportEventViewModelProvider = GridSportEventViewModel_Factory.create(sportEventRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.sharedLiveTvViewModelProvider = SharedLiveTvViewModel_Factory.create(liveTvRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateRatingMovieViewModelProvider = UpdateRatingMovieViewModel_Factory.create(ratingRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateRatingTvShowViewModelProvider = UpdateRatingTvShowViewModel_Factory.create(ratingRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateRatingMovieDownloadViewModelProvider = UpdateRatingMovieDownloadViewModel_Factory.create(ratingRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.updateRatingTvShowDownloadViewModelProvider = UpdateRatingTvShowDownloadViewModel_Factory.create(ratingRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // ProfileRepository is unscoped, although its profile API and profile DAO inputs are cached
      // and shared with SettingsRepository.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(provideProfileApiProvider, profileDaoProvider, sharedPreferenceUtilProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(profileRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      // Receives both version-name providers and the application id. See getVersionNameProvider
      // and provideVersionNameProvider for how the two version strings differ.
      this.changelogViewModelProvider = ChangelogViewModel_Factory.create(changelogRepositoryProvider, getVersionNameProvider, getApplicationIdProvider, provideVersionNameProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.reminderViewModelProvider = ReminderViewModel_Factory.create(reminderRepositoryProvider, liveTvRepositoryProvider, settingsRepositoryProvider, CoreDependencyModule_Companion_ProvideDispatchersFactory.create());
      this.provideNewsApiProvider = DoubleCheck.provider(WebServiceModule_ProvideNewsApiFactory.create(provideApiProvider));
      // The QR-code chain has its own logging-only client and Gson Retrofit. The only consumer of
      // its QRCodeApi is NewsRepository.
      this.provideQRCodeOkHttpClientProvider = DoubleCheck.provider(WebServiceModule_ProvideQRCodeOkHttpClientFactory.create(provideLoggingInterceptorProvider));
      this.provideQRCodeApiProvider = DoubleCheck.provider(WebServiceModule_ProvideQRCodeApiFactory.create(provideQRCodeOkHttpClientProvider, provideGsonConverterFactoryProvider));
      this.provideQRCodeResponseApiProvider = DoubleCheck.provider(WebServiceModule_ProvideQRCodeResponseApiFactory.create(provideQRCodeApiProvider));
      this.newsRepositoryProvider = NewsRepository_Factory.create(provideNewsApiProvider, provideQRCodeResponseApiProvider, sharedPreferenceUtilProvider);
      // NewsViewModel takes only NewsRepository, with no settings repository or dispatchers,
      // unlike the other view models here.
      this.newsViewModelProvider = NewsViewModel_Factory.create(newsRepositoryProvider);
    }

    private void initialize3(final AppModule appModuleParam,
        final DataBaseModule dataBaseModuleParam,
        final MediaPlayerModule mediaPlayerModuleParam) {
      this.coroutineSchedulersImplProvider = DoubleCheck.provider(CoroutineSchedulersImpl_Factory.create());
    }

    /**
     * Delegates to injectStartupShowApp, which sets only the shared SSL socket factory.
     */
    @Override
    public void inject(StartupShowApp arg0) {
      injectStartupShowApp(arg0);
    }

    /**
     * Sets a new view-model factory and a new login action on the activity.
     */
    @Override
    public void inject(AbsActivity arg0) {
      injectAbsActivity(arg0);
    }

    /**
     * Uses the AbsActivity member injector, so SplashActivity receives exactly the members a plain
     * AbsActivity does.
     */
    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Same members as AbsActivity, set through the AbsActivity injector.
     */
    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    /**
     * Sets a new view-model factory and a new login action on the fragment.
     */
    @Override
    public void inject(AbsFragment arg0) {
      injectAbsFragment(arg0);
    }

    /**
     * Calls AppModule directly rather than through getContextProvider. The result is the same, but
     * no provider object is involved.
     */
    @Override
    public Context getContext() {
      return AppModule_GetContextFactory.getContext(appModule);
    }

    /**
     * Returns the AppModule version name unchanged, not the preference-derived string that
     * ChangelogViewModel also receives.
     */
    @Override
    public String getVersionName() {
      return this.getVersionNameProvider.get();
    }

    @Override
    public String getApplicationId() {
      return this.getApplicationIdProvider.get();
    }

    /**
     * Returns the changelog file name that AppModule supplies to ChangelogRepository, through the
     * same unscoped provider.
     */
    @Override
    public String getChangelogFile() {
      return this.provideChangelogFileProvider.get();
    }

    @Override
    public String getRecentChangelogsFile() {
      return this.provideRecentChangelogsFileProvider.get();
    }

    /**
     * Returns the cached SettingsRepository, the same instance every view model received.
     */
    @Override
    public SettingsRepo getSettingRepo() {
      return settingsRepositoryProvider.get();
    }

    /**
     * Returns a repository assembled on this call. Two callers never get the same instance.
     */
    @Override
    public SearchHistoryRepo getSearchHistoryRepo() {
      return searchHistoryRepository();
    }

    /**
     * The favorite, rating and search getters all return cached instances shared with the view
     * models.
     */
    @Override
    public FavoriteRepo getFavoriteRepo() {
      return favoriteRepositoryProvider.get();
    }

    @Override
    public RatingRepo getRatingRepo() {
      return ratingRepositoryProvider.get();
    }

    @Override
    public SearchRepo getSearchRepo() {
      return searchRepositoryProvider.get();
    }

    /**
     * Builds a new immutable map on every call, with 65 entries matching the expected size.
     * Guava's build() fails if the same class is put twice, so a new view model needs a new key.
     * The raw casts are needed because a Provider of a subtype is not a Provider<ViewModel> in
     * Java generics. They are unchecked, so a key paired with the wrong provider compiles anyway.
     * TimerViewModel and SearchSharedViewModel have no dependencies and get a factory created
     * inline. None of these providers is cached, so each get() creates a new view model.
     */
    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(65)
          .put(ErrorViewModel.class, (Provider) errorViewModelProvider)
          .put(LoginViewModel.class, (Provider) loginViewModelProvider)
          .put(SplashViewModel.class, (Provider) splashViewModelProvider)
          .put(CategoryCoordinatorViewModel.class, (Provider) categoryCoordinatorViewModelProvider)
          .put(HomeMovieViewModel.class, (Provider) homeMovieViewModelProvider)
          .put(DetailsMovieViewModel.class, (Provider) detailsMovieViewModelProvider)
          .put(DetailsMovieDownloadViewModel.class, (Provider) detailsMovieDownloadViewModelProvider)
          .put(HomeTvShowViewModel.class, (Provider) homeTvShowViewModelProvider)
          .put(DetailsTvShowViewModel.class, (Provider) detailsTvShowViewModelProvider)
          .put(DetailsTvShowDownloadViewModel.class, (Provider) detailsTvShowDownloadViewModelProvider)
          .put(HomeSportEventViewModel.class, (Provider) homeSportEventViewModelProvider)
          .put(HomeLiveTvViewModel.class, (Provider) homeLiveTvViewModelProvider)
          .put(DetailsLiveTvViewModel.class, (Provider) detailsLiveTvViewModelProvider)
          .put(TvGuideViewModel.class, (Provider) tvGuideViewModelProvider)
          .put(FavoriteTvGuideViewModel.class, (Provider) favoriteTvGuideViewModelProvider)
          .put(GridMovieViewModel.class, (Provider) gridMovieViewModelProvider)
          .put(GridTvShowViewModel.class, (Provider) gridTvShowViewModelProvider)
          .put(LinkViewModel.class, (Provider) linkViewModelProvider)
          .put(SearchAllViewModel.class, (Provider) searchAllViewModelProvider)
          .put(SearchMovieViewModel.class, (Provider) searchMovieViewModelProvider)
          .put(SearchTvShowViewModel.class, (Provider) searchTvShowViewModelProvider)
          .put(SearchSportEventViewModel.class, (Provider) searchSportEventViewModelProvider)
          .put(SearchLiveTvViewModel.class, (Provider) searchLiveTvViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(FavoriteCoordinatorViewModel.class, (Provider) favoriteCoordinatorViewModelProvider)
          .put(FavoriteMovieViewModel.class, (Provider) favoriteMovieViewModelProvider)
          .put(FavoriteTvShowViewModel.class, (Provider) favoriteTvShowViewModelProvider)
          .put(FavoriteSportEventViewModel.class, (Provider) favoriteSportEventViewModelProvider)
          .put(FavoriteLiveTvViewModel.class, (Provider) favoriteLiveTvViewModelProvider)
          .put(RecentMovieViewModel.class, (Provider) recentMovieViewModelProvider)
          .put(RecentTvShowViewModel.class, (Provider) recentTvShowViewModelProvider)
          .put(RecentSportEventViewModel.class, (Provider) recentSportEventViewModelProvider)
          .put(RecentLiveTvViewModel.class, (Provider) recentLiveTvViewModelProvider)
          .put(RecentViewModel.class, (Provider) recentViewModelProvider)
          .put(DeepLinkViewModel.class, (Provider) deepLinkViewModelProvider)
          .put(UpdateViewModel.class, (Provider) updateViewModelProvider)
          .put(TimerViewModel.class, (Provider) TimerViewModel_Factory.create())
          .put(UpdateFavoriteMovieViewModel.class, (Provider) updateFavoriteMovieViewModelProvider)
          .put(UpdateFavoriteMovieDownloadViewModel.class, (Provider) updateFavoriteMovieDownloadViewModelProvider)
          .put(UpdateFavoriteTvShowViewModel.class, (Provider) updateFavoriteTvShowViewModelProvider)
          .put(UpdateFavoriteTvShowDownloadViewModel.class, (Provider) updateFavoriteTvShowDownloadViewModelProvider)
          .put(UpdateFavoriteLiveTvViewModel.class, (Provider) updateFavoriteLiveTvViewModelProvider)
          .put(UpdateFavoriteSportEventViewModel.class, (Provider) updateFavoriteSportEventViewModelProvider)
          .put(SaveHistoryMovieViewModel.class, (Provider) saveHistoryMovieViewModelProvider)
          .put(SaveHistoryTvShowEpisodeViewModel.class, (Provider) saveHistoryTvShowEpisodeViewModelProvider)
          .put(SaveHistorySportEventViewModel.class, (Provider) saveHistorySportEventViewModelProvider)
          .put(FavoriteLastEpisodeViewModel.class, (Provider) favoriteLastEpisodeViewModelProvider)
          .put(FavoriteTvShowEpisodeDownloadViewModel.class, (Provider) favoriteTvShowEpisodeDownloadViewModelProvider)
          .put(SearchSharedViewModel.class, (Provider) SearchSharedViewModel_Factory.create())
          .put(SearchHistoryViewModel.class, (Provider) searchHistoryViewModelProvider)
          .put(SearchMovieCategoryViewModel.class, (Provider) searchMovieCategoryViewModelProvider)
          .put(SearchTvShowCategoryViewModel.class, (Provider) searchTvShowCategoryViewModelProvider)
          .put(SearchLiveTvCategoryViewModel.class, (Provider) searchLiveTvCategoryViewModelProvider)
          .put(SearchSportEventCategoryViewModel.class, (Provider) searchSportEventCategoryViewModelProvider)
          .put(GridLiveTvViewModel.class, (Provider) gridLiveTvViewModelProvider)
          .put(GridSportEventViewModel.class, (Provider) gridSportEventViewModelProvider)
          .put(SharedLiveTvViewModel.class, (Provider) sharedLiveTvViewModelProvider)
          .put(UpdateRatingMovieViewModel.class, (Provider) updateRatingMovieViewModelProvider)
          .put(UpdateRatingTvShowViewModel.class, (Provider) updateRatingTvShowViewModelProvider)
          .put(UpdateRatingMovieDownloadViewModel.class, (Provider) updateRatingMovieDownloadViewModelProvider)
          .put(UpdateRatingTvShowDownloadViewModel.class, (Provider) updateRatingTvShowDownloadViewModelProvider)
          .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
          .put(ChangelogViewModel.class, (Provider) changelogViewModelProvider)
          .put(ReminderViewModel.class, (Provider) reminderViewModelProvider)
          .put(NewsViewModel.class, (Provider) newsViewModelProvider)
          .build();
    }

    /**
     * Each call returns a new GoToLoginActionImpl. The inject methods also create their own rather
     * than calling this getter.
     */
    @Override
    public GoToLoginAction getGoToLoginAction() {
      return new GoToLoginActionImpl();
    }

    @Override
    public ProfileNavigationAction getProfileNavigationAction() {
      return new ProfileNavigationActionImpl();
    }

    @Override
    public FakePlayerAction getFakePlayerAction() {
      return new FakePlayerActionImpl();
    }

    @Override
    public GoToConcreteChangelogAction getGoToConcreteChangelogAction() {
      return new GoToConcreteChangelogActionImpl();
    }

    @Override
    public GoToLiveTvHomeAction getGoToLiveTvHomeAction() {
      return new GoToLiveTvHomeActionImpl();
    }

    @Override
    public GoToLiveTvPlayerAction getGoToLiveTvPlayerAction() {
      return new GoToLiveTvPlayerActionImpl();
    }

    /**
     * Returns the cached MovieRepository shared with every movie view model.
     */
    @Override
    public MovieRepo getMovieRepo() {
      return movieRepositoryProvider.get();
    }

    @Override
    public GoToOldSpeedTestAction getGoToOldSpeedTestAction() {
      return new GoToOldSpeedTestActionImpl();
    }

    @Override
    public MovieDownloadRepo getMovieDownloadRepo() {
      // Returns the cached download repository, the same one the movie details view models use.
      return movieDownloadRepositoryProvider.get();
    }

    @Override
    public GoToMovieHomeAction getGoToMovieHomeAction() {
      return new GoToMovieHomeActionImpl();
    }

    @Override
    public GoToMyListAction getGoToMyListAction() {
      return new GoToMyListActionImpl();
    }

    @Override
    public GoToRecentAction getGoToRecentAction() {
      return new GoToRecentActionImpl();
    }

    @Override
    public GoToSettingsAction getGoToSettingsAction() {
      return new GoToSettingsActionImpl();
    }

    @Override
    public GoToSportsVodHomeAction getGoToSportsVodHomeAction() {
      return new GoToSportsVodHomeActionImpl();
    }

    @Override
    public GoToTvGuideHomeAction getGoToTvGuideHomeAction() {
      return new GoToTvGuideHomeActionImpl();
    }

    @Override
    public GoToTvShowHomeAction getGoToTvShowHomeAction() {
      return new GoToTvShowHomeActionImpl();
    }

    @Override
    public TvShowRepo getTvShowRepo() {
      // Cached TvShowRepository, shared with TV show view models and the episode history and
      // favorite-episode view models.
      return tvShowRepositoryProvider.get();
    }

    @Override
    public CoroutineSchedulers getSchedulers() {
      // Returns the scheduler instance created once in initialize3.
      return coroutineSchedulersImplProvider.get();
    }

    @Override
    public HistoryRepo getHistoryRepo() {
      // Returns the cached HistoryRepository shared by the save-history and details view models.
      return historyRepositoryProvider.get();
    }

    @Override
    public LiveTvRepo getLiveTvRepo() {
      // Unlike most repository getters, this builds a new LiveTvRepository on each call, complete
      // with its member-injected paging helpers.
      return liveTvRepository();
    }

    @Override
    public TvGuideRepo getTvGuideRepo() {
      // Builds a new TvGuideRepository on each call. Callers share only the cached APIs
      // underneath.
      return tvGuideRepository();
    }

    @Override
    public ReminderRepo getReminderRepo() {
      // Builds a new ReminderRepository on each call, with new network and database sources.
      return reminderRepository();
    }

    @Override
    public RecentRepo getRecentRepo() {
      // Returns the cached RecentRepository shared with the five recent view models.
      return recentRepositoryProvider.get();
    }

    @Override
    public SportEventRepo getSportEventRepo() {
      // Returns the cached SportEventRepository shared with the sport view models.
      return sportEventRepositoryProvider.get();
    }

    /**
     * Sets the socket factory from the DoubleCheck provider. The application therefore holds the
     * same instance that the main and redirect OkHttp clients were built with.
     */
    private StartupShowApp injectStartupShowApp(StartupShowApp instance) {
      StartupShowApp_MembersInjector.injectSslSocketFactory(instance, customSSLSocketFactoryProvider.get());
      return instance;
    }

    /**
     * Each injection builds a new AppViewModelFactory over a new map, and a new login action. Two
     * activities never share either object, though the providers inside the map are shared.
     */
    private AbsActivity injectAbsActivity(AbsActivity instance) {
      AbsActivity_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsActivity_MembersInjector.injectGoToLoginAction(instance, new GoToLoginActionImpl());
      return instance;
    }

    /**
     * Only AbsActivity's members are set. Any fields declared on SplashActivity itself are left
     * untouched by this component.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      AbsActivity_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsActivity_MembersInjector.injectGoToLoginAction(instance, new GoToLoginActionImpl());
      return instance;
    }

    /**
     * Same as the splash case: the AbsActivity factory and login action, with nothing specific to
     * LoginActivity.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      AbsActivity_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsActivity_MembersInjector.injectGoToLoginAction(instance, new GoToLoginActionImpl());
      return instance;
    }

    /**
     * Mirrors the activity path through the fragment's own member injector. Each fragment gets a
     * separate factory and login action.
     */
    private AbsFragment injectAbsFragment(AbsFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, new GoToLoginActionImpl());
      return instance;
    }
  }
}
