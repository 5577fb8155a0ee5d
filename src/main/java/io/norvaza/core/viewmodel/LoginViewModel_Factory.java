/*
 * Builds LoginViewModel instances from providers of the user repository, the remote-domain login
 * use case and the settings repository. get() constructs the view model with those three in
 * constructor order, then sets the dispatchers member that AbsViewModel leaves lateinit. create()
 * wraps the providers in a new factory, and newInstance() is the bare constructor call without the
 * member step.
 */
package io.norvaza.core.viewmodel;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.UserRepository;
import io.norvaza.core.domain.LoginByRemoteDomainUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a LoginViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  // Resolved once per get(), so the use case that loginWithRemoteDomain invokes is whatever this
  // provider gives at build time.
  private final Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider, Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginByRemoteDomainUseCaseProvider = loginByRemoteDomainUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(userRepositoryProvider.get(), loginByRemoteDomainUseCaseProvider.get(), settingsRepositoryProvider.get());
    // Injection comes after construction because the Kotlin constructor has no dispatchers
    // parameter; the field is set on the finished instance.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, loginByRemoteDomainUseCaseProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Leaves the dispatchers unset; callers must inject them before any code reads dispatcherIO.
  public static LoginViewModel newInstance(UserRepository userRepository, LoginByRemoteDomainUseCase loginByRemoteDomainUseCase, SettingsRepository settingsRepository) {
    return new LoginViewModel(userRepository, loginByRemoteDomainUseCase, settingsRepository);
  }
}
