/*
 * Makes HomeTvShowViewModel instances for Dagger with the same shape as the movie factory, but
 * both use cases are typed on TvShow. Each get() pulls one value from every provider, passes four
 * of them to newInstance, and injects the fifth, the dispatchers, into the finished instance
 * through AbsViewModel_MembersInjector. create takes the five providers in the constructor's order
 * and returns a new factory.
 */
package io.norvaza.core.viewmodel.home;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.domain.GetPagedCategoriesUseCase;
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;
import io.norvaza.data.entity.tvshow.TvShow;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a HomeTvShowViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeTvShowViewModel_Factory implements Factory<HomeTvShowViewModel> {
  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  private final Provider<GetPagingItemsByCategoryUseCase<TvShow>> getPagingItemsByCategoryUseCaseProvider;

  private final Provider<GetPagedCategoriesUseCase<TvShow>> getPagedCategoriesUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Kept apart from the constructor providers because its value goes into the AbsViewModel member
  // after the view model has been built.
  private final Provider<Dispatchers> dispatchersProvider;

  public HomeTvShowViewModel_Factory(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<GetPagingItemsByCategoryUseCase<TvShow>> getPagingItemsByCategoryUseCaseProvider, Provider<GetPagedCategoriesUseCase<TvShow>> getPagedCategoriesUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.getPagingItemsByCategoryUseCaseProvider = getPagingItemsByCategoryUseCaseProvider;
    this.getPagedCategoriesUseCaseProvider = getPagedCategoriesUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HomeTvShowViewModel get() {
    // Providers are asked left to right: TV show repository, paging use case, categories use case,
    // then settings. A throw from any of them leaves no instance behind and skips the dispatchers
    // provider.
    HomeTvShowViewModel instance = newInstance(tvShowRepositoryProvider.get(), getPagingItemsByCategoryUseCaseProvider.get(), getPagedCategoriesUseCaseProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static HomeTvShowViewModel_Factory create(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<GetPagingItemsByCategoryUseCase<TvShow>> getPagingItemsByCategoryUseCaseProvider, Provider<GetPagedCategoriesUseCase<TvShow>> getPagedCategoriesUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new HomeTvShowViewModel_Factory(tvShowRepositoryProvider, getPagingItemsByCategoryUseCaseProvider, getPagedCategoriesUseCaseProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Runs only the constructor, so a view model obtained here instead of through get() has no
  // dispatchers set.
  public static HomeTvShowViewModel newInstance(TvShowRepository tvShowRepository, GetPagingItemsByCategoryUseCase<TvShow> getPagingItemsByCategoryUseCase, GetPagedCategoriesUseCase<TvShow> getPagedCategoriesUseCase, SettingsRepository settingsRepository) {
    return new HomeTvShowViewModel(tvShowRepository, getPagingItemsByCategoryUseCase, getPagedCategoriesUseCase, settingsRepository);
  }
}
