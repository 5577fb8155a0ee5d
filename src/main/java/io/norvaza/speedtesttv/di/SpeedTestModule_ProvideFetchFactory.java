/*
 * Supplies a Fetch instance on demand by resolving a Context and handing it to
 * SpeedTestModule.provideFetch. The static provideFetch can also be called directly with an
 * already resolved context, skipping the Provider.
 */
package io.norvaza.speedtesttv.di;

import android.content.Context;

import com.tonyodev.fetch2.Fetch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeedTestModule_ProvideFetchFactory implements Factory<Fetch> {
  private final SpeedTestModule module;

  private final Provider<Context> contextProvider;

  public SpeedTestModule_ProvideFetchFactory(SpeedTestModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Fetch get() {
    // The context is resolved on each get, not at construction, so the factory can be built before
    // the context is available.
    return provideFetch(module, contextProvider.get());
  }

  public static SpeedTestModule_ProvideFetchFactory create(SpeedTestModule module,
      Provider<Context> contextProvider) {
    return new SpeedTestModule_ProvideFetchFactory(module, contextProvider);
  }

  public static Fetch provideFetch(SpeedTestModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // Fetch.
    return Preconditions.checkNotNullFromProvides(instance.provideFetch(context));
  }
}
