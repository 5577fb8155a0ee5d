/*
 * Supplies the UserApi built on the redirect Retrofit instance. get() pulls that Retrofit from its
 * provider and hands it to the module's provideRedirectUserApi. If the module returns null,
 * checkNotNullFromProvides throws, so the null never reaches the code that asked for the UserApi.
 * Nothing is cached here, so each get() runs the module method again.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.ws.api.UserApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WebServiceModule_ProvideRedirectUserApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> redirectRetrofitProvider;

  public WebServiceModule_ProvideRedirectUserApiFactory(Provider<Retrofit> redirectRetrofitProvider) {
    this.redirectRetrofitProvider = redirectRetrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideRedirectUserApi(redirectRetrofitProvider.get());
  }

  public static WebServiceModule_ProvideRedirectUserApiFactory create(Provider<Retrofit> redirectRetrofitProvider) {
    return new WebServiceModule_ProvideRedirectUserApiFactory(redirectRetrofitProvider);
  }

  public static UserApi provideRedirectUserApi(Retrofit redirectRetrofit) {
    return Preconditions.checkNotNullFromProvides(WebServiceModule.INSTANCE.provideRedirectUserApi(redirectRetrofit));
  }
}
