/*
 * A TV movie playback screen that reads a movie descriptor from its arguments, asks the media view
 * model to fetch the stream on every start, and hands each emitted movie to the player view model.
 * Player, timer, network and error flows are collected in lifecycle-bound coroutines and routed to
 * the state callbacks below, which drive the loader, the controller buttons and the dialogs. D-pad
 * and media keys move focus between the top button row, the play button and the progress bar, and
 * seeking is scaled by the progress bar's boost. Across stop and start, the playing flag and a
 * copy of the movie with playFromBeginning set to false are written back into the arguments
 * bundle, so onStop must save before it stops the player and onStart fetches again.
 */
package io.norvaza.tvmovieplayer.ui

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import io.norvaza.analytics.logPlayerName
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.NetworkChecker
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.isFalse
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.movie.Movie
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
import io.norvaza.tvcoreplayer.utils.getAudioTrackDialog
import io.norvaza.tvcoreplayer.utils.getRateTitleDialog
import io.norvaza.tvcoreplayer.utils.getSleepTimerAlertDialog
import io.norvaza.tvcoreplayer.utils.getSleepTimerDialog
import io.norvaza.tvcoreplayer.utils.getSubtitleDialog
import io.norvaza.tvcoreplayer.utils.isCurrentSdkMoreOrEquals
import io.norvaza.tvcoreplayer.utils.showPlaybackErrorDialog
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.TillThenEndAlertTimer
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvcoreui.utils.setOnKeyEventListener
import io.norvaza.tvmovieplayer.R
import io.norvaza.tvmovieplayer.databinding.FragmentMoviePlayerBinding
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding
import io.norvaza.tvmovieplayer.di.getActivityMoviePlayerComponent
import io.norvaza.tvmovieplayer.interfaces.ChangeMoviePlayerListener
import io.norvaza.tvmovieplayer.interfaces.MoviePlayerScreen
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerUIState
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel
import io.norvaza.tvmovieplayer.viewmodel.MoviePlayerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Also receives media key events through handleMediaKeyEvent, which forwards only key down and key
 * up actions.
 */
class MoviePlayerFragment : AbsFragment(R.layout.fragment_movie_player), MoviePlayerScreen,
    MediaKeyEventListener {

    /**
     * Built through SavedStateViewModelFactory so the view model gets a SavedStateHandle, with its
     * factory taken from the activity's component; it fetches media, emits links and errors, and
     * saves history.
     */
    internal val mediaViewModel by viewModels<MovieMediaViewModel> {
        SavedStateViewModelFactory(this) { handle ->
            getActivityMoviePlayerComponent().mediaViewModelFactory().create(handle)
        }
    }
    /**
     * Owns the player, its state and timer flows, and the track, seek and resize operations used
     * throughout this screen.
     */
    internal val playerViewModel by viewModels<MoviePlayerViewModel> {
        SavedStateViewModelFactory(this) { handle ->
            getActivityMoviePlayerComponent().playerViewModelFactory().create(handle)
        }
    }

    /**
     * Read from arguments on every access and throws if the entry is missing or of another type;
     * onStop replaces the entry with an updated copy.
     */
    internal val movieData: VideoType.Movie
        get() = arguments?.getSerializable(MOVIE_DATA_KEY) as? VideoType.Movie
            ?: throw IllegalArgumentException("Not find data for MoviePlayer")
    /**
     * Defaults to false when absent and is passed through to the playback error dialog.
     */
    private val showFromOtherPlayer get() = arguments?.getBoolean(SHOW_FROM_OTHER_PLAYER_KEY) ?: false
    /**
     * Tint selector for the top controller icons, resolved again on each access.
     */
    private val iconColorList get() = runWithContext { iconList ->
        ContextCompat.getColorStateList(iconList, R.color.tv_buttons_tint_selector)
    }
    /**
     * Dialogs are registered under the string ids in the companion object, so they can be closed
     * or checked for visibility by id later.
     */
    private val dialogManager = DialogManager(lifecycle)
    /**
     * Base seek step, multiplied by the progress bar's boost on each press; for example, a step of
     * 10 with a boost of 3 asks the player to move by 30.
     */
    internal val seekDistance get() = resources.getInteger(R.integer.tvshow_seek_distance).toLong()

    /**
     * Kept in arguments so it survives recreation; it defaults to true, so on a first start
     * updatePlayerMedia receives shouldPause = false.
     */
    internal var isPlayingBeforeStop: Boolean
        get() = arguments?.getBoolean(IS_PLAYING_KEY, true) ?: true
        /**
         * Does nothing when the fragment has no arguments.
         */
        private set(value) = arguments?.putBoolean(IS_PLAYING_KEY, value) ?: Unit

    /**
     * On expiry it finishes every activity in the task; showSleepSoonInTheEndDialog starts it, and
     * turning the timer off or destroying the fragment cancels it.
     */
    internal val tillTheEndAlertTimer = TillThenEndAlertTimer {
        activity?.finishAffinity()
    }

    /**
     * Cleared in onDestroyView; all view access uses safe calls, so callbacks that arrive after
     * the view is gone do nothing.
     */
    private var binding: FragmentMoviePlayerBinding? = null
    internal var controllerLayoutBinding: MovieControllerLayoutBinding? = null
    /**
     * Built in initViews and released in onDestroy.
     */
    internal var customPlayerController: CustomPlayerController? = null

    /**
     * Injected in onAttach, before initViewModels collects its flow.
     */
    @Inject
    lateinit var networkConnectivityObserver: NetworkChecker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getActivityMoviePlayerComponent().inject(this)
        logPlayerName("exo_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMoviePlayerBinding.inflate(inflater, container, false)
        // The controller layout is found by id inside the inflated root; if it is missing, the
        // controller binding stays null and the controls are skipped.
        controllerLayoutBinding = binding?.root?.findViewById<View>(R.id.movie_custom_controller)
            ?.let(MovieControllerLayoutBinding::bind)

        return binding?.root
    }

    override fun initViewModels() {
        // These three collectors run only while the fragment is started, which lines up with the
        // fetchMedia call in onStart.
        collectLatestWithRepeat(Lifecycle.State.STARTED) {
            launch {
                mediaViewModel.mediaLinkFlow.collectLatest { movie ->
                    updateTitle(movie)
                    // A movie that was paused at stop time gives isPlayingBeforeStop = false, so
                    // it is reloaded with shouldPause = true.
                    updatePlayerMedia(movie, isPlayingBeforeStop.not())
                }
            }

            launch {
                networkConnectivityObserver.networkFlow.collectLatest { status ->
                    updateNetworkStatus(status)
                }
            }

            launch {
                mediaViewModel.requestErrorFlow.collectLatest { error ->
                    handleError(error)
                }
            }
        }

        // The timer state is collected in a wider lifecycle window than the media flows.
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            playerViewModel.timerStateFlow.collectLatest { state -> showTimerStateUI(state) }
        }

        // From Android N the player UI follows the state while started; on older versions it does
        // so only while resumed.
        collectLatestWithRepeat(
            if (isCurrentSdkMoreOrEquals(Build.VERSION_CODES.N)) Lifecycle.State.STARTED else Lifecycle.State.RESUMED
        ) {
            playerViewModel.playerStateFlow.collectLatest { state -> updatePlayerUI(state) }
        }
    }

    override fun initViews() {
        // onAnimating is the animation callback, so the controller's buttons stop taking clicks
        // while it shows or hides.
        customPlayerController = CustomPlayerController.Builder()
            .setTopController(controllerLayoutBinding?.topController)
            .setBottomController(controllerLayoutBinding?.bottomController)
            .setAnimationCallback(::onAnimating)
            .build()

        initLoader()
        initPlayerView()
        initTopController()
        initBottomController()

        // The player view is handed over after the controller's key and focus listeners are set
        // up.
        playerViewModel.initPlayerView(binding?.playerView)

        controllerLayoutBinding?.debugPlayerLabel?.text = "new_exo"
        controllerLayoutBinding?.debugPlayerLabel?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; playFromBeginning can be true only until the first onStop, which
        // rewrites it to false.
        mediaViewModel.fetchMedia(movieData.id, movieData.playFromBeginning)
        // After the movie ends the controller stays up, so the replay button remains reachable.
        if (!playerViewModel.isEnded) customPlayerController?.hideController()
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved as history on every pause, including the pause that comes before a
        // stop.
        mediaViewModel.saveHistory(playerViewModel.progress)
    }

    override fun onStop() {
        super.onStop()
        // Read before playerViewModel.stop() below, so it records playback as it was at the moment
        // of stopping.
        isPlayingBeforeStop = playerViewModel.isPlaying
        // The next onStart fetch then passes false for playFromBeginning.
        arguments?.putSerializable(MOVIE_DATA_KEY, movieData.copy(playFromBeginning = false))
        // Only the dialogs that list player tracks are closed; the sleep timer and rating dialogs
        // are left open.
        dialogManager.closeDialog(SUBTITLE_DIALOG_ID, AUDIO_TRACK_DIALOG_ID)
        playerViewModel.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        controllerLayoutBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup waits for onDestroy, not onDestroyView, because the controller and the player
        // view model outlive a view recreation.
        tillTheEndAlertTimer.cancel()
        customPlayerController?.release()
        playerViewModel.release()
    }

    override fun handleLoading(isLoading: Boolean) {
        binding?.loader?.isVisible = isLoading
    }

    override fun updateElementsUI(state: MoviePlayerUIState) {
        controllerLayoutBinding?.audioTrackButton?.isVisible = state.showAudioTracks
        controllerLayoutBinding?.subtitlesButton?.isVisible = state.hasSubtitles

        // Only TURN_ON shows the "on" icon; every other subtitles state shows "off".
        val subtitlesIcon = if (
            state.subtitlesState == SubtitlesState.TURN_ON
        ) {
            R.drawable.ic_player_subtitles_on
        } else {
            R.drawable.ic_player_subtitles_off
        }
        controllerLayoutBinding?.subtitlesButton?.setImageResource(subtitlesIcon)
    }

    override fun showErrorUIState(state: MoviePlayerUIState) {
        when (state.error) {
            PlayerError.NO_ERROR -> Unit
            // AVI errors switch to VLC at once without remembering the choice.
            PlayerError.AVI_ERROR -> runWithContext {
                switchToVLCPlayer(false)
            }
            // The dialog can switch to VLC through switchToVLCPlayer; its retry callback fetches
            // the movie again without restarting it from the beginning.
            PlayerError.SOURCE -> showPlaybackErrorDialog(
                PlayerType.EXO,
                movieData.mediaType,
                showFromOtherPlayer,
                ::switchToVLCPlayer
            ) {
                mediaViewModel.fetchMedia(movieData.id, false)
            }
            PlayerError.UNCHECKED_NETWORK -> playerViewModel.checkRegionError()
            // A network error only shows the loader; updateNetworkStatus resumes playback once
            // WIFI is reported.
            PlayerError.NETWORK -> handleLoading(true)
            else -> runWithContext {
                Toast.makeText(it, it.getString(R.string.player_error_play_default), Toast.LENGTH_LONG).show()
                activity?.finishAffinity()
            }
        }
    }

    internal fun showTimerStateUI(state: SleepTimerState) {
        manageSleepTimerButton(state.state, state.time)
        val time = state.time

        when (state.state) {
            TimerState.IN_PROGRESS -> {
                // toMinutes truncates, so 119 seconds gives 1 minute and triggers the warning,
                // while 120 seconds gives 2 and does not.
                if (time.timeUnit.toMinutes(time.duration) <= 1) {
                    showSleepWarning()
                }
            }
            // A finished timer stops playback and closes every activity in the task.
            TimerState.FINISHED -> {
                playerViewModel.stop()
                activity?.finishAffinity()
            }
            else -> Unit
        }
    }

    override fun showResizeStateUI(resizeMode: ResizeMode) {
        // DEFAULT maps to FIT; each other mode maps to the layout mode of the same name.
        binding?.playerView?.resizeMode = when (resizeMode) {
            ResizeMode.FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            ResizeMode.DEFAULT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

    override fun showIdleStateUI(state: MoviePlayerUIState) {
        // Idle after the end is ignored, so the replay UI stays in place.
        if (state.ended) return
        // If the state still reports loading or playing while idle, the player is paused;
        // otherwise the loader is shown.
        if (state.isLoading || state.isPlaying) playerViewModel.pause() else handleLoading(true)
    }

    override fun showBufferingStateUI(state: MoviePlayerUIState) {
        handleLoading(true)
    }

    override fun showReadyStateUI(state: MoviePlayerUIState) {
        handleLoading(false)

        // Subtitle and audio tracks are set up only once the player is ready.
        playerViewModel.initSubtitles()
        playerViewModel.initAudioTrack()

        updatePlayButton(state.playWhenReady)
        activateBottomController()

        // The controller hides itself only during playback; while paused it stays on screen.
        customPlayerController?.autoHide = playerViewModel.isPlaying
        customPlayerController?.restartTimer()
    }

    override fun showEndedStateUI(state: MoviePlayerUIState) {
        controllerLayoutBinding?.apply {
            // The play button becomes a replay button; onPlayButtonClick checks isEnded first, so
            // it replays.
            playButton.setImageResource(R.drawable.ic_replay)
            customPlayerController?.autoHide = false
            customPlayerController?.showControllerWithAnimation()

            playButton.animateShowFromBottomByHeight()
            playButton.requestFocus()
            // With a till-the-end timer, the end of the movie starts the alert countdown that
            // closes the app.
            if (playerViewModel.timerStateFlow.value.state == TimerState.TILL_THE_END) {
                showSleepWarning()
            }
        }
    }

    override fun onPlayButtonClick() {
        when {
            // The ended check must come first, or a finished movie would call resume instead of
            // replay.
            playerViewModel.isEnded -> playerViewModel.replay()
            playerViewModel.isPlaying -> playerViewModel.pause()
            playerViewModel.isPlaying.not() -> playerViewModel.resume()
            else -> Unit
        }
    }

    /**
     * All controller controls stop taking clicks while animating; onMediaPlayPause and onMediaSeek
     * check isClickable, so media keys are also ignored mid-animation.
     */
    override fun onAnimating(isAnimating: Boolean) {
        with(controllerLayoutBinding ?: return) {
            backButton.isClickable = isAnimating.not()
            subtitlesButton.isClickable = isAnimating.not()
            audioTrackButton.isClickable = isAnimating.not()
            sleepTimerButton.isClickable = isAnimating.not()
            userRatingButton.isClickable = isAnimating.not()
            aspectRatioButton.isClickable = isAnimating.not()
            playButton.isClickable = isAnimating.not()
            exoProgress.isClickable = isAnimating.not()
        }
    }

    override fun handleError(error: DataErrorType) {
        if (error is DataErrorType.ApiError) {
            runWithContext {
                // The server message is shown, or an empty toast when it is null, and then the
                // task closes.
                Toast.makeText(it, error.message.orEmpty(), Toast.LENGTH_LONG).show()
                activity?.finishAffinity()
            }
        } else {
            super.handleError(error)
        }
    }

    override fun handleMediaKeyEvent(keyEvent: KeyEvent) {
        when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> onKeyDownMedia(keyEvent.keyCode)
            KeyEvent.ACTION_UP -> onKeyUpMedia(keyEvent.keyCode)
        }
    }

    override fun updateUserRating(currentRating: Int?) {
        // -1, 0 and 1 pick the dislike, like and awesome icons; null and any other value show the
        // neutral icon.
        controllerLayoutBinding?.userRatingButton?.setImageResource(
            when (currentRating) {
                -1 -> R.drawable.ic_user_rating_dislike
                0 -> R.drawable.ic_user_rating_like
                1 -> R.drawable.ic_user_rating_awesome
                else -> R.drawable.ic_user_rating
            }
        )
    }

    private fun updatePlayButton(playWhenReady: Boolean) {
        val playButtonImage = when (playWhenReady) {
            true -> R.drawable.ic_player_pause
            false -> R.drawable.ic_player_play
        }

        controllerLayoutBinding?.playButton?.setImageResource(playButtonImage)
    }

    private fun onKeyDownMedia(keyCode: Int) {
        // Media keys are ignored until showReadyStateUI activates the bottom controller.
        if (controllerLayoutBinding?.bottomController?.isActivated.isFalse) return
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE -> onMediaPlayPause()
            KeyEvent.KEYCODE_MEDIA_REWIND -> onMediaSeek(forward = false)
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onMediaSeek(forward = true)
        }
    }

    private fun onKeyUpMedia(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_REWIND,
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> controllerLayoutBinding?.exoProgress?.resetClampedClicks()
        }
    }

    private fun onMediaPlayPause() {
        controllerLayoutBinding?.apply {
            if (!playButton.isClickable) return@apply

            onPlayButtonClick()
            // After toggling, focus moves from the progress bar back to the play button with the
            // top row; if the bottom row is hidden, the whole controller is shown.
            when {
                exoProgress.isFocused -> {
                    controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
                    controllerLayoutBinding?.playButton?.requestFocus()

                    customPlayerController?.showTopControllerWithAnimation()
                }
                bottomController.isInvisible -> {
                    customPlayerController?.showControllerWithAnimation()
                    playButton.animateShowFromBottomByHeight()
                    playButton.requestFocus()
                }
                else -> playButton.requestFocus()
            }
        }
    }

    private fun onMediaSeek(forward: Boolean) {
        controllerLayoutBinding?.apply {
            // When the progress bar is not focused, the first seek key only reveals and focuses
            // the bar; seeking begins on later presses.
            if (!exoProgress.isClickable) return@apply

            when {
                exoProgress.isFocused -> {
                    customPlayerController?.restartTimer()
                    exoProgress.increaseClampedClicks()

                    if (forward) {
                        // Forward seeking is ignored after the movie has ended, but rewinding
                        // still works.
                        if (playerViewModel.isEnded) return@apply
                        else playerViewModel.forward(seekDistance * exoProgress.boost)
                    } else playerViewModel.rewind(seekDistance * exoProgress.boost)
                }
                bottomController.isVisible -> {
                    playButton.animateHideToBottomByHeight()
                    customPlayerController?.hideTopControllerWithAnimation()
                    exoProgress.requestFocus()
                }
                else -> {
                    customPlayerController?.showBottomControllerWithAnimation()
                    playButton.animateHideToBottomByHeight()
                    exoProgress.requestFocus()
                }
            }
        }
    }

    internal fun updateTitle(movie: Movie) {
        controllerLayoutBinding?.titleText?.text = movie.title
    }

    private fun initLoader() = runWithContext { activeContext ->
        binding?.loader?.indeterminateDrawable?.setTint(activeContext.getBrandColor())
    }

    private fun initPlayerView() = controllerLayoutBinding?.apply {
        // These keys act on the bare player view: center, enter, up and down show the full
        // controller, while left and right show only the bottom row without seeking.
        binding?.playerView?.setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                customPlayerController?.showControllerWithAnimation()
                playButton.requestFocus()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN)) {
                customPlayerController?.showControllerWithAnimation()
                playButton.requestFocus()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT)) {
                customPlayerController?.showBottomControllerWithAnimation()
                playButton.animateHideToBottomByHeight()
                exoProgress.requestFocus()
            }
        }
    }

    private fun initTopController() {
        controllerLayoutBinding?.apply {
            backButton.setUpTopControllerButton {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            subtitlesButton.setUpTopControllerButton {
                showSubtitles()
            }

            audioTrackButton.setUpTopControllerButton {
                showAudioTracks()
            }

            // Set up by hand instead of through setUpTopControllerButton: it gets no tint, updates
            // its focused look through setFocused, and restarts the hide timer on any focus
            // change.
            sleepTimerButton.apply {
                setOnClickListener { showSleepTimerDialog() }
                setOnFocusChangeListener { _, hasFocus ->
                    setFocused(hasFocus)
                    customPlayerController?.restartTimer()
                }
                setOnKeyEventListener {
                    onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK)) {
                        customPlayerController?.hideController()
                    }
                    onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                        controllerLayoutBinding?.playButton?.requestFocus()
                    }
                }
            }

            userRatingButton.setUpTopControllerButton {
                showUserRatingDialog()
            }

            aspectRatioButton.setUpTopControllerButton {
                customPlayerController?.restartTimer()
                // Resize modes are cycled in the view model, and the result comes back through
                // showResizeStateUI.
                playerViewModel.changeResizeMode()
            }
        }
    }

    private fun initBottomController() {
        initPlayButton()
        initProgressBar()
    }

    private fun initPlayButton() = controllerLayoutBinding?.playButton?.apply {
        // The button is tinted with the brand color when focused and white otherwise.
        imageTintList = DrawableUtils.getFocusableColor(
            context.getBrandColor(),
            ContextCompat.getColor(context, R.color.white_tv)
        )
        // Pressing up from the play button goes to the back button.
        nextFocusUpId = R.id.back_button

        setOnClickListener { onPlayButtonClick() }
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) customPlayerController?.restartTimer()
        }
        setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                // Pressing down hides the play button and hands focus to the progress bar.
                this@apply.animateHideToBottomByHeight()
                controllerLayoutBinding?.exoProgress?.requestFocus()
            }
        }
    }

    private fun initProgressBar() = controllerLayoutBinding?.exoProgress?.apply {
        isClickable = true
        val whiteColor = ContextCompat.getColor(context, R.color.white_tv)
        // Alpha 24 of 255 makes the buffered and unplayed parts faint.
        val fillColor = ColorUtils.setAlphaComponent(whiteColor, PROGRESS_BAR_ALPHA)

        setBufferedColor(fillColor)
        setUnplayedColor(fillColor)

        // When focused, the bar uses white_tv, brand-colored progress and a visible scrubber; when
        // unfocused, it uses plain white and a transparent scrubber.
        setOnFocusChangeListener { _, hasFocus ->
            setUnplayedColor(
                when {
                    hasFocus -> ColorUtils.setAlphaComponent(whiteColor, PROGRESS_BAR_ALPHA)
                    else -> ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(context, R.color.white),
                        PROGRESS_BAR_ALPHA
                    )
                }
            )

            setPlayedColor(
                when {
                    hasFocus -> context.getBrandColor()
                    else -> whiteColor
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
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                onPlayButtonClick()
            }
            // Up and back leave the bar and restore the play button and the top row.
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_BACK)) {
                controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
                controllerLayoutBinding?.playButton?.requestFocus()
                customPlayerController?.showTopControllerWithAnimation()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                customPlayerController?.restartTimer()
            }
            // Each press raises the click count before the step is computed, so repeated presses
            // seek by seekDistance times the current boost.
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT)) {
                customPlayerController?.restartTimer()
                this@apply.increaseClampedClicks()
                if (playerViewModel.isEnded.not()) {
                    playerViewModel.forward(seekDistance * this@apply.boost)
                }
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT)) {
                customPlayerController?.restartTimer()
                this@apply.increaseClampedClicks()
                playerViewModel.rewind(seekDistance * this@apply.boost)
            }
            // Releasing left or right resets the count, so the next press starts from the base
            // boost again.
            onActionUp(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)) {
                this@apply.resetClampedClicks()
            }
        }
    }

    private fun showSleepTimerDialog() = runWithContext { activeContext ->
        val times = resources.getIntArray(io.norvaza.core.R.array.sleep_timer_options)
            .map { Time(it, TimeUnit.MINUTES) }
        dialogManager.addDialog(SLEEP_TIMER_MOVIE_DIALOG_ID) {
            getSleepTimerDialog(activeContext, times) { time, state ->
                if (state == TimerState.OFF) tillTheEndAlertTimer.cancel()

                // OFF cancels both timers; any other state sets the timer, with the till-the-end
                // flag set only for TILL_THE_END.
                if (state == TimerState.OFF) playerViewModel.cancelTimer() else playerViewModel.setTimer(time, state == TimerState.TILL_THE_END)

                // Picking an option also resumes playback if it was paused.
                if (playerViewModel.isPlaying.not()) onPlayButtonClick()
            }
        }
    }

    private fun showUserRatingDialog() = runWithContext { activeContext ->
        dialogManager.addDialog(RATING_DIALOG_ID) {
            getRateTitleDialog(activeContext) { rate ->
                rate?.let(UserRatingPickAction(this@MoviePlayerFragment))
                // When the dialog closes without a rating, focus returns to the rating button.
                if (rate == null) controllerLayoutBinding?.userRatingButton?.requestFocus()
            }
        }
    }

    private fun showSubtitles() = runWithContext { activeContext ->
        dialogManager.addDialog(SUBTITLE_DIALOG_ID) {
            val subtitles = playerViewModel.getSubtitles()
            getSubtitleDialog(
                context = activeContext,
                subtitle = subtitles.getOrNull(playerViewModel.currentSubtitleNumber - 1),
                subtitlesList = subtitles
            ) { subtitle ->
                subtitle?.let { playerViewModel.enableSubtitles(subtitles.indexOf(it)) }

                if (subtitle != null) controllerLayoutBinding?.audioTrackButton?.requestFocus()
            }
        }
    }

    private fun showAudioTracks() = runWithContext { activeContext ->
        dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID) {
            val tracks = playerViewModel.getAudioTracks()
            getAudioTrackDialog(
                context = activeContext,
                currentAudioTrack = tracks.getOrNull(playerViewModel.currentAudioTrackNumber),
                audioTrackList = tracks
            ) { audioTrack ->
                audioTrack?.let { playerViewModel.selectAudioTrack(tracks.indexOf(it)) }
                if (audioTrack != null) controllerLayoutBinding?.subtitlesButton?.requestFocus()
            }
        }
    }

    private fun showSleepWarning() {
        when (playerViewModel.timerStateFlow.value.state) {
            TimerState.TILL_THE_END -> showSleepSoonInTheEndDialog()
            else -> showSleepSoonDialog()
        }
    }

    private fun showSleepSoonInTheEndDialog() = runWithContext { activeContext ->
        with(tillTheEndAlertTimer) { start() }
        dialogManager.addDialog(SLEEP_SOON_IN_THE_END_DIALOG_ID) {
            val alertMessage = getString(R.string.player_timer_alert_text, tillTheEndAlertTimer.leftTime)
            getSleepTimerAlertDialog(activeContext, alertMessage)
        }
    }

    private fun showSleepSoonDialog() = runWithContext { activeContext ->
        dialogManager.addDialog(SLEEP_SOON_DIALOG_ID) {
            // The message shows the raw duration number of the current timer.
            val timer = playerViewModel.timerStateFlow.value.time.duration
            val alertMessage = getString(R.string.player_timer_warning_text, timer.toString())
            getSleepTimerAlertDialog(activeContext, alertMessage)
        }
    }

    internal fun switchToVLCPlayer(rememberMyChoice: Boolean) {
        // Does nothing until a movie has been loaded.
        val lastMovie = mediaViewModel.lastMovie ?: return

        // The VLC choice is persisted only when the user asked for it to be remembered; the
        // activity is asked to swap in a VLC player for the last movie either way.
        if (rememberMyChoice) playerViewModel.playerType = PlayerType.VLC
        (activity as? ChangeMoviePlayerListener)?.setupMoviePlayerFragment(
            lastMovie,
            PlayerType.VLC,
            true
        )
    }

    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) {
        // Only a WIFI status prepares and resumes the player; other connection types are ignored.
        if (status == NetworkUtils.ConnectionType.WIFI) playerViewModel.prepareAndResume()
    }

    internal fun updatePlayerMedia(movie: Movie, shouldPause: Boolean) {
        // The new media is skipped while the end-of-movie sleep alert is showing or after the end,
        // so the fetch on start does not reload a finished movie.
        if (
            dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID).not() &&
            playerViewModel.isEnded.not()
        ) {
            playerViewModel.setMedia(movie, shouldPause)
        }
    }

    private fun activateBottomController() = controllerLayoutBinding?.apply {
        // Activation happens only once; repeated ready states return here.
        if (bottomController.isActivated) return@apply
        bottomController.isActivated = true

        // The bottom row animates in only when the top row is visible and no animation is running.
        if (topController.isVisible && playButton.isClickable) {
            bottomController.animateShowFromBottomByHeight(startDelay = 0)
            playButton.animateShowFromBottomByHeight(startDelay = 0)
        }
    }

    internal fun deactivateBottomController() = controllerLayoutBinding?.apply {
        // The bottom row stays active while the end-of-movie sleep alert is showing.
        if (
            dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID) ||
            bottomController.isActivated.not()
        ) return@apply

        bottomController.isActivated = false
        // Deactivation resets the play button to the play icon and hides the bottom row if it is
        // visible.
        updatePlayButton(false)

        if (bottomController.isVisible) {
            bottomController.animateHideToBottomByHeight(startDelay = 0)
        }
    }

    /**
     * Shared setup for the top buttons: icon tint, a hide-timer restart on focus, back hides the
     * controller, and down moves focus to the play button.
     */
    private fun ImageView.setUpTopControllerButton(onClickAction: () -> Unit) {
        imageTintList = iconColorList
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) customPlayerController?.restartTimer()
        }
        setOnClickListener { onClickAction.invoke() }
        setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK)) {
                customPlayerController?.hideController()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                controllerLayoutBinding?.playButton?.requestFocus()
            }
        }
    }

    private fun manageSleepTimerButton(timerState: TimerState, time: Time) =
        controllerLayoutBinding?.sleepTimerButton?.apply {
            setIcon(when (timerState) {
                // An icon is shown for a running or till-the-end timer; any other state shows the
                // off icon.
                TimerState.IN_PROGRESS, TimerState.TILL_THE_END -> R.drawable.ic_timer
                else -> R.drawable.ic_timer_off
            })

            setText(when (timerState) {
                // A running timer shows its duration number, till-the-end shows a label, and other
                // states clear the text.
                TimerState.IN_PROGRESS -> time.duration.toString()
                TimerState.TILL_THE_END -> getString(R.string.player_timer_till_the_end_text)
                else -> ""
            })
        }

    companion object {
        private const val MOVIE_DATA_KEY = "MOVIE_DATA_KEY"
        private const val IS_PLAYING_KEY = "IS_PLAYING_KEY"
        private const val SHOW_FROM_OTHER_PLAYER_KEY = "SHOW_FROM_OTHER_PLAYER_KEY"
        private const val SLEEP_TIMER_MOVIE_DIALOG_ID = "SLEEP_TIMER_MOVIE_DIALOG_ID"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"
        private const val SUBTITLE_DIALOG_ID = "SUBTITLE_DIALOG_ID"
        private const val SLEEP_SOON_IN_THE_END_DIALOG_ID = "SLEEP_SOON_IN_THE_END_DIALOG_ID"
        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val RATING_DIALOG_ID = "RATING_DIALOG_ID"

        // Alpha of the buffered and unplayed parts of the progress bar
        private const val PROGRESS_BAR_ALPHA = 24

        /**
         * IS_PLAYING_KEY is not set here, so the first start treats the movie as playing and does
         * not pause it.
         */
        fun create(data: VideoType.Movie, showFromOtherPlayer: Boolean) = MoviePlayerFragment().apply {
            arguments = bundleOf(
                MOVIE_DATA_KEY to data,
                SHOW_FROM_OTHER_PLAYER_KEY to showFromOtherPlayer
            )
        }
    }
}
