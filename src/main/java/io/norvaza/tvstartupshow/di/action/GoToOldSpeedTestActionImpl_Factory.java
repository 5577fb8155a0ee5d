/*
 * Hands Dagger a new GoToOldSpeedTestActionImpl on every get or newInstance call, since its
 * constructor takes no arguments.
 */
package io.norvaza.tvstartupshow.di.action;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoToOldSpeedTestActionImpl_Factory implements Factory<GoToOldSpeedTestActionImpl> {
  @Override
  public GoToOldSpeedTestActionImpl get() {
    return newInstance();
  }

  public static GoToOldSpeedTestActionImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoToOldSpeedTestActionImpl newInstance() {
    return new GoToOldSpeedTestActionImpl();
  }

  // The nested holder delays building the shared factory until create is first called.
  private static final class InstanceHolder {
    private static final GoToOldSpeedTestActionImpl_Factory INSTANCE = new GoToOldSpeedTestActionImpl_Factory();
  }
}
