/*
 * Builds HomeLiveTvViewModel instances for Dagger from five providers held in fields:
 * LiveTvRepository, GetPagingItemsByCategoryUseCase for LiveTv, GetLiveTvPagedCategoriesUseCase,
 * SettingsRepository and the dispatchers. The constructor and create only store them. Each get()
 * call takes one value from each of the first four and builds a new view model through newInstance
 * in that order. It then sets the dispatchers on the view model through
 * AbsViewModel_MembersInjector.
 */
package io.norvaza.core.viewmodel.home;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.domain.GetLiveTvPagedCategoriesUseCase;
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;
import io.norvaza.data.entity.livetv.LiveTv;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a HomeLiveTvViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeLiveTvViewModel_Factory implements Factory<HomeLiveTvViewModel> {
  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  // Parameterized with LiveTv, the same item type as the use case the view model's constructor
  // takes.
  private final Provider<GetPagingItemsByCategoryUseCase<LiveTv>> getPagingItemsByCategoryUseCaseProvider;

  private final Provider<GetLiveTvPagedCategoriesUseCase> getLiveTvPagedCategoriesUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Left out of newInstance and used only once the instance exists.
  private final Provider<Dispatchers> dispatchersProvider;

  public HomeLiveTvViewModel_Factory(Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<GetPagingItemsByCategoryUseCase<LiveTv>> getPagingItemsByCategoryUseCaseProvider, Provider<GetLiveTvPagedCategoriesUseCase> getLiveTvPagedCategoriesUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.getPagingItemsByCategoryUseCaseProvider = getPagingItemsByCategoryUseCaseProvider;
    this.getLiveTvPagedCategoriesUseCaseProvider = getLiveTvPagedCategoriesUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HomeLiveTvViewModel get() {
    // The four arguments must stay in the Kotlin constructor's order: repository, paging use case,
    // categories use case, settings repository.
    HomeLiveTvViewModel instance = newInstance(liveTvRepositoryProvider.get(), getPagingItemsByCategoryUseCaseProvider.get(), getLiveTvPagedCategoriesUseCaseProvider.get(), settingsRepositoryProvider.get());
    // The view model is fully built before this line, so its constructor and init code cannot use
    // the dispatchers.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Nothing is taken from the providers until get() is called.
  public static HomeLiveTvViewModel_Factory create(Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<GetPagingItemsByCategoryUseCase<LiveTv>> getPagingItemsByCategoryUseCaseProvider, Provider<GetLiveTvPagedCategoriesUseCase> getLiveTvPagedCategoriesUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new HomeLiveTvViewModel_Factory(liveTvRepositoryProvider, getPagingItemsByCategoryUseCaseProvider, getLiveTvPagedCategoriesUseCaseProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Returns a view model without dispatchers; only get() adds them here.
  public static HomeLiveTvViewModel newInstance(LiveTvRepository liveTvRepository, GetPagingItemsByCategoryUseCase<LiveTv> getPagingItemsByCategoryUseCase, GetLiveTvPagedCategoriesUseCase getLiveTvPagedCategoriesUseCase, SettingsRepository settingsRepository) {
    return new HomeLiveTvViewModel(liveTvRepository, getPagingItemsByCategoryUseCase, getLiveTvPagedCategoriesUseCase, settingsRepository);
  }
}
