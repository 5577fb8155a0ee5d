/*
 * Supplies the Application held by an AppModule to Dagger. get forwards to the static getApp,
 * which calls the module on every request, so no caching happens here. A null result raises an
 * exception instead of being injected.
 */
package io.norvaza.tvstartupshow.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetAppFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_GetAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return getApp(module);
  }

  public static AppModule_GetAppFactory create(AppModule module) {
    return new AppModule_GetAppFactory(module);
  }

  public static Application getApp(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApp());
  }
}
