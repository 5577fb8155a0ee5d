/*
 * Builds SettingsViewModel instances from twelve providers. They supply the user, link, movie, TV
 * show, sport event, live TV and search history repositories, the three download repositories for
 * movies, TV shows and sport events, the settings repository and the dispatchers. get() resolves
 * the first eleven into constructor arguments in the constructor's parameter order, then sets the
 * dispatchers on the finished instance through AbsViewModel_MembersInjector. create() and the
 * constructor only store providers, and newInstance() constructs without the member step.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LinkRepository;
import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.MovieRepository;
import io.norvaza.core.datasource.repository.SearchHistoryRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.SportEventRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.datasource.repository.UserRepository;
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository;
import io.norvaza.core.datasource.repository.download.SportEventDownloadRepository;
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SettingsViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Each field holds a provider rather than a repository, so repositories are looked up only when
  // get() runs, once per view model built.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<MovieRepository> movieRepositoryProvider;

  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  private final Provider<SportEventRepository> sportEventRepositoryProvider;

  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  // The three download repositories are separate types per content kind, so the compiler checks
  // their order in the argument list.
  private final Provider<MovieDownloadRepository> movieDownloadRepositoryProvider;

  private final Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider;

  private final Provider<SportEventDownloadRepository> sportEventDownloadRepositoryProvider;

  private final Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Not a constructor argument: its value is assigned to the AbsViewModel's lateinit dispatchers
  // field after construction.
  private final Provider<Dispatchers> dispatchersProvider;

  // Stores the providers without calling them; because every provider type differs, a swap between
  // these parameters and the field assignments fails to compile.
  public SettingsViewModel_Factory(Provider<UserRepository> userRepositoryProvider, Provider<LinkRepository> linkRepositoryProvider, Provider<MovieRepository> movieRepositoryProvider, Provider<TvShowRepository> tvShowRepositoryProvider, Provider<SportEventRepository> sportEventRepositoryProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<MovieDownloadRepository> movieDownloadRepositoryProvider, Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider, Provider<SportEventDownloadRepository> sportEventDownloadRepositoryProvider, Provider<SearchHistoryRepository> searchHistoryRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.sportEventRepositoryProvider = sportEventRepositoryProvider;
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.movieDownloadRepositoryProvider = movieDownloadRepositoryProvider;
    this.tvShowDownloadRepositoryProvider = tvShowDownloadRepositoryProvider;
    this.sportEventDownloadRepositoryProvider = sportEventDownloadRepositoryProvider;
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsViewModel get() {
    // All eleven constructor providers are resolved here, in argument order, each time get() is
    // called; dispatchersProvider is resolved separately on the next line.
    SettingsViewModel instance = newInstance(userRepositoryProvider.get(), linkRepositoryProvider.get(), movieRepositoryProvider.get(), tvShowRepositoryProvider.get(), sportEventRepositoryProvider.get(), liveTvRepositoryProvider.get(), movieDownloadRepositoryProvider.get(), tvShowDownloadRepositoryProvider.get(), sportEventDownloadRepositoryProvider.get(), searchHistoryRepositoryProvider.get(), settingsRepositoryProvider.get());
    // This call compiles only because SettingsViewModel is an AbsViewModel. The dispatchers are
    // set here, not in the constructor, so code running in the view model's constructor would
    // throw on reading dispatcherIO.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    // Returned only after both steps, so a caller of get() never receives a view model with the
    // dispatchers unset.
    return instance;
  }

  // Returns a new factory on each call, unlike the shared instance TimerViewModel_Factory.create
  // hands out; the providers are captured as they are.
  public static SettingsViewModel_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<LinkRepository> linkRepositoryProvider, Provider<MovieRepository> movieRepositoryProvider, Provider<TvShowRepository> tvShowRepositoryProvider, Provider<SportEventRepository> sportEventRepositoryProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<MovieDownloadRepository> movieDownloadRepositoryProvider, Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider, Provider<SportEventDownloadRepository> sportEventDownloadRepositoryProvider, Provider<SearchHistoryRepository> searchHistoryRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SettingsViewModel_Factory(userRepositoryProvider, linkRepositoryProvider, movieRepositoryProvider, tvShowRepositoryProvider, sportEventRepositoryProvider, liveTvRepositoryProvider, movieDownloadRepositoryProvider, tvShowDownloadRepositoryProvider, sportEventDownloadRepositoryProvider, searchHistoryRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Plain construction with the eleven repositories; whoever calls it directly must inject the
  // dispatchers afterwards, or dispatcherIO throws on first read.
  public static SettingsViewModel newInstance(UserRepository userRepository, LinkRepository linkRepository, MovieRepository movieRepository, TvShowRepository tvShowRepository, SportEventRepository sportEventRepository, LiveTvRepository liveTvRepository, MovieDownloadRepository movieDownloadRepository, TvShowDownloadRepository tvShowDownloadRepository, SportEventDownloadRepository sportEventDownloadRepository, SearchHistoryRepository searchHistoryRepository, SettingsRepository settingsRepository) {
    return new SettingsViewModel(userRepository, linkRepository, movieRepository, tvShowRepository, sportEventRepository, liveTvRepository, movieDownloadRepository, tvShowDownloadRepository, sportEventDownloadRepository, searchHistoryRepository, settingsRepository);
  }
}
