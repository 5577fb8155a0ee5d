/*
 * Supplies GoToLiveTvPlayerActionImpl objects to Dagger with no dependencies, so each get or
 * newInstance call builds a new one.
 */
package io.norvaza.tvstartupshow.di.action;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoToLiveTvPlayerActionImpl_Factory implements Factory<GoToLiveTvPlayerActionImpl> {
  @Override
  public GoToLiveTvPlayerActionImpl get() {
    return newInstance();
  }

  public static GoToLiveTvPlayerActionImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoToLiveTvPlayerActionImpl newInstance() {
    return new GoToLiveTvPlayerActionImpl();
  }

  // Class initialisation of this holder creates the single factory that create returns, on first
  // use only.
  private static final class InstanceHolder {
    private static final GoToLiveTvPlayerActionImpl_Factory INSTANCE = new GoToLiveTvPlayerActionImpl_Factory();
  }
}
