/*
 * Supplies the version name String by calling the module's getVersionName on every get.
 * checkNotNullFromProvides turns a null return into an exception.
 */
package io.norvaza.tvstartupshow.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetVersionNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_GetVersionNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getVersionName(module);
  }

  public static AppModule_GetVersionNameFactory create(AppModule module) {
    return new AppModule_GetVersionNameFactory(module);
  }

  public static String getVersionName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getVersionName());
  }
}
