/*
 * Routes the user between screens from one stateless object: each function builds an Intent or
 * fragment transaction for one destination and starts it at once. Standalone screens (splash,
 * login, link, profiles, changelog, an external viewer) are started through their own createIntent
 * helpers or a plain Intent. Browsing screens all go to MainActivity, which receives an anonymous
 * FragmentBuilder that names a transaction type and creates the destination fragment when build()
 * is called. Playback goes to NewPlayerActivity with a VideoType describing the content, and the
 * profile helpers swap fragments inside an existing ProfileActivity. The only shared state is
 * three constant extra keys, so calls need no particular order.
 */
package io.norvaza.tvstartupshow.objects

import android.content.Context
import android.content.Intent
import android.net.Uri

import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.enumes.PlayerType
import io.norvaza.data.enumes.SearchType
import io.norvaza.tvchangelog.ui.activity.ChangelogActivity
import io.norvaza.tvchangelog.ui.recent.RecentChangelogFragment
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.utils.FragmentTransactionUtils
import io.norvaza.tvfakescreen.ui.activity.LinkActivity
import io.norvaza.tvprofiles.ui.activity.ProfileActivity
import io.norvaza.tvprofiles.ui.fragment.AboutProfileFragment
import io.norvaza.tvprofiles.ui.fragment.ChooseProfileFragment
import io.norvaza.tvprofiles.ui.fragment.CreateProfileFragment
import io.norvaza.tvprofiles.ui.fragment.ProfileAvatarFragment
import io.norvaza.tvprofiles.ui.fragment.ProfileDetailsFragment
import io.norvaza.speedtesttv.ui.LaunchSpeedTestFragment
import io.norvaza.speedtesttv.ui.SpeedTestFragment
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.activity.LoginActivity
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.activity.NewPlayerActivity
import io.norvaza.tvstartupshow.ui.activity.SplashActivity
import io.norvaza.tvstartupshow.ui.fragment.coordinator.favorite.FavoriteCoordinatorFragment
import io.norvaza.tvstartupshow.ui.fragment.coordinator.section.LiveTvCoordinatorFragment
import io.norvaza.tvstartupshow.ui.fragment.coordinator.section.MovieCoordinatorFragment
import io.norvaza.tvstartupshow.ui.fragment.coordinator.section.TvShowCoordinatorFragment
import io.norvaza.tvstartupshow.ui.fragment.details.MovieDetailsFragment
import io.norvaza.tvstartupshow.ui.fragment.details.TvShowDetailsFragment
import io.norvaza.tvstartupshow.ui.fragment.details.TvShowEpisodesFragment
import io.norvaza.tvstartupshow.ui.fragment.recent.RecentFragment
import io.norvaza.tvstartupshow.ui.fragment.reminder.ReminderFragment
import io.norvaza.tvstartupshow.ui.fragment.search.HomeSearchFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.SettingsFragment
import io.norvaza.tvstartupshow.ui.fragment.sport.SportEventFragment
import io.norvaza.tvstartupshow.ui.newtvguide.TvProgramFragment

import java.util.ArrayList

/**
 * As a Kotlin object this is a single instance with no mutable fields; every function reads only
 * its arguments and the constants below, so one call never affects another.
 */
object NavigationUtils {

    /**
     * These keys are private, so whatever reads the ProfileActivity extras must use the same
     * string values rather than these constants; changing a value here without changing the reader
     * breaks the hand-off.
     */
    private const val PROFILE_LAUNCH_EXTRA = "PROFILE_LAUNCH_EXTRA"
    private const val PROFILE_ID_EXTRA = "PROFILE_ID_EXTRA"
    /**
     * goToProfilesScreen always writes all three keys together, so a screen opened through it
     * never receives only some of them.
     */
    private const val PROFILE_TO_HOME_EXTRA = "PROFILE_TO_HOME_EXTRA"

    // Auth.
    fun gotoSplash(
        context: Context
    ) {
        // Starts SplashActivity with nothing but what its createIntent builds from the Context.
        context.startActivity(
            SplashActivity
                .createIntent(context)
        )
    }

    /**
     * All three optional values have defaults, so a bare gotoLogin(context) passes a null link,
     * null credentials and shouldLogin false; they go to LoginActivity.createIntent by position,
     * so its parameter order must stay link, credentials, shouldLogin.
     */
    fun gotoLogin(
        context: Context,
        m3uLink: String? = null,
        credentials: Credentials? = null,
        shouldLogin: Boolean = false
    ) {
        context.startActivity(
            LoginActivity
                .createIntent(context, m3uLink, credentials, shouldLogin)
        )
    }

    fun gotoLinkActivity(
        context: Context
    ) {
        // Started the same way as the splash screen, with only the Context, although LinkActivity
        // lives in a separate module from the other auth screens.
        context.startActivity(
            LinkActivity
                .createIntent(context)
        )
    }


    // Profiles.

    fun goToProfilesScreen(
        context: Context,
        isLaunch: Boolean = true,
        isGoHome: Boolean = true,
        profileId: Int = 1
    ) {
        // With the defaults the profile screen opens in launch mode for profile 1 and returns home
        // afterwards; for example goToProfilesScreen(ctx, isLaunch = false) still sends profileId
        // 1 and isGoHome true.
        val intent = ProfileActivity.createIntent(context)
        intent.putExtra(PROFILE_LAUNCH_EXTRA, isLaunch)
        intent.putExtra(PROFILE_ID_EXTRA, profileId)
        intent.putExtra(PROFILE_TO_HOME_EXTRA, isGoHome)
        // The extras are attached before startActivity, because the Intent is read by the new
        // activity only as it stood when it was started.
        context.startActivity(intent)
    }

    /**
     * Replaces whatever is in R.id.fragment_container without addToBackStack, so Back does not
     * return to the previous fragment from here. The result is commit()'s value, which is negative
     * since nothing joins the back stack, or null when activity is null and the safe-call chain
     * stops. The fragment is always created with isGoHome = false.
     */
    fun goToChooseProfile(
        activity: ProfileActivity?
    ): Int? {
        return activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.fragment_container,
                ChooseProfileFragment.create(isGoHome = false)
            )
            ?.commit()
    }

    /**
     * The helpers from here to goToProfileAvatar share one shape: replace the container's fragment
     * and add the transaction to the back stack under a null name, so Back restores the previous
     * profile fragment. commit() then returns the back-stack entry id; a null activity skips the
     * whole transaction and returns null.
     */
    fun goToAboutProfile(
        activity: ProfileActivity?
    ): Int? {
        return activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.fragment_container,
                AboutProfileFragment.create()
            )
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Same pattern as goToAboutProfile, with CreateProfileFragment built from its argument-free
     * factory.
     */
    fun goToCreateProfile(
        activity: ProfileActivity?
    ): Int? {
        return activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.fragment_container,
                CreateProfileFragment.create()
            )
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Same back-stack pattern; ProfileDetailsFragment is created with no arguments from here.
     */
    fun goToProfileDetails(
        activity: ProfileActivity?
    ): Int? {
        return activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.fragment_container,
                ProfileDetailsFragment.create()
            )
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Same back-stack pattern as the other profile helpers, returning the entry id or null.
     */
    fun goToProfileAvatar(
        activity: ProfileActivity?
    ): Int? {
        return activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.fragment_container,
                ProfileAvatarFragment.create()
            )
            ?.addToBackStack(null)
            ?.commit()
    }

    // Main.


    fun gotoMovieHome(
        context: Context
    ) {
        // Each MainActivity destination passes an anonymous FragmentBuilder instead of a fragment,
        // so the fragment is constructed only when build() is called. Section roots such as this
        // one report BOTTOM_IF_NEW, while detail and tool screens report ADD_TO_STACK.
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    // The getter returns a fixed value on every read; changing it alters the
                    // transaction type of this destination only.
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                    // Kotlin accepts this narrower return type because an override may return a
                    // subtype of the interface's type, which gotoSearchCategory shows is at least
                    // AbsFragment.
                    override fun build(): MovieCoordinatorFragment {
                        return MovieCoordinatorFragment.create()
                    }
                }
            )
        )
    }


    /**
     * Same shape as gotoMovieHome, with TvShowCoordinatorFragment created without a category.
     */
    fun gotoTvShowHome(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                    override fun build(): TvShowCoordinatorFragment {
                        return TvShowCoordinatorFragment.create()
                    }
                }
            )
        )
    }

    /**
     * The sports home uses SportEventFragment directly rather than a coordinator, still as a
     * BOTTOM_IF_NEW root.
     */
    fun gotoSportsVodHome(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                    override fun build(): SportEventFragment {
                        return SportEventFragment.create()
                    }
                }
            )
        )
    }


    /**
     * Same root-section shape, building LiveTvCoordinatorFragment with no category.
     */
    fun gotoLiveTvHome(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                    override fun build(): LiveTvCoordinatorFragment {
                        return LiveTvCoordinatorFragment.create()
                    }
                }
            )
        )
    }


    fun gotoTvGuideHome(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                    // TvProgramFragment is constructed directly instead of through a create()
                    // factory, so it receives no arguments from this path.
                    override fun build(): TvProgramFragment {
                        return TvProgramFragment()
                    }
                }
            )
        )
    }


    /**
     * Reminders is opened from the menu like a section but reports ADD_TO_STACK, the same type the
     * detail screens use.
     */
    fun gotoReminders(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.ADD_TO_STACK

                    override fun build(): ReminderFragment {
                        return ReminderFragment.create()
                    }
                }
            )
        )
    }

    /**
     * movie and isContentUnavailable are captured by the anonymous builder when gotoMovie runs;
     * build() uses those captured values whenever it is later called.
     */
    fun gotoMovie(
        context: Context,
        movie: Movie,
        isContentUnavailable: Boolean
    ) {
        context.startActivity(
            MainActivity
                .createIntent(
                    context,
                    object : MainActivity.FragmentBuilder {
                        override val transactionType: FragmentTransactionUtils.TransactionType
                            get() = FragmentTransactionUtils.TransactionType.ADD_TO_STACK

                        override fun build(): MovieDetailsFragment {
                            return MovieDetailsFragment.create(movie, isContentUnavailable)
                        }
                    }
                )
        )
    }


    fun gotoTvShow(
        context: Context,
        tvShow: TvShow,
        isContentUnavailable: Boolean
    ) {
        // The fragment is built from finalTvShow, a copy whose seasons is a new empty ArrayList,
        // so no season data the caller holds is passed through this path and the caller's tvShow
        // is left as it was.
        val finalTvShow = tvShow.copy(seasons = ArrayList())
        context.startActivity(
            MainActivity
                .createIntent(
                    context,
                    object : MainActivity.FragmentBuilder {
                        override val transactionType: FragmentTransactionUtils.TransactionType
                            get() = FragmentTransactionUtils.TransactionType.ADD_TO_STACK

                        override fun build(): TvShowDetailsFragment {
                            return TvShowDetailsFragment.create(finalTvShow, isContentUnavailable)
                        }
                    }
                )
        )
    }

    fun gotoTvShowEpisodes(
        context: Context,
        tvShow: TvShow,
        isContentUnavailable: Boolean
    ) {
        // Same trimming as gotoTvShow, so the episodes screen also starts from a TvShow with an
        // empty seasons list.
        val finalTvShow = tvShow.copy(seasons = ArrayList())
        context.startActivity(
            MainActivity
                .createIntent(
                    context,
                    object : MainActivity.FragmentBuilder {
                        override val transactionType: FragmentTransactionUtils.TransactionType
                            get() = FragmentTransactionUtils.TransactionType.ADD_TO_STACK

                        override fun build(): TvShowEpisodesFragment {
                            return TvShowEpisodesFragment.create(finalTvShow, isContentUnavailable)
                        }
                    }
                )
        )
    }

    // VideoPlayer.
    fun gotoNewTvShowPlayer(
        context: Context,
        tvShowId: String,
        seasonNumber: Int,
        episodeNumber: Int,
        mediaType: MediaType,
        playFromBeginning: Boolean = false,
        playerType: PlayerType?,
        showFromOtherPlayer: Boolean
    ) {
        // showFromOtherPlayer goes both into VideoType.TvShow and to createIntent, so the two
        // always agree. seasonNumber and episodeNumber are passed unchanged, with no conversion
        // here.
        context.startActivity(
            NewPlayerActivity.createIntent(
                context,
                VideoType.TvShow(
                    id = tvShowId,
                    seasonNumber = seasonNumber,
                    episodeNumber = episodeNumber,
                    playFromBeginning = playFromBeginning,
                    mediaType = mediaType,
                    showFromOtherPlayer = showFromOtherPlayer
                ),
                playerType = playerType,
                showFromOtherPlayer = showFromOtherPlayer
            )
        )
    }

    /**
     * Unlike the TV show and sport variants, playerType and showFromOtherPlayer have defaults
     * here, so gotoNewMoviePlayer(ctx, id, type, true) builds a Movie with showFromOtherPlayer
     * false and calls createIntent with playerType null.
     */
    fun gotoNewMoviePlayer(
        context: Context,
        movieId: String,
        mediaType: MediaType,
        playFromBeginning: Boolean,
        playerType: PlayerType? = null,
        showFromOtherPlayer: Boolean = false
    ) {
        context.startActivity(
            NewPlayerActivity
                .createIntent(
                    context,
                    VideoType.Movie(
                        id = movieId,
                        mediaType = mediaType,
                        playFromBeginning = playFromBeginning,
                        showFromOtherPlayer = showFromOtherPlayer
                    ),
                    playerType = playerType,
                    showFromOtherPlayer = showFromOtherPlayer
                )
        )
    }

    /**
     * Sport content has no playFromBeginning flag; showFromOtherPlayer is set both inside
     * VideoType.Sport and on createIntent, so the two always match.
     */
    fun gotoNewSportPlayer(
        context: Context,
        sportId: String,
        mediaType: MediaType,
        playerType: PlayerType?,
        showFromOtherPlayer: Boolean
    ) {
        context.startActivity(
            NewPlayerActivity.createIntent(
                context,
                VideoType.Sport(
                    id = sportId,
                    mediaType = mediaType,
                    showFromOtherPlayer = showFromOtherPlayer
                ),
                playerType = playerType,
                showFromOtherPlayer = showFromOtherPlayer
            )
        )
    }

    /**
     * No playerType or showFromOtherPlayer is passed, so createIntent falls back to its own
     * defaults for them; the three values reach VideoType.Live by position, and a null
     * trialAccessType is forwarded unchanged.
     */
    fun gotoNewLiveTvPlayer(
        context: Context,
        liveTvId: String,
        autoSavedLiveTv: Boolean,
        trialAccessType: Int?
    ) {
        context.startActivity(
            NewPlayerActivity.createIntent(
                context,
                VideoType.Live(
                    liveTvId,
                    autoSavedLiveTv,
                    trialAccessType
                )
            )
        )
    }

    /**
     * Only index reaches VideoType.Fake, and createIntent uses its defaults for everything else,
     * as in gotoNewLiveTvPlayer.
     */
    fun gotoFakePlayer(
        context: Context,
        index: Int
    ) {
        context.startActivity(
            NewPlayerActivity.createIntent(
                context,
                VideoType.Fake(
                    index
                )
            )
        )
    }


    /**
     * Search opens as a root section with BOTTOM_IF_NEW, while a category chosen from it is pushed
     * by gotoSearchCategory with ADD_TO_STACK.
     */
    fun gotoSearch(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                    override fun build(): HomeSearchFragment {
                        return HomeSearchFragment.create()
                    }
                }
            )

        )
    }

    /**
     * type selects the fragment class and category is handed to whichever one is built.
     */
    fun gotoSearchCategory(
        context: Context,
        type: SearchType,
        category: Category
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.ADD_TO_STACK

                    // Declared as AbsFragment because the branches return different fragment
                    // classes.
                    override fun build(): AbsFragment {
                        // For example SearchType.LIVE_TV with category c builds
                        // LiveTvCoordinatorFragment.create(c). Any SearchType outside the four
                        // listed branches falls to else and builds a movie coordinator for the
                        // category.
                        return when (type) {
                            SearchType.MOVIE ->
                                MovieCoordinatorFragment.create(category)
                            SearchType.TV_SHOW ->
                                TvShowCoordinatorFragment.create(category)
                            SearchType.SPORT_EVENT ->
                                SportEventFragment.create(category)
                            SearchType.LIVE_TV ->
                                LiveTvCoordinatorFragment.create(category)
                            else ->
                                MovieCoordinatorFragment.create(category)
                        }
                    }
                }
            )
        )
    }

    /**
     * Settings opens as a root section, like the home screens.
     */
    fun gotoSettings(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                    override fun build(): SettingsFragment {
                        return SettingsFragment.create()
                    }
                }
            )
        )
    }

    /**
     * The saved list is shown by FavoriteCoordinatorFragment as a BOTTOM_IF_NEW root.
     */
    fun gotoMyList(
        context: Context
    ) {
        context.startActivity(
            MainActivity
                .createIntent(
                    context,
                    object : MainActivity.FragmentBuilder {
                        override val transactionType: FragmentTransactionUtils.TransactionType
                            get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                        override fun build(): FavoriteCoordinatorFragment {
                            return FavoriteCoordinatorFragment.create()
                        }
                    }
                )
        )
    }

    /**
     * Recent items open as a root section through RecentFragment.create().
     */
    fun gotoRecent(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.BOTTOM_IF_NEW

                    override fun build(): RecentFragment {
                        return RecentFragment.create()
                    }
                }
            )
        )
    }


    /**
     * Opens any URL, not only YouTube ones, with a generic ACTION_VIEW intent, leaving Android to
     * pick the handling app; startActivity throws ActivityNotFoundException when no app can handle
     * the Uri.
     */
    fun gotoYouTube(
        context: Context,
        url: String
    ) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    /**
     * Both speed test screens are pushed with ADD_TO_STACK; this one builds
     * LaunchSpeedTestFragment.
     */
    fun gotoNewSpeedTest(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.ADD_TO_STACK

                    override fun build(): LaunchSpeedTestFragment {
                        return LaunchSpeedTestFragment.create()
                    }
                }
            )
        )
    }

    /**
     * Builds SpeedTestFragment directly instead of LaunchSpeedTestFragment, with the same
     * ADD_TO_STACK type.
     */
    fun gotoOldSpeedTest(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.ADD_TO_STACK

                    override fun build(): SpeedTestFragment {
                        return SpeedTestFragment.create()
                    }
                }
            )
        )
    }

    /**
     * The two auto-start values are passed by name and autoStartLiveTvId may be null; every other
     * createIntent parameter keeps its default on this path.
     */
    fun goToCurrentChangelog(
        context: Context,
        isAutoStartLiveTv: Boolean,
        autoStartLiveTvId: String?
    ) {
        context.startActivity(
            ChangelogActivity.createIntent(
                context,
                isAutoStartLiveTv = isAutoStartLiveTv,
                autoStartLiveTvId = autoStartLiveTvId
            )
        )
    }

    fun goToConcreteChangelog(
        context: Context,
        version: String,
        isNewChangelog: Boolean
    ) {
        // version is sent as changelogVersion and isNewChangelog as is.
        // goFromRecentChangelogs is always true on this path, and the auto-start live TV arguments
        // keep createIntent's defaults.
        context.startActivity(
            ChangelogActivity.createIntent(
                context,
                changelogVersion = version,
                isNewChangelog = isNewChangelog,
                goFromRecentChangelogs = true
            )
        )
    }

    /**
     * The list of past changelogs is shown inside MainActivity, while a single changelog opened
     * through goToConcreteChangelog goes to ChangelogActivity.
     */
    fun goToRecentChangelogs(
        context: Context
    ) {
        context.startActivity(
            MainActivity.createIntent(
                context,
                object : MainActivity.FragmentBuilder {
                    override val transactionType: FragmentTransactionUtils.TransactionType
                        get() = FragmentTransactionUtils.TransactionType.ADD_TO_STACK

                    override fun build(): RecentChangelogFragment {
                        return RecentChangelogFragment.create()
                    }
                }
            )
        )
    }
}
