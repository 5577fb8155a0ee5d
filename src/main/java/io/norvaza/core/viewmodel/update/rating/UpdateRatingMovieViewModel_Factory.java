/*
 * Dagger factory that produces UpdateRatingMovieViewModel instances. On get(), the rating and
 * settings repositories go to newInstance, and AbsViewModel_MembersInjector then writes in the
 * dispatchers. The constructor fetches nothing from the providers. Each get() call asks them anew
 * and constructs a separate view model.
 */
package io.norvaza.core.viewmodel.update.rating;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.RatingRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a UpdateRatingMovieViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateRatingMovieViewModel_Factory implements Factory<UpdateRatingMovieViewModel> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Supplies member injection only; newInstance never receives the dispatchers.
  private final Provider<Dispatchers> dispatchersProvider;

  public UpdateRatingMovieViewModel_Factory(Provider<RatingRepository> ratingRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateRatingMovieViewModel get() {
    // The argument order follows the constructor: rating repository, then settings repository.
    UpdateRatingMovieViewModel instance = newInstance(ratingRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Assigned only once the instance exists, so the dispatchers set here are absent during the
    // view model's construction.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static UpdateRatingMovieViewModel_Factory create(Provider<RatingRepository> ratingRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new UpdateRatingMovieViewModel_Factory(ratingRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Skips member injection, so the returned view model lacks the dispatchers that get() would add.
  public static UpdateRatingMovieViewModel newInstance(RatingRepository ratingRepository, SettingsRepository settingsRepository) {
    return new UpdateRatingMovieViewModel(ratingRepository, settingsRepository);
  }
}
