/*
 * Builds the object graph for the movie player screens from one ApplicationTvProvider. factory()
 * hands out a Factory whose create() pairs that provider with a new MoviePlayerModule and builds
 * MoviePlayerComponentImpl, whose constructor runs initialize once to wire every provider.
 * App-wide objects (repositories, schedulers, context) are fetched from the ApplicationTvProvider
 * on each get. Player parts from the module and the managers are wrapped in DoubleCheck, so each
 * is built at most once per component. Fragments get their members through inject, and view-model
 * factories come out through three accessors: an ExoPlayer chain ending in MoviePlayerManager and
 * a LibVLC chain ending in VLCPlayerManager, both sharing the rating and settings repositories.
 */
package io.norvaza.tvmovieplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo;
import io.norvaza.core.datasource.repository.interfaces.MovieRepo;
import io.norvaza.core.datasource.repository.interfaces.RatingRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.core.utils.coroutines.CoroutineSchedulers;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;
import io.norvaza.tvmovieplayer.manager.AudioTrackManager;
import io.norvaza.tvmovieplayer.manager.AudioTrackManager_Factory;
import io.norvaza.tvmovieplayer.manager.MoviePlayerManager;
import io.norvaza.tvmovieplayer.manager.MoviePlayerManager_Factory;
import io.norvaza.tvmovieplayer.manager.SubtitlesManager;
import io.norvaza.tvmovieplayer.manager.SubtitlesManager_Factory;
import io.norvaza.tvmovieplayer.manager.VLCPlayerManager;
import io.norvaza.tvmovieplayer.manager.VLCPlayerManager_Factory;
import io.norvaza.tvmovieplayer.ui.MoviePlayerFragment;
import io.norvaza.tvmovieplayer.ui.MoviePlayerFragment_MembersInjector;
import io.norvaza.tvmovieplayer.ui.MovieVLCPlayerFragment;
import io.norvaza.tvmovieplayer.ui.MovieVLCPlayerFragment_MembersInjector;
import io.norvaza.tvmovieplayer.usecase.GetMediaUrlUseCase;
import io.norvaza.tvmovieplayer.usecase.GetMediaUrlUseCase_Factory;
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel;
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel_Factory;
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel_Factory_Impl;
import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel;
import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel_Factory;
import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel_Factory_Impl;
import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel;
import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel_Factory;
import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel_Factory_Impl;

import java.util.ArrayList;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

public final class DaggerMoviePlayerComponent {
  /**
   * The private constructor blocks instantiation; callers start from factory().
   */
  private DaggerMoviePlayerComponent() {
  }

  /**
   * Returns a new stateless Factory on every call, so any instance behaves the same.
   */
  public static MoviePlayerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements MoviePlayerComponent.Factory {
    @Override
    public MoviePlayerComponent create(ApplicationTvProvider applicationTvProvider) {
      // Fails fast with a NullPointerException at creation, rather than later when the first
      // binding is resolved.
      Preconditions.checkNotNull(applicationTvProvider);
      // Each component gets its own MoviePlayerModule, so no module instance is shared between two
      // components.
      return new MoviePlayerComponentImpl(new MoviePlayerModule(), applicationTvProvider);
    }
  }

  /**
   * Holds the wired providers for one component; each DoubleCheck-wrapped binding lives exactly as
   * long as this object.
   */
  private static final class MoviePlayerComponentImpl implements MoviePlayerComponent {
    private final ApplicationTvProvider applicationTvProvider;

    private final MoviePlayerComponentImpl moviePlayerComponentImpl = this;

    private Provider<MovieRepo> getMovieRepoProvider;

    private Provider<CoroutineSchedulers> getSchedulersProvider;

    private Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider;

    private Provider<HistoryRepo> getHistoryRepoProvider;

    /**
     * Kept as the concrete factory type because the assisted-factory wrapper built in initialize
     * takes this type.
     */
    private MovieMediaViewModel_Factory movieMediaViewModelProvider;

    private Provider<MovieMediaViewModel.Factory> mediaViewModelFactoryProvider;

    private Provider<Context> getContextProvider;

    /**
     * Scoped, so the same DefaultTrackSelector reaches the ExoPlayer, SubtitlesManager and
     * AudioTrackManager; track choices made through the managers therefore act on the selector the
     * player uses.
     */
    private Provider<DefaultTrackSelector> provideTrackSelectorProvider;

    private Provider<AudioAttributes> provideAudioAttributesProvider;

    private Provider<LoadControl> provideLoadControlProvider;

    private Provider<DefaultRenderersFactory> provideRenderersFactoryProvider;

    /**
     * Scoped: one ExoPlayer per component, shared by every MoviePlayerManager lookup.
     */
    private Provider<ExoPlayer> provideMoviePlayerProvider;

    private Provider<SubtitlesManager> subtitlesManagerProvider;

    private Provider<AudioTrackManager> audioTrackManagerProvider;

    private Provider<MoviePlayerManager> moviePlayerManagerProvider;

    private Provider<RatingRepo> getRatingRepoProvider;

    private Provider<SettingsRepo> getSettingRepoProvider;

    private MoviePlayerViewModel_Factory moviePlayerViewModelProvider;

    private Provider<MoviePlayerViewModel.Factory> playerViewModelFactoryProvider;

    /**
     * Scoped list of LibVLC options, computed on first use and then reused by
     * provideLibVLCProvider.
     */
    private Provider<ArrayList<String>> provideLibVLCOptionsProvider;

    private Provider<LibVLC> provideLibVLCProvider;

    private Provider<VLCPlayerManager> vLCPlayerManagerProvider;

    private MovieVLCPlayerViewModel_Factory movieVLCPlayerViewModelProvider;

    private Provider<MovieVLCPlayerViewModel.Factory> vlcPlayerViewModelFactoryProvider;

    private MoviePlayerComponentImpl(MoviePlayerModule moviePlayerModuleParam,
        ApplicationTvProvider applicationTvProviderParam) {
      // Set before initialize because appViewModelFactory, networkChecker and the inject methods
      // read this field, while initialize itself works from the parameter.
      this.applicationTvProvider = applicationTvProviderParam;
      initialize(moviePlayerModuleParam, applicationTvProviderParam);

    }

    private AppViewModelFactory appViewModelFactory() {
      // Builds a new AppViewModelFactory on every call from the view-model map read at that
      // moment; checkNotNullFromComponent throws if the provider returns null.
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    private NetworkChecker networkChecker() {
      // A new NetworkChecker per call, so each injected fragment gets its own instance built on
      // the application context.
      return new NetworkChecker(Preconditions.checkNotNullFromComponent(applicationTvProvider.getContext()));
    }

    /**
     * Assignment order matters: each create call captures the provider fields as they are at that
     * moment, so a provider must be assigned before any line that passes it on. Moving a line
     * above its inputs would hand a null provider to a factory.
     */
    private void initialize(final MoviePlayerModule moviePlayerModuleParam,
        final ApplicationTvProvider applicationTvProviderParam) {
      this.getMovieRepoProvider = new GetMovieRepoProvider(applicationTvProviderParam);
      this.getSchedulersProvider = new GetSchedulersProvider(applicationTvProviderParam);
      this.getMediaUrlUseCaseProvider = GetMediaUrlUseCase_Factory.create(getMovieRepoProvider, getSchedulersProvider);
      this.getHistoryRepoProvider = new GetHistoryRepoProvider(applicationTvProviderParam);
      this.movieMediaViewModelProvider = MovieMediaViewModel_Factory.create(getMediaUrlUseCaseProvider, getHistoryRepoProvider, getMovieRepoProvider);
      this.mediaViewModelFactoryProvider = MovieMediaViewModel_Factory_Impl.create(movieMediaViewModelProvider);
      this.getContextProvider = new GetContextProvider(applicationTvProviderParam);
      // DoubleCheck caches the first value it gets, so the selector is built once on first request
      // and reused after that.
      this.provideTrackSelectorProvider = DoubleCheck.provider(MoviePlayerModule_ProvideTrackSelectorFactory.create(moviePlayerModuleParam, getContextProvider));
      this.provideAudioAttributesProvider = DoubleCheck.provider(MoviePlayerModule_ProvideAudioAttributesFactory.create(moviePlayerModuleParam));
      this.provideLoadControlProvider = DoubleCheck.provider(MoviePlayerModule_ProvideLoadControlFactory.create(moviePlayerModuleParam));
      this.provideRenderersFactoryProvider = DoubleCheck.provider(MoviePlayerModule_ProvideRenderersFactoryFactory.create(moviePlayerModuleParam, getContextProvider));
      // The ExoPlayer is built from the context plus four scoped inputs, so the first get also
      // builds the track selector, audio attributes, load control and renderers factory if they do
      // not exist yet.
      this.provideMoviePlayerProvider = DoubleCheck.provider(MoviePlayerModule_ProvideMoviePlayerFactory.create(moviePlayerModuleParam, getContextProvider, provideTrackSelectorProvider, provideAudioAttributesProvider, provideLoadControlProvider, provideRenderersFactoryProvider));
      this.subtitlesManagerProvider = DoubleCheck.provider(SubtitlesManager_Factory.create(provideTrackSelectorProvider));
      this.audioTrackManagerProvider = DoubleCheck.provider(AudioTrackManager_Factory.create(provideTrackSelectorProvider));
      // The manager bundles the single player with the subtitle and audio-track managers, all of
      // them scoped, so every consumer sees one consistent set.
      this.moviePlayerManagerProvider = DoubleCheck.provider(MoviePlayerManager_Factory.create(provideMoviePlayerProvider, subtitlesManagerProvider, audioTrackManagerProvider));
      this.getRatingRepoProvider = new GetRatingRepoProvider(applicationTvProviderParam);
      this.getSettingRepoProvider = new GetSettingRepoProvider(applicationTvProviderParam);
      // Not wrapped in DoubleCheck, so every request yields a new MoviePlayerViewModel built over
      // the shared scoped manager.
      this.moviePlayerViewModelProvider = MoviePlayerViewModel_Factory.create(moviePlayerManagerProvider, getRatingRepoProvider, getSettingRepoProvider);
      this.playerViewModelFactoryProvider = MoviePlayerViewModel_Factory_Impl.create(moviePlayerViewModelProvider);
      // The options are built once per component, on first use, from the settings repository as it
      // is then; later settings changes do not reach the cached list in this component.
      this.provideLibVLCOptionsProvider = DoubleCheck.provider(MoviePlayerModule_ProvideLibVLCOptionsFactory.create(moviePlayerModuleParam, getContextProvider, getSettingRepoProvider));
      this.provideLibVLCProvider = DoubleCheck.provider(MoviePlayerModule_ProvideLibVLCFactory.create(moviePlayerModuleParam, getContextProvider, provideLibVLCOptionsProvider));
      // The VLC manager depends on the scoped LibVLC, so the first request builds the options,
      // then LibVLC, then the manager.
      this.vLCPlayerManagerProvider = DoubleCheck.provider(VLCPlayerManager_Factory.create(getContextProvider, provideLibVLCProvider));
      // Like the ExoPlayer view model, a new instance per request, built over the scoped VLC
      // manager.
      this.movieVLCPlayerViewModelProvider = MovieVLCPlayerViewModel_Factory.create(vLCPlayerManagerProvider, getRatingRepoProvider, getSettingRepoProvider);
      this.vlcPlayerViewModelFactoryProvider = MovieVLCPlayerViewModel_Factory_Impl.create(movieVLCPlayerViewModelProvider);
    }

    @Override
    public void inject(MoviePlayerFragment moviePlayerFragment) {
      injectMoviePlayerFragment(moviePlayerFragment);
    }

    @Override
    public void inject(MovieVLCPlayerFragment moviePlayerFragment) {
      injectMovieVLCPlayerFragment(moviePlayerFragment);
    }

    @Override
    public MovieMediaViewModel.Factory mediaViewModelFactory() {
      // Each accessor returns the assisted factory from its provider; callers use it to create
      // view models that take runtime arguments.
      return mediaViewModelFactoryProvider.get();
    }

    @Override
    public MoviePlayerViewModel.Factory playerViewModelFactory() {
      return playerViewModelFactoryProvider.get();
    }

    @Override
    public MovieVLCPlayerViewModel.Factory vlcPlayerViewModelFactory() {
      return vlcPlayerViewModelFactoryProvider.get();
    }

    private MoviePlayerFragment injectMoviePlayerFragment(MoviePlayerFragment instance) {
      // Base-fragment members go in first, then the fragment's own NetworkChecker;
      // injectGoToLoginAction throws if the app provider returns no action.
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      MoviePlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      return instance;
    }

    /**
     * Follows the same steps as injectMoviePlayerFragment, but uses the members injector for the
     * VLC fragment.
     */
    private MovieVLCPlayerFragment injectMovieVLCPlayerFragment(MovieVLCPlayerFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      MovieVLCPlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      return instance;
    }

    /**
     * Adapts the ApplicationTvProvider getter into a Provider; the same pattern repeats below for
     * schedulers, history, context, rating and settings.
     */
    private static final class GetMovieRepoProvider implements Provider<MovieRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetMovieRepoProvider(ApplicationTvProvider applicationTvProvider) {
        this.applicationTvProvider = applicationTvProvider;
      }

      @Override
      public MovieRepo get() {
        // Asks the ApplicationTvProvider on every get, with no caching here, and throws if it
        // returns null.
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getMovieRepo());
      }
    }

    private static final class GetSchedulersProvider implements Provider<CoroutineSchedulers> {
      private final ApplicationTvProvider applicationTvProvider;

      GetSchedulersProvider(ApplicationTvProvider applicationTvProvider) {
        this.applicationTvProvider = applicationTvProvider;
      }

      @Override
      public CoroutineSchedulers get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getSchedulers());
      }
    }

    private static final class GetHistoryRepoProvider implements Provider<HistoryRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetHistoryRepoProvider(ApplicationTvProvider applicationTvProvider) {
        this.applicationTvProvider = applicationTvProvider;
      }

      @Override
      public HistoryRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getHistoryRepo());
      }
    }

    private static final class GetContextProvider implements Provider<Context> {
      private final ApplicationTvProvider applicationTvProvider;

      GetContextProvider(ApplicationTvProvider applicationTvProvider) {
        this.applicationTvProvider = applicationTvProvider;
      }

      @Override
      public Context get() {
        // Context reaches the track selector, renderers factory, ExoPlayer, LibVLC options, LibVLC
        // and the VLC manager; the scoped ones read it only once.
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getContext());
      }
    }

    private static final class GetRatingRepoProvider implements Provider<RatingRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetRatingRepoProvider(ApplicationTvProvider applicationTvProvider) {
        this.applicationTvProvider = applicationTvProvider;
      }

      @Override
      public RatingRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getRatingRepo());
      }
    }

    private static final class GetSettingRepoProvider implements Provider<SettingsRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetSettingRepoProvider(ApplicationTvProvider applicationTvProvider) {
        this.applicationTvProvider = applicationTvProvider;
      }

      @Override
      public SettingsRepo get() {
        // Settings go both to the view models and to the LibVLC options, where the cached options
        // keep the first value read.
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getSettingRepo());
      }
    }
  }
}
