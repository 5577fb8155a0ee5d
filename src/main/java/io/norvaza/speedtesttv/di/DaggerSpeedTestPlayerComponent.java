/*
 * Assembles the speed test screen's dependency graph from an ApplicationTvProvider, which supplies
 * the context, the download repository, the view model map and the navigation actions. The
 * factory's create call builds the implementation, whose constructor wires a chain of providers
 * once: context feeds the Fetch provider, and that together with the repository and two stateless
 * helpers feeds the SpeedTestViewModel factory. Callers then use the component in two ways: inject
 * fills a LaunchSpeedTestFragment's fields, and speedTestDownloadViewModelFactory hands out the
 * assisted view model factory.
 */
package io.norvaza.speedtesttv.di;

import android.content.Context;

import com.tonyodev.fetch2.Fetch;

import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.MovieDownloadRepo;
import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.speedtesttv.ui.LaunchSpeedTestFragment;
import io.norvaza.speedtesttv.ui.LaunchSpeedTestFragment_MembersInjector;
import io.norvaza.speedtesttv.usecase.BytesToMBytes_Factory;
import io.norvaza.speedtesttv.utils.DownloadManager_Factory;
import io.norvaza.speedtesttv.viewmodels.SpeedTestViewModel;
import io.norvaza.speedtesttv.viewmodels.SpeedTestViewModel_Factory;
import io.norvaza.speedtesttv.viewmodels.SpeedTestViewModel_Factory_Impl;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class DaggerSpeedTestPlayerComponent {
  private DaggerSpeedTestPlayerComponent() {
  }

  /**
   * Each call returns a new, stateless Factory, so holding on to one is not required.
   */
  public static SpeedTestPlayerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SpeedTestPlayerComponent.Factory {
    @Override
    public SpeedTestPlayerComponent create(ApplicationTvProvider applicationTvProvider) {
      // Rejects a null provider up front; otherwise the failure would surface later, on the first
      // get or injection.
      Preconditions.checkNotNull(applicationTvProvider);
      // A fresh SpeedTestModule is made per component, so the module's provideFetch is not shared
      // across components.
      return new SpeedTestPlayerComponentImpl(new SpeedTestModule(), applicationTvProvider);
    }
  }

  private static final class SpeedTestPlayerComponentImpl implements SpeedTestPlayerComponent {
    private final ApplicationTvProvider applicationTvProvider;

    /**
     * Holds a single SpeedTestViewModel_Factory_Impl; it is wrapped as a Provider only so the
     * interface method can call get.
     */
    private Provider<SpeedTestViewModel.Factory> factoryProvider;

    private SpeedTestViewModel_Factory speedTestViewModelProvider;

    private Provider<MovieDownloadRepo> getMovieDownloadRepoProvider;

    private Provider<Fetch> provideFetchProvider;

    private Provider<Context> getContextProvider;

    private SpeedTestPlayerComponentImpl(SpeedTestModule speedTestModule,
        ApplicationTvProvider applicationTvProviderParam) {
      this.applicationTvProvider = applicationTvProviderParam;
      initialize(speedTestModule, applicationTvProviderParam);
    }

    /**
     * Built anew on every injection; checkNotNullFromComponent throws if the provider's view model
     * map is null instead of passing null into the factory.
     */
    private AppViewModelFactory appViewModelFactory() {
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SpeedTestModule speedTestModule,
        final ApplicationTvProvider applicationTvProviderParam) {
      // The order here matters because each provider is passed by field value. The context
      // provider must be set before the Fetch factory is created, and the view model factory must
      // be set before it is wrapped; otherwise null would be captured.
      this.getMovieDownloadRepoProvider = new GetMovieDownloadRepoProvider(applicationTvProviderParam);
      this.getContextProvider = new GetContextProvider(applicationTvProviderParam);
      // Nothing here caches the result, so every Fetch request calls the module's provideFetch
      // again with a freshly resolved context.
      this.provideFetchProvider = SpeedTestModule_ProvideFetchFactory.create(speedTestModule, getContextProvider);
      this.speedTestViewModelProvider = SpeedTestViewModel_Factory.create(getMovieDownloadRepoProvider, BytesToMBytes_Factory.create(), provideFetchProvider, DownloadManager_Factory.create());
      this.factoryProvider = SpeedTestViewModel_Factory_Impl.create(speedTestViewModelProvider);
    }

    @Override
    public void inject(LaunchSpeedTestFragment fragment) {
      injectLaunchSpeedTestFragment(fragment);
    }

    @Override
    public SpeedTestViewModel.Factory speedTestDownloadViewModelFactory() {
      // Returns the same Impl object on each call, since InstanceFactory wraps one instance.
      return factoryProvider.get();
    }

    private LaunchSpeedTestFragment injectLaunchSpeedTestFragment(LaunchSpeedTestFragment instance) {
      // The three fields are written in a fixed order: the two base fragment fields first, then
      // the speed test action. Each value is fetched from applicationTvProvider at injection time
      // and checked for null.
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      LaunchSpeedTestFragment_MembersInjector.injectGoToOldSpeedTestAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToOldSpeedTestAction()));
      return instance;
    }

    /**
     * Defers the repository lookup until get, so each get asks applicationTvProvider again and
     * throws if it returns null.
     */
    private static final class GetMovieDownloadRepoProvider implements Provider<MovieDownloadRepo> {
      private final ApplicationTvProvider applicationTvProvider;

      GetMovieDownloadRepoProvider(ApplicationTvProvider applicationTvProvider) {
        this.applicationTvProvider = applicationTvProvider;
      }

      @Override
      public MovieDownloadRepo get() {
        return Preconditions.checkNotNullFromComponent(applicationTvProvider.getMovieDownloadRepo());
      }
    }

    /**
     * Same deferral for the Android Context, which feeds the Fetch factory.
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
  }
}
