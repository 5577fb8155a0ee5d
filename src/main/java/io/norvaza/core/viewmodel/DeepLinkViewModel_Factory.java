/*
 * Builds DeepLinkViewModel instances on demand for the injection graph. The constructor or create
 * keeps one provider per dependency. Each get() takes a value from all five, passes the three
 * content repositories and the settings repository to newInstance, then finishes the object
 * through AbsViewModel_MembersInjector. No instance is cached here, so every get() returns a new
 * view model.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.MovieRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.datasource.repository.UserRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a DeepLinkViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkViewModel_Factory implements Factory<DeepLinkViewModel> {
  private final Provider<MovieRepository> movieRepositoryProvider;

  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // The Dispatchers provider is not a constructor argument; it is used only in get(), after the
  // view model exists.
  private final Provider<Dispatchers> dispatchersProvider;

  public DeepLinkViewModel_Factory(Provider<MovieRepository> movieRepositoryProvider, Provider<TvShowRepository> tvShowRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeepLinkViewModel get() {
    // Each provider's get() is called on every build, so any scoping of the repositories comes
    // from the providers passed in, not from this factory.
    DeepLinkViewModel instance = newInstance(movieRepositoryProvider.get(), tvShowRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Takes the same five providers in the same order as the constructor; their types all differ, so
  // a mix-up fails to compile.
  public static DeepLinkViewModel_Factory create(Provider<MovieRepository> movieRepositoryProvider, Provider<TvShowRepository> tvShowRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new DeepLinkViewModel_Factory(movieRepositoryProvider, tvShowRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Unlike get(), this skips member injection, so the result has no Dispatchers set.
  public static DeepLinkViewModel newInstance(MovieRepository movieRepository, TvShowRepository tvShowRepository, UserRepository userRepository, SettingsRepository settingsRepository) {
    return new DeepLinkViewModel(movieRepository, tvShowRepository, userRepository, settingsRepository);
  }
}
