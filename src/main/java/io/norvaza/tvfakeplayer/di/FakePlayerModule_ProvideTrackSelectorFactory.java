/*
 * Supplies a DefaultTrackSelector to the dependency graph by forwarding to
 * FakePlayerModule.provideTrackSelector with a Context taken from its provider. The instance get()
 * and the static helper share one path, so both apply the same non-null check to the module's
 * result.
 */
package io.norvaza.tvfakeplayer.di;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FakePlayerModule_ProvideTrackSelectorFactory implements Factory<DefaultTrackSelector> {
  private final FakePlayerModule module;

  private final Provider<Context> contextProvider;

  public FakePlayerModule_ProvideTrackSelectorFactory(FakePlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTrackSelector get() {
    // A fresh Context is pulled on each call, and this class keeps no cached selector of its own.
    return provideTrackSelector(module, contextProvider.get());
  }

  public static FakePlayerModule_ProvideTrackSelectorFactory create(FakePlayerModule module,
      Provider<Context> contextProvider) {
    return new FakePlayerModule_ProvideTrackSelectorFactory(module, contextProvider);
  }

  public static DefaultTrackSelector provideTrackSelector(FakePlayerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackSelector(context));
  }
}
