/*
 * Lists, one getter per type, the shared objects that a component built on the application
 * component can inject; a type missing from this list cannot be injected that way.
 * TvApplication.getApplicationProvider() returns the implementing object, so feature code reaches
 * all of these through the application. The getters fall into three groups: plumbing (context,
 * view model map, schedulers), then repositories, then navigation actions.
 */
package io.norvaza.core.di.depsproviders

import android.content.Context
import androidx.lifecycle.ViewModel
import io.norvaza.core.datasource.repository.interfaces.HistoryRepo
import io.norvaza.core.datasource.repository.interfaces.LiveTvRepo
import io.norvaza.core.datasource.repository.interfaces.MovieDownloadRepo
import io.norvaza.core.datasource.repository.interfaces.MovieRepo
import io.norvaza.core.datasource.repository.interfaces.RatingRepo
import io.norvaza.core.datasource.repository.interfaces.RecentRepo
import io.norvaza.core.datasource.repository.interfaces.ReminderRepo
import io.norvaza.core.datasource.repository.interfaces.SettingsRepo
import io.norvaza.core.datasource.repository.interfaces.SportEventRepo
import io.norvaza.core.datasource.repository.interfaces.TvGuideRepo
import io.norvaza.core.datasource.repository.interfaces.TvShowRepo
import io.norvaza.core.di.actions.general.FakePlayerAction
import io.norvaza.core.di.actions.general.GoToConcreteChangelogAction
import io.norvaza.core.di.actions.general.ProfileNavigationAction
import io.norvaza.core.di.actions.mobile.GoToLoginAction
import io.norvaza.core.di.actions.tv.GoToLiveTvHomeAction
import io.norvaza.core.di.actions.tv.GoToLiveTvPlayerAction
import io.norvaza.core.di.actions.tv.GoToMovieHomeAction
import io.norvaza.core.di.actions.tv.GoToMyListAction
import io.norvaza.core.di.actions.tv.GoToOldSpeedTestAction
import io.norvaza.core.di.actions.tv.GoToRecentAction
import io.norvaza.core.di.actions.tv.GoToSettingsAction
import io.norvaza.core.di.actions.tv.GoToSportsVodHomeAction
import io.norvaza.core.di.actions.tv.GoToTvGuideHomeAction
import io.norvaza.core.di.actions.tv.GoToTvShowHomeAction
import io.norvaza.core.utils.coroutines.CoroutineSchedulers
import javax.inject.Provider

/**
 * What the application component hands to the feature components that depend on it: the context,
 * the view models, the repositories and the navigation actions.
 */
interface ApplicationTvProvider {

    fun getContext(): Context

    fun getViewModelMap(): Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>

    fun getSchedulers(): CoroutineSchedulers

    fun getSettingRepo(): SettingsRepo

    fun getMovieRepo(): MovieRepo

    fun getMovieDownloadRepo(): MovieDownloadRepo

    fun getTvShowRepo(): TvShowRepo

    fun getSportEventRepo(): SportEventRepo

    fun getLiveTvRepo(): LiveTvRepo

    fun getTvGuideRepo(): TvGuideRepo

    fun getReminderRepo(): ReminderRepo

    fun getRecentRepo(): RecentRepo

    fun getHistoryRepo(): HistoryRepo

    fun getRatingRepo(): RatingRepo

    fun getGoToLoginAction(): GoToLoginAction

    fun getProfileNavigationAction(): ProfileNavigationAction

    fun getFakePlayerAction(): FakePlayerAction

    fun getGoToConcreteChangelogAction(): GoToConcreteChangelogAction

    fun getGoToLiveTvHomeAction(): GoToLiveTvHomeAction

    fun getGoToLiveTvPlayerAction(): GoToLiveTvPlayerAction

    /**
     * This getter and the ones after it, down to getGoToTvShowHomeAction, return interfaces whose
     * only member is navigate(Context); getGoToSettingsAction is the one exception.
     */
    fun getGoToMovieHomeAction(): GoToMovieHomeAction

    fun getGoToMyListAction(): GoToMyListAction

    fun getGoToOldSpeedTestAction(): GoToOldSpeedTestAction

    fun getGoToRecentAction(): GoToRecentAction

    /**
     * GoToSettingsAction declares no members, so the returned object can be injected and held but
     * not invoked.
     */
    fun getGoToSettingsAction(): GoToSettingsAction

    fun getGoToSportsVodHomeAction(): GoToSportsVodHomeAction

    fun getGoToTvGuideHomeAction(): GoToTvGuideHomeAction

    fun getGoToTvShowHomeAction(): GoToTvShowHomeAction
}
