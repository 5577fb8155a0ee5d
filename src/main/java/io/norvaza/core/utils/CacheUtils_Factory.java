/*
 * Builds CacheUtils for Dagger injection: create wraps a Context provider, and each get asks that
 * provider for a context and passes it through newInstance.
 */
package io.norvaza.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new CacheUtils over the context the provider gives.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheUtils_Factory implements Factory<CacheUtils> {
  private final Provider<Context> contextProvider;

  public CacheUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheUtils get() {
    return newInstance(contextProvider.get());
  }

  public static CacheUtils_Factory create(Provider<Context> contextProvider) {
    return new CacheUtils_Factory(contextProvider);
  }

  // Called directly, it builds one from a context already at hand, with no provider.
  public static CacheUtils newInstance(Context context) {
    return new CacheUtils(context);
  }
}
