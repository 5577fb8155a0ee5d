/*
 * Supplies the ReminderApi. get() takes the Retrofit from its provider and passes it to the
 * module's provideReminderApi, and checkNotNullFromProvides throws if the result is null. The
 * static provideReminderApi runs the same path for a caller that already holds a Retrofit, without
 * going through the provider.
 */
package io.norvaza.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.norvaza.core.datasource.ws.api.ReminderApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WebServiceModule_ProvideReminderApiFactory implements Factory<ReminderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public WebServiceModule_ProvideReminderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReminderApi get() {
    return provideReminderApi(retrofitProvider.get());
  }

  public static WebServiceModule_ProvideReminderApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new WebServiceModule_ProvideReminderApiFactory(retrofitProvider);
  }

  public static ReminderApi provideReminderApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(WebServiceModule.INSTANCE.provideReminderApi(retrofit));
  }
}
