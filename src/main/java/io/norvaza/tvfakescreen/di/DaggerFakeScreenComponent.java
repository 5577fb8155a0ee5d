/*
 * Implements FakeScreenComponent, which injects the two live-TV link fragments using dependencies
 * exposed by an ApplicationTvProvider. Callers obtain a Factory through factory(), pass the
 * provider to create(), and then call inject on each fragment. Every injected value comes from
 * that provider, and the component builds only a fresh AppViewModelFactory per injection.
 */
package io.norvaza.tvfakescreen.di;

import dagger.internal.Preconditions;

import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;
import io.norvaza.tvfakescreen.ui.fragment.LinkLiveTvFragment;
import io.norvaza.tvfakescreen.ui.fragment.LinkLiveTvFragment_MembersInjector;
import io.norvaza.tvfakescreen.ui.fragment.LinkLiveTvGridFragment;
import io.norvaza.tvfakescreen.ui.fragment.LinkLiveTvGridFragment_MembersInjector;

public final class DaggerFakeScreenComponent {
  /**
   * The private constructor leaves factory() as the only entry point.
   */
  private DaggerFakeScreenComponent() {
  }

  public static FakeScreenComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FakeScreenComponent.Factory {
    @Override
    public FakeScreenComponent create(ApplicationTvProvider applicationTvProvider) {
      // Rejects a null provider up front, so a missing dependency source fails at creation instead
      // of during the first inject call.
      Preconditions.checkNotNull(applicationTvProvider);
      return new FakeScreenComponentImpl(applicationTvProvider);
    }
  }

  private static final class FakeScreenComponentImpl implements FakeScreenComponent {
    private final ApplicationTvProvider applicationTvProvider;

    private final FakeScreenComponentImpl fakeScreenComponentImpl = this;

    private FakeScreenComponentImpl(ApplicationTvProvider applicationTvProvider) {

      this.applicationTvProvider = applicationTvProvider;
    }

    @Override
    public void inject(LinkLiveTvFragment linkLiveTvFragment) {
      injectLinkLiveTvFragment(linkLiveTvFragment);
    }

    @Override
    public void inject(LinkLiveTvGridFragment linkLiveTvGridFragment) {
      injectLinkLiveTvGridFragment(linkLiveTvGridFragment);
    }

    private AppViewModelFactory appViewModelFactory() {
      // Builds a new AppViewModelFactory on every call from the provider's view-model map;
      // checkNotNullFromComponent throws rather than letting a null map be injected.
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    private LinkLiveTvFragment injectLinkLiveTvFragment(LinkLiveTvFragment instance) {
      // Inherited fields are set first, then the fragment's player action; the grid fragment below
      // follows the same order.
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      LinkLiveTvFragment_MembersInjector.injectPlayerAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getFakePlayerAction()));
      return instance;
    }

    private LinkLiveTvGridFragment injectLinkLiveTvGridFragment(LinkLiveTvGridFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      // Both fragments receive the provider's fake player action, but the grid fragment's injector
      // names its setter differently.
      LinkLiveTvGridFragment_MembersInjector.injectFakePlayerAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getFakePlayerAction()));
      return instance;
    }
  }
}
