/*
 * Dagger factory for UpdateRatingTvShowDownloadViewModel. get() takes the rating and settings
 * repositories from their providers, constructs the view model through newInstance, and then sets
 * the dispatchers with AbsViewModel_MembersInjector. Creating the factory only stores the three
 * providers. Every get() call asks them again and returns a new view model.
 */
package io.norvaza.core.viewmodel.update.rating;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.RatingRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a UpdateRatingTvShowDownloadViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateRatingTvShowDownloadViewModel_Factory implements Factory<UpdateRatingTvShowDownloadViewModel> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Read after construction in get(), because the dispatchers are a member and not a constructor
  // parameter.
  private final Provider<Dispatchers> dispatchersProvider;

  public UpdateRatingTvShowDownloadViewModel_Factory(Provider<RatingRepository> ratingRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateRatingTvShowDownloadViewModel get() {
    // The rating repository goes first and the settings repository second, matching the Kotlin
    // constructor's parameter order.
    UpdateRatingTvShowDownloadViewModel instance = newInstance(ratingRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Runs after the constructor, so the view model's constructor and initializers cannot rely on
    // the dispatchers this factory sets.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static UpdateRatingTvShowDownloadViewModel_Factory create(Provider<RatingRepository> ratingRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new UpdateRatingTvShowDownloadViewModel_Factory(ratingRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Calls the constructor with no member injection, so an instance made only here has no
  // dispatchers from this factory.
  public static UpdateRatingTvShowDownloadViewModel newInstance(RatingRepository ratingRepository, SettingsRepository settingsRepository) {
    return new UpdateRatingTvShowDownloadViewModel(ratingRepository, settingsRepository);
  }
}
