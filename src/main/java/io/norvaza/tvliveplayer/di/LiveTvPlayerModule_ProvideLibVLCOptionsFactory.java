/*
 * Produces an ArrayList<String> of options, the same type the LibVLC factory asks its options
 * provider for. It reads a Context and a SettingsRepo from providers and passes them to the
 * module's provideLibVLCOptions. The factory stores only the module and the providers, so the list
 * is rebuilt from the settings repository each time get runs on this factory.
 */
package io.norvaza.tvliveplayer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.repository.interfaces.SettingsRepo;

import java.util.ArrayList;

import javax.inject.Provider;

public final class LiveTvPlayerModule_ProvideLibVLCOptionsFactory implements Factory<ArrayList<String>> {
  private final LiveTvPlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepo> settingsRepoProvider;

  public LiveTvPlayerModule_ProvideLibVLCOptionsFactory(LiveTvPlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsRepo> settingsRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public ArrayList<String> get() {
    return provideLibVLCOptions(module, contextProvider.get(), settingsRepoProvider.get());
  }

  public static LiveTvPlayerModule_ProvideLibVLCOptionsFactory create(LiveTvPlayerModule module,
      Provider<Context> contextProvider, Provider<SettingsRepo> settingsRepoProvider) {
    return new LiveTvPlayerModule_ProvideLibVLCOptionsFactory(module, contextProvider, settingsRepoProvider);
  }

  public static ArrayList<String> provideLibVLCOptions(LiveTvPlayerModule instance, Context context,
      SettingsRepo settingsRepo) {
    // The static form lets a caller supply its own Context and SettingsRepo. A null list from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLibVLCOptions(context, settingsRepo));
  }
}
