/*
 * Supplies ErrorViewModel objects to the injection graph. Providers for the link and user
 * repositories, LoginByRemoteDomainUseCase, the settings repository and the dispatchers are kept
 * from creation. Each get() draws from every provider, constructs through newInstance and then
 * runs AbsViewModel_MembersInjector on the result. Nothing is cached, so repeated get() calls give
 * separate view models.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LinkRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.UserRepository;
import io.norvaza.core.domain.LoginByRemoteDomainUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a ErrorViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorViewModel_Factory implements Factory<ErrorViewModel> {
  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Held apart from the four constructor dependencies because the view model receives this value
  // by member injection, not through its constructor.
  private final Provider<Dispatchers> dispatchersProvider;

  public ErrorViewModel_Factory(Provider<LinkRepository> linkRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginByRemoteDomainUseCaseProvider = loginByRemoteDomainUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ErrorViewModel get() {
    // If a provider throws here, the exception leaves get() before member injection, so no
    // half-finished view model is returned.
    ErrorViewModel instance = newInstance(linkRepositoryProvider.get(), userRepositoryProvider.get(), loginByRemoteDomainUseCaseProvider.get(), settingsRepositoryProvider.get());
    // Member injection comes after construction, so the Dispatchers value is absent while
    // ErrorViewModel's constructor runs.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static ErrorViewModel_Factory create(Provider<LinkRepository> linkRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new ErrorViewModel_Factory(linkRepositoryProvider, userRepositoryProvider, loginByRemoteDomainUseCaseProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Building through this method alone skips member injection and leaves the Dispatchers member
  // unset.
  public static ErrorViewModel newInstance(LinkRepository linkRepository, UserRepository userRepository, LoginByRemoteDomainUseCase loginByRemoteDomainUseCase, SettingsRepository settingsRepository) {
    return new ErrorViewModel(linkRepository, userRepository, loginByRemoteDomainUseCase, settingsRepository);
  }
}
