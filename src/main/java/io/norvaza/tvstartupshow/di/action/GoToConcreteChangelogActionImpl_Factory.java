/*
 * Supplies GoToConcreteChangelogActionImpl objects to Dagger. The type takes no dependencies, so
 * get and newInstance construct a fresh instance on every call.
 */
package io.norvaza.tvstartupshow.di.action;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoToConcreteChangelogActionImpl_Factory implements Factory<GoToConcreteChangelogActionImpl> {
  @Override
  public GoToConcreteChangelogActionImpl get() {
    return newInstance();
  }

  public static GoToConcreteChangelogActionImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoToConcreteChangelogActionImpl newInstance() {
    return new GoToConcreteChangelogActionImpl();
  }

  // The holder is initialised on first access, so the one shared factory is created lazily and
  // only once.
  private static final class InstanceHolder {
    private static final GoToConcreteChangelogActionImpl_Factory INSTANCE = new GoToConcreteChangelogActionImpl_Factory();
  }
}
