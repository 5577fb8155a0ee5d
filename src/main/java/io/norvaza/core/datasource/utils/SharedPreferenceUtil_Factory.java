/*
 * Builds a SharedPreferenceUtil from whatever Context the provider returns at get() time. Each
 * call yields a new wrapper, but Android returns the same SharedPreferences object for the same
 * file name within a process, so all wrappers see the same data.
 */
package io.norvaza.core.datasource.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceUtil_Factory implements Factory<SharedPreferenceUtil> {
  private final Provider<Context> contextProvider;

  public SharedPreferenceUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferenceUtil get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceUtil_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceUtil_Factory(contextProvider);
  }

  public static SharedPreferenceUtil newInstance(Context context) {
    return new SharedPreferenceUtil(context);
  }
}
