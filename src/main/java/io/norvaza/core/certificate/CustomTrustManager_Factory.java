/*
 * Dagger factory for CustomTrustManager. On every call, get takes whatever KeyStore
 * keyStoreProvider returns, possibly null, and builds a new trust manager from it.
 */
package io.norvaza.core.certificate;

import dagger.internal.Factory;

import java.security.KeyStore;

import javax.inject.Provider;

public final class CustomTrustManager_Factory implements Factory<CustomTrustManager> {
  private final Provider<KeyStore> keyStoreProvider;

  public CustomTrustManager_Factory(Provider<KeyStore> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public CustomTrustManager get() {
    return newInstance(keyStoreProvider.get());
  }

  public static CustomTrustManager_Factory create(Provider<KeyStore> keyStoreProvider) {
    return new CustomTrustManager_Factory(keyStoreProvider);
  }

  /**
   * Passing null gives a trust manager that relies only on the platform's authorities.
   */
  public static CustomTrustManager newInstance(KeyStore keyStore) {
    return new CustomTrustManager(keyStore);
  }
}
