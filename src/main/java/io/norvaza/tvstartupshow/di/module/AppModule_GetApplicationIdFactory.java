/*
 * Supplies the application id String from an AppModule. Every get call asks the module again
 * through the static getApplicationId, and a null result is rejected with an exception.
 */
package io.norvaza.tvstartupshow.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_GetApplicationIdFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_GetApplicationIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getApplicationId(module);
  }

  public static AppModule_GetApplicationIdFactory create(AppModule module) {
    return new AppModule_GetApplicationIdFactory(module);
  }

  public static String getApplicationId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplicationId());
  }
}
