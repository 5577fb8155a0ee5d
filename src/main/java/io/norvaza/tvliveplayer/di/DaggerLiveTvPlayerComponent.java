/*
 * Builds the object graph for the live TV player screens from one ApplicationTvProvider:
 * factory().create pairs a fresh LiveTvPlayerModule with that provider inside a new component. The
 * constructor wires every provider once, in dependency order, in initialize. The track selector,
 * ExoPlayer, LibVLC and its options, the player managers and the media URL use case are wrapped in
 * DoubleCheck, so each is created lazily at most once per component. Context, repositories and
 * schedulers are asked of ApplicationTvProvider on every get. The component then hands out three
 * view-model factories and injects the two player fragment types.
 */
package io.norvaza.tvliveplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.LiveTvRepo;
import io.norvaza.core.datasource.repository.interfaces.RecentRepo;
import io.norvaza.core.datasource.repository.interfaces.ReminderRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.core.datasource.repository.interfaces.TvGuideRepo;
import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.core.utils.coroutines.CoroutineSchedulers;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;
import io.norvaza.tvliveplayer.manager.AudioTrackManager;
import io.norvaza.tvliveplayer.manager.AudioTrackManager_Factory;
import io.norvaza.tvliveplayer.manager.LivePlayerManager;
import io.norvaza.tvliveplayer.manager.LivePlayerManager_Factory;
import io.norvaza.tvliveplayer.manager.SubtitlesManager;
import io.norvaza.tvliveplayer.manager.SubtitlesManager_Factory;
import io.norvaza.tvliveplayer.manager.VLCPlayerManager;
import io.norvaza.tvliveplayer.manager.VLCPlayerManager_Factory;
import io.norvaza.tvliveplayer.ui.LiveTvPlayerFragment;
import io.norvaza.tvliveplayer.ui.LiveTvPlayerFragment_MembersInjector;
import io.norvaza.tvliveplayer.ui.LiveTvVLCPlayerFragment;
import io.norvaza.tvliveplayer.ui.LiveTvVLCPlayerFragment_MembersInjector;
import io.norvaza.tvliveplayer.usecase.GetMediaUrlUseCase;
import io.norvaza.tvliveplayer.usecase.GetMediaUrlUseCase_Factory;
import io.norvaza.tvliveplayer.viewmodel.LiveMediaViewModel;
import io.norvaza.tvliveplayer.viewmodel.LiveMediaViewModel_Factory;
import io.norvaza.tvliveplayer.viewmodel.LiveMediaViewModel_Factory_Impl;
import io.norvaza.tvliveplayer.viewmodel.LivePlayerViewModel;
import io.norvaza.tvliveplayer.viewmodel.LivePlayerViewModel_Factory;
import io.norvaza.tvliveplayer.viewmodel.LivePlayerViewModel_Factory_Impl;
import io.norvaza.tvliveplayer.viewmodel.LiveVLCPlayerViewModel;
import io.norvaza.tvliveplayer.viewmodel.LiveVLCPlayerViewModel_Factory;
import io.norvaza.tvliveplayer.viewmodel.LiveVLCPlayerViewModel_Factory_Impl;

import java.util.ArrayList;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerLiveTvPlayerComponent {
  // Not instantiable; factory() is the only entry point.
  private DaggerLiveTvPlayerComponent() {
  }

  public static LiveTvPlayerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LiveTvPlayerComponent.Factory {
    @Override
    public LiveTvPlayerComponent create(ApplicationTvProvider applicationTvProvider) {
      // Rejects a null provider at creation rather than at the first lazy lookup. Each create
      // builds a new module and component, so objects cached by DoubleCheck are shared only within
      // one component instance.
      Preconditions.checkNotNull(applicationTvProvider);
      return new LiveTvPlayerComponentImpl(new LiveTvPlayerModule(), applicationTvProvider);
    }
  }

  // Holds the wired providers for one graph; each field is assigned once in initialize and never
  // reassigned afterwards.
  private static final class LiveTvPlayerComponentImpl implements LiveTvPlayerComponent {
    private final ApplicationTvProvider applicationTvProvider;

    private final LiveTvPlayerComponentImpl liveTvPlayerComponentImpl = this;

    /**
     * Adapter around ApplicationTvProvider.getContext; the context feeds the track selector,
     * renderers factory, ExoPlayer, LibVLC options, LibVLC and the VLC manager.
     */
    private Provider<Context> getContextProvider;

    /**
     * Cached, and handed to the subtitles manager, audio track manager and ExoPlayer, so all three
     * get the same selector object.
     */
    private Provider<DefaultTrackSelector> provideTrackSelectorProvider;

    private Provider<SubtitlesManager> subtitlesManagerProvider;

    private Provider<AudioTrackManager> audioTrackManagerProvider;

    private Provider<AudioAttributes> provideAudioAttributesProvider;

    private Provider<DefaultRenderersFactory> provideRenderersFactoryProvider;

    private Provider<LoadControl> provideLoadControlProvider;

    private Provider<ExoPlayer> provideExoPlayerProvider;

    private Provider<LivePlayerManager> livePlayerManagerProvider;

    private Provider<SettingsRepo> getSettingRepoProvider;

    /**
     * Held unwrapped, unlike the managers, so no DoubleCheck caching applies to it.
     */
    private LivePlayerViewModel_Factory livePlayerViewModelProvider;

    private Provider<LivePlayerViewModel.Factory> playerViewModelFactoryProvider;

    private Provider<LiveTvRepo> getLiveTvRepoProvider;

    private Provider<CoroutineSchedulers> getSchedulersProvider;

    private Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider;

    private Provider<TvGuideRepo> getTvGuideRepoProvider;

    private Provider<ReminderRepo> getReminderRepoProvider;

    private Provider<RecentRepo> getRecentRepoProvider;

    private LiveMediaViewModel_Factory liveMediaViewModelProvider;

    private Provider<LiveMediaViewModel.Factory> mediaViewModelFactoryProvider;

    private Provider<ArrayList<String>> provideLibVLCOptionsProvider;

    private Provider<LibVLC> provideLibVLCProvider;

    private Provider<VLCPlayerManager> vLCPlayerManagerProvider;

    private LiveVLCPlayerViewModel_Factory liveVLCPlayerViewModelProvider;

    private Provider<LiveVLCPlayerViewModel.Factory> vlcPlayerViewModelFactoryProvider;

    /**
     * applicationTvProvider is stored before initialize runs; it is also read directly later by
     * appViewModelFactory, networkChecker and both inject methods.
     */
    private LiveTvPlayerComponentImpl(LiveTvPlayerModule liveTvPlayerModuleParam,
        ApplicationTvProvider applicationTvProviderParam) {
      this.applicationTvProvider = applicationTvProviderParam;
      initialize(liveTvPlayerModuleParam, applicationTvProviderParam);

    }

    /**
     * Builds a new AppViewModelFactory on each call from the application's view-model map.
     * checkNotNullFromComponent throws if the provider returns null for that map.
     */
    private AppViewModelFactory appViewModelFactory() {
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    /**
     * A new NetworkChecker per call, so each injected fragment gets its own instance, built from
     * the application context.
     */
    private NetworkChecker networkChecker() {
      return new NetworkChecker(Preconditions.checkNotNullFromComponent(applicationTvProvider.getContext()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LiveTvPlayerModule liveTvPlayerModuleParam,
        final ApplicationTvProvider applicationTvProviderParam) {
      // Assignments follow dependency order: each factory is created from fields set on earlier
      // lines. Moving a line above one it depends on would pass a still-null field into that
      // factory.
      getContextProvider = new GetContextProvider(applicationTvProviderParam);
      // The track selector is needed first, because both track managers and the player are built
      // from this one cached instance.
      provideTrackSelectorProvider = DoubleCheck.provider(LiveTvPlayerModule_ProvideTrackSelectorFactory.create(liveTvPlayerModuleParam, getContextProvider));
      subtitlesManagerProvider = DoubleCheck.provider(SubtitlesManager_Factory.create(provideTrackSelectorProvider));
      audioTrackManagerProvider = DoubleCheck.provider(AudioTrackManager_Factory.create(provideTrackSelectorProvider));
      provideAudioAttributesProvider = DoubleCheck.provider(LiveTvPlayerModule_ProvideAudioAttributesFactory.create(liveTvPlayerModuleParam));
      provideRenderersFactoryProvider = DoubleCheck.provider(LiveTvPlayerModule_ProvideRenderersFactoryFactory.create(liveTvPlayerModuleParam, getContextProvider));
      provideLoadControlProvider = DoubleCheck.provider(LiveTvPlayerModule_ProvideLoadControlFactory.create(liveTvPlayerModuleParam));
      // ExoPlayer is built from context, track selector, audio attributes, renderers factory and
      // load control, all cached. The player is created once and then reused on later gets within
      // this component.
      provideExoPlayerProvider = DoubleCheck.provider(LiveTvPlayerModule_ProvideExoPlayerFactory.create(liveTvPlayerModuleParam, getContextProvider, provideTrackSelectorProvider, provideAudioAttributesProvider, provideRenderersFactoryProvider, provideLoadControlProvider));
      // Cached LivePlayerManager combining the two track managers and the shared player; the
      // ExoPlayer view model is built from it.
      livePlayerManagerProvider = DoubleCheck.provider(LivePlayerManager_Factory.create(subtitlesManagerProvider, audioTrackManagerProvider, provideExoPlayerProvider));
      // Settings repository adapter shared by both player view models and by the LibVLC options
      // factory.
      getSettingRepoProvider = new GetSettingRepoProvider(applicationTvProviderParam);
      livePlayerViewModelProvider = LivePlayerViewModel_Factory.create(livePlayerManagerProvider, getSettingRepoProvider);
      // Adapts the view-model factory into the LivePlayerViewModel.Factory type that
      // playerViewModelFactory returns.
      this.playerViewModelFactoryProvider = LivePlayerViewModel_Factory_Impl.create(livePlayerViewModelProvider);
      getLiveTvRepoProvider = new GetLiveTvRepoProvider(applicationTvProviderParam);
      getSchedulersProvider = new GetSchedulersProvider(applicationTvProviderParam);
      // Cached use case built from the live TV repository and the schedulers.
      getMediaUrlUseCaseProvider = DoubleCheck.provider(GetMediaUrlUseCase_Factory.create(getLiveTvRepoProvider, getSchedulersProvider));
      getTvGuideRepoProvider = new GetTvGuideRepoProvider(applicationTvProviderParam);
      getReminderRepoProvider = new GetReminderRepoProvider(applicationTvProviderParam);
      getRecentRepoProvider = new GetRecentRepoProvider(applicationTvProviderParam);
      // The live TV repo provider is used both here and inside the media URL use case, so both
      // receive it from the same adapter.
      liveMediaViewModelProvider = LiveMediaViewModel_Factory.create(getMediaUrlUseCaseProvider, getTvGuideRepoProvider, getReminderRepoProvider, getRecentRepoProvider, getLiveTvRepoProvider);
      this.mediaViewModelFactoryProvider = LiveMediaViewModel_Factory_Impl.create(liveMediaViewModelProvider);
      // LibVLC options are built from context and settings and cached after the first computation;
      // the LibVLC instance below is created from that same list.
      provideLibVLCOptionsProvider = DoubleCheck.provider(LiveTvPlayerModule_ProvideLibVLCOptionsFactory.create(liveTvPlayerModuleParam, getContextProvider, getSettingRepoProvider));
      provideLibVLCProvider = DoubleCheck.provider(LiveTvPlayerModule_ProvideLibVLCFactory.create(liveTvPlayerModuleParam, getContextProvider, provideLibVLCOptionsProvider));
      // Cached VLC manager holding the single LibVLC instance; the VLC view model and its factory
      // are built on top of it.
      vLCPlayerManagerProvider = DoubleCheck.provider(VLCPlayerManager_Factory.create(getContextProvider, provideLibVLCProvider));
      liveVLCPlayerViewModelProvider = LiveVLCPlayerViewModel_Factory.create(vLCPlayerManagerProvider, getSettingRepoProvider);
      this.vlcPlayerViewModelFactoryProvider = LiveVLCPlayerViewModel_Factory_Impl.create(liveVLCPlayerViewModelProvider);
    }

    /**
     * Delegates to injectLiveTvPlayerFragment; the caller must invoke this before the fragment
     * reads any injected field.
     */
    @Override
    public void inject(LiveTvPlayerFragment liveTvPlayerFragment) {
      injectLiveTvPlayerFragment(liveTvPlayerFragment);
    }

    @Override
    public void inject(LiveTvVLCPlayerFragment liveTvVLCPlayerFragment) {
      injectLiveTvVLCPlayerFragment(liveTvVLCPlayerFragment);
    }

    /**
     * No DoubleCheck wraps this provider, so whether repeated calls return one factory depends on
     * the provider itself.
     */
    @Override
    public LivePlayerViewModel.Factory playerViewModelFactory() {
      return playerViewModelFactoryProvider.get();
    }

    /**
     * Returns the media view-model factory; like the other two factory accessors it goes straight
     * to its provider on every call.
     */
    @Override
    public LiveMediaViewModel.Factory mediaViewModelFactory() {
      return mediaViewModelFactoryProvider.get();
    }

    @Override
    public LiveVLCPlayerViewModel.Factory vlcPlayerViewModelFactory() {
      return vlcPlayerViewModelFactoryProvider.get();
    }

    /**
     * Fills the base-class fields first (view-model factory and login action), then the fragment's
     * own: a fresh NetworkChecker and seven navigation actions read from ApplicationTvProvider. A
     * null action throws from checkNotNullFromComponent before any later field is set.
     */
    private LiveTvPlayerFragment injectLiveTvPlayerFragment(LiveTvPlayerFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      LiveTvPlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      LiveTvPlayerFragment_MembersInjector.injectGoToMovieHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToMovieHomeAction()));
      LiveTvPlayerFragment_MembersInjector.injectGoToTvShowHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToTvShowHomeAction()));
      LiveTvPlayerFragment_MembersInjector.injectGoToLiveTvHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLiveTvHomeAction()));
      LiveTvPlayerFragment_MembersInjector.injectGoToSportsVodHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToSportsVodHomeAction()));
      LiveTvPlayerFragment_MembersInjector.injectGoToTvGuideHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToTvGuideHomeAction()));
      LiveTvPlayerFragment_MembersInjector.injectGoToMyListAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToMyListAction()));
      LiveTvPlayerFragment_MembersInjector.injectGoToRecentAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToRecentAction()));
      return instance;
    }

    /**
     * Same steps in the same order as the ExoPlayer fragment, so both fragment types receive
     * identical dependencies.
     */
    private LiveTvVLCPlayerFragment injectLiveTvVLCPlayerFragment(LiveTvVLCPlayerFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      LiveTvVLCPlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      LiveTvVLCPlayerFragment_MembersInjector.injectGoToMovieHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToMovieHomeAction()));
      LiveTvVLCPlayerFragment_MembersInjector.injectGoToTvShowHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToTvShowHomeAction()));
      LiveTvVLCPlayerFragment_MembersInjector.injectGoToLiveTvHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLiveTvHomeAction()));
      LiveTvVLCPlayerFragment_MembersInjector.injectGoToSportsVodHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToSportsVodHomeAction()));
      LiveTvVLCPlayerFragment_MembersInjector.injectGoToTvGuideHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToTvGuideHomeAction()));
      LiveTvVLCPlayerFragment_MembersInjector.injectGoToMyListAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToMyListAction()));
      LiveTvVLCPlayerFragment_MembersInjector.injectGoToRecentAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToRecentAction()));
      return instance;
    }

    /**
     * Adapts ApplicationTvProvider.getContext into a Provider, checking for null on each get
     * rather than once at wiring time.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final ApplicationTvProvider applicationTvProvider;

      GetContextProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getContext());
      }
    }

    /**
     * The same adapter pattern, for the settings repository.
     */
    private static final class GetSettingRepoProvider implements Provider<SettingsRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetSettingRepoProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public SettingsRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getSettingRepo());
      }
    }

    /**
     * The same adapter pattern, for the live TV repository.
     */
    private static final class GetLiveTvRepoProvider implements Provider<LiveTvRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetLiveTvRepoProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public LiveTvRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getLiveTvRepo());
      }
    }

    /**
     * The same adapter pattern, for the coroutine schedulers used by the media URL use case.
     */
    private static final class GetSchedulersProvider implements Provider<CoroutineSchedulers> {
      private final ApplicationTvProvider applicationTvProvider;

      GetSchedulersProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public CoroutineSchedulers get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getSchedulers());
      }
    }

    /**
     * The same adapter pattern, for the TV guide repository.
     */
    private static final class GetTvGuideRepoProvider implements Provider<TvGuideRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetTvGuideRepoProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public TvGuideRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getTvGuideRepo());
      }
    }

    /**
     * The same adapter pattern, for the reminder repository.
     */
    private static final class GetReminderRepoProvider implements Provider<ReminderRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetReminderRepoProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public ReminderRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getReminderRepo());
      }
    }

    /**
     * The same adapter pattern, for the recent repository; like the others it calls through to the
     * provider on every get.
     */
    private static final class GetRecentRepoProvider implements Provider<RecentRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetRecentRepoProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public RecentRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getRecentRepo());
      }
    }
  }
}
