/*
 * Builds and holds the object graph for the TV show player screens from an ApplicationTvProvider
 * supplied by the caller. factory() hands out a Factory whose create call checks that provider and
 * builds a TvShowPlayerComponentImpl with a new TvShowPlayerModule. The constructor runs
 * initialize, which connects the Provider objects in dependency order. Repositories, schedulers
 * and context are fetched from the parent on every get. The track selector, ExoPlayer, LibVLC, its
 * options and the player managers are wrapped in DoubleCheck, so each is built once per component
 * instance and shared by whatever asks for it. The three view-model factory accessors and the two
 * fragment inject methods all read from this graph.
 */
package io.norvaza.tvshowplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo;
import io.norvaza.core.datasource.repository.interfaces.RatingRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.core.datasource.repository.interfaces.TvShowRepo;
import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.core.utils.coroutines.CoroutineSchedulers;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;
import io.norvaza.tvshowplayer.manager.AudioTrackManager;
import io.norvaza.tvshowplayer.manager.AudioTrackManager_Factory;
import io.norvaza.tvshowplayer.manager.SubtitlesManager;
import io.norvaza.tvshowplayer.manager.SubtitlesManager_Factory;
import io.norvaza.tvshowplayer.manager.TvShowPlayerManager;
import io.norvaza.tvshowplayer.manager.TvShowPlayerManager_Factory;
import io.norvaza.tvshowplayer.manager.VLCPlayerManager;
import io.norvaza.tvshowplayer.manager.VLCPlayerManager_Factory;
import io.norvaza.tvshowplayer.ui.TvShowPlayerFragment;
import io.norvaza.tvshowplayer.ui.TvShowPlayerFragment_MembersInjector;
import io.norvaza.tvshowplayer.ui.TvShowVLCPlayerFragment;
import io.norvaza.tvshowplayer.ui.TvShowVLCPlayerFragment_MembersInjector;
import io.norvaza.tvshowplayer.usecase.GetMediaUrlUseCase;
import io.norvaza.tvshowplayer.usecase.GetMediaUrlUseCase_Factory;
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel;
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel_Factory;
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel_Factory_Impl;
import io.norvaza.tvshowplayer.viewmodel.TvShowPlayerViewModel;
import io.norvaza.tvshowplayer.viewmodel.TvShowPlayerViewModel_Factory;
import io.norvaza.tvshowplayer.viewmodel.TvShowPlayerViewModel_Factory_Impl;
import io.norvaza.tvshowplayer.viewmodel.TvShowVLCPlayerViewModel;
import io.norvaza.tvshowplayer.viewmodel.TvShowVLCPlayerViewModel_Factory;
import io.norvaza.tvshowplayer.viewmodel.TvShowVLCPlayerViewModel_Factory_Impl;

import java.util.ArrayList;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

/**
 * The raw Provider casts in initialize pass providers between differently typed factory methods,
 * and these suppressions silence the warnings those casts raise.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTvShowPlayerComponent {
  // The class holds no state and has no instances; factory() is the only way in.
  private DaggerTvShowPlayerComponent() {
  }

  // Each call returns a new Factory, and each create on it builds a separate graph, so objects
  // cached in DoubleCheck are shared within one component but never across components.
  public static TvShowPlayerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements TvShowPlayerComponent.Factory {
    @Override
    public TvShowPlayerComponent create(ApplicationTvProvider applicationComponent) {
      // A null parent fails here with a NullPointerException, before any provider is connected.
      Preconditions.checkNotNull(applicationComponent);
      // Each component gets its own module instance, so nothing the module holds is shared between
      // components.
      return new TvShowPlayerComponentImpl(new TvShowPlayerModule(), applicationComponent);
    }
  }

  private static final class TvShowPlayerComponentImpl implements TvShowPlayerComponent {
    /**
     * Kept for the per-injection lookups in appViewModelFactory, networkChecker and the
     * go-to-login action; the provider adapters below get their own reference through initialize.
     */
    private final ApplicationTvProvider applicationTvProvider;

    private final TvShowPlayerComponentImpl tvShowPlayerComponentImpl = this;

    private Provider<TvShowRepo> getTvShowRepoProvider;

    private Provider<CoroutineSchedulers> getSchedulersProvider;

    private Provider<GetMediaUrlUseCase> getMediaUrlUseCaseProvider;

    private Provider<HistoryRepo> getHistoryRepoProvider;

    private TvShowMediaViewModel_Factory tvShowMediaViewModelProvider;

    private Provider<TvShowMediaViewModel.Factory> mediaViewModelFactoryProvider;

    private Provider<Context> getContextProvider;

    private Provider<DefaultTrackSelector> provideTrackSelectorProvider;

    private Provider<AudioAttributes> provideAudioAttributesProvider;

    private Provider<LoadControl> provideLoadControlProvider;

    private Provider<DefaultRenderersFactory> provideRenderersFactoryProvider;

    private Provider<ExoPlayer> provideTvShowPlayerProvider;

    private Provider<SubtitlesManager> subtitlesManagerProvider;

    private Provider<AudioTrackManager> audioTrackManagerProvider;

    private Provider<TvShowPlayerManager> tvShowPlayerManagerProvider;

    private Provider<RatingRepo> getRatingRepoProvider;

    private Provider<SettingsRepo> getSettingRepoProvider;

    private TvShowPlayerViewModel_Factory tvShowPlayerViewModelProvider;

    private Provider<TvShowPlayerViewModel.Factory> playerViewModelFactoryProvider;

    private Provider<ArrayList<String>> provideLibVLCOptionsProvider;

    private Provider<LibVLC> provideLibVLCProvider;

    private Provider<VLCPlayerManager> vLCPlayerManagerProvider;

    private TvShowVLCPlayerViewModel_Factory tvShowVLCPlayerViewModelProvider;

    private Provider<TvShowVLCPlayerViewModel.Factory> vlcPlayerViewModelFactoryProvider;

    /**
     * Construction only connects providers; DoubleCheck and the parent adapters do no work until
     * get is called, so no repository, player or LibVLC instance exists when the constructor
     * returns.
     */
    private TvShowPlayerComponentImpl(TvShowPlayerModule tvShowPlayerModuleParam,
        ApplicationTvProvider applicationTvProviderParam) {
      this.applicationTvProvider = applicationTvProviderParam;
      initialize(tvShowPlayerModuleParam, applicationTvProviderParam);

    }

    /**
     * A new AppViewModelFactory is built on every call from the parent's view model map; if the
     * parent returns null, checkNotNullFromComponent throws instead of passing null on.
     */
    private AppViewModelFactory appViewModelFactory() {
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    /**
     * A new NetworkChecker is built per call with the parent's context, so each injected fragment
     * gets its own instance.
     */
    private NetworkChecker networkChecker() {
      return new NetworkChecker(Preconditions.checkNotNullFromComponent(applicationTvProvider.getContext()));
    }

    /**
     * Each field must be assigned before a later line passes it on. For example,
     * provideTrackSelectorProvider is set at 152 and read at 156, 157 and 158; moving 152 lower
     * would hand those factories a null provider, which would fail on the first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TvShowPlayerModule tvShowPlayerModuleParam,
        final ApplicationTvProvider applicationTvProviderParam) {
      this.getTvShowRepoProvider = new GetTvShowRepoProvider(applicationTvProviderParam);
      this.getSchedulersProvider = new GetSchedulersProvider(applicationTvProviderParam);
      this.getMediaUrlUseCaseProvider = GetMediaUrlUseCase_Factory.create(getTvShowRepoProvider, getSchedulersProvider);
      this.getHistoryRepoProvider = new GetHistoryRepoProvider(applicationTvProviderParam);
      // The media view model factory takes the URL use case, the TV show repository and the
      // history repository; none of these is cached, so each get asks the parent again.
      this.tvShowMediaViewModelProvider = TvShowMediaViewModel_Factory.create((Provider) getMediaUrlUseCaseProvider, (Provider) getTvShowRepoProvider, (Provider) getHistoryRepoProvider);
      // Adapts the concrete view model factory to the TvShowMediaViewModel.Factory type that
      // mediaViewModelFactory() returns.
      this.mediaViewModelFactoryProvider = TvShowMediaViewModel_Factory_Impl.create((TvShowMediaViewModel_Factory) tvShowMediaViewModelProvider);
      this.getContextProvider = new GetContextProvider(applicationTvProviderParam);
      // DoubleCheck runs the module method on the first get and returns that same
      // DefaultTrackSelector afterwards, so the player and both track managers work on one
      // selector.
      this.provideTrackSelectorProvider = DoubleCheck.provider((Provider) TvShowPlayerModule_ProvideTrackSelectorFactory.create(tvShowPlayerModuleParam, (Provider) getContextProvider));
      this.provideAudioAttributesProvider = DoubleCheck.provider((Provider) TvShowPlayerModule_ProvideAudioAttributesFactory.create(tvShowPlayerModuleParam));
      this.provideLoadControlProvider = DoubleCheck.provider((Provider) TvShowPlayerModule_ProvideLoadControlFactory.create(tvShowPlayerModuleParam));
      this.provideRenderersFactoryProvider = DoubleCheck.provider((Provider) TvShowPlayerModule_ProvideRenderersFactoryFactory.create(tvShowPlayerModuleParam, (Provider) getContextProvider));
      // The ExoPlayer receives the cached selector, audio attributes, load control and renderers
      // factory, so it is built once and shares its selector with the subtitle and audio track
      // managers.
      this.provideTvShowPlayerProvider = DoubleCheck.provider((Provider) TvShowPlayerModule_ProvideTvShowPlayerFactory.create(tvShowPlayerModuleParam, (Provider) getContextProvider, (Provider) provideTrackSelectorProvider, (Provider) provideAudioAttributesProvider, (Provider) provideLoadControlProvider, (Provider) provideRenderersFactoryProvider));
      // Both managers are built from the same cached selector as the player.
      this.subtitlesManagerProvider = DoubleCheck.provider((Provider) SubtitlesManager_Factory.create((Provider) provideTrackSelectorProvider));
      this.audioTrackManagerProvider = DoubleCheck.provider((Provider) AudioTrackManager_Factory.create((Provider) provideTrackSelectorProvider));
      // The player manager gets the one ExoPlayer together with the one subtitle manager and the
      // one audio track manager; all three are cached, so repeated gets return the same manager.
      this.tvShowPlayerManagerProvider = DoubleCheck.provider((Provider) TvShowPlayerManager_Factory.create((Provider) provideTvShowPlayerProvider, (Provider) subtitlesManagerProvider, (Provider) audioTrackManagerProvider));
      this.getRatingRepoProvider = new GetRatingRepoProvider(applicationTvProviderParam);
      this.getSettingRepoProvider = new GetSettingRepoProvider(applicationTvProviderParam);
      // This factory is not wrapped in DoubleCheck, so nothing it produces is cached here, while
      // the player manager it receives is the cached one.
      this.tvShowPlayerViewModelProvider = TvShowPlayerViewModel_Factory.create((Provider) tvShowPlayerManagerProvider, (Provider) getRatingRepoProvider, (Provider) getSettingRepoProvider);
      this.playerViewModelFactoryProvider = TvShowPlayerViewModel_Factory_Impl.create((TvShowPlayerViewModel_Factory) tvShowPlayerViewModelProvider);
      // The options list depends on context and the settings repository and is cached, so settings
      // are read for it only on the first get and the list is not rebuilt later.
      this.provideLibVLCOptionsProvider = DoubleCheck.provider((Provider) TvShowPlayerModule_ProvideLibVLCOptionsFactory.create(tvShowPlayerModuleParam, (Provider) getContextProvider, (Provider) getSettingRepoProvider));
      // LibVLC is built once from the cached options list.
      this.provideLibVLCProvider = DoubleCheck.provider((Provider) TvShowPlayerModule_ProvideLibVLCFactory.create(tvShowPlayerModuleParam, (Provider) getContextProvider, (Provider) provideLibVLCOptionsProvider));
      // The VLC manager is cached, so every VLC view model from this component shares one manager
      // and one LibVLC.
      this.vLCPlayerManagerProvider = DoubleCheck.provider((Provider) VLCPlayerManager_Factory.create((Provider) getContextProvider, (Provider) provideLibVLCProvider));
      this.tvShowVLCPlayerViewModelProvider = TvShowVLCPlayerViewModel_Factory.create(vLCPlayerManagerProvider, (Provider) getRatingRepoProvider, (Provider) getSettingRepoProvider);
      this.vlcPlayerViewModelFactoryProvider = TvShowVLCPlayerViewModel_Factory_Impl.create((TvShowVLCPlayerViewModel_Factory) tvShowVLCPlayerViewModelProvider);
    }

    @Override
    public void inject(TvShowPlayerFragment fragment) {
      injectTvShowPlayerFragment(fragment);
    }

    @Override
    public void inject(TvShowVLCPlayerFragment fragment) {
      injectTvShowVLCPlayerFragment(fragment);
    }

    /**
     * Each call invokes get on the stored provider; no result is kept in this method.
     */
    @Override
    public TvShowMediaViewModel.Factory mediaViewModelFactory() {
      return mediaViewModelFactoryProvider.get();
    }

    @Override
    public TvShowPlayerViewModel.Factory playerViewModelFactory() {
      return playerViewModelFactoryProvider.get();
    }

    @Override
    public TvShowVLCPlayerViewModel.Factory vlcPlayerViewModelFactory() {
      return vlcPlayerViewModelFactoryProvider.get();
    }

    /**
     * The AbsFragment fields are set first, then the fragment's own observer. Each injection
     * builds a new AppViewModelFactory and NetworkChecker. A null go-to-login action from the
     * parent throws here.
     */
    private TvShowPlayerFragment injectTvShowPlayerFragment(TvShowPlayerFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      TvShowPlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      return instance;
    }

    /**
     * Follows the same order and null rules as injectTvShowPlayerFragment, but for the VLC
     * fragment.
     */
    private TvShowVLCPlayerFragment injectTvShowVLCPlayerFragment(TvShowVLCPlayerFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      TvShowVLCPlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      return instance;
    }

    /**
     * The parent lookup adapters below share one pattern: every get calls the parent again without
     * caching, and a null result throws a NullPointerException from checkNotNullFromComponent.
     */
    private static final class GetTvShowRepoProvider implements Provider<TvShowRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetTvShowRepoProvider(ApplicationTvProvider applicationTvProvider) {
        this.applicationTvProvider = applicationTvProvider;
      }

      @Override
      public TvShowRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getTvShowRepo());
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
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getSettingRepo());
      }
    }
  }
}
