/*
 * Fills a LinkLiveTvFragment's injected fields from three providers. The view-model factory and
 * the login action go through the base fragment's injector, and the player action is set here.
 * Each injectMembers call asks every provider again, so whether fragments share an instance
 * depends on how each provider is scoped.
 */
package io.norvaza.tvfakescreen.ui.fragment;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.general.FakePlayerAction;
import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class LinkLiveTvFragment_MembersInjector implements MembersInjector<LinkLiveTvFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<FakePlayerAction> playerActionProvider;

  public LinkLiveTvFragment_MembersInjector(Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<FakePlayerAction> playerActionProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.playerActionProvider = playerActionProvider;
  }

  public static MembersInjector<LinkLiveTvFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<FakePlayerAction> playerActionProvider) {
    return new LinkLiveTvFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, playerActionProvider);
  }

  /**
   * Base-class fields are set first, then the fragment's own player action.
   */
  @Override
  public void injectMembers(LinkLiveTvFragment instance) {
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectPlayerAction(instance, playerActionProvider.get());
  }

  /**
   * Writes the field directly, so playerAction must stay visible to this package; a test can call
   * this to set it without a provider.
   */
  public static void injectPlayerAction(LinkLiveTvFragment instance, FakePlayerAction playerAction) {
    instance.playerAction = playerAction;
  }
}
