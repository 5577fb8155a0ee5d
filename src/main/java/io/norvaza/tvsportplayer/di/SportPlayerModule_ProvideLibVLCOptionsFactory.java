/*
 * Produces the ArrayList of LibVLC option strings by handing the context and SettingsRepo to the
 * module's provideLibVLCOptions. get pulls both from their providers on every call, so the
 * settings are read each time get runs. A caller that wraps this factory in a caching provider
 * reads them only once.
 */
package io.norvaza.tvsportplayer.di;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SportPlayerModule_ProvideLibVLCOptionsFactory implements Factory<ArrayList<String>> {
  private final SportPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  public SportPlayerModule_ProvideLibVLCOptionsFactory(SportPlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsRepo> settingsRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public ArrayList<String> get() {
    // The context provider is called first and the settings provider second, in argument order.
    return provideLibVLCOptions(module, contextProvider.get(), settingsRepoProvider.get());
  }

  public static SportPlayerModule_ProvideLibVLCOptionsFactory create(SportPlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsRepo> settingsRepoProvider) {
    return new SportPlayerModule_ProvideLibVLCOptionsFactory(module, contextProvider, settingsRepoProvider);
  }

  public static ArrayList<String> provideLibVLCOptions(SportPlayerModule instance, Context context,
      SettingsRepo settingsRepo) {
    // Only a null list fails here with NullPointerException; an empty list passes the check and is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideLibVLCOptions(context, settingsRepo));
  }
}
