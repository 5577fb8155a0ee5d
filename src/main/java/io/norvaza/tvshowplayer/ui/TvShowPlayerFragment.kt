/*
 * Plays one TV show episode at a time on a TV device, letting the user move between episodes, pick
 * a season, change subtitles and audio tracks, rate, resize and set a sleep timer. mediaViewModel
 * decides which episode is current; its flows feed the titles, the season list and the media that
 * playerViewModel loads. playerViewModel's player, timer and error states then drive the loader,
 * the controls and the dialogs. The arguments bundle carries the show data and whether playback
 * was running at the last stop, and saved state carries the last season and episode numbers, so
 * onStart can refetch the right episode after recreation. D-pad keys reach per-view key listeners
 * and media keys arrive through handleMediaKeyEvent; both seek by seekDistance times the progress
 * bar's boost.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.analytics.logPlayerName
import io.norvaza.core.R as CoreR
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.ColorTransparencyUtils
import io.norvaza.core.utils.NetworkChecker
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.utils.isFalse
import io.norvaza.core.utils.isRtl
import io.norvaza.core.utils.isTrue
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.interfaces.MediaKeyEventListener
import io.norvaza.tvcoreplayer.utils.CustomPlayerController
import io.norvaza.tvcoreplayer.utils.DialogManager
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreplayer.utils.createAudioTracksDialog
import io.norvaza.tvcoreplayer.utils.createContinueWatchingDialog
import io.norvaza.tvcoreplayer.utils.createSeasonsDialog
import io.norvaza.tvcoreplayer.utils.createSleepSoonDialog
import io.norvaza.tvcoreplayer.utils.createSleepTimerDialog
import io.norvaza.tvcoreplayer.utils.createSubtitlesDialog
import io.norvaza.tvcoreplayer.utils.createUserRatingDialog
import io.norvaza.tvcoreplayer.utils.isCurrentSdkMoreOrEquals
import io.norvaza.tvcoreplayer.utils.showPlaybackErrorDialog
import io.norvaza.tvcoreplayer.widget.CustomTimeBar
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.getDrawable
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.TillThenEndAlertTimer
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvcoreui.utils.setOnKeyEventListener
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvshowplayer.R
import io.norvaza.tvshowplayer.databinding.FragmentTvShowPlayerBinding
import io.norvaza.tvshowplayer.databinding.TvShowControllerLayoutBinding
import io.norvaza.tvshowplayer.di.getActivityTvShowPlayerComponent
import io.norvaza.tvshowplayer.interfaces.ChangeTvShowPlayerListener
import io.norvaza.tvshowplayer.interfaces.TvShowPlayerScreen
import io.norvaza.tvshowplayer.ui.adapter.EpisodesTvShowAdapter
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerUIState
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel
import io.norvaza.tvshowplayer.viewmodel.TvShowPlayerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Renders the player states it is handed through the overridden show*StateUI, updateElementsUI and
 * showErrorUIState methods, and forwards user actions to the two view models, which hold the
 * playback and content state.
 */
class TvShowPlayerFragment :
    AbsFragment(R.layout.fragment_tv_show_player),
    MoreEpisodesController,
    MoreEpisodesLayoutController,
    TvShowPlayerScreen,
    MediaKeyEventListener {

    /**
     * Both saved numbers stay null on a fresh start and are filled in onViewCreated only when
     * saved state exists, so currentSeasonNumber and currentEpisodeNumber fall through to the
     * arguments.
     */
    private var savedSeasonNumber: Int? = null
    private var savedEpisodeNumber: Int? = null
    /**
     * Set in onStop and read once by shouldNotUpdatePlayer, which clears it, so only the first
     * episode emission after returning to an ended episode is kept from reloading the player.
     */
    private var isEndedStateBeforeStopState = false
    /**
     * Holds the single Back callback in force; every place that registers a new one removes this
     * one first, so Back either closes the more-episodes panel or finishes the activity, never
     * both.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Dialogs are added, looked up and closed by the string IDs in the companion object;
     * shouldNotUpdatePlayer and deactivateBottomController both ask it which dialogs are open.
     */
    private val dialogManager = DialogManager(lifecycle)
    /**
     * Both view bindings are set to null in onDestroyView; every access goes through a safe call,
     * so work that arrives after the view is gone skips its UI steps.
     */
    internal var binding: FragmentTvShowPlayerBinding? = null
    internal var controllerLayoutBinding: TvShowControllerLayoutBinding? = null
    /**
     * Built in initViews and released in onDestroy. It is not cleared with the bindings, so it can
     * outlive a destroyed view until the fragment itself is destroyed.
     */
    internal var customPlayerController: CustomPlayerController? = null

    /**
     * Set in onAttach by the activity component; initViewModels reads it to collect connectivity
     * changes.
     */
    @Inject
    lateinit var networkConnectivityObserver: NetworkChecker

    /**
     * Both view models are created on first access through SavedStateViewModelFactory, whose
     * lambda receives a SavedStateHandle and builds the model with the factory from the activity's
     * component.
     */
    internal val mediaViewModel: TvShowMediaViewModel by viewModels {
        SavedStateViewModelFactory(this) { handle ->
            getActivityTvShowPlayerComponent().mediaViewModelFactory().create(handle)
        }
    }

    internal val playerViewModel: TvShowPlayerViewModel by viewModels {
        SavedStateViewModelFactory(this) { handle ->
            getActivityTvShowPlayerComponent().playerViewModelFactory().create(handle)
        }
    }
    /**
     * When this alert timer runs out, finishAffinity closes the activity together with the
     * activities below it in the task. It is started with the till-the-end sleep dialog and
     * cancelled either from that dialog's action or in onDestroy.
     */
    internal val tillTheEndAlertTimer = TillThenEndAlertTimer {
        activity?.finishAffinity()
    }
    /**
     * A fragment field, so the adapter and its callbacks, set in initMoreEpisodes, survive view
     * recreation while the RecyclerView is rebuilt.
     */
    internal val episodesAdapter = EpisodesTvShowAdapter()

    /**
     * Read from the arguments on every access and throws when the entry is absent or of another
     * type. onStop writes it back with playFromBeginning set to false, so later fetches resume
     * instead of restarting.
     */
    internal val tvShowData: VideoType.TvShow
        get() = arguments?.getSerializable(TV_SHOW_DATA_KEY) as? VideoType.TvShow
            ?: throw IllegalArgumentException("Not find data for TvShowPlayer")

    private val showFromOtherPlayer: Boolean
        get() = arguments?.getBoolean(SHOW_FROM_OTHER_PLAYER_KEY) ?: false

    /**
     * Lookup order is: the episode the view model last loaded, then the number restored from saved
     * state, then the number passed in the arguments. So after a rotation or a switch between
     * episodes, onStart refetches the episode that was being watched, not the one the screen
     * opened with.
     */
    private val currentSeasonNumber: Int
        get() = mediaViewModel.lastEpisode?.seasonNumber
            ?: savedSeasonNumber
            ?: tvShowData.seasonNumber

    /**
     * Uses the same fallback order as currentSeasonNumber: last loaded episode, then saved state,
     * then the arguments.
     */
    private val currentEpisodeNumber: Int
        get() = mediaViewModel.lastEpisode?.episodeNumber
            ?: savedEpisodeNumber
            ?: tvShowData.episodeNumber

    /**
     * Only VISIBLE counts as showing; the panel is hidden with INVISIBLE rather than GONE, and any
     * other value reads as hidden.
     */
    internal val moreEpisodesIsShowing: Boolean
        get() = binding?.moreEpisodesLayout?.root?.visibility == View.VISIBLE

    /**
     * Recomputed on each access from the brand color and white_tv, so it needs a context; the top
     * controller buttons, the panel's back button and the season spinner all tint with it.
     */
    private val iconColorList: ColorStateList?
        get() = runWithContext { context ->
            DrawableUtils.getFocusableColor(
                getBrandColor(context),
                ContextCompat.getColor(context, R.color.white_tv)
            )
        }

    /**
     * The integer resource is passed on as milliseconds and multiplied by the progress bar's boost
     * at each seek; with a resource value of 10000 and a boost of 3, one press seeks 30000 ms.
     */
    internal val seekDistance: Long
        get() = resources.getInteger(R.integer.tvshow_seek_distance).toLong()

    /**
     * Kept in the arguments bundle so it survives recreation, and defaults to true so the first
     * load plays. initViewModels passes its negation as shouldPause, so an episode that was paused
     * at the last stop reloads paused.
     */
    internal var isPlayingBeforeStopState: Boolean
        get() = arguments?.getBoolean(IS_PLAYING_KEY, true) ?: true
        set(value) {
            arguments?.putBoolean(IS_PLAYING_KEY, value)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach, before any lifecycle step that reads
        // networkConnectivityObserver.
        getActivityTvShowPlayerComponent().inject(this)
        logPlayerName("exo_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false; the FragmentManager adds the returned root to the
        // container itself.
        binding = FragmentTvShowPlayerBinding.inflate(inflater, container, false)
        // The controller layout is looked up by ID inside the inflated view and bound on its own;
        // when the ID is not found controllerLayoutBinding stays null and every controller step is
        // skipped.
        controllerLayoutBinding =
            binding?.root?.findViewById<View>(R.id.tv_show_custom_controller)?.let {
                TvShowControllerLayoutBinding.bind(it)
            }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state is null on first creation, so both fields stay null. On restore the keys
        // exist only if onSaveInstanceState saw a last episode; otherwise the argument numbers are
        // used as defaults.
        savedSeasonNumber = savedInstanceState?.getInt(SEASON_NUMBER_KEY, tvShowData.seasonNumber)
        savedEpisodeNumber =
            savedInstanceState?.getInt(EPISODE_NUMBER_KEY, tvShowData.episodeNumber)
    }

    /**
     * Sets up three groups of collectors: content, error and network flows tied to STARTED, the
     * sleep timer tied to CREATED so its FINISHED state is still handled while the screen is
     * stopped, and player state tied to STARTED from API 24 up and to RESUMED below it.
     */
    override fun initViewModels() {
        collectLatestWithRepeat(Lifecycle.State.STARTED) {
            launch {
                // Each emission retitles both the controller and the panel, resizes the season
                // spinner and hands the episode to the player, paused if playback was not running
                // at the last stop.
                mediaViewModel.gettingEpisodeFlow.collectLatest { data ->
                    updateTitle(data.tvShow)
                    updateSubtitle(data.episode)
                    // A show with null seasons is treated as one season, so the spinner gets no
                    // arrow and cannot take focus.
                    setupMoreEpisodesSpinner(data.tvShow.seasons?.size ?: 1)
                    updatePlayerMedia(data.tvShow, data.episode, !isPlayingBeforeStopState)
                }
            }
            launch {
                // Emissions without a season are ignored, which leaves the current list and season
                // label in place.
                mediaViewModel.moreEpisodesDataFlow.collectLatest { data ->
                    data.season?.let { updateMoreEpisodes(it) }
                }
            }
            launch {
                mediaViewModel.userRatingFlow.collectLatest { rating ->
                    updateUserRating(rating)
                }
            }
            launch {
                mediaViewModel.requestErrorFlow.collectLatest { error ->
                    handleError(error)
                }
            }
            launch {
                // Only a WIFI connection leads to any action; see updateNetworkStatus.
                networkConnectivityObserver.checkNetworkConnected()
                    .collectLatest { status ->
                        updateNetworkStatus(status)
                    }
            }
        }
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            playerViewModel.timerStateFlow.collectLatest { state ->
                showTimerStateUI(state)
            }
        }
        collectLatestWithRepeat(
            if (isCurrentSdkMoreOrEquals(Build.VERSION_CODES.N)) Lifecycle.State.STARTED
            else Lifecycle.State.RESUMED
        ) {
            playerViewModel.playerStateFlow.collectLatest { state ->
                updatePlayerUI(state)
            }
        }
    }

    /**
     * The controller is built before the init steps because their listeners call
     * customPlayerController. The player view is handed to playerViewModel only after it is
     * configured, and the debug label gets its text but stays hidden.
     */
    override fun initViews() {
        customPlayerController = CustomPlayerController.Builder()
            .setTopController(controllerLayoutBinding?.topController)
            .setBottomController(controllerLayoutBinding?.bottomController)
            .setAnimationCallback { isAnimating -> onAnimating(isAnimating) }
            .build()
        initLoader()
        initPlayerView()
        initTopController()
        initBottomController()
        initMoreEpisodes()
        playerViewModel.initPlayerView(binding?.playerView)
        controllerLayoutBinding?.debugPlayerLabel?.text = "new_exo"
        controllerLayoutBinding?.debugPlayerLabel?.isGone = true
    }

    override fun onStart() {
        super.onStart()
        // Fetches on every start, so returning from the background reloads the episode under
        // watch; playFromBeginning is only true until onStop first rewrites the arguments.
        mediaViewModel.fetchMedia(
            tvShowData.id,
            currentSeasonNumber,
            currentEpisodeNumber,
            tvShowData.playFromBeginning
        )
        // Controls are hidden on start unless the episode has ended, so the ended screen keeps its
        // autoplay button in view.
        if (!playerViewModel.isEnded()) customPlayerController?.hideController()
    }

    override fun onPause() {
        super.onPause()
        // History is saved on every pause, so leaving the screen in any way records the current
        // progress.
        mediaViewModel.saveHistory(playerViewModel.progress)
    }

    override fun onStop() {
        super.onStop()
        // Playing and ended states are read before playerViewModel.stop() so they describe
        // playback as it was when the screen was left.
        isPlayingBeforeStopState = playerViewModel.isPlaying()
        isEndedStateBeforeStopState = playerViewModel.isEnded()
        arguments?.putSerializable(
            TV_SHOW_DATA_KEY,
            tvShowData.copy(playFromBeginning = false)
        )
        playerViewModel.stop()
        // Only the subtitle and audio track dialogs are closed on stop; the other dialogs stay
        // open.
        dialogManager.closeDialog(SUBTITLE_DIALOG_ID, AUDIO_TRACK_DIALOG_ID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the numbers only when an episode has been loaded, before super stores the bundle.
        mediaViewModel.lastEpisode?.let {
            outState.putInt(SEASON_NUMBER_KEY, it.seasonNumber)
            outState.putInt(EPISODE_NUMBER_KEY, it.episodeNumber)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        controllerLayoutBinding = null
    }

    /**
     * The alert timer, the controller and the player are released when the fragment is destroyed,
     * not when its view is, so they span view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        tillTheEndAlertTimer.cancel()
        customPlayerController?.release()
        playerViewModel.release()
    }

    override fun handleLoading(isLoading: Boolean) {
        // While the more-episodes panel is showing the loader stays hidden even during loading, so
        // fetches started from the panel do not cover it.
        binding?.loader?.visibility = if (isLoading && !moreEpisodesIsShowing) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Shows or hides the audio and subtitle buttons, marks prev and next as available through
     * isActivated, swaps the subtitle icon, then rebuilds the horizontal focus chain so inactive
     * buttons are skipped. In left-to-right order with prev inactive and next active: back goes
     * right to next, next goes left to back, and episode goes left to next.
     */
    override fun updateElementsUI(state: TvShowPlayerUIState) {
        controllerLayoutBinding?.apply {
            audioTrackButton.visibility =
                if (state.showAudioTracks) View.VISIBLE else View.GONE
            subtitlesButton.visibility =
                if (!state.hasSubtitles) View.GONE else View.VISIBLE
            nextButton.isActivated = state.hasNextEpisode
            prevButton.isActivated = state.hasPreviousEpisode
            val subtitlesResource =
                if (state.subtitlesState == SubtitlesState.TURN_ON) R.drawable.ic_player_subtitles_on else R.drawable.ic_player_subtitles_off
            this@TvShowPlayerFragment.controllerLayoutBinding?.subtitlesButton?.setImageResource(
                subtitlesResource
            )
            // A missing context leaves isTrue false, so the left-to-right chain is used; the
            // right-to-left branch assigns the same targets with left and right swapped.
            if (context?.let { isRtl(it) }.isTrue) {
                backButton.nextFocusLeftId = when {
                    prevButton.isActivated -> prevButton.id
                    nextButton.isActivated -> nextButton.id
                    else -> episodeButton.id
                }
                prevButton.nextFocusLeftId =
                    if (nextButton.isActivated) nextButton.id else episodeButton.id
                nextButton.nextFocusRightId =
                    if (prevButton.isActivated) prevButton.id else backButton.id
                episodeButton.nextFocusRightId = when {
                    nextButton.isActivated -> nextButton.id
                    prevButton.isActivated -> prevButton.id
                    else -> backButton.id
                }
            } else {
                backButton.nextFocusRightId = when {
                    prevButton.isActivated -> prevButton.id
                    nextButton.isActivated -> nextButton.id
                    else -> episodeButton.id
                }
                prevButton.nextFocusRightId =
                    if (nextButton.isActivated) nextButton.id else episodeButton.id
                nextButton.nextFocusLeftId =
                    if (prevButton.isActivated) prevButton.id else backButton.id
                episodeButton.nextFocusLeftId = when {
                    nextButton.isActivated -> nextButton.id
                    prevButton.isActivated -> prevButton.id
                    else -> backButton.id
                }
            }
        }
    }

    /**
     * NO_ERROR does nothing. SOURCE offers a switch to VLC or a retry, NETWORK only shows the
     * loader, and UNCHECKED_NETWORK asks playerViewModel to check for a region error; AVI_ERROR
     * and every other error show the enum name in a toast.
     */
    override fun showErrorUIState(state: TvShowPlayerUIState) {
        val error = state.error
        when (error) {
            PlayerError.NO_ERROR -> {
            }
            PlayerError.SOURCE -> {
                showPlaybackErrorDialog(
                    PlayerType.EXO,
                    tvShowData.mediaType,
                    showFromOtherPlayer,
                    { rememberMyChoice -> switchToVLCPlayer(rememberMyChoice) }
                ) {
                    // The retry refetches the last loaded episode, falling back to the argument
                    // values for any part that is null, and passes false so playback does not
                    // start from the beginning.
                    val lastEpisode = mediaViewModel.lastEpisode
                    val season = lastEpisode?.seasonNumber
                    val episode = lastEpisode?.episodeNumber
                    mediaViewModel.fetchMedia(
                        lastEpisode?.tvShowId ?: tvShowData.id,
                        season ?: tvShowData.seasonNumber,
                        episode ?: tvShowData.episodeNumber,
                        false
                    )
                }
            }
            PlayerError.AVI_ERROR -> runWithContext { context ->
                Toast.makeText(context, state.error.name, Toast.LENGTH_LONG).show()
            }
            PlayerError.NETWORK -> handleLoading(true)
            PlayerError.UNCHECKED_NETWORK -> playerViewModel.checkRegionError()
            else -> runWithContext { context ->
                Toast.makeText(context, state.error.name, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The timer button is refreshed on each emission. While IN_PROGRESS the remaining time is
     * truncated to whole minutes, so 90 seconds gives 1 and shows the warning while 120 seconds
     * gives 2 and does not; FINISHED stops playback and closes the task's activities.
     */
    internal fun showTimerStateUI(state: SleepTimerState) {
        manageSleepTimerButton(state.state, state.time)
        with(state) {
            when (this.state) {
                TimerState.IN_PROGRESS -> {
                    val timeMinutes = time.timeUnit.toMinutes(time.duration)
                    if (timeMinutes <= 1) showSleepWarning()
                }
                TimerState.FINISHED -> {
                    playerViewModel.stop()
                    activity?.finishAffinity()
                }
                else -> {
                }
            }
        }
    }

    override fun showResizeStateUI(resizeMode: ResizeMode) {
        // Maps the app's resize modes onto the player view's AspectRatioFrameLayout modes; DEFAULT
        // becomes RESIZE_MODE_FIT.
        binding?.playerView?.resizeMode = when(resizeMode) {
            ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            ResizeMode.FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ResizeMode.DEFAULT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

    /**
     * For an idle state: when ended only the loader is hidden, when flagged buffering or ready
     * playback is paused, and otherwise the loader is shown.
     */
    override fun showIdleStateUI(state: TvShowPlayerUIState) {
        with(state) {
            when {
                ended -> handleLoading(false)
                buffering || ready -> {
                    playerViewModel.pause()
                }
                else -> {
                    handleLoading(true)
                }
            }
        }
    }

    override fun showBufferingStateUI(state: TvShowPlayerUIState) {
        handleLoading(true)
    }

    /**
     * On READY the loader goes away, the bottom controller is activated on its first ready state,
     * the play icon follows playWhenReady and subtitles and audio tracks are set up again.
     * Auto-hide is on only while playing, so a paused screen keeps its controls.
     */
    override fun showReadyStateUI(state: TvShowPlayerUIState) {
        handleLoading(false)
        activateBottomController()
        updatePlayButton(state.playWhenReady)
        playerViewModel.initSubtitles()
        playerViewModel.initAudioTrack()
        customPlayerController?.autoHide = playerViewModel.isPlaying()
        customPlayerController?.restartTimer()
    }

    override fun showEndedStateUI(state: TvShowPlayerUIState) {
        // With a till-the-end sleep timer, the end of an episode shows the sleep warning instead
        // of moving to the next episode.
        if (playerViewModel.timerStateFlow.value.state == TimerState.TILL_THE_END) {
            showSleepWarning()
        } else {
            onEpisodeEnded(state)
        }
    }

    /**
     * The same flag is applied to every control on both bars and to the progress bar.
     */
    override fun onAnimating(isAnimating: Boolean) {
        controllerLayoutBinding?.apply {
            backButton.isClickable = !isAnimating
            prevButton.isClickable = !isAnimating
            nextButton.isClickable = !isAnimating
            episodeButton.isClickable = !isAnimating
            subtitlesButton.isClickable = !isAnimating
            audioTrackButton.isClickable = !isAnimating
            sleepTimerButton.isClickable = !isAnimating
            userRatingButton.isClickable = !isAnimating
            aspectRatioButton.isClickable = !isAnimating
            playButton.isClickable = !isAnimating
            exoProgress.isClickable = !isAnimating
        }
    }

    override fun onPlayButtonClick() {
        // The play button stays inactive until activateBottomController runs, so clicks before the
        // first READY state are ignored. An ended episode replays; otherwise playback toggles
        // between pause and resume.
        if (controllerLayoutBinding?.playButton?.isActivated == false) return
        when {
            playerViewModel.isEnded() -> playerViewModel.replay()
            playerViewModel.isPlaying() -> playerViewModel.pause()
            !playerViewModel.isPlaying() -> playerViewModel.resume()
        }
    }

    /**
     * Sets up the episode panel: it starts INVISIBLE, its back button and season spinner take the
     * brand tint and a fixed vertical focus order, and the adapter gets callbacks for
     * unavailability, the current episode and clicks.
     */
    override fun initMoreEpisodes() {
        val moreEpisodesLayout = binding?.moreEpisodesLayout ?: return
        moreEpisodesLayout.root.visibility = View.INVISIBLE
        moreEpisodesLayout.apply {
            backButtonEpisodes.apply {
                isActivated = true
                imageTintList = iconColorList
                setOnClickListener {
                    // The panel's back button goes through the dispatcher, so whichever Back
                    // callback is registered at the time runs, normally the one that closes the
                    // panel.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                nextFocusDownId = R.id.more_episodes_seasons
            }
            moreEpisodesSeasons.apply {
                setTextColor(iconColorList)
                isActivated = true
                setOnClickListener { showTvShowSeasonsDialog() }
                nextFocusUpId = R.id.back_button_episodes
                nextFocusDownId = R.id.recycler_view_more_episodes
            }
            recyclerViewMoreEpisodes.adapter = episodesAdapter
            // Unavailability depends on both the episode and whether the account is a trial.
            episodesAdapter.currentEpisodeIsUnavailableCallback = { episode ->
                mediaViewModel.checkEpisodeIsUnavailable(
                    episode,
                    isTrialAccount()
                )
            }
            episodesAdapter.currentEpisodeCallback = {
                mediaViewModel.lastMoreEpisodesData.currentEpisodeId
            }
            // An unavailable episode only shows the content-unavailable dialog. Otherwise the
            // panel animates out first and the fetch runs after the animation, with
            // playFromBeginning true, so a picked episode starts from its start.
            episodesAdapter.onEpisodeTypeClick = { episode, isUnavailable ->
                if (isUnavailable) {
                    showContentUnavailableDialog(requireContext())
                } else {
                    hideMoreEpisodesLayoutWithAnimation(
                        topEpisodesController,
                        bottomEpisodesController
                    ) {
                        root.visibility = View.INVISIBLE
                        mediaViewModel.fetchMedia(
                            episode.tvShowId ?: tvShowData.id,
                            episode.seasonNumber,
                            episode.episodeNumber,
                            true
                        )
                    }
                    // The panel is closed, so Back finishes the activity again.
                    backPressedCallback?.remove()
                    backPressedCallback = activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed = {
                        this@TvShowPlayerFragment.activity?.finish()
                    })
                }
            }
            // When a new list is inserted, the current episode is selected only if the list's
            // season is the playing season, so browsing another season selects nothing.
            episodesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (mediaViewModel.lastMoreEpisodesData.season?.number == mediaViewModel.lastEpisode?.seasonNumber) {
                        setSelectedPositionForMoreEpisodes(mediaViewModel.lastEpisode?.episodeNumber)
                    }
                }
            })
            recyclerViewMoreEpisodes.nextFocusUpId = R.id.more_episodes_seasons
        }
    }

    /**
     * A spinner with one season or fewer takes no focus, shows no arrow and uses a flat shape.
     * With more seasons it gets the arrow and a background of 80 percent opaque black whose
     * focused color is the brand color, or 0 without a context.
     */
    internal fun setupMoreEpisodesSpinner(seasonsSize: Int) {
        val moreEpisodesLayout = binding?.moreEpisodesLayout ?: return
        val arrowDropDownDrawable =
            getDrawable(R.drawable.ic_arrow_drop_down)?.apply { setTintList(iconColorList) }
        moreEpisodesLayout.moreEpisodesSeasons.apply {
            isFocusable = seasonsSize > 1
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                if (seasonsSize <= 1) null else arrowDropDownDrawable,
                null
            )
            val backgroundColor = ColorTransparencyUtils.setOpacity(Color.BLACK, 0.8F)
            val strokeColor = ColorTransparencyUtils.setOpacity(Color.BLACK, 0.8F)
            val seasonsBackground = DrawableUtils.getBackground(
                backgroundColor,
                frameFocusedColor = strokeColor,
                backgroundFocusedColor = this@TvShowPlayerFragment.context?.let { getBrandColor(it) } ?: 0,
                cornerRadius = getDimensionFloat(R.dimen.episode_card_corner_radius),
                strokeWidth = getDimension(R.dimen.stroke_width)
            )
            background = if (seasonsSize > 1) {
                seasonsBackground
            } else {
                getDrawable(R.drawable.shape_one_category_dropdown)
            }
        }
    }

    /**
     * Pauses only if playing and not ended, and remembers that choice; the Back callback
     * registered here closes the panel and resumes only when this call was the one that paused.
     */
    override fun showMoreEpisodes() {
        val moreEpisodesLayout = binding?.moreEpisodesLayout ?: return
        val pausePlaying = playerViewModel.isPlaying() && !playerViewModel.isEnded()
        if (pausePlaying) playerViewModel.pause()
        customPlayerController?.hideController()
        moreEpisodesLayout.root.visibility = View.VISIBLE
        // Focus moves into the list before the animation starts, so D-pad input lands in the panel
        // right away.
        moreEpisodesLayout.recyclerViewMoreEpisodes.requestFocus()
        showMoreEpisodesLayoutWithAnimation(
            moreEpisodesLayout.topEpisodesController,
            moreEpisodesLayout.bottomEpisodesController
        )
        backPressedCallback?.remove()
        backPressedCallback = activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed = {
            hideMoreEpisodes()
            if (pausePlaying) playerViewModel.resume()
        })
    }

    /**
     * After the hide animation the panel becomes INVISIBLE and focus returns to the player view;
     * the Back callback is replaced so Back while the panel is closed finishes the activity.
     */
    override fun hideMoreEpisodes() {
        val moreEpisodesLayout = binding?.moreEpisodesLayout ?: return
        hideMoreEpisodesLayoutWithAnimation(
            moreEpisodesLayout.topEpisodesController,
            moreEpisodesLayout.bottomEpisodesController
        ) {
            moreEpisodesLayout.root.visibility = View.INVISIBLE
            binding?.playerView?.requestFocus()
        }
        backPressedCallback?.remove()
        backPressedCallback = activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed = {
            this@TvShowPlayerFragment.activity?.finish()
        })
    }

    /**
     * API errors show their toString in a long toast; every other error type goes to the base
     * class handling.
     */
    override fun handleError(error: DataErrorType) {
        when (error) {
            is DataErrorType.ApiError -> runWithContext { context ->
                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show()
            }
            else -> {
                super.handleError(error)
            }
        }
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are handled; any other action is ignored.
     */
    override fun handleMediaKeyEvent(keyEvent: KeyEvent) {
        when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> onKeyDownMedia(keyEvent.keyCode)
            KeyEvent.ACTION_UP -> onKeyUpMedia(keyEvent.keyCode)
        }
    }

    /**
     * A rating of null, or any value other than -1, 0 or 1, shows the neutral icon; 0 is like, -1
     * is dislike and 1 is awesome.
     */
    override fun updateUserRating(currentRating: Int?) {
        controllerLayoutBinding?.userRatingButton?.setImageResource(
            when (currentRating) {
                null -> R.drawable.ic_user_rating
                0 -> R.drawable.ic_user_rating_like
                -1 -> R.drawable.ic_user_rating_dislike
                1 -> R.drawable.ic_user_rating_awesome
                else -> R.drawable.ic_user_rating
            }
        )
    }

    private fun onKeyDownMedia(keyCode: Int) {
        // Media key presses are dropped while the bottom controller is inactive or the
        // more-episodes panel is showing.
        if (controllerLayoutBinding?.bottomController?.isActivated.isFalse || moreEpisodesIsShowing) return
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onMediaSeek(true)
            KeyEvent.KEYCODE_MEDIA_REWIND -> onMediaSeek(false)
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> onMediaPlayPause()
        }
    }

    /**
     * Key-up resets the episodes counter and the bar's clamped clicks whatever the state, so the
     * next press of fast-forward or rewind starts its count again.
     */
    private fun onKeyUpMedia(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                playerViewModel.resetEpisodesCounter()
                controllerLayoutBinding?.exoProgress?.resetClampedClicks()
            }
        }
    }

    /**
     * Toggles playback like the play button, then brings the play button back into view with
     * focus. If the progress bar had focus the top controller is shown too; if the bottom
     * controller was hidden the whole controller is shown.
     */
    private fun onMediaPlayPause() {
        controllerLayoutBinding?.apply {
            if (!playButton.isClickable) return
            onPlayButtonClick()
            if (exoProgress.isFocused) {
                this@TvShowPlayerFragment.controllerLayoutBinding?.apply {
                    playButton.animateShowFromBottomByHeight()
                }
                this@TvShowPlayerFragment.controllerLayoutBinding?.apply {
                    playButton.requestFocus()
                }
                customPlayerController?.showTopControllerWithAnimation()
            } else {
                val bottomControllerIsInvisible = bottomController.isInvisible
                if (bottomControllerIsInvisible) {
                    customPlayerController?.showControllerWithAnimation()
                    playButton.animateShowFromBottomByHeight()
                    playButton.requestFocus()
                } else {
                    playButton.requestFocus()
                }
            }
        }
    }

    /**
     * When the progress bar lacks focus, the first press only brings the bar forward: the bottom
     * controller is shown if needed, the play button and top controller hide and the bar takes
     * focus. Later presses seek by seekDistance times boost; forward seeks are skipped once the
     * episode has ended.
     */
    private fun onMediaSeek(forward: Boolean) {
        controllerLayoutBinding?.apply {
            if (!exoProgress.isClickable) return
            if (exoProgress.isFocused) {
                customPlayerController?.restartTimer()
                exoProgress.increaseClampedClicks()
                if (forward) {
                    if (playerViewModel.isEnded()) return
                    playerViewModel.forward(
                        millis = seekDistance * exoProgress.boost
                    )
                } else {
                    playerViewModel.rewind(
                        millis = seekDistance * exoProgress.boost
                    )
                }
            } else {
                if (bottomController.isVisible) {
                    playButton.animateHideToBottomByHeight()
                    customPlayerController?.hideTopControllerWithAnimation()
                    exoProgress.requestFocus()
                } else {
                    customPlayerController?.showBottomControllerWithAnimation()
                    playButton.animateHideToBottomByHeight()
                    exoProgress.requestFocus()
                }
            }
        }
    }

    internal fun updateTitle(tvShow: TvShow) {
        controllerLayoutBinding?.titleText?.text = tvShow.title
        binding?.moreEpisodesLayout?.episodesTitleText?.text = tvShow.title
    }

    /**
     * The string resource receives the season number, episode number and episode title, and the
     * result goes to both the controller and the panel.
     */
    internal fun updateSubtitle(episode: Episode) {
        val text = getString(
            R.string.details_tv_show_title,
            episode.seasonNumber.toString(),
            episode.episodeNumber.toString(),
            episode.title
        )
        controllerLayoutBinding?.subtitleText?.text = text
        binding?.moreEpisodesLayout?.episodesSubtitleText?.text = text
    }

    internal fun updateMoreEpisodes(season: Season) {
        binding?.moreEpisodesLayout?.moreEpisodesSeasons?.text =
            getString(R.string.season_dropdown, season.title)
        // submitList can lead to the insertion observed in initMoreEpisodes, which then selects
        // the playing episode.
        episodesAdapter.submitList(season.episodes)
    }

    internal fun setSelectedPositionForMoreEpisodes(episodeNumber: Int?) {
        episodeNumber ?: return
        // Turns a 1-based episode number into a list position, so episode 5 selects position 4; a
        // null number leaves the selection alone.
        binding?.moreEpisodesLayout?.recyclerViewMoreEpisodes?.selectedPosition = episodeNumber - 1
    }

    /**
     * Runs only when the bar is not yet activated. When the top controller is visible and no
     * animation is running, the bottom bar and play button appear at once with a duration of 0.
     */
    private fun activateBottomController() = controllerLayoutBinding?.apply {
        if (!bottomController.isActivated) {
            bottomController.isActivated = true
            if (topController.isVisible) {
                if (playButton.isClickable) {
                    bottomController.animateShowFromBottomByHeight(duration = 0)
                    playButton.animateShowFromBottomByHeight(duration = 0)
                }
            }
        }
    }

    internal fun deactivateBottomController() = controllerLayoutBinding?.apply {
        // Skipped while the till-the-end sleep dialog is open. Otherwise the bar is marked
        // inactive, the play icon turns to play and a visible bar is hidden with no animation.
        if (!dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID)) {
            if (bottomController.isActivated) {
                bottomController.isActivated = false
                updatePlayButton(false)
                if (bottomController.isVisible) {
                    bottomController.animateHideToBottomByHeight(duration = 0)
                }
            }
        }
    }

    internal fun updatePlayerMedia(tvShow: TvShow, episode: Episode, shouldPause: Boolean) {
        if (shouldNotUpdatePlayer()) return
        playerViewModel.setMedia(tvShow, episode, shouldPause)
    }

    /**
     * Skips exactly one reload after a stop on an ended episode and clears the flag. While the
     * continue-watching or till-the-end sleep dialog is open, the reload is skipped only if
     * playback has ended, so an open dialog stays over the ended episode; all other cases reload.
     */
    private fun shouldNotUpdatePlayer(): Boolean = when {
        isEndedStateBeforeStopState -> {
            isEndedStateBeforeStopState = false
            true
        }
        isCriticalDialogShowing() -> {
            playerViewModel.isEnded()
        }
        else -> false
    }

    private fun isCriticalDialogShowing(): Boolean =
        dialogManager.isDialogShowing(CONTINUE_WATCHING_DIALOG_ID) || dialogManager.isDialogShowing(
            SLEEP_SOON_IN_THE_END_DIALOG_ID
        )

    private fun updatePlayButton(playWhenReady: Boolean) {
        val stateDrawableResource =
            if (playWhenReady) R.drawable.ic_player_pause else R.drawable.ic_player_play
        controllerLayoutBinding?.playButton?.setImageResource(stateDrawableResource)
    }

    /**
     * Key handling on the bare player view: Back finishes, center or Enter and up or down show the
     * whole controller with focus on play, and left or right show only the bottom bar and focus
     * the progress bar, so the first press of left or right never seeks.
     */
    private fun initPlayerView() {
        val controller = controllerLayoutBinding ?: return
        val playerView = binding?.playerView ?: return
        playerView.setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK)) {
                activity?.finish()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                customPlayerController?.showControllerWithAnimation()
                controller.playButton.requestFocus()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT)) {
                if (controller.bottomController.isInvisible) {
                    customPlayerController?.showBottomControllerWithAnimation()
                }
                controller.exoProgress.requestFocus()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN)) {
                customPlayerController?.showControllerWithAnimation()
                controller.playButton.requestFocus()
            }
        }
    }

    /**
     * Prev and next save history, reset the episodes counter and restart the hide timer before
     * switching; next also passes the trial flag. The episode button only updates local progress
     * before opening the panel.
     */
    private fun initTopController() {
        controllerLayoutBinding?.apply {
            setUpTopControllerButton(backButton) { activity?.finish() }
            setUpTopControllerButton(prevButton) {
                customPlayerController?.restartTimer()
                mediaViewModel.saveHistory(playerViewModel.progress)
                playerViewModel.resetEpisodesCounter()
                mediaViewModel.goToPreviousEpisode()
            }
            setUpTopControllerButton(nextButton) {
                customPlayerController?.restartTimer()
                mediaViewModel.saveHistory(playerViewModel.progress)
                playerViewModel.resetEpisodesCounter()
                mediaViewModel.goToNextEpisode(isTrialAccount())
            }
            setUpTopControllerButton(episodeButton) {
                mediaViewModel.updateLocalProgress(playerViewModel.progress)
                playerViewModel.resetEpisodesCounter()
                showMoreEpisodes()
            }
            setUpTopControllerButton(subtitlesButton) { showSubtitlesDialog() }
            setUpTopControllerButton(audioTrackButton) { showAudioTracksDialog() }
            // The sleep timer button is wired by hand instead of through setUpTopControllerButton,
            // and its focus listener restarts the hide timer on both gaining and losing focus.
            sleepTimerButton.apply {
                setOnClickListener { showSleepTimerDialog() }
                setOnFocusChangeListener { _, hasFocus ->
                    setFocused(hasFocus)
                    customPlayerController?.restartTimer()
                }
                setOnKeyEventListener {
                    onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK)) {
                        activity?.finish()
                    }
                    onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                        controllerLayoutBinding?.playButton?.requestFocus()
                    }
                }
            }
            setUpTopControllerButton(userRatingButton) { showUserRatingDialog() }
            setUpTopControllerButton(aspectRatioButton) {
                customPlayerController?.restartTimer()
                playerViewModel.changeResizeMode()
            }
        }
    }

    private fun initBottomController() {
        initPlayButton()
        initProgressBar()
    }

    /**
     * Starts inactive so onPlayButtonClick ignores it until the first READY state. Left or right
     * hide the play button and move focus to the progress bar.
     */
    private fun initPlayButton(): ImageView? = controllerLayoutBinding?.playButton?.apply {
        isActivated = false
        val primaryColor = getBrandColor(context)
        val secondaryColor = ContextCompat.getColor(context, R.color.white_tv)
        imageTintList = DrawableUtils.getFocusableColor(primaryColor, secondaryColor)
        nextFocusUpId = R.id.back_button
        setOnClickListener { onPlayButtonClick() }
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) customPlayerController?.restartTimer()
        }
        setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)) {
                this@apply.animateHideToBottomByHeight()
                controllerLayoutBinding?.exoProgress?.requestFocus()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK)) {
                activity?.finish()
            }
        }
    }

    /**
     * The buffered and unplayed parts use white_tv at alpha 24 of 255. With focus the played part
     * and the scrubber take the brand color; without it the scrubber is transparent. Center or
     * Enter toggles playback, up or Back brings back the play button and top controller, down
     * hides the controller, and left or right seek by seekDistance times boost.
     */
    private fun initProgressBar(): CustomTimeBar? = controllerLayoutBinding?.exoProgress?.apply {
        isClickable = true
        isActivated = false
        val primaryColor = ContextCompat.getColor(context, R.color.white_tv)
        val unplayedColor = ColorUtils.setAlphaComponent(primaryColor, 24)
        setBufferedColor(unplayedColor)
        setUnplayedColor(unplayedColor)
        setOnFocusChangeListener { _, hasFocus ->
            val barUnplayedColor =
                if (hasFocus) ColorUtils.setAlphaComponent(primaryColor, 24)
                else ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.white),
                    24
                )
            val progressColor = if (hasFocus) getBrandColor(context) else primaryColor
            val scrubberColor = if (hasFocus) getBrandColor(context) else Color.TRANSPARENT
            setUnplayedColor(barUnplayedColor)
            setPlayedColor(progressColor)
            setScrubberColor(scrubberColor)
            if (hasFocus) customPlayerController?.restartTimer()
        }
        setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                onPlayButtonClick()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_BACK)) {
                controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
                controllerLayoutBinding?.playButton?.requestFocus()
                customPlayerController?.showTopControllerWithAnimation()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                customPlayerController?.hideController()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT)) {
                customPlayerController?.restartTimer()
                this@apply.increaseClampedClicks()
                if (!playerViewModel.isEnded()) {
                    playerViewModel.forward(
                        millis = seekDistance * this@apply.boost
                    )
                }
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT)) {
                customPlayerController?.restartTimer()
                this@apply.increaseClampedClicks()
                playerViewModel.rewind(
                    millis = seekDistance * this@apply.boost
                )
            }
            // Releasing left or right resets the counters built up while the key was held.
            onActionUp(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)) {
                playerViewModel.resetEpisodesCounter()
                this@apply.resetClampedClicks()
            }
        }
    }

    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) {
        when (status) {
            NetworkUtils.ConnectionType.WIFI -> {
                // Only WIFI triggers prepareAndResume; every other connection type is ignored.
                playerViewModel.prepareAndResume()
            }
            else -> {
            }
        }
    }

    private fun initLoader() {
        runWithContext { context ->
            binding?.loader?.indeterminateDrawable?.setTint(
                getBrandColor(
                    context
                )
            )
        }
    }

    /**
     * Saves history first. With a next episode and canGoToNextEpisode true, it either autoplays
     * the next one or shows the ended state; with canGoToNextEpisode false, playback stops and the
     * continue-watching dialog appears. resetEpisodesCounter is called on user seeks, navigation
     * and Continue in this class.
     */
    internal fun onEpisodeEnded(state: TvShowPlayerUIState) {
        mediaViewModel.saveHistory(playerViewModel.progress)
        when {
            state.hasNextEpisode -> {
                if (playerViewModel.canGoToNextEpisode()) {
                    if (playerViewModel.isAutoPlayNextEpisode) {
                        mediaViewModel.goToNextEpisode(isTrialAccount())
                    } else {
                        showEndedPlayerState()
                    }
                } else {
                    playerViewModel.stop()
                    showContinueWatchingDialog()
                }
            }
            else -> {
                showEndedPlayerState()
            }
        }
    }

    /**
     * Shows the autoplay icon on a focused, visible play button and turns auto-hide off, so the
     * controls stay until the user acts; a later click replays because the episode has ended.
     */
    private fun showEndedPlayerState() {
        handleLoading(false)
        controllerLayoutBinding?.playButton?.setImageResource(R.drawable.ic_player_autoplay)
        controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        controllerLayoutBinding?.playButton?.requestFocus()
        customPlayerController?.autoHide = false
        customPlayerController?.showControllerWithAnimation()
    }

    private fun showUserRatingDialog() {
        runWithContext { context ->
            dialogManager.addDialog(RATING_DIALOG_ID) {
                // The chosen rating is passed to a UserRatingChangedListener built around this
                // fragment.
                createUserRatingDialog(context) { rating ->
                    UserRatingChangedListener(this)(rating)
                }
            }
        }
    }

    private fun showSubtitlesDialog() {
        runWithContext { context ->
            dialogManager.addDialog(SUBTITLE_DIALOG_ID) {
                // A negative subtitle index turns subtitles off; any other value is enabled as the
                // selected track.
                createSubtitlesDialog(context, playerViewModel.getSubtitles()) { subtitle ->
                    if (subtitle < 0) playerViewModel.disableSubtitles() else playerViewModel.enableSubtitles(subtitle)
                }
            }
        }
    }

    private fun showAudioTracksDialog() {
        runWithContext { context ->
            dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID) {
                createAudioTracksDialog(context, playerViewModel.getAudioTracks()) { track ->
                    playerViewModel.selectAudioTrack(track)
                }
            }
        }
    }

    /**
     * Continue resets the episodes counter before moving on, and Exit finishes the activity.
     */
    private fun showContinueWatchingDialog() {
        runWithContext { context ->
            dialogManager.addDialog(CONTINUE_WATCHING_DIALOG_ID) {
                createContinueWatchingDialog(
                    context,
                    onContinue = {
                        playerViewModel.resetEpisodesCounter()
                        mediaViewModel.goToNextEpisode(isTrialAccount())
                    },
                    onExit = { activity?.finish() }
                )
            }
        }
    }

    private fun showSleepTimerDialog() {
        runWithContext { context ->
            val options = resources.getIntArray(CoreR.array.sleep_timer_options)
                .map { minutes -> Time(minutes, TimeUnit.MINUTES) }
            dialogManager.addDialog(SLEEP_TIMER_EPISODE_DIALOG_ID) {
                // A null choice cancels the timer; any other time starts it with false as the
                // second argument.
                createSleepTimerDialog(context, options) { time ->
                    if (time == null) playerViewModel.cancelTimer() else playerViewModel.setTimer(time, false)
                }
            }
        }
    }

    private fun showTvShowSeasonsDialog() {
        runWithContext { context ->
            val seasons = mediaViewModel.lastTvShow?.seasons
            // The dialog opens only when both the show's seasons and the panel's current season
            // are known; otherwise nothing happens.
            if (seasons != null) {
                val currentSeason = mediaViewModel.lastMoreEpisodesData.season
                currentSeason ?: return@runWithContext
                dialogManager.addDialog(TV_SHOW_SEASON_DIALOG_ID) {
                    createSeasonsDialog(context, currentSeason, seasons) { season ->
                        SeasonPickedAction(this, currentSeason)(season)
                    }
                }
            }
        }
    }

    /**
     * The timer icon is on for IN_PROGRESS and TILL_THE_END. The label shows the bare duration
     * number in its own unit, so Time(30, MINUTES) reads "30", the till-the-end string, or an
     * empty string for every other state.
     */
    private fun manageSleepTimerButton(timerState: TimerState, time: Time) =
        controllerLayoutBinding?.sleepTimerButton?.apply {
            val icon =
                if (timerState == TimerState.IN_PROGRESS || timerState == TimerState.TILL_THE_END) R.drawable.ic_timer
                else R.drawable.ic_timer_off
            setIcon(icon)
            val buttonText = when (timerState) {
                TimerState.IN_PROGRESS -> time.duration.toString()
                TimerState.TILL_THE_END -> getString(R.string.player_timer_till_the_end_text)
                else -> ""
            }
            setText(buttonText)
        }

    /**
     * A till-the-end timer shows the dialog backed by the alert timer; any other state shows the
     * plain sleep-soon dialog.
     */
    private fun showSleepWarning() {
        if (playerViewModel.timerStateFlow.value.state == TimerState.TILL_THE_END) {
            showSleepSoonInTheEndDialog()
        } else {
            showSleepSoonDialog()
        }
    }

    private fun showSleepSoonInTheEndDialog() {
        runWithContext { context ->
            tillTheEndAlertTimer.start()
            dialogManager.addDialog(SLEEP_SOON_IN_THE_END_DIALOG_ID) {
                createSleepSoonDialog(context) {
                    tillTheEndAlertTimer.cancel()
                    playerViewModel.cancelTimer()
                }
            }
        }
    }

    private fun showSleepSoonDialog() {
        runWithContext { context ->
            dialogManager.addDialog(SLEEP_SOON_DIALOG_ID) {
                createSleepSoonDialog(context) {
                    playerViewModel.cancelTimer()
                }
            }
        }
    }

    /**
     * Shared setup for the top buttons: marked active, tinted, the hide timer restarts on focus,
     * Back finishes the activity and down moves focus to the play button.
     */
    private fun setUpTopControllerButton(button: ImageView, onClickAction: () -> Unit) {
        button.apply {
            isActivated = true
            imageTintList = iconColorList
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) customPlayerController?.restartTimer()
            }
            setOnClickListener { onClickAction() }
            setOnKeyEventListener {
                onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK)) {
                    activity?.finish()
                }
                onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                    controllerLayoutBinding?.playButton?.requestFocus()
                }
            }
        }
    }

    internal fun switchToVLCPlayer(rememberMyChoice: Boolean) {
        // Needs both a loaded show and episode, and returns otherwise. With rememberMyChoice the
        // VLC type is stored on playerViewModel; the switch happens only if the activity
        // implements ChangeTvShowPlayerListener.
        val tvShow = mediaViewModel.lastTvShow ?: return
        val episode = mediaViewModel.lastEpisode ?: return
        if (rememberMyChoice) playerViewModel.playerType = PlayerType.VLC
        (activity as? ChangeTvShowPlayerListener)?.setupTvShowPlayerFragment(
            tvShow, episode, PlayerType.VLC, true
        )
    }

    companion object {
        private const val TV_SHOW_DATA_KEY = "TV_SHOW_DATA_KEY"
        private const val SHOW_FROM_OTHER_PLAYER_KEY = "SHOW_FROM_OTHER_PLAYER_KEY"
        private const val SUBTITLE_DIALOG_ID = "SUBTITLE_DIALOG_ID"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"
        private const val CONTINUE_WATCHING_DIALOG_ID = "CONTINUE_WATCHING_DIALOG_ID"
        private const val SLEEP_TIMER_EPISODE_DIALOG_ID = "SLEEP_TIMER_EPISODE_DIALOG_ID"
        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val TV_SHOW_SEASON_DIALOG_ID = "TV_SHOW_SEASON_DIALOG_ID"
        private const val SEASON_NUMBER_KEY = "SEASON_NUMBER_KEY"
        private const val EPISODE_NUMBER_KEY = "EPISODE_NUMBER_KEY"
        private const val IS_PLAYING_KEY = "IS_PLAYING_KEY"
        private const val SLEEP_SOON_IN_THE_END_DIALOG_ID = "SLEEP_SOON_IN_THE_END_DIALOG_ID"
        private const val RATING_DIALOG_ID = "RATING_DIALOG_ID"

        /**
         * Builds the fragment with its show data and origin flag in the arguments; tvShowData
         * throws later if the data is absent, so this is the expected way to create it.
         */
        fun create(data: VideoType.TvShow, showFromOtherPlayer: Boolean): TvShowPlayerFragment =
            TvShowPlayerFragment().apply {
                arguments = bundleOf(
                    TV_SHOW_DATA_KEY to data,
                    SHOW_FROM_OTHER_PLAYER_KEY to showFromOtherPlayer
                )
            }
    }
}
