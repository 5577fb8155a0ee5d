/*
 * Sets the application's sslSocketFactory field. injectMembers asks the provider for a
 * CustomSSLSocketFactory on each call and hands it to the static injectSslSocketFactory, which
 * callers that already hold a factory can also use directly.
 */
package io.norvaza.tvstartupshow;

import dagger.MembersInjector;

import io.norvaza.core.certificate.CustomSSLSocketFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupShowApp_MembersInjector implements MembersInjector<StartupShowApp> {
  private final Provider<CustomSSLSocketFactory> sslSocketFactoryProvider;

  public StartupShowApp_MembersInjector(Provider<CustomSSLSocketFactory> sslSocketFactoryProvider) {
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  public static MembersInjector<StartupShowApp> create(
      Provider<CustomSSLSocketFactory> sslSocketFactoryProvider) {
    return new StartupShowApp_MembersInjector(sslSocketFactoryProvider);
  }

  @Override
  public void injectMembers(StartupShowApp instance) {
    injectSslSocketFactory(instance, sslSocketFactoryProvider.get());
  }

  public static void injectSslSocketFactory(StartupShowApp instance,
      CustomSSLSocketFactory sslSocketFactory) {
    // The field is written directly after the instance exists, so it cannot be private or set only
    // in a constructor.
    instance.sslSocketFactory = sslSocketFactory;
  }
}
