/*
 * Produces the string list of LibVLC start-up options from a context and the settings repository,
 * through MoviePlayerModule.provideLibVLCOptions. The list feeds the LibVLC factory, and the
 * component caches it.
 */
package io.norvaza.tvmovieplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;

import java.util.ArrayList;

import javax.inject.Provider;

public final class MoviePlayerModule_ProvideLibVLCOptionsFactory implements Factory<ArrayList<String>> {
  private final MoviePlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  public MoviePlayerModule_ProvideLibVLCOptionsFactory(MoviePlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsRepo> settingsRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public ArrayList<String> get() {
    // Gets the context and the settings repository afresh each call, then hands both to the
    // module.
    return provideLibVLCOptions(module, contextProvider.get(), settingsRepoProvider.get());
  }

  public static MoviePlayerModule_ProvideLibVLCOptionsFactory create(MoviePlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsRepo> settingsRepoProvider) {
    // The providers are held but not called here, so creating the factory reads no settings.
    return new MoviePlayerModule_ProvideLibVLCOptionsFactory(module, contextProvider, settingsRepoProvider);
  }

  public static ArrayList<String> provideLibVLCOptions(MoviePlayerModule instance, Context context,
      SettingsRepo settingsRepo) {
    // A null list from the module becomes a NullPointerException here, so the LibVLC factory
    // always receives a non-null list.
    return Preconditions.checkNotNullFromProvides(instance.provideLibVLCOptions(context, settingsRepo));
  }
}
