/*
 * Dagger factory that assembles an OkHttpClient through
 * WebServiceModule.provideRedirectOkHttpClient from five injected pieces. These are the same
 * socket factory, logging, URL and header dependencies as the main client factory, plus an
 * HttpRedirectInterceptor. get() reads every provider on each call and passes the values to the
 * static method, which delegates to the module's INSTANCE and rejects a null client.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.certificate.CustomSSLSocketFactory;
import io.norvaza.core.datasource.utils.HeaderInterceptor;
import io.norvaza.core.datasource.utils.HttpRedirectInterceptor;
import io.norvaza.core.datasource.utils.HttpUrlInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class WebServiceModule_ProvideRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<CustomSSLSocketFactory> sslSocketFactoryProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HttpUrlInterceptor> urlInterceptorProvider;

  /**
   * This is the only dependency not shared with the main OkHttpClient factory.
   */
  private final Provider<HttpRedirectInterceptor> redirectInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Parameter order here is socket factory, logging, URL, redirect, header. The main client
   * factory differs: there the header interceptor comes before the URL one. All five types are
   * distinct, so a misplaced provider fails to compile.
   */
  public WebServiceModule_ProvideRedirectOkHttpClientFactory(Provider<CustomSSLSocketFactory> sslSocketFactoryProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<HttpUrlInterceptor> urlInterceptorProvider, Provider<HttpRedirectInterceptor> redirectInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.urlInterceptorProvider = urlInterceptorProvider;
    this.redirectInterceptorProvider = redirectInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so if one provider throws, those after it are never
    // requested and no client is built.
    return provideRedirectOkHttpClient(sslSocketFactoryProvider.get(), loggingInterceptorProvider.get(), urlInterceptorProvider.get(), redirectInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static WebServiceModule_ProvideRedirectOkHttpClientFactory create(Provider<CustomSSLSocketFactory> sslSocketFactoryProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<HttpUrlInterceptor> urlInterceptorProvider, Provider<HttpRedirectInterceptor> redirectInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new WebServiceModule_ProvideRedirectOkHttpClientFactory(sslSocketFactoryProvider, loggingInterceptorProvider, urlInterceptorProvider, redirectInterceptorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideRedirectOkHttpClient(CustomSSLSocketFactory sslSocketFactory, HttpLoggingInterceptor loggingInterceptor, HttpUrlInterceptor urlInterceptor, HttpRedirectInterceptor redirectInterceptor, HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNullFromProvides(WebServiceModule.INSTANCE.provideRedirectOkHttpClient(sslSocketFactory, loggingInterceptor, urlInterceptor, redirectInterceptor, headerInterceptor));
  }
}
