/*
 * Builds LinkViewModel instances for the injection graph. get() pulls the link, user and settings
 * repositories from their providers and passes them to the constructor in its parameter order.
 * Only then does it set the dispatchers, which updateM3u reads through dispatcherIO for its
 * playlist load.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LinkRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.UserRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a LinkViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkViewModel_Factory implements Factory<LinkViewModel> {
  // The four providers are kept, not resolved, so nothing is fetched until get() runs.
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public LinkViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LinkViewModel get() {
    // Each call yields a new view model; the three provider types differ, so passing them in the
    // wrong order would not compile.
    LinkViewModel instance = newInstance(linkRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Must follow construction and come before any updateM3u call, since that call reads
    // dispatcherIO from the lateinit dispatchers field.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static LinkViewModel_Factory create(Provider<LinkRepository> linkRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new LinkViewModel_Factory(linkRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Constructs only; without a later injectDispatchers, updateM3u on this instance would throw
  // while reading the unset dispatchers.
  public static LinkViewModel newInstance(LinkRepository linkRepository, UserRepository userRepository, SettingsRepository settingsRepository) {
    return new LinkViewModel(linkRepository, userRepository, settingsRepository);
  }
}
