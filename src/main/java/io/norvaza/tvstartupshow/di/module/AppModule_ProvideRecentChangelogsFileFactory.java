/*
 * Supplies the String from the module's provideRecentChangelogsFile. Each get call reaches the
 * module through the static method, and a null result throws instead of being handed on to
 * consumers.
 */
package io.norvaza.tvstartupshow.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRecentChangelogsFileFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideRecentChangelogsFileFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideRecentChangelogsFile(module);
  }

  public static AppModule_ProvideRecentChangelogsFileFactory create(AppModule module) {
    return new AppModule_ProvideRecentChangelogsFileFactory(module);
  }

  public static String provideRecentChangelogsFile(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentChangelogsFile());
  }
}
