/*
 * Makes ProfileViewModel instances for Dagger. get() takes the profile and settings repositories
 * from their providers, builds the view model through newInstance, and then sets its dispatchers
 * through AbsViewModel_MembersInjector before returning it. create is a static wrapper around the
 * constructor with the same three providers in the same order.
 */
package io.norvaza.core.viewmodel.profile;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.ProfileRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a ProfileViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The profile repository is read before settings, matching the constructor's parameter order.
    // Each call returns a new instance, and the dispatchers provider is asked only after that
    // instance exists.
    ProfileViewModel instance = newInstance(profileRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Constructs only; the dispatchers member stays unset unless the caller injects it the way get()
  // does.
  public static ProfileViewModel newInstance(ProfileRepository profileRepository, SettingsRepository settingsRepository) {
    return new ProfileViewModel(profileRepository, settingsRepository);
  }
}
