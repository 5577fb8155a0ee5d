/*
 * Plays TV show episodes on a remote-driven player screen. It joins two view models:
 * mediaViewModel loads the show, the current episode and the more-episodes data, and
 * playerViewModel controls playback. Episode emissions flow into playerViewModel.setMedia, and
 * playback states come back through the TvShowVLCPlayerScreen callbacks, which drive the loader,
 * the controllers, the dialogs and remote focus. Key listeners on the player view, the top
 * buttons, the play button and the progress bar handle remote keys, and media keys arrive through
 * handleMediaKeyEvent. Season and episode numbers, the playing flag and the launch data are kept
 * in instance state and arguments, so a stop and restart reload the same episode.
 */
package io.norvaza.tvshowplayer.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.analytics.logPlayerName
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.ColorTransparencyUtils
import io.norvaza.core.utils.NetworkChecker
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.core.utils.isFalse
import io.norvaza.core.utils.isNetworkConnected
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
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.getDrawable
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.TillThenEndAlertTimer
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvcoreui.utils.getIconColorList
import io.norvaza.tvcoreui.utils.setOnKeyEventListener
import io.norvaza.tvcoreui.utils.showApiErrorDialog
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvshowplayer.R
import io.norvaza.tvshowplayer.databinding.FragmentTvShowVlcPlayerBinding
import io.norvaza.tvshowplayer.databinding.TvShowControllerLayoutBinding
import io.norvaza.tvshowplayer.di.getActivityTvShowPlayerComponent
import io.norvaza.tvshowplayer.interfaces.ChangeTvShowPlayerListener
import io.norvaza.tvshowplayer.interfaces.TvShowVLCPlayerScreen
import io.norvaza.tvshowplayer.ui.adapter.EpisodesTvShowAdapter
import io.norvaza.tvshowplayer.ui.state.TvShowVLCPlayerUIState
import io.norvaza.tvshowplayer.viewmodel.TvShowMediaViewModel
import io.norvaza.tvshowplayer.viewmodel.TvShowVLCPlayerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements the player-screen, media-key and more-episodes callbacks in one class. Both view
 * models are created lazily on first access, through factories taken from the activity's
 * component.
 */
class TvShowVLCPlayerFragment
    : AbsFragment(R.layout.fragment_tv_show_vlc_player),
    MoreEpisodesController, MoreEpisodesLayoutController, TvShowVLCPlayerScreen, MediaKeyEventListener {

    // Set in onAttach by the activity component. Its connection-type flow feeds
    // updateNetworkStatus while the fragment is started.
    @Inject
    lateinit var networkConnectivityObserver: NetworkChecker

    // Tracks open dialogs by the string IDs in the companion. onStop uses the IDs to close the
    // subtitle and audio dialogs, and isCriticalDialogShowing uses them to test for the
    // continue-watching and sleep dialogs.
    private val dialogManager = DialogManager(lifecycle)
    // Keeps the last emitted show, episode and more-episodes data (lastTvShow, lastEpisode,
    // lastMoreEpisodesData). Much of this fragment reads those values synchronously instead of
    // waiting on the flows.
    internal val mediaViewModel: TvShowMediaViewModel by viewModels {
        SavedStateViewModelFactory(this) { handle ->
            getActivityTvShowPlayerComponent().mediaViewModelFactory().create(handle)
        }
    }
    // Owns playback state, the sleep timer, tracks, the resize mode and progress. Both view models
    // get a SavedStateHandle from SavedStateViewModelFactory.
    internal val playerViewModel: TvShowVLCPlayerViewModel by viewModels {
        SavedStateViewModelFactory(this) { handle ->
            getActivityTvShowPlayerComponent().vlcPlayerViewModelFactory().create(handle)
        }
    }

    // Started only from showSleepSoonInTheEndDialog. When it fires, finishAffinity closes the
    // activity's task, and onDestroy cancels it.
    internal val tillTheEndAlertTimer = TillThenEndAlertTimer { activity?.finishAffinity() }
    internal val episodesAdapter = EpisodesTvShowAdapter()

    // Non-null only between onCreateView and onDestroyView, which is why every access uses safe
    // calls. Callbacks that arrive after the view is gone do nothing.
    internal var binding: FragmentTvShowVlcPlayerBinding? = null
    internal var customPlayerController: CustomPlayerController? = null
    // Bound to the same root view as binding, so it reaches the controller widgets inside the
    // fragment layout.
    internal var controllerLayoutBinding: TvShowControllerLayoutBinding? = null

    // Filled in onViewCreated from restored state. On a fresh launch both stay null, so the
    // getters below fall through to the launch arguments.
    private var savedSeasonNumber: Int? = null
    private var savedEpisodeNumber: Int? = null

    // At most one back handler is registered at a time, because each assignment removes the
    // previous one first.
    private var backCallback: OnBackPressedCallback? = null

    // Priority is the episode the view model last emitted, then the restored instance state, then
    // the launch arguments. This keeps episode switches made inside the player across restarts.
    private val currentSeasonNumber: Int
        get() = mediaViewModel.lastEpisode?.seasonNumber
            ?: savedSeasonNumber
            ?: tvShowData.seasonNumber

    private val currentEpisodeNumber: Int
        get() = mediaViewModel.lastEpisode?.episodeNumber
            ?: savedEpisodeNumber
            ?: tvShowData.episodeNumber

    // Read from arguments on every access, so the next onStart sees the copy that onStop writes
    // with playFromBeginning = false. Throws when the fragment was built without create.
    internal val tvShowData: VideoType.TvShow
        get() = arguments?.getSerializable(TV_SHOW_DATA_KEY) as? VideoType.TvShow
            ?: throw IllegalArgumentException("Not find data for TvShowPlayer")

    // False when the arguments are null or lack the key.
    internal val showFromOtherPlayer: Boolean
        get() = arguments?.getBoolean(SHOW_FROM_OTHER_PLAYER_KEY) ?: false

    // True while the more-episodes overlay is visible. Used to keep the loader hidden and to stop
    // playback from resuming underneath the overlay.
    private val moreEpisodesIsShowing: Boolean
        get() = binding?.moreEpisodesLayout?.root?.isVisible.isTrue

    // Also false when the fragment has no context, so callbacks that arrive after detaching treat
    // the device as offline.
    internal val isNetworkConnected: Boolean
        get() = runWithContext { it.isNetworkConnected() } ?: false

    // Null without a context. Applied as the tint for buttons and text.
    private val iconColorList: ColorStateList?
        get() = runWithContext { it.getIconColorList() }

    // Base seek step, re-read from an integer resource on each access. Each seek jumps this value
    // multiplied by the progress bar's boost.
    internal val seekDistance: Long
        get() = resources.getInteger(R.integer.tvshow_seek_distance).toLong()

    // Stored in arguments rather than in a field, so the value written in onStop survives
    // recreation of the fragment. Defaults to true, so the first open starts playing.
    private var isPlayingBeforeStopState: Boolean
        get() = arguments?.getBoolean(IS_PLAYING_KEY, true) ?: true
        set(value) {
            arguments?.putBoolean(IS_PLAYING_KEY, value)
        }

    // Set in onStop and read once by shouldNotUpdatePlayer. As a result, the first episode
    // emission after a restart does not reload an episode that had already ended.
    private var isEndedStateBeforeStopState = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before initViewModels reads networkConnectivityObserver.
        getActivityTvShowPlayerComponent().inject(this)
        logPlayerName("vlc_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTvShowVlcPlayerBinding.inflate(inflater, container, false)
        // The layout is inflated here by hand. The controller binding is bound to the same root,
        // so both bindings reference one view tree.
        controllerLayoutBinding = binding?.let { TvShowControllerLayoutBinding.bind(it.root) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If onSaveInstanceState wrote no episode keys, which happens when no episode had loaded,
        // getInt falls back to the launch values. With no saved bundle at all, both fields stay
        // null.
        savedSeasonNumber = savedInstanceState?.getInt(SEASON_NUMBER_KEY, tvShowData.seasonNumber)
        savedEpisodeNumber = savedInstanceState?.getInt(EPISODE_NUMBER_KEY, tvShowData.episodeNumber)
    }

    override fun initViewModels() {
        // Runs while the fragment is at least STARTED. Each flow has its own coroutine, so one
        // collector never waits on another.
        collectLatestWithRepeat(Lifecycle.State.STARTED) {
            launch {
                // Each show and episode pair goes to the player unless shouldNotUpdatePlayer
                // vetoes it.
                mediaViewModel.gettingEpisodeFlow.collectLatest { (tvShow, episode) ->
                    updatePlayerMedia(tvShow, episode)
                }
            }
            launch { mediaViewModel.tvShowFlow.collectLatest { updateTitle(it) } }
            launch { mediaViewModel.episodeFlow.collectLatest { updateSubtitle(it) } }
            launch {
                mediaViewModel.moreEpisodesDataFlow.collectLatest { data ->
                    data.season?.let { updateMoreEpisodes(it) }
                    // The spinner is rebuilt on every emission, even when the season is null. With
                    // no show loaded the season count is 0, which leaves the selector plain and
                    // unfocusable.
                    setupMoreEpisodesSpinner(mediaViewModel.lastTvShow?.seasons?.size ?: 0)
                }
            }
            launch {
                networkConnectivityObserver.networkConnectionChecker().collectLatest { updateNetworkStatus(it) }
            }
            launch { playerViewModel.playerStateFlow.collectLatest { updatePlayerUI(it) } }
        }

        // The sleep timer is collected with CREATED as its lifecycle state, not STARTED like the
        // flows above. Its FINISHED state stops the player and calls finishAffinity.
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            playerViewModel.timerStateFlow.collectLatest { showTimerStateUI(it) }
        }
    }

    override fun initViews() {
        // Built before the init steps below, so their listeners find it in place. It animates the
        // top and bottom controllers and reports when an animation starts and ends to onAnimating.
        customPlayerController = CustomPlayerController.Builder()
            .setTopController(controllerLayoutBinding?.topController)
            .setBottomController(controllerLayoutBinding?.bottomController)
            .setAnimationCallback(::onAnimating)
            .build()

        initLoader()
        initPlayerView()
        initTopController()
        initBottomController()
        initMoreEpisodes()

        controllerLayoutBinding?.debugPlayerLabel?.text = "new_vlc"
        controllerLayoutBinding?.debugPlayerLabel?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Views are attached on every start because onStop stops the player. fetchMedia then uses
        // currentSeasonNumber and currentEpisodeNumber, so the episode last chosen inside the
        // player reloads, not the launch episode.
        playerViewModel.attachViews(binding?.playerView, binding?.subtitlesView)
        mediaViewModel.fetchMedia(
            tvShowData.id,
            currentSeasonNumber,
            currentEpisodeNumber,
            tvShowData.playFromBeginning
        )
        // An ended episode keeps its controller on screen so the replay button stays reachable.
        // Otherwise playback resumes with the controller hidden.
        if (!playerViewModel.isEnded()) {
            customPlayerController?.hideController()
        }
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved on every pause, before onStop stops the player.
        mediaViewModel.saveHistory(playerViewModel.getProgress())
    }

    override fun onStop() {
        super.onStop()
        // Both flags are captured before stop() changes the player state. The arguments copy with
        // playFromBeginning = false makes the next fetchMedia resume from progress instead of
        // starting at zero.
        isPlayingBeforeStopState = playerViewModel.isPlaying()
        isEndedStateBeforeStopState = playerViewModel.isEnded()
        arguments?.putSerializable(TV_SHOW_DATA_KEY, tvShowData.copy(playFromBeginning = false))
        playerViewModel.stop()
        // Only the subtitle and audio track dialogs are closed. Other dialogs, such as
        // continue-watching, stay registered across the stop.
        dialogManager.closeDialog(SUBTITLE_DIALOG_ID, AUDIO_TRACK_DIALOG_ID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            // Written only once an episode has loaded. Otherwise onViewCreated falls back to the
            // launch arguments.
            mediaViewModel.lastEpisode?.run {
                putInt(SEASON_NUMBER_KEY, seasonNumber)
                putInt(EPISODE_NUMBER_KEY, episodeNumber)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is cleared, because afterwards the player view can no longer be
        // reached to remove the listener.
        this.binding?.playerView?.removeOnLayoutChangeListener(layoutChangeListener)
        this.binding = null
        this.controllerLayoutBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops a pending finishAffinity from firing after the fragment is
        // destroyed.
        tillTheEndAlertTimer.cancel()
        customPlayerController?.release()
        playerViewModel.release()
    }

    override fun handleLoading(isLoading: Boolean) {
        // The loader never covers the more-episodes overlay, even while media is loading.
        binding?.loader?.isVisible = isLoading && !moreEpisodesIsShowing
    }

    override fun updateElementsUI(state: TvShowVLCPlayerUIState) {
        // On the top buttons, isActivated marks whether a button is usable. The focus links below
        // skip an inactive previous or next button.
        controllerLayoutBinding?.run {
            audioTrackButton.isVisible = state.showAudioTracks
            subtitlesButton.isVisible = state.hasSubtitles

            nextButton.isActivated = state.hasNextEpisode
            prevButton.isActivated = state.hasPreviousEpisode

            // Update the subtitles button icon.
            val iconId = if (state.subtitlesState == SubtitlesState.TURN_ON) {
                R.drawable.ic_player_subtitles_on
            } else {
                R.drawable.ic_player_subtitles_off
            }
            controllerLayoutBinding?.subtitlesButton?.setImageResource(iconId)

            // Update the TopControllerButtons for manage the focus positions
            if (context?.isRtl.isTrue) {
                backButton.nextFocusLeftId = when {
                    prevButton.isActivated -> prevButton.id
                    nextButton.isActivated -> nextButton.id
                    else -> episodeButton.id
                }

                prevButton.nextFocusLeftId = if (nextButton.isActivated) nextButton.id else episodeButton.id
                nextButton.nextFocusRightId = if (prevButton.isActivated) prevButton.id else backButton.id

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

                prevButton.nextFocusRightId = if (nextButton.isActivated) nextButton.id else episodeButton.id
                nextButton.nextFocusLeftId = if (prevButton.isActivated) prevButton.id else backButton.id

                episodeButton.nextFocusLeftId = when {
                    nextButton.isActivated -> nextButton.id
                    prevButton.isActivated -> prevButton.id
                    else -> backButton.id
                }
            }
        }
    }

    override fun showErrorUIState(state: TvShowVLCPlayerUIState) {
        // AVI_ERROR skips to the next episode when online, and otherwise shows the loader and
        // waits. UNCHECKED_NETWORK hands off to the region check. Any other error shows the loader
        // and moves on only when there is a next episode and a connection.
        when (state.error) {
            PlayerError.NO_ERROR -> Unit
            PlayerError.NETWORK -> Unit
            PlayerError.AVI_ERROR -> runWithContext {
                if (isNetworkConnected) {
                    mediaViewModel.goToNextEpisode(isTrialAccount())
                } else {
                    handleLoading(true)
                }
            }
            PlayerError.UNCHECKED_NETWORK -> playerViewModel.checkRegionError()
            else -> runWithContext {
                handleLoading(true)
                if (state.hasNextEpisode && isNetworkConnected) {
                    mediaViewModel.goToNextEpisode(isTrialAccount())
                }
            }
        }
    }

    override fun showOpeningStateUI(state: TvShowVLCPlayerUIState) {
        // Each newly opened media starts with the loader shown and with the subtitle and audio
        // choices reset.
        handleLoading(true)
        playerViewModel.resetSubtitlesAndAudioTrack()
        // Playback resumes only if it was playing before the last stop and the overlay is not
        // covering it. isPlayingBeforeStopState defaults to true, so a fresh launch plays.
        if (!moreEpisodesIsShowing && isPlayingBeforeStopState) {
            playerViewModel.resume()
        } else {
            playerViewModel.pause()
        }

        when {
            // On a network error the method returns here, so the bottom controller is not
            // deactivated and the episode's progress is not handed to the player below.
            playerViewModel.isNetworkError -> return
            else -> deactivateBottomController()
        }

        // Passes the last loaded episode to setStateWithProgress. Does nothing if no episode has
        // loaded.
        mediaViewModel.lastEpisode?.let(playerViewModel::setStateWithProgress)
    }

    internal fun showTimerStateUI(state: SleepTimerState) {
        // The sleep timer button is refreshed for every state before any warning or finish.
        manageSleepTimerButton(state.state, state.time)
        //Check the sleep timer state.
        val time = state.time
        when (state.state) {
            TimerState.IN_PROGRESS -> {
                // toMinutes truncates, so 119 remaining seconds count as 1 minute and trigger the
                // warning, while 2 minutes do not. The warning is requested on each IN_PROGRESS
                // emission at or below that point.
                if (time.timeUnit.toMinutes(time.duration.toLong()) <= 1) showSleepWarning()
            }
            TimerState.TILL_THE_END -> Unit
            TimerState.FINISHED -> {
                // The player is stopped before finishAffinity closes the activities of the task.
                playerViewModel.stop()
                activity?.finishAffinity()
            }
            else -> Unit
        }
    }

    override fun updateProgressPosition(position: Long) {
        controllerLayoutBinding?.exoPosition?.text = TimeUtils.getHourMinSec(position)
        controllerLayoutBinding?.exoProgress?.setPosition(position)
    }

    // getRealMetrics fills in the full display size including system decorations. Only the ZOOM
    // mode uses it.
    override fun showResizeStateUI(resizeMode: VLCResizeMode) = with(DisplayMetrics()) {
        activity?.windowManager?.defaultDisplay?.getRealMetrics(this)
        when (resizeMode) {

            VLCResizeMode.FOUR_BY_THREE -> {
                val aspectRatio = getString(R.string.four_by_three)
                playerViewModel.setAspectRatio(aspectRatio)
            }
            VLCResizeMode.SIXTEEN_BY_NINE -> {
                val aspectRatio = getString(R.string.sixteen_by_nine)
                playerViewModel.setAspectRatio(aspectRatio)
            }
            VLCResizeMode.ZOOM -> {
                // Sets the aspect ratio to the screen's own size, for example 1920:1080, and
                // scales the video by ZOOM_SCALE, which is 1.25.
                playerViewModel.setAspectRatio("${widthPixels}:${heightPixels}")
                playerViewModel.setVideoScale(ZOOM_SCALE)
            }
            VLCResizeMode.FILL -> {
                playerViewModel.setVideoScale(0f)
            }
            else -> Unit
        }
    }

    override fun showPlayingStateUI(state: TvShowVLCPlayerUIState) {
        // Playing lets the controller hide itself again and restarts its countdown.
        customPlayerController?.autoHide = true
        customPlayerController?.restartTimer()
    }

    override fun showBufferingStateUI(state: TvShowVLCPlayerUIState) {
        handleLoading(true)
        // The duration is re-read on each buffering state, so the bar and the label follow the
        // length the player reports at that point.
        controllerLayoutBinding?.exoProgress?.setDuration(playerViewModel.getDuration())
        controllerLayoutBinding?.exoDuration?.text = TimeUtils.getHourMinSec(playerViewModel.getDuration())
    }

    override fun showReadyStateUI(state: TvShowVLCPlayerUIState) {
        handleLoading(isLoading = false)
        // Track lists are built once the media is ready. The bottom controller becomes usable only
        // from this point, which also enables the D-pad handlers on the player view.
        playerViewModel.initSubtitles()
        playerViewModel.initAudioTrack()
        updatePlayButton(state.playWhenReady)
        activateBottomController()

        // Control the controller auto hide because it can have change while was buffering
        if (customPlayerController?.autoHide != state.playWhenReady) {
            customPlayerController?.autoHide = state.playWhenReady
        }
    }

    // Checks in order: offline keeps the loader up instead of advancing; a till-the-end sleep
    // timer shows its warning instead of moving on; only otherwise does onEpisodeEnded choose what
    // comes next.
    override fun showEndedStateUI(state: TvShowVLCPlayerUIState) = when {
        !isNetworkConnected -> handleLoading(true)

        // Check the sleep timer state.
        playerViewModel.timerStateFlow.value.state == TimerState.TILL_THE_END -> {
            showSleepWarning()
        }

        else -> onEpisodeEnded(state)
    }

    override fun showStoppedStateUI(state: TvShowVLCPlayerUIState) {
        // A stop that is not an end is a pause, so only the icon changes. When the episode has
        // ended, the loader shows if an error or a lost connection caused the stop.
        when {
            !state.ended -> updatePlayButton(playWhenReady = false)
            else -> handleLoading(state.error != PlayerError.NO_ERROR || !isNetworkConnected)
        }
    }

    override fun onPlayButtonClick() {
        when {
            // Replay the episode. Check the network connection
            playerViewModel.isEnded() -> {
                // Replay is only tried while online. The bottom controller is deactivated first,
                // and replay runs as the action given to the hide animation.
                if (isNetworkConnected) {
                    controllerLayoutBinding?.bottomController?.isActivated = false
                    customPlayerController?.hideControllerWithAnimation { playerViewModel.replay() }
                }
            }

            playerViewModel.isPlaying() -> playerViewModel.pause()

            playerViewModel.isPlaying().not() -> playerViewModel.resume()

            else -> Unit
        }
    }

    // Makes every controller control unclickable while an animation runs. onMediaPlayPause and
    // onMediaSeek check the play button and the progress bar for clickability, so media keys are
    // also ignored during animations.
    override fun onAnimating(isAnimating: Boolean) {
        controllerLayoutBinding?.backButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.prevButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.nextButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.episodeButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.subtitlesButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.audioTrackButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.sleepTimerButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.userRatingButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.aspectRatioButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.playButton?.isClickable = isAnimating.not()
        controllerLayoutBinding?.exoProgress?.isClickable = isAnimating.not()
    }

    internal fun onEpisodeEnded(state: TvShowVLCPlayerUIState) {
        // History is saved first, so progress is stored whatever branch follows. With no next
        // episode, the ended controls show. If canGoToNextEpisode refuses, playback stops and the
        // continue-watching dialog opens. With autoplay on, the next episode loads; otherwise the
        // ended controls show.
        handleLoading(false)

        mediaViewModel.saveHistory(playerViewModel.getProgress())

        when {
            !state.hasNextEpisode -> showEndedPlayerState()

            playerViewModel.canGoToNextEpisode().not() -> {
                playerViewModel.stop()
                showContinueWatchingDialog()
            }

            playerViewModel.isAutoPlayNextEpisode -> {
                mediaViewModel.goToNextEpisode(isTrialAccount())
            }

            else -> showEndedPlayerState()
        }
    }

    override fun initMoreEpisodes() {
        binding?.moreEpisodesLayout?.run {
            root.isInvisible = true

            backButtonEpisodes.isActivated = true
            backButtonEpisodes.imageTintList = iconColorList
            backButtonEpisodes.nextFocusDownId = R.id.more_episodes_seasons
            // Goes through the dispatcher, so it runs whichever back callback is registered at
            // that moment.
            backButtonEpisodes.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

            moreEpisodesSeasons.isActivated = true
            moreEpisodesSeasons.setTextColor(iconColorList)
            moreEpisodesSeasons.nextFocusUpId = R.id.back_button_episodes
            moreEpisodesSeasons.nextFocusDownId = R.id.recycler_view_more_episodes
            moreEpisodesSeasons.setOnClickListener { showTvShowSeasonsDialog() }

            // An unavailable episode only opens a dialog. Otherwise the overlay animates out, the
            // episode is requested once the hide action runs, and back is switched to finishing
            // the activity.
            episodesAdapter.onEpisodeTypeClick = { episode, isUnavailable ->
                when {
                    isUnavailable -> showContentUnavailableDialog(requireContext())
                    else -> {
                        hideMoreEpisodesLayoutWithAnimation(topEpisodesController, bottomEpisodesController) {
                            root.isInvisible = true
                            mediaViewModel.goToEpisode(episode)
                        }
                        setFinishBackCallback()
                    }
                }
            }

            // When a new list arrives for the season of the playing episode, the selection jumps
            // to that episode. Episode 3 selects the third row, and a missing episode number
            // selects the first row.
            episodesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    val currentSeason = mediaViewModel.lastMoreEpisodesData.season
                    val lastSeason = mediaViewModel.lastEpisode?.seasonNumber
                    if (currentSeason?.number == lastSeason) {
                        val lastEpisodeNumber = mediaViewModel.lastEpisode?.episodeNumber ?: 1
                        setSelectedPositionForMoreEpisodes(lastEpisodeNumber)
                    }
                }
            })
            recyclerViewMoreEpisodes.adapter = episodesAdapter
            // The adapter asks these per item: whether an episode is unavailable for this account
            // type, and which episode ID is current.
            episodesAdapter.currentEpisodeIsUnavailableCallback = { mediaViewModel.checkEpisodeIsUnavailable(it, isTrialAccount()) }
            episodesAdapter.currentEpisodeCallback = { mediaViewModel.lastMoreEpisodesData.currentEpisodeId }
            recyclerViewMoreEpisodes.nextFocusUpId = R.id.more_episodes_seasons
        }
    }

    internal fun setupMoreEpisodesSpinner(seasonsSize: Int) {
        binding?.moreEpisodesLayout?.run {

            // Set the dropdown button
            val dropDownDrawable = getDrawable(R.drawable.ic_arrow_drop_down)?.apply {
                setTintList(iconColorList)
            }

            // With more than one season, the selector is focusable and shows the dropdown arrow
            // and the framed background. With 0 or 1 season it stays a plain label with the
            // fallback shape.
            moreEpisodesSeasons.isFocusable = seasonsSize > 1
            moreEpisodesSeasons.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                dropDownDrawable.takeIf { seasonsSize > 1 },
                null
            )

            val brandColor = context?.getBrandColor() ?: Color.TRANSPARENT
            val radius = getDimensionFloat(R.dimen.episode_card_corner_radius)
            val strokeWidth = getDimension(R.dimen.stroke_width)

            // The normal and focused backgrounds are both black at 80% opacity, so focus shows
            // only through the brand-colored frame.
            val background = DrawableUtils.getBackground(
                backgroundColor = ColorTransparencyUtils.setOpacity(Color.BLACK, 0.80f),
                backgroundFocusedColor = ColorTransparencyUtils.setOpacity(Color.BLACK, 0.80f),
                frameFocusedColor = brandColor,
                cornerRadius = radius,
                strokeWidth = strokeWidth
            )

            moreEpisodesSeasons.background = background.takeIf { seasonsSize > 1 }
                ?: getDrawable(R.drawable.shape_one_category_dropdown)
        }
    }

    override fun showMoreEpisodes() {
        binding?.moreEpisodesLayout?.run {
            // Pauses under the overlay only if the player was playing and had not ended. The back
            // callback below captures this decision and resumes only in that case.
            val shouldResume = playerViewModel.isPlaying() && playerViewModel.isEnded().not()
            if (shouldResume) playerViewModel.pause()

            customPlayerController?.hideController()

            root.isVisible = true
            recyclerViewMoreEpisodes.requestFocus()

            showMoreEpisodesLayoutWithAnimation(topEpisodesController, bottomEpisodesController)

            // Replaces any earlier back handler. Because it is bound to viewLifecycleOwner, it is
            // also removed when the view is destroyed.
            backCallback?.remove()
            backCallback = activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                when {
                    shouldResume -> playerViewModel.resume()
                    else -> Unit
                }
                hideMoreEpisodes()
                // Focus moves to the episode button after the overlay closes.
                controllerLayoutBinding?.episodeButton?.requestFocus()
            }
        }
    }

    override fun hideMoreEpisodes() {
        binding?.moreEpisodesLayout?.run {
            hideMoreEpisodesLayoutWithAnimation(topEpisodesController, bottomEpisodesController) {
                root.isInvisible = true
            }
            // This callback replaces the one from showMoreEpisodes, so back now finishes the
            // activity.
            setFinishBackCallback()
        }
    }

    // Replaces any earlier back handler with one that finishes the activity.
    private fun setFinishBackCallback() {
        backCallback?.remove()
        backCallback = activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { activity?.finish() }
    }

    override fun handleError(error: DataErrorType) {
        // API errors show a dialog with a callback that finishes the activity. All other errors go
        // to AbsFragment.
        when (error) {
            is DataErrorType.ApiError -> runWithContext { it.showApiErrorDialog(error) { activity?.finish() } }
            else -> super.handleError(error)
        }
    }

    override fun handleMediaKeyEvent(keyEvent: KeyEvent) {
        // Key-down events start a seek or toggle play; key-up events for rewind and fast-forward
        // end a seek run.
        when (keyEvent.action) {
        KeyEvent.ACTION_DOWN -> onKeyDownMedia(keyEvent.keyCode)
        KeyEvent.ACTION_UP -> onKeyUpMedia(keyEvent.keyCode)
        else -> Unit
    }
    }

    override fun updateUserRating(currentRating: Int?) {
        // Maps -1, 0 and 1 to dislike, like and awesome. Null or any other value shows the unrated
        // icon.
        controllerLayoutBinding?.userRatingButton?.setImageResource(
            when (currentRating) {
                -1 -> R.drawable.ic_user_rating_dislike
                0 -> R.drawable.ic_user_rating_like
                1 -> R.drawable.ic_user_rating_awesome
                else -> R.drawable.ic_user_rating
            }
        )
    }

    private fun onKeyDownMedia(keyCode: Int) = when {
        // Media keys do not work while the bottom controller is deactivated or moreEpisodesLayout is shown
        controllerLayoutBinding?.bottomController?.isActivated.isFalse.not().not() -> Unit
        binding?.moreEpisodesLayout?.root?.isVisible.isTrue -> Unit

        else -> when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_REWIND -> onMediaSeek(forward = false)
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onMediaSeek(forward = true)
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE -> onMediaPlayPause()

            else -> Unit
        }
    }

    private fun onKeyUpMedia(keyCode: Int) = when {
        // Releasing a seek key resets both the episodes counter and the bar's clamped click count,
        // so the next seek run starts counting from zero.
        keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
            || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
            playerViewModel.resetEpisodesCounter()
            controllerLayoutBinding?.exoProgress?.resetClampedClicks()
        }

        else -> Unit
    }

    // Acts like pressing the play button, then moves focus to it and reveals whichever controls
    // are hidden.
    private fun onMediaPlayPause() {
        controllerLayoutBinding?.run {
            // Clicking on the playButton does not work if playButton is disabled
            if (playButton.isClickable.not()) return

            onPlayButtonClick() // Calling the playButton behavior.

            // If the episode has ended, onPlayButtonClick took the replay path, so focus is left
            // alone.
            if (playerViewModel.isEnded()) return

            when {
                // If exoProgress is focused, show the playButton and assign the focus to it.
                exoProgress.isFocused -> {
                    controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
                    controllerLayoutBinding?.playButton?.requestFocus()
                    customPlayerController?.showTopControllerWithAnimation()
                }

                // If, for example, the focus is on the top buttons and the timeBar is not selected.
                bottomController.isInvisible -> {
                    customPlayerController?.showControllerWithAnimation()
                    playButton.animateShowFromBottomByHeight()
                    playButton.requestFocus()
                }

                // Just change focus and not lose the button state.
                else -> {
                    playButton.requestFocus()
                }
            }
        }
    }

    // Seeks only when the progress bar already has focus. Otherwise the press brings the bar into
    // focus without seeking.
    private fun onMediaSeek(forward: Boolean) {
        controllerLayoutBinding?.run {
            if (exoProgress.isClickable.not()) return

            when {
                // If exoProgress is focused, seek the player.
                exoProgress.isFocused -> {
                    customPlayerController?.restartTimer()
                    // The click is counted before the ended check. The jump is seekDistance times
                    // the bar's boost, so a boost of 3 moves three base steps.
                    exoProgress.increaseClampedClicks()
                    if (playerViewModel.isEnded()) return
                    if (forward) {
                        playerViewModel.forward(seekDistance * exoProgress.boost)
                    } else {
                        playerViewModel.rewind(seekDistance * exoProgress.boost)
                    }
                }

                // If the controller is shown, hide the playButton and the top controller and focus exoProgress.
                bottomController.isVisible -> {
                    playButton.animateHideToBottomByHeight()
                    customPlayerController?.hideTopControllerWithAnimation()
                    exoProgress.requestFocus()
                }

                // Just show the controller and hide the playButton.
                else -> {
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

    internal fun updateSubtitle(episode: Episode) {
        // Formats season number, episode number and title through details_tv_show_title, and shows
        // the result on both the controller and the overlay.
        val subtitle = getString(
            R.string.details_tv_show_title,
            episode.seasonNumber.toString(),
            episode.episodeNumber.toString(),
            episode.title
        )
        controllerLayoutBinding?.subtitleText?.text = subtitle
        binding?.moreEpisodesLayout?.episodesSubtitleText?.text = subtitle
    }

    internal fun updateMoreEpisodes(season: Season) {
        binding?.moreEpisodesLayout?.moreEpisodesSeasons?.text = getString(R.string.season_dropdown, season.title)
        // submitList can raise onItemRangeInserted in the observer set up in initMoreEpisodes,
        // which then selects the current episode.
        episodesAdapter.submitList(season.episodes)
    }

    internal fun setSelectedPositionForMoreEpisodes(episodeNumber: Int?) {
        episodeNumber?.run {
            // Episode numbers start at 1 while list positions start at 0, so episode 1 is position
            // 0.
            binding?.moreEpisodesLayout?.recyclerViewMoreEpisodes?.setSelectedPosition(episodeNumber - 1)
        }
    }

    // Sets the flag every time it was off, but animates the controls in only when the top
    // controller is visible and the play button is clickable, meaning no animation is running.
    private fun activateBottomController() = controllerLayoutBinding?.apply {
        if (bottomController.isActivated.not()) {
            bottomController.isActivated = true // Notify the activation of the controller.
            if (topController.isVisible && playButton.isClickable) {
                bottomController.animateShowFromBottomByHeight(startDelay = 0L)
                playButton.animateShowFromBottomByHeight(startDelay = 0L)
            }
        }
    }

    // Two separate steps: the activated flag is cleared, and a visible bottom controller slides
    // away.
    private fun deactivateBottomController() = controllerLayoutBinding?.apply {
        if (bottomController.isActivated) {
            bottomController.isActivated = false // Notify the deactivation of the controller.
        }
        if (bottomController.isVisible) {
            bottomController.animateHideToBottomByHeight(startDelay = 0L)
        }
    }


    internal fun updatePlayerMedia(
        tvShow: TvShow,
        episode: Episode,
    ) {
        // A vetoed update leaves the ended episode and any open critical dialog in place.
        if (shouldNotUpdatePlayer()) return

        playerViewModel.setMedia(tvShow, episode)
    }

    private fun shouldNotUpdatePlayer(): Boolean {
        return when {
            // Clears the flag on its first read, so only one emission after a restart is skipped.
            isEndedStateBeforeStopState -> {
                isEndedStateBeforeStopState = false
                true
            }
            // While a continue-watching or sleep-at-end dialog is open over an ended episode, no
            // new media is loaded beneath it.
            isCriticalDialogShowing() && playerViewModel.isEnded() -> true
            else -> false
        }
    }

    private fun isCriticalDialogShowing() = with(dialogManager) {
        isDialogShowing(CONTINUE_WATCHING_DIALOG_ID) || isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID)
    }

    private fun updatePlayButton(playWhenReady: Boolean) {
        // Shows the pause icon while playback is requested, and the play icon otherwise.
        val icon = when {
            playWhenReady -> R.drawable.ic_player_pause
            else -> R.drawable.ic_player_play
        }
        controllerLayoutBinding?.playButton?.setImageResource(icon)
    }

    private fun initPlayerView() = controllerLayoutBinding?.apply {
        // The player view is the default focus target. Its key listener handles the remote while
        // the controller is hidden.
        binding?.playerView?.isFocusable = true
        binding?.playerView?.isFocusableInTouchMode = true
        binding?.playerView?.isClickable = true
        binding?.playerView?.setOnKeyEventListener {
            // Back on the bare player view finishes the activity. The other keys open the controls
            // only after showReadyStateUI has activated the bottom controller.
            onActionDown(KeyEvent.KEYCODE_BACK) { activity?.finish() }
            onActionDown(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER) {
                if (bottomController.isActivated) {
                    customPlayerController?.showControllerWithAnimation()
                    playButton.animateShowFromBottomByHeight()
                    playButton.requestFocus()
                }
            }
            // Left and right go straight to the progress bar with the play button hidden, ready
            // for seeking.
            onActionDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT) {
                if (bottomController.isActivated) {
                    customPlayerController?.showBottomControllerWithAnimation()
                    playButton.animateHideToBottomByHeight()
                    exoProgress.requestFocus()
                }
            }
            onActionDown(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN) {
                if (bottomController.isActivated) {
                    customPlayerController?.showControllerWithAnimation()
                    playButton.animateShowFromBottomByHeight()
                    playButton.requestFocus()
                }
            }
        }

        // Every layout change reports the player view's size to the view model. onDestroyView
        // removes the listener.
        binding?.playerView?.addOnLayoutChangeListener(layoutChangeListener)

        binding?.playerView?.requestFocus()
    }

    private fun initTopController() = controllerLayoutBinding?.apply {
        // TopControllerButtons SetUp
        backButton.setUpTopControllerButton { activity?.finish() }
        // Previous and next save history before switching episodes. The episode button only
        // updates local progress before opening the overlay.
        prevButton.setUpTopControllerButton {
            playerViewModel.resetEpisodesCounter()
            mediaViewModel.saveHistory(playerViewModel.getProgress())
            mediaViewModel.goToPreviousEpisode()
        }
        nextButton.setUpTopControllerButton {
            playerViewModel.resetEpisodesCounter()
            mediaViewModel.saveHistory(playerViewModel.getProgress())
            mediaViewModel.goToNextEpisode(isTrialAccount())
        }
        episodeButton.setUpTopControllerButton {
            playerViewModel.resetEpisodesCounter()
            mediaViewModel.updateLocalProgress(playerViewModel.getProgress())
            showMoreEpisodes()
        }
        subtitlesButton.setUpTopControllerButton { showSubtitlesDialog() }
        audioTrackButton.setUpTopControllerButton { showAudioTracksDialog() }

        // Configured without setUpTopControllerButton. It is not marked activated, restarts the
        // hide timer on both focus gain and loss, and passes focus to setFocused.
        sleepTimerButton.setOnClickListener { showSleepTimerDialog() }
        sleepTimerButton.setOnFocusChangeListener { _, hasFocus ->
            sleepTimerButton.setFocused(hasFocus)
            customPlayerController?.restartTimer()
        }
        sleepTimerButton.setOnKeyEventListener {
            onActionDown(KeyEvent.KEYCODE_BACK) {
                customPlayerController?.hideController()
                binding?.playerView?.requestFocus()
            }
            onActionDown(KeyEvent.KEYCODE_DPAD_DOWN) { controllerLayoutBinding?.playButton?.requestFocus() }
        }

        userRatingButton.setUpTopControllerButton { showUserRatingDialog() }
        // Asks the view model to change the resize mode. The new mode comes back through
        // showResizeStateUI.
        aspectRatioButton.setUpTopControllerButton {
            customPlayerController?.restartTimer()
            playerViewModel.changeResizeMode()
        }
    }

    private fun initBottomController() {
        initPlayButton()
        initProgressBar()
    }

    private fun initPlayButton() = controllerLayoutBinding?.playButton?.apply {
        imageTintList = iconColorList
        // Up from the play button goes to the back button.
        nextFocusUpId = R.id.back_button
        setOnClickListener { onPlayButtonClick() }
        setOnFocusChangeListener { _, hasFocus -> if (hasFocus) customPlayerController?.restartTimer() }
        setOnKeyEventListener {
            onActionDown(KeyEvent.KEYCODE_BACK) {
                customPlayerController?.hideController()
                binding?.playerView?.requestFocus()
            }
            // Down switches to seek mode: the play button and the top controller hide, and the
            // progress bar takes focus.
            onActionDown(KeyEvent.KEYCODE_DPAD_DOWN) {
                this@apply.animateHideToBottomByHeight()
                customPlayerController?.hideTopControllerWithAnimation()
                controllerLayoutBinding?.exoProgress?.requestFocus()
            }
        }
    }

    private fun initProgressBar() = controllerLayoutBinding?.exoProgress?.apply {
        isClickable = true
        val color = ContextCompat.getColor(context, R.color.white_tv)
        // An alpha of 24 out of 255 is about 9% opacity. It is used for both the buffered and the
        // unplayed parts of the bar.
        val grey24Color = ColorUtils.setAlphaComponent(color, 24)
        setBufferedColor(grey24Color)
        setUnplayedColor(grey24Color)

        // When focused, the played part and the scrubber take the brand color. When unfocused, the
        // played part is white_tv, the scrubber is transparent, and the unplayed part uses white
        // instead of white_tv.
        setOnFocusChangeListener { _, hasFocus ->
            setUnplayedColor(
                when {
                    hasFocus -> ColorUtils.setAlphaComponent(color, 24)
                    else -> ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.white), 24)
                }
            )
            setPlayedColor(
                when {
                    hasFocus -> context.getBrandColor()
                    else -> color
                }
            )
            setScrubberColor(
                when {
                    hasFocus -> context.getBrandColor()
                    else -> Color.TRANSPARENT
                }
            )
            if (hasFocus) customPlayerController?.restartTimer()
        }

        setOnKeyEventListener {
            onActionDown(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER) { onPlayButtonClick() }
            onActionDown(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_BACK) {
                controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
                controllerLayoutBinding?.playButton?.requestFocus()
                customPlayerController?.showTopControllerWithAnimation()
            }
            onActionDown(KeyEvent.KEYCODE_DPAD_DOWN) {
                customPlayerController?.hideController()
                binding?.playerView?.requestFocus()
            }
            onActionDown(KeyEvent.KEYCODE_DPAD_RIGHT) {
                customPlayerController?.restartTimer()
                this@apply.increaseClampedClicks()
                // Each press counts a clamped click. The bar seeks only while the episode has not
                // ended.
                if (playerViewModel.isEnded().not()) playerViewModel.forward(seekDistance * this@apply.boost)
            }
            onActionDown(KeyEvent.KEYCODE_DPAD_LEFT) {
                customPlayerController?.restartTimer()
                this@apply.increaseClampedClicks()
                if (playerViewModel.isEnded().not()) playerViewModel.rewind(seekDistance * this@apply.boost)
            }
            onActionUp(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Releasing left or right ends the seek run and resets both counters.
                playerViewModel.resetEpisodesCounter()
                this@apply.resetClampedClicks()
            }
        }
    }

    // On wifi, the error state is set and playback restarts from the current position. A
    // disconnect only sets the error state, and any other connection type leaves the player alone.
    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) = when (status) {
        NetworkUtils.ConnectionType.WIFI -> {
            playerViewModel.setNetworkError()
            playerViewModel.replayFromCurrentPosition()
        }

        NetworkUtils.ConnectionType.DISCONNECTED -> playerViewModel.setNetworkError()
        else -> Unit
    }

    // Tints the loader spinner with the brand color. Does nothing without a context.
    private fun initLoader() = runWithContext { contextNotNull ->
        binding?.loader?.indeterminateDrawable?.setTint(contextNotNull.getBrandColor())
    }

    // The play button switches to the autoplay icon and takes focus. autoHide is turned off, so
    // the controller stays up until showPlayingStateUI turns it back on.
    private fun showEndedPlayerState() {
        handleLoading(false)
        controllerLayoutBinding?.playButton?.setImageResource(R.drawable.ic_player_autoplay)
        controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
        controllerLayoutBinding?.playButton?.requestFocus()

        customPlayerController?.autoHide = false
        customPlayerController?.showControllerWithAnimation()
    }

    /* DIALOGS */

    private fun showUserRatingDialog() = runWithContext { contextNotNull ->
        dialogManager.addDialog(RATING_DIALOG_ID) {
            // Each dialog is registered under its own ID so dialogManager can track or close it.
            // The provider gets this fragment for its callbacks.
            UserRatingDialogProvider(contextNotNull, this)()
        }
    }

    private fun showSubtitlesDialog() = runWithContext { contextNotNull ->
        dialogManager.addDialog(SUBTITLE_DIALOG_ID) {
            SubtitlesDialogProvider(contextNotNull, this)()
        }
    }

    private fun showAudioTracksDialog() = runWithContext { contextNotNull ->
        dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID) {
            ShowAudioTracksDialogAction(contextNotNull, this)()
        }
    }

    private fun showContinueWatchingDialog() = runWithContext { contextNotNull ->
        dialogManager.addDialog(CONTINUE_WATCHING_DIALOG_ID) {
            ShowContinueWatchingDialogAction(contextNotNull, this)()
        }
    }

    private fun showSleepTimerDialog() = runWithContext { contextNotNull ->
        val timeOptions = resources.getIntArray(io.norvaza.core.R.array.sleep_timer_options)
            .map { Time(it, TimeUnit.MINUTES) }
        // The options come from the core integer array and are read as minutes, so a value of 30
        // becomes Time(30, MINUTES).
        dialogManager.addDialog(SLEEP_TIMER_EPISODE_DIALOG_ID) {
            SleepTimerEpisodeDialogProvider(contextNotNull, timeOptions, this)()
        }
    }

    private fun showTvShowSeasonsDialog() = runWithContext { contextNotNull ->
        val seasons = mediaViewModel.lastTvShow?.seasons ?: return@runWithContext
        val season = mediaViewModel.lastMoreEpisodesData.season ?: return@runWithContext
        dialogManager.addDialog(TV_SHOW_SEASON_DIALOG_ID) {
            SeasonsDialogProvider(contextNotNull, season, seasons, this)()
        }
    }

    // IN_PROGRESS shows the raw duration number, whatever its unit. TILL_THE_END shows a text
    // label. Any other state clears the text and uses the off icon.
    private fun manageSleepTimerButton(
        timerState: TimerState,
        time: Time
    ) = controllerLayoutBinding?.sleepTimerButton?.apply {

        // update the button icon
        setIcon(
            when (timerState) {
                TimerState.IN_PROGRESS,
                TimerState.TILL_THE_END -> R.drawable.ic_timer
                else -> R.drawable.ic_timer_off
            }
        )

        // update the button text
        setText(
            when (timerState) {
                TimerState.IN_PROGRESS -> "${time.duration}"

                TimerState.TILL_THE_END ->
                    getString(R.string.player_timer_till_the_end_text)

                else -> ""
            }
        )
    }

    // Warning Handling
    private fun showSleepWarning() {
        // Chooses between the till-the-end dialog, which also starts the finishing timer, and the
        // plain sleep-soon dialog.
        when (playerViewModel.timerStateFlow.value.state) {
            TimerState.TILL_THE_END -> showSleepSoonInTheEndDialog()
            else -> showSleepSoonDialog()
        }
    }

    // The countdown to finishAffinity starts before the dialog is added.
    private fun showSleepSoonInTheEndDialog() = runWithContext { contextNotNull ->
        tillTheEndAlertTimer.start()
        dialogManager.addDialog(SLEEP_SOON_IN_THE_END_DIALOG_ID) {
            ShowSleepSoonInTheEndDialogAction(contextNotNull, this)()
        }
    }

    private fun showSleepSoonDialog() = runWithContext { contextNotNull ->
        dialogManager.addDialog(SLEEP_SOON_DIALOG_ID) {
            ShowSleepSoonDialogAction(contextNotNull, this)()
        }
    }

    /* EXTENSION FUNCTIONS */

    private fun ImageView.setUpTopControllerButton(onClickAction: () -> Unit) {
        // Shared setup for the top buttons: marks them usable, tints them, restarts the hide timer
        // on focus gain, and maps back to hiding the controller and down to the play button.
        isActivated = true
        imageTintList = iconColorList
        setOnFocusChangeListener { _, hasFocus -> if (hasFocus) customPlayerController?.restartTimer() }
        setOnClickListener { onClickAction() }
        setOnKeyEventListener {
            onActionDown(KeyEvent.KEYCODE_BACK) {
                customPlayerController?.hideController()
                binding?.playerView?.requestFocus()
            }
            onActionDown(KeyEvent.KEYCODE_DPAD_DOWN) { controllerLayoutBinding?.playButton?.requestFocus() }
        }
    }

    // Kept as a property so initPlayerView adds the same instance that onDestroyView removes.
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        playerViewModel.setWindowSize(binding?.playerView)
    }

    // Does nothing until a show and an episode have loaded. With rememberMyChoice, the EXO type is
    // stored in the view model. If the activity implements ChangeTvShowPlayerListener, it then
    // swaps in the EXO player for the same show and episode.
    internal fun switchToEXOPlayer(rememberMyChoice: Boolean) {
        val tvShow = mediaViewModel.lastTvShow ?: return
        val episode = mediaViewModel.lastEpisode ?: return
        if (rememberMyChoice) {
            playerViewModel.playerType = PlayerType.EXO
        }
        (activity as? ChangeTvShowPlayerListener)?.setupTvShowPlayerFragment(
            tvShow,
            episode,
            PlayerType.EXO,
            true
        )
    }

    companion object {

        private const val TV_SHOW_DATA_KEY = "TV_SHOW_DATA_KEY"
        private const val SHOW_FROM_OTHER_PLAYER_KEY = "SHOW_FROM_OTHER_PLAYER_KEY"
        private const val SEASON_NUMBER_KEY = "SEASON_NUMBER_KEY"
        private const val EPISODE_NUMBER_KEY = "EPISODE_NUMBER_KEY"
        private const val IS_PLAYING_KEY = "IS_PLAYING_KEY"
        /**
         * Video scale used for ZOOM, applied together with the screen's own aspect ratio.
         */
        private const val ZOOM_SCALE = 1.25f

        // Dialog IDs
        private const val RATING_DIALOG_ID = "RATING_DIALOG_ID"
        private const val CONTINUE_WATCHING_DIALOG_ID = "CONTINUE_WATCHING_DIALOG_ID"
        private const val SUBTITLE_DIALOG_ID = "SUBTITLE_DIALOG_ID"
        private const val SLEEP_TIMER_EPISODE_DIALOG_ID = "SLEEP_TIMER_EPISODE_DIALOG_ID"
        private const val TV_SHOW_SEASON_DIALOG_ID = "TV_SHOW_SEASON_DIALOG_ID"
        private const val SLEEP_SOON_IN_THE_END_DIALOG_ID = "SLEEP_SOON_IN_THE_END_DIALOG_ID"
        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"


        /**
         * Builds the arguments that tvShowData and showFromOtherPlayer read. Without them,
         * tvShowData throws.
         */
        fun create(data: VideoType.TvShow, showFromOtherPlayer: Boolean) = TvShowVLCPlayerFragment().apply {
            arguments = bundleOf(TV_SHOW_DATA_KEY to data, SHOW_FROM_OTHER_PLAYER_KEY to showFromOtherPlayer)
        }
    }
}
