/*
 * Gives Dagger a fresh ProfileNavigationActionImpl on every get or newInstance call, as the type
 * needs no dependencies.
 */
package io.norvaza.tvstartupshow.di.action;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileNavigationActionImpl_Factory implements Factory<ProfileNavigationActionImpl> {
  @Override
  public ProfileNavigationActionImpl get() {
    return newInstance();
  }

  public static ProfileNavigationActionImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileNavigationActionImpl newInstance() {
    return new ProfileNavigationActionImpl();
  }

  // Loaded only when create is first called, so the one factory instance is built lazily.
  private static final class InstanceHolder {
    private static final ProfileNavigationActionImpl_Factory INSTANCE = new ProfileNavigationActionImpl_Factory();
  }
}
