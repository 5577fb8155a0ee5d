/*
 * Builds the fake player component from an ApplicationTvProvider and a new FakePlayerModule. It
 * wires a provider graph in initialize, injects FakePlayerFragment, and hands out the
 * FakePlayerViewModel factory. The track selector, the subtitle and audio-track managers, the
 * audio attributes, the renderers factory, the ExoPlayer and the FakePlayerManager are wrapped in
 * DoubleCheck. Each of these is therefore created at most once per component and then shared, so
 * both managers and the player get the same DefaultTrackSelector. The context and settings repo
 * are fetched from the application provider on each request, while the view-model factory and the
 * network checker are rebuilt on every call.
 */
package io.norvaza.tvfakeplayer.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;
import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;
import io.norvaza.tvfakeplayer.manager.AudioTrackManager;
import io.norvaza.tvfakeplayer.manager.AudioTrackManager_Factory;
import io.norvaza.tvfakeplayer.manager.FakePlayerManager;
import io.norvaza.tvfakeplayer.manager.FakePlayerManager_Factory;
import io.norvaza.tvfakeplayer.manager.SubtitlesManager;
import io.norvaza.tvfakeplayer.manager.SubtitlesManager_Factory;
import io.norvaza.tvfakeplayer.ui.FakePlayerFragment;
import io.norvaza.tvfakeplayer.ui.FakePlayerFragment_MembersInjector;
import io.norvaza.tvfakeplayer.viewmodel.FakePlayerViewModel;
import io.norvaza.tvfakeplayer.viewmodel.FakePlayerViewModel_Factory;
import io.norvaza.tvfakeplayer.viewmodel.FakePlayerViewModel_Factory_Impl;

import javax.inject.Provider;

public final class DaggerFakePlayerComponent {
  private DaggerFakePlayerComponent() {
  }

  public static FakePlayerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FakePlayerComponent.Factory {
    @Override
    public FakePlayerComponent create(ApplicationTvProvider applicationTvProvider) {
      Preconditions.checkNotNull(applicationTvProvider);
      // The module is created here and cannot be supplied by callers; each component gets its own
      // module and its own set of scoped instances.
      return new FakePlayerComponentImpl(new FakePlayerModule(), applicationTvProvider);
    }
  }

  private static final class FakePlayerComponentImpl implements FakePlayerComponent {
    private final ApplicationTvProvider applicationTvProvider;

    private final FakePlayerComponentImpl fakePlayerComponentImpl = this;

    /**
     * These provider fields are not final and are assigned only in initialize; the constructor
     * runs initialize, so they are set before any inject or playerViewModelFactory call.
     */
    private Provider<DefaultTrackSelector> provideTrackSelectorProvider;

    private Provider<SubtitlesManager> subtitlesManagerProvider;

    private Provider<AudioTrackManager> audioTrackManagerProvider;

    private Provider<AudioAttributes> provideAudioAttributesProvider;

    private Provider<DefaultRenderersFactory> provideRenderersFactoryProvider;

    private Provider<ExoPlayer> provideExoPlayerProvider;

    private Provider<FakePlayerManager> fakePlayerManagerProvider;

    private Provider<Context> getContextProvider;

    private Provider<SettingsRepo> getSettingRepoProvider;

    private FakePlayerViewModel_Factory fakePlayerViewModelProvider;

    private Provider<FakePlayerViewModel.Factory> factoryProvider;

    private FakePlayerComponentImpl(FakePlayerModule fakePlayerModuleParam,
        ApplicationTvProvider applicationTvProviderParam) {
      this.applicationTvProvider = applicationTvProviderParam;
      initialize(fakePlayerModuleParam, applicationTvProviderParam);

    }

    private AppViewModelFactory appViewModelFactory() {
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    private NetworkChecker networkChecker() {
      return new NetworkChecker(Preconditions.checkNotNullFromComponent(applicationTvProvider.getContext()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FakePlayerModule fakePlayerModuleParam,
        final ApplicationTvProvider applicationTvProviderParam) {
      // The order is required: a provider must be assigned before it is passed to a later create
      // call, or that factory would hold null. The context comes first because the track selector,
      // renderers factory and player use it, the track selector comes before both managers and the
      // player, and the player comes before the manager.
      this.getContextProvider = new GetContextProvider(applicationTvProviderParam);
      // DoubleCheck creates the instance on the first get() and returns that same object on every
      // later call.
      this.provideTrackSelectorProvider = DoubleCheck.provider(FakePlayerModule_ProvideTrackSelectorFactory.create(fakePlayerModuleParam, getContextProvider));
      this.subtitlesManagerProvider = DoubleCheck.provider(SubtitlesManager_Factory.create(provideTrackSelectorProvider));
      this.audioTrackManagerProvider = DoubleCheck.provider(AudioTrackManager_Factory.create(provideTrackSelectorProvider));
      this.provideAudioAttributesProvider = DoubleCheck.provider(FakePlayerModule_ProvideAudioAttributesFactory.create(fakePlayerModuleParam));
      this.provideRenderersFactoryProvider = DoubleCheck.provider(FakePlayerModule_ProvideRenderersFactoryFactory.create(fakePlayerModuleParam, getContextProvider));
      this.provideExoPlayerProvider = DoubleCheck.provider(FakePlayerModule_ProvideExoPlayerFactory.create(fakePlayerModuleParam, getContextProvider, provideTrackSelectorProvider, provideAudioAttributesProvider, provideRenderersFactoryProvider));
      this.fakePlayerManagerProvider = DoubleCheck.provider(FakePlayerManager_Factory.create(subtitlesManagerProvider, audioTrackManagerProvider, provideExoPlayerProvider));
      this.getSettingRepoProvider = new GetSettingRepoProvider(applicationTvProviderParam);
      // Unlike its dependencies, the view-model factory is not wrapped in DoubleCheck; it is built
      // on the scoped manager provider and the unscoped settings-repo provider.
      this.fakePlayerViewModelProvider = FakePlayerViewModel_Factory.create(fakePlayerManagerProvider, getSettingRepoProvider);
      this.factoryProvider = FakePlayerViewModel_Factory_Impl.create(fakePlayerViewModelProvider);
    }

    @Override
    public void inject(FakePlayerFragment fakePlayerFragment) {
      injectFakePlayerFragment(fakePlayerFragment);
    }

    @Override
    public FakePlayerViewModel.Factory playerViewModelFactory() {
      return factoryProvider.get();
    }

    private FakePlayerFragment injectFakePlayerFragment(FakePlayerFragment instance) {
      // The base-class fields are set first and the network checker last; each injection gets a
      // new AppViewModelFactory and a new NetworkChecker.
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      FakePlayerFragment_MembersInjector.injectNetworkConnectivityObserver(instance, networkChecker());
      return instance;
    }

    /**
     * This adapts the application provider's context getter and checks for null on every get(). It
     * caches nothing itself, but each scoped provider that depends on it calls it only once, when
     * that provider first creates its instance.
     */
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

    /**
     * This one checks for null as well and queries the application provider again on every
     * request.
     */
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
