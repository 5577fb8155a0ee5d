/*
 * Fills a LinkLiveTvGridFragment's injected fields from three providers. The view-model factory
 * and the login action are handed to the base fragment's injector, and the fake player action is
 * assigned here. injectMembers calls get() on every provider each time it runs, so whether grid
 * fragments share objects rests on each provider's scoping.
 */
package io.norvaza.tvfakescreen.ui.fragment;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.general.FakePlayerAction;
import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class LinkLiveTvGridFragment_MembersInjector implements MembersInjector<LinkLiveTvGridFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<FakePlayerAction> fakePlayerActionProvider;

  public LinkLiveTvGridFragment_MembersInjector(Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<FakePlayerAction> fakePlayerActionProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.fakePlayerActionProvider = fakePlayerActionProvider;
  }

  public static MembersInjector<LinkLiveTvGridFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<FakePlayerAction> fakePlayerActionProvider) {
    return new LinkLiveTvGridFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, fakePlayerActionProvider);
  }

  /**
   * Sets the fields the base fragment declares before the grid fragment's own field.
   */
  @Override
  public void injectMembers(LinkLiveTvGridFragment instance) {
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectFakePlayerAction(instance, fakePlayerActionProvider.get());
  }

  /**
   * Assigns the field directly, so fakePlayerAction must be reachable from this package; it can
   * also be called alone to supply the action by hand.
   */
  public static void injectFakePlayerAction(LinkLiveTvGridFragment instance, FakePlayerAction fakePlayerAction) {
    instance.fakePlayerAction = fakePlayerAction;
  }
}
