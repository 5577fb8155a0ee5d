/*
 * Supplies the String returned by the module's provideChangelogFile. The module is called anew on
 * every get, and a null return is rejected with an exception instead of being injected.
 */
package io.norvaza.tvstartupshow.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideChangelogFileFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideChangelogFileFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideChangelogFile(module);
  }

  public static AppModule_ProvideChangelogFileFactory create(AppModule module) {
    return new AppModule_ProvideChangelogFileFactory(module);
  }

  public static String provideChangelogFile(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangelogFile());
  }
}
