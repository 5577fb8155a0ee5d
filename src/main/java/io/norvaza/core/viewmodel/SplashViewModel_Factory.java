/*
 * Builds SplashViewModel instances from providers of the user repository, link repository,
 * remote-domain login use case and settings repository, plus the dispatchers. get() resolves the
 * four constructor providers and constructs the view model in their parameter order. It then
 * assigns the dispatchers through AbsViewModel_MembersInjector. create() returns a new factory
 * over the given providers, and newInstance() constructs without assigning the dispatchers.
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
 * Builds a SplashViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Providers are stored unresolved, so building the factory fetches no repository; each is asked
  // for a value only inside get().
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  // The same use case type that LoginViewModel_Factory takes, supplied here through its own
  // provider.
  private final Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public SplashViewModel_Factory(Provider<UserRepository> userRepositoryProvider, Provider<LinkRepository> linkRepositoryProvider, Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.loginByRemoteDomainUseCaseProvider = loginByRemoteDomainUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SplashViewModel get() {
    // The four parameter types are distinct, so the compiler rejects any reordering of these
    // arguments.
    SplashViewModel instance = newInstance(userRepositoryProvider.get(), linkRepositoryProvider.get(), loginByRemoteDomainUseCaseProvider.get(), settingsRepositoryProvider.get());
    // After construction, never before: the constructor has no dispatchers parameter and the field
    // is lateinit, so the value can only be assigned to the built instance.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<LinkRepository> linkRepositoryProvider, Provider<LoginByRemoteDomainUseCase> loginByRemoteDomainUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SplashViewModel_Factory(userRepositoryProvider, linkRepositoryProvider, loginByRemoteDomainUseCaseProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // No member injection here; reading dispatcherIO on the result throws until injectDispatchers is
  // called.
  public static SplashViewModel newInstance(UserRepository userRepository, LinkRepository linkRepository, LoginByRemoteDomainUseCase loginByRemoteDomainUseCase, SettingsRepository settingsRepository) {
    return new SplashViewModel(userRepository, linkRepository, loginByRemoteDomainUseCase, settingsRepository);
  }
}
