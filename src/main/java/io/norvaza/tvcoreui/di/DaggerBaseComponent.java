/*
 * Builds the base component that injects AbsActivity and AbsFragment instances from an
 * ApplicationTvProvider. The factory rejects a null provider and wraps it, and each inject call
 * then sets the view-model factory and the login action on its target. Nothing is cached: every
 * injection builds a new AppViewModelFactory from the provider's view-model map and asks the
 * provider for the login action again.
 */
package io.norvaza.tvcoreui.di;

import dagger.internal.Preconditions;

import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvcoreui.ui.base.AbsActivity;
import io.norvaza.tvcoreui.ui.base.AbsActivity_MembersInjector;
import io.norvaza.tvcoreui.ui.base.AbsFragment;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

public final class DaggerBaseComponent {
  private DaggerBaseComponent() {
  }

  public static BaseComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BaseComponent.Factory {
    @Override
    public BaseComponent create(ApplicationTvProvider applicationTvProvider) {
      // A null provider fails here, at creation, instead of on the first injection.
      Preconditions.checkNotNull(applicationTvProvider);
      return new BaseComponentImpl(applicationTvProvider);
    }
  }

  private static final class BaseComponentImpl implements BaseComponent {
    private final ApplicationTvProvider applicationTvProvider;

    private final BaseComponentImpl baseComponentImpl = this;

    private BaseComponentImpl(ApplicationTvProvider applicationTvProvider) {
      this.applicationTvProvider = applicationTvProvider;


    }

    private AppViewModelFactory appViewModelFactory() {
      // If getViewModelMap() returns null, checkNotNullFromComponent throws a NullPointerException
      // rather than passing null into the factory.
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    @Override
    public void inject(AbsActivity absActivity) {
      injectAbsActivity(absActivity);
    }

    @Override
    public void inject(AbsFragment absFragment) {
      injectAbsFragment(absFragment);
    }

    /**
     * The activity and fragment paths match except for which helper class writes the fields; the
     * returned instance is the same object that was passed in.
     */
    private AbsActivity injectAbsActivity(AbsActivity instance) {
      AbsActivity_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsActivity_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      return instance;
    }

    private AbsFragment injectAbsFragment(AbsFragment instance) {
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      return instance;
    }
  }
}
