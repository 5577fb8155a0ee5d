/*
 * Builds and holds the object graph for the sport player screens from one ApplicationTvProvider,
 * which supplies the context, repositories, view-model map and login action. A component made by
 * factory().create runs initialize once, wiring providers in dependency order. Context and
 * repositories are read from ApplicationTvProvider again on each request. The track selector,
 * audio attributes, load control, renderers factory, ExoPlayer, the three managers, the LibVLC
 * options and LibVLC are cached, so one component hands out a single instance of each. Its outputs
 * are three view-model factories and two fragment inject methods.
 */
package io.norvaza.tvsportplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo;
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.core.datasource.repository.interfaces.SportEventRepo;
import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;
import io.norvaza.tvsportplayer.manager.AudioTrackManager;
import io.norvaza.tvsportplayer.manager.AudioTrackManager_Factory;
import io.norvaza.tvsportplayer.manager.SportPlayerManager;
import io.norvaza.tvsportplayer.manager.SportPlayerManager_Factory;
import io.norvaza.tvsportplayer.manager.VLCPlayerManager;
import io.norvaza.tvsportplayer.manager.VLCPlayerManager_Factory;
import io.norvaza.tvsportplayer.ui.SportPlayerFragment;
import io.norvaza.tvsportplayer.ui.SportPlayerFragment_MembersInjector;
import io.norvaza.tvsportplayer.ui.SportVLCPlayerFragment;
import io.norvaza.tvsportplayer.ui.SportVLCPlayerFragment_MembersInjector;
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel;
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel_Factory;
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel_Factory_Impl;
import io.norvaza.tvsportplayer.viewmodel.SportPlayerViewModel;
import io.norvaza.tvsportplayer.viewmodel.SportPlayerViewModel_Factory;
import io.norvaza.tvsportplayer.viewmodel.SportPlayerViewModel_Factory_Impl;
import io.norvaza.tvsportplayer.viewmodel.SportVLCPlayerViewModel;
import io.norvaza.tvsportplayer.viewmodel.SportVLCPlayerViewModel_Factory;
import io.norvaza.tvsportplayer.viewmodel.SportVLCPlayerViewModel_Factory_Impl;

import java.util.ArrayList;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSportPlayerComponent {
  // Components are obtained only through the static factory() method; this outer class is never
  // instantiated.
  private DaggerSportPlayerComponent() {
  }

  // Returns a new Factory on each call; the factory has no state, so every one builds independent,
  // equivalent components.
  public static SportPlayerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SportPlayerComponent.Factory {
    @Override
    public SportPlayerComponent create(ApplicationTvProvider applicationTvProvider) {
      // Rejects a null provider at once with a NullPointerException, because every provider below
      // reads from it lazily and would otherwise fail later, far from the cause.
      Preconditions.checkNotNull(applicationTvProvider);
      // Each component gets its own SportPlayerModule and its own DoubleCheck caches, so cached
      // objects are shared only within one component, never across two create calls.
      return new SportPlayerComponentImpl(new SportPlayerModule(), applicationTvProvider);
    }
  }

  private static final class SportPlayerComponentImpl implements SportPlayerComponent {
    /**
     * Read at call time by the per-injection helpers and inject methods, not copied into values at
     * construction.
     */
    private final ApplicationTvProvider applicationTvProvider;

    private final SportPlayerComponentImpl sportPlayerComponentImpl = this;

    private Provider<Context> getContextProvider;

    private Provider<HistoryRepo> getHistoryRepoProvider;

    private Provider<SportEventRepo> getSportEventRepoProvider;

    /**
     * Holds the raw view-model factory rather than a Provider because
     * SportMediaViewModel_Factory_Impl.create wraps it in initialize.
     */
    private SportMediaViewModel_Factory sportMediaViewModelProvider;

    private Provider<SportMediaViewModel.Factory> factoryProvider;

    private Provider<AudioAttributes> provideAudioAttributesProvider;

    private Provider<LoadControl> provideLoadControlProvider;

    private Provider<DefaultRenderersFactory> provideRenderersFactoryProvider;

    /**
     * One ExoPlayer per component, built on the first get and reused for every later get.
     */
    private Provider<ExoPlayer> provideSportPlayerProvider;

    private Provider<DefaultTrackSelector> provideTrackSelectorProvider;

    private Provider<AudioTrackManager> audioTrackManagerProvider;

    private Provider<SportPlayerManager> sportPlayerManagerProvider;

    private Provider<SettingsRepo> getSettingRepoProvider;

    private SportPlayerViewModel_Factory sportPlayerViewModelProvider;

    private Provider<SportPlayerViewModel.Factory> factoryProvider2;

    /**
     * Cached option list feeding the LibVLC provider; it is computed once per component.
     */
    private Provider<ArrayList<String>> provideLibVLCOptionsProvider;

    private Provider<LibVLC> provideLibVLCProvider;

    private SportVLCPlayerViewModel_Factory sportVLCPlayerViewModelProvider;

    private Provider<VLCPlayerManager> vLCPlayerManagerProvider;

    private Provider<SportVLCPlayerViewModel.Factory> factoryProvider3;

    private SportPlayerComponentImpl(SportPlayerModule sportPlayerModuleParam,
        ApplicationTvProvider applicationTvProviderParam) {
      this.applicationTvProvider = applicationTvProviderParam;
      // Must run here, before any inject or factory accessor can be called, since those read the
      // provider fields it assigns.
      initialize(sportPlayerModuleParam, applicationTvProviderParam);

    }

    /**
     * Builds a new AppViewModelFactory on every call, so each injected fragment gets its own
     * instance; a null view-model map throws NullPointerException.
     */
    private AppViewModelFactory appViewModelFactory() {
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    /**
     * Like appViewModelFactory, this makes a fresh NetworkChecker per injection; a null context
     * throws NullPointerException.
     */
    private NetworkChecker networkChecker() {
      return new NetworkChecker(Preconditions.checkNotNullFromComponent(applicationTvProvider.getContext()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SportPlayerModule sportPlayerModuleParam,
        final ApplicationTvProvider applicationTvProviderParam) {
      // Context and repository providers are plain pass-throughs, so each get asks
      // ApplicationTvProvider again; none of them is cached.
      this.getContextProvider = new GetContextProvider(applicationTvProviderParam);
      this.getHistoryRepoProvider = new GetHistoryRepoProvider(applicationTvProviderParam);
      this.getSportEventRepoProvider = new GetSportEventRepoProvider(applicationTvProviderParam);
      // View-model factories are not wrapped in DoubleCheck, unlike the player objects below.
      this.sportMediaViewModelProvider = SportMediaViewModel_Factory.create(getHistoryRepoProvider, getSportEventRepoProvider);
      this.factoryProvider = SportMediaViewModel_Factory_Impl.create(sportMediaViewModelProvider);
      // Assigned before the player and the audio track manager because both take this same cached
      // provider, so the manager works on the selector the player uses. If it were assigned after
      // them, those factories would receive null.
      this.provideTrackSelectorProvider = DoubleCheck.provider(SportPlayerModule_ProvideTrackSelectorFactory.create(sportPlayerModuleParam, getContextProvider));
      this.provideAudioAttributesProvider = DoubleCheck.provider(SportPlayerModule_ProvideAudioAttributesFactory.create(sportPlayerModuleParam));
      this.provideLoadControlProvider = DoubleCheck.provider(SportPlayerModule_ProvideLoadControlFactory.create(sportPlayerModuleParam));
      this.provideRenderersFactoryProvider = DoubleCheck.provider(SportPlayerModule_ProvideRenderersFactoryFactory.create(sportPlayerModuleParam, getContextProvider));
      // On the first get, DoubleCheck builds the ExoPlayer by pulling context, track selector,
      // audio attributes, load control and renderers factory in that order, then returns that same
      // player afterwards.
      this.provideSportPlayerProvider = DoubleCheck.provider(SportPlayerModule_ProvideSportPlayerFactory.create(sportPlayerModuleParam, getContextProvider, provideTrackSelectorProvider, provideAudioAttributesProvider, provideLoadControlProvider, provideRenderersFactoryProvider));
      this.audioTrackManagerProvider = DoubleCheck.provider(AudioTrackManager_Factory.create(provideTrackSelectorProvider));
      // Cached too, so every get returns one manager wrapping the component's single player and
      // audio track manager.
      this.sportPlayerManagerProvider = DoubleCheck.provider(SportPlayerManager_Factory.create(provideSportPlayerProvider, audioTrackManagerProvider));
      // Assigned before its first use in the next lines; the ExoPlayer and VLC view models and the
      // LibVLC options all share it.
      this.getSettingRepoProvider = new GetSettingRepoProvider(applicationTvProviderParam);
      this.sportPlayerViewModelProvider = SportPlayerViewModel_Factory.create(sportPlayerManagerProvider, getSettingRepoProvider);
      this.factoryProvider2 = SportPlayerViewModel_Factory_Impl.create(sportPlayerViewModelProvider);
      // The options are built from the context and settings repo on the first get only, so a
      // settings change after that does not reach the cached list or the LibVLC built from it.
      this.provideLibVLCOptionsProvider = DoubleCheck.provider(SportPlayerModule_ProvideLibVLCOptionsFactory.create(sportPlayerModuleParam, getContextProvider, getSettingRepoProvider));
      this.provideLibVLCProvider = DoubleCheck.provider(SportPlayerModule_ProvideLibVLCFactory.create(sportPlayerModuleParam, getContextProvider, provideLibVLCOptionsProvider));
      // One VLCPlayerManager per component, holding the component's single LibVLC.
      this.vLCPlayerManagerProvider = DoubleCheck.provider(VLCPlayerManager_Factory.create(getContextProvider, provideLibVLCProvider));
      this.sportVLCPlayerViewModelProvider = SportVLCPlayerViewModel_Factory.create(vLCPlayerManagerProvider, getSettingRepoProvider);
      this.factoryProvider3 = SportVLCPlayerViewModel_Factory_Impl.create(sportVLCPlayerViewModelProvider);
    }

    /**
     * Both inject paths fill the base-fragment fields first, then the fragment's own network
     * observer.
     */
    @Override
    public void inject(SportPlayerFragment fragment) {
      injectSportPlayerFragment(fragment);
    }

    @Override
    public void inject(SportVLCPlayerFragment fragment) {
      injectSportVLCPlayerFragment(fragment);
    }

    /**
     * Each accessor calls get on its Factory_Impl provider. That provider is not wrapped in
     * DoubleCheck here.
     */
    @Override
    public SportMediaViewModel.Factory mediaViewModelFactory() {
      return factoryProvider.get();
    }

    @Override
    public SportPlayerViewModel.Factory playerViewModelFactory() {
      return factoryProvider2.get();
    }

    @Override
    public SportVLCPlayerViewModel.Factory vlcPlayerViewModelFactory() {
      return factoryProvider3.get();
    }

    /**
     * Sets the view-model factory and login action, then the network observer. A null login action
     * throws NullPointerException before the observer is set.
     */
    private SportPlayerFragment injectSportPlayerFragment(SportPlayerFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      SportPlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      return instance;
    }

    /**
     * Same steps as the ExoPlayer fragment, but the network observer goes through the VLC
     * fragment's own members injector.
     */
    private SportVLCPlayerFragment injectSportVLCPlayerFragment(SportVLCPlayerFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      SportVLCPlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      return instance;
    }

    /**
     * Adapts ApplicationTvProvider.getContext to a Provider. It reads again on each get and throws
     * NullPointerException on a null result.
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
     * Same pass-through for the history repository, with the same null check on every get.
     */
    private static final class GetHistoryRepoProvider implements Provider<HistoryRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetHistoryRepoProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public HistoryRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getHistoryRepo());
      }
    }

    /**
     * Pass-through for the sport event repository. Nothing is cached, so each get asks
     * ApplicationTvProvider again.
     */
    private static final class GetSportEventRepoProvider implements Provider<SportEventRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetSportEventRepoProvider(ApplicationTvProvider applicationTvProviderParam) {
        this.applicationTvProvider = applicationTvProviderParam;
      }

      @Override
      public SportEventRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getSportEventRepo());
      }
    }

    /**
     * Pass-through for the settings repository used by both player view models and the LibVLC
     * options.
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
  }
}
