/*
 * Supplies the string options list for LibVLC by calling the module's provideLibVLCOptions with a
 * context and the settings repository. Both are fetched from providers on each get; the component
 * caches the resulting list, which in turn feeds the LibVLC factory.
 */
package io.norvaza.tvshowplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TvShowPlayerModule_ProvideLibVLCOptionsFactory implements Factory<ArrayList<String>> {
  private final TvShowPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  public TvShowPlayerModule_ProvideLibVLCOptionsFactory(TvShowPlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsRepo> settingsRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public ArrayList<String> get() {
    // The settings repository is resolved at each get, so whether settings are reread depends on
    // the caching around this factory; in the component, DoubleCheck limits it to one read.
    return provideLibVLCOptions(module, contextProvider.get(), settingsRepoProvider.get());
  }

  public static TvShowPlayerModule_ProvideLibVLCOptionsFactory create(TvShowPlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsRepo> settingsRepoProvider) {
    // Only stores the module and providers; context and settings are not touched until get.
    return new TvShowPlayerModule_ProvideLibVLCOptionsFactory(module, contextProvider, settingsRepoProvider);
  }

  public static ArrayList<String> provideLibVLCOptions(TvShowPlayerModule instance, Context context,
      SettingsRepo settings) {
    // Throws a NullPointerException if the module returns a null list.
    return Preconditions.checkNotNullFromProvides(instance.provideLibVLCOptions(context, settings));
  }
}
