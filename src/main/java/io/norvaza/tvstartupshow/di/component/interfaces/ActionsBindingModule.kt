/*
 * Tells Dagger which concrete class to supply for each navigation action interface from the core
 * package. Each abstract @Binds method takes an implementation with an @Inject constructor and
 * returns its interface type. Dagger then hands out that implementation wherever the interface is
 * requested, without generating a factory body. No scope annotation appears on these methods, so
 * instance reuse depends only on any scope declared on the implementation classes.
 */
package io.norvaza.tvstartupshow.di.component.interfaces

import dagger.Binds
import dagger.Module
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
import io.norvaza.tvstartupshow.di.action.FakePlayerActionImpl
import io.norvaza.tvstartupshow.di.action.GoToConcreteChangelogActionImpl
import io.norvaza.tvstartupshow.di.action.GoToLiveTvHomeActionImpl
import io.norvaza.tvstartupshow.di.action.GoToLiveTvPlayerActionImpl
import io.norvaza.tvstartupshow.di.action.GoToLoginActionImpl
import io.norvaza.tvstartupshow.di.action.GoToMovieHomeActionImpl
import io.norvaza.tvstartupshow.di.action.GoToMyListActionImpl
import io.norvaza.tvstartupshow.di.action.GoToOldSpeedTestActionImpl
import io.norvaza.tvstartupshow.di.action.GoToRecentActionImpl
import io.norvaza.tvstartupshow.di.action.GoToSettingsActionImpl
import io.norvaza.tvstartupshow.di.action.GoToSportsVodHomeActionImpl
import io.norvaza.tvstartupshow.di.action.GoToTvGuideHomeActionImpl
import io.norvaza.tvstartupshow.di.action.GoToTvShowHomeActionImpl
import io.norvaza.tvstartupshow.di.action.ProfileNavigationActionImpl

@Module
interface ActionsBindingModule {
    /**
     * Dagger checks at compile time that the parameter type is a subtype of the return type, and
     * it reports binding the same interface twice in one component graph as a duplicate binding
     * error.
     */
    @Binds
    fun bindGoSportsVodHomeAction(
        goToSportsVodHomeActionImpl: GoToSportsVodHomeActionImpl
    ): GoToSportsVodHomeAction

    @Binds
    fun bindGoToConcreteChangelogAction(
        goToConcreteChangelogActionImpl: GoToConcreteChangelogActionImpl
    ): GoToConcreteChangelogAction

    @Binds
    fun bindGoToLiveTvHomeAction(
        goToLiveTvHomeActionImpl: GoToLiveTvHomeActionImpl
    ): GoToLiveTvHomeAction

    @Binds
    fun bindGoToLiveTvPlayerAction(
        goToLiveTvPlayerActionImpl: GoToLiveTvPlayerActionImpl
    ): GoToLiveTvPlayerAction

    @Binds
    fun bindGoToLoginAction(
        goToLoginActionImpl: GoToLoginActionImpl
    ): GoToLoginAction

    @Binds
    fun bindGoToMovieHomeAction(
        goToMovieHomeActionImpl: GoToMovieHomeActionImpl
    ): GoToMovieHomeAction

    @Binds
    fun bindGoToMyListAction(
        goToMyListActionImpl: GoToMyListActionImpl
    ): GoToMyListAction

    /**
     * GoToOldSpeedTestActionImpl forwards to NavigationUtils.gotoOldSpeedTest, so requesting
     * GoToOldSpeedTestAction yields that navigation.
     */
    @Binds
    fun bindGoToOldSpeedTestAction(
        goToOldSpeedTestActionImpl: GoToOldSpeedTestActionImpl
    ): GoToOldSpeedTestAction

    @Binds
    fun bindGoToRecentAction(
        goToRecentActionImpl: GoToRecentActionImpl
    ): GoToRecentAction

    @Binds
    fun bindGoToSettingsAction(
        goToSettingsActionImpl: GoToSettingsActionImpl
    ): GoToSettingsAction

    @Binds
    fun bindGoToTvGuideHomeAction(
        goToTvGuideHomeActionImpl: GoToTvGuideHomeActionImpl
    ): GoToTvGuideHomeAction

    @Binds
    fun bindGoToTvShowHomeAction(
        goToTvShowHomeActionImpl: GoToTvShowHomeActionImpl
    ): GoToTvShowHomeAction

    @Binds
    fun bindProfileNavigationAction(
        profileNavigationActionImpl: ProfileNavigationActionImpl
    ): ProfileNavigationAction

    @Binds
    fun fakePlayerAction(
        fakePlayerActionImpl: FakePlayerActionImpl
    ): FakePlayerAction
}
