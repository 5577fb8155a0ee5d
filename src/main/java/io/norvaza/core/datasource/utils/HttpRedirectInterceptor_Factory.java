/*
 * Shares one factory instance, while each get() builds a new HttpRedirectInterceptor.
 */
package io.norvaza.core.datasource.utils;

import dagger.internal.Factory;

public final class HttpRedirectInterceptor_Factory implements Factory<HttpRedirectInterceptor> {
  @Override
  public HttpRedirectInterceptor get() {
    return newInstance();
  }

  public static HttpRedirectInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpRedirectInterceptor newInstance() {
    return new HttpRedirectInterceptor();
  }

  /**
   * The JVM loads this holder on the first create() call, so the shared factory is built then.
   * Class initialization guards against concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final HttpRedirectInterceptor_Factory INSTANCE = new HttpRedirectInterceptor_Factory();
  }
}
