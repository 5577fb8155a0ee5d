/*
 * Hosts one media player for Android TV, chosen from the VideoType carried in the launching
 * intent, inside player_container under a single shared fragment tag. Movie, sport and TV-show
 * types are fetched through their media view models, whose success states build the player
 * fragment. Live and Fake types commit their fragment directly from onCreate without a view model.
 * For each fetched type the player is picked in order: the intent's PlayerType, then a rule based
 * on media type, then the user settings; setupFragment then runs the ExoPlayer or VLC branch.
 * Media key events are routed to whichever fragment currently holds the shared tag.
 */
package io.norvaza.tvstartupshow.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.core.di.depsproviders.TvApplication
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.movie.Movie
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.interfaces.MediaKeyEventListener
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.isMediaEvent
import io.norvaza.tvfakeplayer.di.DaggerFakePlayerComponent
import io.norvaza.tvfakeplayer.di.FakePlayerComponent
import io.norvaza.tvfakeplayer.interfaces.FakePlayerComponentHolder
import io.norvaza.tvfakeplayer.ui.FakePlayerFragment
import io.norvaza.tvliveplayer.di.DaggerLiveTvPlayerComponent
import io.norvaza.tvliveplayer.di.LiveTvPlayerComponent
import io.norvaza.tvliveplayer.interfaces.LiveTvPlayerComponentHolder
import io.norvaza.tvliveplayer.ui.LiveTvPlayerFragment
import io.norvaza.tvliveplayer.ui.LiveTvVLCPlayerFragment
import io.norvaza.tvmovieplayer.di.DaggerMoviePlayerComponent
import io.norvaza.tvmovieplayer.di.MoviePlayerComponent
import io.norvaza.tvmovieplayer.interfaces.ChangeMoviePlayerListener
import io.norvaza.tvmovieplayer.interfaces.MoviePlayerComponentHolder
import io.norvaza.tvmovieplayer.ui.MoviePlayerFragment
import io.norvaza.tvmovieplayer.ui.MovieVLCPlayerFragment
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerDataState
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel
import io.norvaza.tvshowplayer.di.DaggerTvShowPlayerComponent
import io.norvaza.tvshowplayer.di.TvShowPlayerComponent
import io.norvaza.tvshowplayer.interfaces.ChangeTvShowPlayerListener
import io.norvaza.tvshowplayer.interfaces.TvShowPlayerComponentHolder
import io.norvaza.tvshowplayer.ui.TvShowPlayerFragment
import io.norvaza.tvshowplayer.ui.TvShowVLCPlayerFragment
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerDataState
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel
import io.norvaza.tvsportplayer.di.DaggerSportPlayerComponent
import io.norvaza.tvsportplayer.di.SportPlayerComponent
import io.norvaza.tvsportplayer.interfaces.ChangeSportPlayerListener
import io.norvaza.tvsportplayer.interfaces.SportPlayerComponentHolder
import io.norvaza.tvsportplayer.ui.SportPlayerFragment
import io.norvaza.tvsportplayer.ui.SportVLCPlayerFragment
import io.norvaza.tvsportplayer.ui.state.SportPlayerDataState
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel
import io.norvaza.tvstartupshow.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NewPlayerActivity :
    AbsActivity(R.layout.activity_new_player),
    MoviePlayerComponentHolder,
    TvShowPlayerComponentHolder,
    SportPlayerComponentHolder,
    LiveTvPlayerComponentHolder,
    FakePlayerComponentHolder,
    ChangeMoviePlayerListener,
    ChangeSportPlayerListener,
    ChangeTvShowPlayerListener {

    /**
     * Copied from the intent's Movie or TvShow VideoType in fetchMediaData, then read again when
     * that type's fragment VideoType is rebuilt after a successful fetch; sport and live playback
     * never read it.
     */
    private var playFromBeginning: Boolean = false

    /**
     * Movie Player Component
     */
    override val moviePlayerComponent: MoviePlayerComponent by lazy {
        // Each component is built on first access from the application-wide provider, so only the
        // components that are actually read (through a view model factory or a holder interface)
        // are ever created.
        DaggerMoviePlayerComponent.factory().create(applicationTvProvider)
    }

    /**
     * Sport Player Component
     */
    override val sportPlayerComponent: SportPlayerComponent by lazy {
        DaggerSportPlayerComponent.factory().create(applicationTvProvider)
    }

    /**
     * TV Show Player Component
     */
    override val tvShowPlayerComponent: TvShowPlayerComponent by lazy {
        DaggerTvShowPlayerComponent.factory().create(applicationTvProvider)
    }

    /**
     * Live Tv Player Component
     */
    override val liveTvPlayerComponent: LiveTvPlayerComponent by lazy {
        DaggerLiveTvPlayerComponent.factory().create(applicationTvProvider)
    }

    /**
     * Fake Player Component
     */
    override val fakePlayerComponent: FakePlayerComponent by lazy {
        DaggerFakePlayerComponent.factory().create(applicationTvProvider)
    }

    /**
     * View Models
     */
    private val settingsViewModel: SettingsViewModel by viewModels { appViewModelFactory }

    /**
     * The factory lambda runs only when the activity's viewModelStore has no MovieMediaViewModel
     * yet, so after a configuration change the existing instance is returned instead of a new one
     * being built from moviePlayerComponent.
     */
    internal val movieMediaViewModel: MovieMediaViewModel by ViewModelLazy(
        MovieMediaViewModel::class,
        { viewModelStore },
        { SavedStateViewModelFactory(this) { moviePlayerComponent.mediaViewModelFactory().create(it) } }
    )

    internal val sportMediaViewModel: SportMediaViewModel by ViewModelLazy(
        SportMediaViewModel::class,
        { viewModelStore },
        { SavedStateViewModelFactory(this) { sportPlayerComponent.mediaViewModelFactory().create(it) } }
    )

    internal val tvShowMediaViewModel: TvShowMediaViewModel by ViewModelLazy(
        TvShowMediaViewModel::class,
        { viewModelStore },
        { SavedStateViewModelFactory(this) { tvShowPlayerComponent.mediaViewModelFactory().create(it) } }
    )

    /**
     * The cast throws ClassCastException if the running Application is not a TvApplication, so
     * every component above depends on that.
     */
    private val applicationTvProvider: ApplicationTvProvider
        get() = (application as TvApplication).applicationProvider

    /**
     * Extras
     */

    private val videoType: VideoType
        get() = intent.getSerializableExtra(VIDEO_TYPE_EXTRA) as? VideoType
            ?: throw IllegalArgumentException("Not find data for Player")

    /**
     * Null when the extra is absent or is not a PlayerType; the setup*PlayerFragment callers then
     * fall back to getPlayerType.
     */
    internal val playerType: PlayerType?
        get() = intent.getSerializableExtra(PLAYER_TYPE_EXTRA) as? PlayerType

    /**
     * Defaults to false when the extra is missing.
     */
    internal val showFromOtherPlayer: Boolean
        get() = intent.getBooleanExtra(SHOW_FROM_OTHER_PLAYER_EXTRA, false)

    /**
     * Life Cycle callbacks
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // initViewModels only schedules collection, which begins once the activity reaches
        // STARTED, while fetchMediaData runs at once; for Live and Fake it commits the fragment
        // here without any view model involved.
        super.onCreate(savedInstanceState)
        initViewModels()
        fetchMediaData()
        // Keeps the display awake for the whole lifetime of the activity; the flag is cleared
        // again in onDestroy.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Only API errors get the dialog path; every other DataErrorType is left to the base
     * activity's handling.
     */
    override fun handleError(error: DataErrorType) {
        when (error) {
            is DataErrorType.ApiError -> {
                // If errorDialog is null, nothing is shown and the activity stays open.
                // Otherwise the callback finishes the activity.
                errorDialog?.showDataErrorAlert(this, error, {
                    finish()
                })
            }
            else -> super.handleError(error)
        }
    }

    private fun initViewModels() {
        // repeatOnLifecycle cancels the three collectors when the activity stops and restarts them
        // at STARTED. Each flow runs in its own child coroutine, so a suspended collect on one
        // never blocks the others. All three are collected whichever VideoType was requested.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels the handling of an older state when a newer one
                    // arrives, so only the latest state's handling runs to completion.
                    movieMediaViewModel.movieMediaDataFlow.collectLatest { state ->
                        when {
                            state is MoviePlayerDataState.Loading -> {
                                handleLoading(true)
                            }
                            state is MoviePlayerDataState.SuccessMovieMediaData -> {
                                // playerType and showFromOtherPlayer are re-read from the intent
                                // every time a success state arrives.
                                setupMoviePlayerFragment(state.movie, playerType, showFromOtherPlayer)
                            }
                            state is MoviePlayerDataState.Error -> {
                                handleLoading(false)
                                handleError(state.error)
                            }
                        }
                    }
                }
                launch {
                    sportMediaViewModel.sportMediaDataFlow.collectLatest { state ->
                        when {
                            state is SportPlayerDataState.Loading -> {
                                handleLoading(true)
                            }
                            state is SportPlayerDataState.SuccessSportMediaData -> {
                                setupSportPlayerFragment(state.sportEvent, playerType, showFromOtherPlayer)
                            }
                            state is SportPlayerDataState.Error -> {
                                handleLoading(false)
                                handleError(state.error)
                            }
                        }
                    }
                }
                launch {
                    tvShowMediaViewModel.tvShowMediaDataFlow.collectLatest { state ->
                        when {
                            state is TvShowPlayerDataState.Loading -> {
                                handleLoading(true)
                            }
                            state is TvShowPlayerDataState.SuccessTvShowMediaData -> {
                                setupTvShowPlayerFragment(state.tvShow, state.episode, playerType, showFromOtherPlayer)
                            }
                            state is TvShowPlayerDataState.Error -> {
                                handleLoading(false)
                                handleError(state.error)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the window flag does not outlive the player.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // videoType re-reads the intent on every key event and throws IllegalArgumentException if
        // the extra is missing. For live playback, media keys are consumed and dropped. For other
        // types they are forwarded to the tagged fragment if it implements MediaKeyEventListener
        // and are reported as handled even when no such fragment exists. Non-media keys use
        // default dispatch.
        return if (videoType is VideoType.Live && event.keyCode.isMediaEvent()) {
            true
        } else if (event.keyCode.isMediaEvent()) {
            val fragment: MediaKeyEventListener? =
                supportFragmentManager.findFragmentByTag(FRAGMENT_PLAYER_TAG) as? MediaKeyEventListener
            fragment?.handleMediaKeyEvent(event)
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Ui Setup
     */
    override fun setupMoviePlayerFragment(
        movie: Movie,
        playerType: PlayerType?,
        showFromOtherPlayer: Boolean
    ) {
        // The fragment's VideoType is rebuilt from the fetched movie rather than taken from the
        // intent. Example: no intent player type and movie.mediaType AVI gives VLC, so
        // MovieVLCPlayerFragment is used.
        val videoType = VideoType.Movie(movie.id, movie.mediaType, playFromBeginning, showFromOtherPlayer)
        setupFragment(playerType ?: getPlayerType(videoType.mediaType), {
            val fragment = MoviePlayerFragment.create(videoType, showFromOtherPlayer)
            replacePlayerFragment(fragment)
        }, {
            val fragment = MovieVLCPlayerFragment.create(videoType, showFromOtherPlayer)
            replacePlayerFragment(fragment)
        })
    }

    override fun setupSportPlayerFragment(
        sportEvent: SportEvent,
        playerType: PlayerType?,
        showFromOtherPlayer: Boolean
    ) {
        val videoType = VideoType.Sport(sportEvent.id, sportEvent.mediaType, showFromOtherPlayer)
        // Sport's VideoType has no play-from-beginning flag, so playFromBeginning is not passed
        // here.
        setupFragment(playerType ?: getPlayerType(videoType.mediaType), {
            val fragment = SportPlayerFragment.create(videoType, showFromOtherPlayer)
            replacePlayerFragment(fragment)
        }, {
            val fragment = SportVLCPlayerFragment.create(videoType, showFromOtherPlayer)
            replacePlayerFragment(fragment)
        })
    }

    override fun setupTvShowPlayerFragment(
        tvShow: TvShow,
        episode: Episode,
        playerType: PlayerType?,
        showFromOtherPlayer: Boolean
    ) {
        // The show id comes from episode.tvShowId, and the season and episode numbers from the
        // fetched episode.
        val videoType = VideoType.TvShow(
            episode.tvShowId, episode.seasonNumber,
            episode.episodeNumber, playFromBeginning, episode.mediaType, showFromOtherPlayer
        )
        setupFragment(playerType ?: getPlayerType(videoType.mediaType), {
            val fragment = TvShowPlayerFragment.create(videoType, showFromOtherPlayer)
            replacePlayerFragment(fragment)
        }, {
            val fragment = TvShowVLCPlayerFragment.create(videoType, showFromOtherPlayer)
            replacePlayerFragment(fragment)
        })
    }

    private fun onLiveTv(videoType: VideoType.Live) {
        // Live playback takes the player type only from the settings view model, ignoring both the
        // intent's PlayerType and any media type rule.
        setupFragment(settingsViewModel.liveTvPlayerType, {
            val fragment = LiveTvPlayerFragment.create(videoType)
            replacePlayerFragment(fragment)
        }, {
            val fragment = LiveTvVLCPlayerFragment.create(videoType)
            replacePlayerFragment(fragment)
        })
    }

    private fun onFake(videoType: VideoType.Fake) {
        // Unlike replacePlayerFragment, this always replaces whatever is in the container, with no
        // check on the active fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.player_container, FakePlayerFragment.create(videoType), FRAGMENT_PLAYER_TAG)
            .commit()
    }

    /**
     * Data
     */
    private fun fetchMediaData() {
        // Copied into a local so the getter, and its intent lookup, runs once and the smart casts
        // in each branch hold.
        val type = videoType
        when {
            type is VideoType.Movie -> {
                playFromBeginning = type.playFromBeginning
                movieMediaViewModel.fetchMedia(type.id, false)
            }
            type is VideoType.Sport -> sportMediaViewModel.fetchMedia(type.id)
            type is VideoType.TvShow -> {
                playFromBeginning = type.playFromBeginning
                tvShowMediaViewModel.fetchMedia(type.id, type.seasonNumber, type.episodeNumber, false)
            }
            type is VideoType.Live -> onLiveTv(type)
            type is VideoType.Fake -> onFake(type)
        }
    }

    /**
     * AVI always maps to VLC and TS always maps to EXO; any other media type uses the settings'
     * vodPlayerType.
     */
    private fun getPlayerType(mediaType: MediaType) = when {
        mediaType == MediaType.AVI -> PlayerType.VLC
        mediaType == MediaType.TS -> PlayerType.EXO
        else -> settingsViewModel.vodPlayerType
    }

    private fun setupFragment(
        playerType: PlayerType,
        onExoPlayerAction: () -> Unit,
        onVlcPlayerAction: () -> Unit
    ) {
        // A PlayerType other than EXO or VLC runs neither lambda, so no player fragment is
        // committed.
        when (playerType) {
            PlayerType.EXO -> onExoPlayerAction.invoke()
            PlayerType.VLC -> onVlcPlayerAction.invoke()
            else -> {
            }
        }
    }

    // Replaces the player only when the active one is not already of the same type
    private inline fun <reified T : AbsFragment> replacePlayerFragment(fragment: T) {
        // Because T is reified, the `is T` check tests the fragment's concrete class at runtime.
        // Example: if a MoviePlayerFragment already holds the tag when another movie success state
        // arrives, no transaction runs and the newly created fragment is dropped. If a
        // MovieVLCPlayerFragment holds it instead, the ExoPlayer fragment replaces it.
        val activeFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PLAYER_TAG)
        if (activeFragment !is T) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.player_container, fragment, FRAGMENT_PLAYER_TAG)
                .commit()
        }
    }

    companion object {

        private const val VIDEO_TYPE_EXTRA = "VIDEO_TYPE_EXTRA"
        private const val PLAYER_TYPE_EXTRA = "PLAYER_TYPE_EXTRA"
        private const val SHOW_FROM_OTHER_PLAYER_EXTRA = "SHOW_FROM_OTHER_PLAYER_EXTRA"
        /**
         * Shared by replacePlayerFragment, onFake and dispatchKeyEvent, so the fragment found by
         * key dispatch is whichever one was committed last.
         */
        private const val FRAGMENT_PLAYER_TAG = "FRAGMENT_PLAYER_TAG"

        /**
         * A null playerType is stored as a null extra, which leaves the choice to getPlayerType or
         * the settings. The VideoType is stored through bundleOf and read back with
         * getSerializableExtra, so it must be Serializable.
         */
        fun createIntent(
            context: Context,
            videoType: VideoType,
            playerType: PlayerType? = null,
            showFromOtherPlayer: Boolean = false
        ): Intent =
            Intent(context, NewPlayerActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        VIDEO_TYPE_EXTRA to videoType,
                        PLAYER_TYPE_EXTRA to playerType,
                        SHOW_FROM_OTHER_PLAYER_EXTRA to showFromOtherPlayer
                    )
                )
            }
    }
}
