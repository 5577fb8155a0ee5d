/*
 * Dagger factory for UpdateRatingMovieDownloadViewModel. get() reads the rating and settings
 * repository providers, builds the view model with newInstance, and then lets
 * AbsViewModel_MembersInjector set the dispatchers on it. The constructor only keeps the three
 * providers. Each get() call asks them again and returns a new view model.
 */
package io.norvaza.core.viewmodel.update.rating;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.RatingRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a UpdateRatingMovieDownloadViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateRatingMovieDownloadViewModel_Factory implements Factory<UpdateRatingMovieDownloadViewModel> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Only get() reads this provider, because the dispatchers reach the view model as a member and
  // not through its constructor.
  private final Provider<Dispatchers> dispatchersProvider;

  public UpdateRatingMovieDownloadViewModel_Factory(Provider<RatingRepository> ratingRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateRatingMovieDownloadViewModel get() {
    // The rating repository comes first and the settings repository second, matching the Kotlin
    // constructor.
    UpdateRatingMovieDownloadViewModel instance = newInstance(ratingRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Member injection follows construction, so the view model's constructor and initializers run
    // before these dispatchers are set.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static UpdateRatingMovieDownloadViewModel_Factory create(Provider<RatingRepository> ratingRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new UpdateRatingMovieDownloadViewModel_Factory(ratingRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds without member injection; a view model made only here gets no dispatchers from this
  // factory.
  public static UpdateRatingMovieDownloadViewModel newInstance(RatingRepository ratingRepository, SettingsRepository settingsRepository) {
    return new UpdateRatingMovieDownloadViewModel(ratingRepository, settingsRepository);
  }
}
