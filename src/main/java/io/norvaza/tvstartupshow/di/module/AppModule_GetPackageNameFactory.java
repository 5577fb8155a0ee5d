/*
 * Supplies the package name String from an AppModule. The module is queried again on each get, and
 * a null return becomes an exception rather than an injected value.
 */
package io.norvaza.tvstartupshow.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetPackageNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_GetPackageNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getPackageName(module);
  }

  public static AppModule_GetPackageNameFactory create(AppModule module) {
    return new AppModule_GetPackageNameFactory(module);
  }

  public static String getPackageName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPackageName());
  }
}
