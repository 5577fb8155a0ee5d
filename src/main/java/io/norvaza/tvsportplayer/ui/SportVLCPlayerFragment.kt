/*
 * Plays a sport event with the VLC-based player on a TV screen and turns remote-control and media
 * keys into play, pause, seek and controller show/hide actions. SportMediaViewModel fetches the
 * event and saves watch history, while SportVLCPlayerViewModel drives playback. Collectors started
 * in initViewModels feed their states back into the show*StateUI and update* methods. The fragment
 * arguments hold the sport data, the came-from-other-player flag and whether playback was running
 * at the last stop. All dialogs go through one DialogManager keyed by string ids, and a finished
 * sleep timer stops playback and finishes every activity of the task.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import io.norvaza.analytics.logPlayerName
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.NetworkChecker
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.isFalse
import io.norvaza.core.utils.showAspectRatioSnackBar
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.Time
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.interfaces.MediaKeyEventListener
import io.norvaza.tvcoreplayer.utils.CustomPlayerController
import io.norvaza.tvcoreplayer.utils.DialogManager
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.createOkDialog
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvcoreui.utils.setOnKeyEventListener
import io.norvaza.tvsportplayer.R
import io.norvaza.tvsportplayer.databinding.FragmentSportVlcPlayerBinding
import io.norvaza.tvsportplayer.databinding.SportControllerLayoutBinding
import io.norvaza.tvsportplayer.di.getActivitySportPlayerComponent
import io.norvaza.tvsportplayer.interfaces.ChangeSportPlayerListener
import io.norvaza.tvsportplayer.interfaces.SportVLCPlayerScreen
import io.norvaza.tvsportplayer.ui.state.SportVLCPlayerUIState
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel
import io.norvaza.tvsportplayer.viewmodel.SportVLCPlayerViewModel
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Media keys arrive through handleMediaKeyEvent from MediaKeyEventListener, while D-pad and Enter
 * keys are handled by key listeners set on the views themselves.
 */
class SportVLCPlayerFragment :
    AbsFragment(R.layout.fragment_sport_vlc_player),
    SportVLCPlayerScreen,
    MediaKeyEventListener {
    /**
     * Exists only between onCreateView and onDestroyView. Every access uses a safe call, so
     * callbacks that fire after the view is gone do nothing.
     */
    private var binding: FragmentSportVlcPlayerBinding? = null
    /**
     * Bound to the same root as binding, so the controller views are looked up inside the fragment
     * layout. It is cleared together with binding.
     */
    internal var controllerLayoutBinding: SportControllerLayoutBinding? = null

    /**
     * Filled by the component injection in onAttach, so it must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var networkConnectivityObserver: NetworkChecker

    /**
     * Fragment-scoped, and built through SavedStateViewModelFactory with a creator that receives
     * this fragment.
     */
    internal val mediaViewModel: SportMediaViewModel by viewModels {
        SavedStateViewModelFactory(this, MediaViewModelCreator(this))
    }

    internal val playerViewModel: SportVLCPlayerViewModel by viewModels {
        SavedStateViewModelFactory(this, PlayerViewModelCreator(this))
    }

    /**
     * Built in initViews and released in onDestroy. Until it is built, every call through the
     * safe-call chain is skipped.
     */
    internal var customPlayerController: CustomPlayerController? = null

    // Closes the app when the "till the end" warning is not dismissed in time
    internal val tillTheEndAlertTimer =
        object : CountDownTimer(TILL_THE_END_DURATION, TILL_THE_END_DURATION) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                playerViewModel.stop()
                activity?.finishAffinity()
            }
        }

    /**
     * Receives the fragment lifecycle. Dialogs are added, queried and closed by the *_DIALOG_ID
     * constants, so each id stands for one logical dialog.
     */
    private val dialogManager = DialogManager(lifecycle)

    /**
     * Passes the player view to setWindowSize on every layout change so the video output follows
     * the view size. It is added in initPlayerView and removed in onDestroyView.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            playerViewModel.setWindowSize(binding?.playerView)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before any lifecycle callback that could read
        // networkConnectivityObserver.
        getActivitySportPlayerComponent().inject(this)
        logPlayerName("vlc_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSportVlcPlayerBinding.inflate(inflater, container, false)
        // Binds to the already inflated root instead of inflating a second layout, so both
        // bindings share one view tree.
        controllerLayoutBinding = binding?.let { SportControllerLayoutBinding.bind(it.root) }
        return binding?.root
    }

    override fun initViewModels() {
        // The four collectors are separate launches, so one suspending collector cannot hold up
        // the others. They are tied to Lifecycle.State.STARTED.
        collectLatestWithRepeat(Lifecycle.State.STARTED) {
            launch { SportMediaStateCollector(this@SportVLCPlayerFragment).collect() }
            launch { NetworkStatusCollector(this@SportVLCPlayerFragment).collect() }
            launch { PlayerUiStateCollector(this@SportVLCPlayerFragment).collect() }
            launch { PlayerEffectCollector(this@SportVLCPlayerFragment).collect() }
        }
        // Timer state is tied to CREATED rather than STARTED, so showTimerStateUI can still stop
        // playback and finish the task while the screen is stopped.
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            playerViewModel.timerStateFlow.collectLatest {
                showTimerStateUI(it)
            }
        }
    }

    override fun initViews() {
        // The animation callback goes to onAnimating, which makes the controller buttons
        // unclickable while the bars move.
        customPlayerController =
            CustomPlayerController
                .Builder()
                .setTopController(controllerLayoutBinding?.topController)
                .setBottomController(controllerLayoutBinding?.bottomController)
                .setAnimationCallback { isAnimating ->
                    onAnimating(isAnimating)
                }.build()
        initLoader()
        initPlayerView()
        initTopController()
        initBottomController()
        controllerLayoutBinding?.debugPlayerLabel?.text = "new_vlc"
        controllerLayoutBinding?.debugPlayerLabel?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Views are attached before the media is requested, so the player has an output surface by
        // the time media arrives.
        playerViewModel.attachViews(binding?.playerView)
        mediaViewModel.fetchMedia(sportData.id)
        // After the event has ended the controller is left as it is, so the autoplay button shown
        // by showEndedStateUI stays on screen.
        if (!playerViewModel.isEnded) {
            customPlayerController?.hideController()
        }
    }

    override fun onPause() {
        super.onPause()
        // History is saved with the current position on every pause, including when the user
        // leaves the screen.
        mediaViewModel.saveHistory(playerViewModel.position)
    }

    override fun onStop() {
        super.onStop()
        // The playing flag is written into arguments so that showOpeningStateUI after the next
        // start knows whether to resume or stay paused.
        arguments?.putBoolean(IS_PLAYING_KEY, playerViewModel.isPlaying)
        // The audio track dialog is closed before playback stops.
        dialogManager.closeDialog(AUDIO_TRACK_DIALOG_ID)
        playerViewModel.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed while binding still points at the player view; after the next
        // line that reference is gone.
        binding?.playerView?.removeOnLayoutChangeListener(layoutChangeListener)
        binding = null
        controllerLayoutBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here prevents the till-the-end countdown from stopping the player or
        // finishing the task after the fragment is destroyed.
        tillTheEndAlertTimer.cancel()
        customPlayerController?.release()
        playerViewModel.release()
    }

    override fun updatePlayerUI(state: SportVLCPlayerUIState) {
        super.updatePlayerUI(state)
    }

    /**
     * Errors are routed by type. AVI_ERROR gets an alert, UNCHECKED_NETWORK makes the view model
     * check for a region error, and NO_ERROR and NETWORK do nothing here. Connectivity loss is
     * handled by updateNetworkStatus and the loader logic in the stopped and ended states.
     */
    override fun showErrorUIState(state: SportVLCPlayerUIState) {
        when (state.error) {
            PlayerError.AVI_ERROR -> runWithContext(ErrorUIStateAlertAction(state, this))
            PlayerError.NO_ERROR -> Unit
            PlayerError.UNCHECKED_NETWORK -> playerViewModel.checkRegionError()
            PlayerError.NETWORK -> Unit
            // A source error offers the other player, any other error a retry.
            else -> runWithContext(ErrorUIStateDialogAction(state, this))
        }
    }

    override fun handleLoading(isLoading: Boolean) {
        // Passing true shows the loader and false hides it.
        binding?.loader?.isGone = !isLoading
    }

    /**
     * Shows the loader, then resumes or pauses according to the flag stored in onStop. For
     * example, if the user paused and left, the stored false keeps the reopened stream paused; on
     * a first open the default true resumes.
     */
    override fun showOpeningStateUI(state: SportVLCPlayerUIState) {
        handleLoading(true)
        if (!isPlayingBeforeStop) {
            playerViewModel.pause()
        } else {
            playerViewModel.resume()
        }
        // During a replay from the current position the bottom controller stays active, so a
        // reconnect does not hide the controls.
        if (playerViewModel.isReplayFromCurrentPosition) return
        deactivateBottomController()
    }

    override fun showPlayingStateUI(state: SportVLCPlayerUIState) {
        // Once playback runs the controller auto-hides again, starting from a fresh hide timer.
        customPlayerController?.autoHide = true
        customPlayerController?.restartTimer()
    }

    override fun showBufferingStateUI(state: SportVLCPlayerUIState) {
        handleLoading(true)
        // The progress bar and duration label get their duration here, so both are already set
        // when the ready state arrives.
        controllerLayoutBinding?.exoProgress?.setDuration(playerViewModel.duration)
        controllerLayoutBinding?.exoDuration?.text =
            TimeUtils.getHourMinSec(playerViewModel.duration)
    }

    override fun showReadyStateUI(state: SportVLCPlayerUIState) {
        handleLoading(false)
        // The replay-from-position flag is cleared first, so play-button clicks blocked by it in
        // onPlayButtonClick work again.
        playerViewModel.resetAfterReplayFromCurrentPosition()
        playerViewModel.initAudioTrack()
        updatePlayButton(state.playWhenReady)
        activateBottomController()
        // Auto-hide follows playWhenReady, so a paused stream keeps its controls on screen.
        if (customPlayerController?.autoHide != state.playWhenReady) {
            customPlayerController?.autoHide = state.playWhenReady
        }
    }

    override fun showEndedStateUI(state: SportVLCPlayerUIState) {
        // When offline, only the loader is shown. When online, the play button turns into an
        // autoplay icon, the controller is pinned visible and focus moves to the button. If the
        // sleep timer is set to TILL_THE_END, the till-the-end warning is raised.
        if (!isNetworkConnected) {
            handleLoading(true)
        } else {
            handleLoading(false)
            controllerLayoutBinding?.playButton?.setImageResource(R.drawable.ic_player_autoplay)
            customPlayerController?.apply {
                autoHide = false
                showControllerWithAnimation()
            }
            controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
            controllerLayoutBinding?.playButton?.requestFocus()
            if (((playerViewModel.timerStateFlow.value as SleepTimerState).state == TimerState.TILL_THE_END)) {
                showSleepWarning()
            }
        }
    }

    override fun showStoppedStateUI(state: SportVLCPlayerUIState) {
        // Only reacts while RESUMED. The stop issued in onStop happens when the fragment is no
        // longer resumed, so leaving the screen does not trigger a replay.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        // An unexpected stop before the end restarts from the current position. After the end, the
        // loader stays on if there is an error or no network.
        if (!state.ended) {
            playerViewModel.replayFromCurrentPosition()
        } else {
            handleLoading(state.error != PlayerError.NO_ERROR || !isNetworkConnected)
        }
    }

    override fun showResizeStateUI(resizeMode: VLCResizeMode) {
        // Uses the real display size. ZOOM on a 1920x1080 screen sets the ratio "1920:1080" and a
        // scale of ZOOM_SCALE, and FILL only changes the scale.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
        when (resizeMode) {
            VLCResizeMode.ZOOM -> {
                playerViewModel.setAspectRatio("${metrics.widthPixels}:${metrics.heightPixels}")
                playerViewModel.setVideoScale(ZOOM_SCALE)
            }

            VLCResizeMode.FILL -> playerViewModel.setVideoScale(0f)
            VLCResizeMode.FOUR_BY_THREE -> playerViewModel.setAspectRatio(FOUR_BY_THREE)
            VLCResizeMode.SIXTEEN_BY_NINE -> playerViewModel.setAspectRatio(SIXTEEN_BY_NINE)
            else -> Unit
        }
    }

    override fun updateProgressPosition(position: Long) {
        controllerLayoutBinding?.exoPosition?.text = TimeUtils.getHourMinSec(position)
        controllerLayoutBinding?.exoProgress?.setPosition(position)
    }

    override fun updateElementsUI(state: SportVLCPlayerUIState) {
        controllerLayoutBinding?.audioTrackButton?.isVisible = state.showAudioTracks
    }

    /**
     * After the end, a click is ignored when offline. Otherwise it deactivates the bottom
     * controller so keys are dropped and replays once the hide animation finishes. Before the end,
     * it toggles pause and resume unless a replay from the current position is under way.
     */
    override fun onPlayButtonClick() {
        if (playerViewModel.isEnded) {
            if (!isNetworkConnected) return
            controllerLayoutBinding?.bottomController?.isActivated = false
            customPlayerController?.hideControllerWithAnimation {
                playerViewModel.replay()
            }
        } else {
            if (playerViewModel.isReplayFromCurrentPosition) return
            if (playerViewModel.isPlaying) {
                playerViewModel.pause()
            } else if (!playerViewModel.isPlaying) {
                playerViewModel.resume()
            }
        }
    }

    /**
     * Blocks clicks on every controller button while the bars animate. Other methods read
     * playButton.isClickable as "not animating".
     */
    override fun onAnimating(isAnimating: Boolean) {
        controllerLayoutBinding?.apply {
            backButton.isClickable = !isAnimating
            audioTrackButton.isClickable = !isAnimating
            sleepTimerButton.isClickable = !isAnimating
            aspectRatioButton.isClickable = !isAnimating
            playButton.isClickable = !isAnimating
            exoProgress.isClickable = !isAnimating
        }
    }

    /**
     * Only API errors are handled here: HTTP 410 gets its own message and any other code a generic
     * one. The controller is hidden and the dialog's action navigates back. Any other error type
     * goes to the base class.
     */
    override fun handleError(error: DataErrorType) {
        if (error is DataErrorType.ApiError) {
            runWithContext {
                val errorText =
                    when (error.code) {
                        HttpURLConnection.HTTP_GONE -> getString(R.string.error_sport_event_http_gone)
                        else -> getString(R.string.player_error_sport_event)
                    }
                customPlayerController?.hideController()
                controllerLayoutBinding?.bottomController?.visibility = View.INVISIBLE
                createOkDialog(it, errorText, false, { activity?.onBackPressedDispatcher?.onBackPressed() },
                    R.string.action_back_to_catchup_list).show()
            }
        } else {
            super.handleError(error)
        }
    }

    internal fun updateTitle(sportEvent: SportEvent) {
        controllerLayoutBinding?.titleText?.text = sportEvent.title
    }

    /**
     * Runs only on the first activation after a deactivation. The slide-in happens only when the
     * top bar is visible and no animation is running.
     */
    private fun activateBottomController() =
        controllerLayoutBinding?.apply {
            if (!bottomController.isActivated) {
                bottomController.isActivated = true
                if (topController.visibility == View.VISIBLE && playButton.isClickable) {
                    bottomController.animateShowFromBottomByHeight()
                    playButton.animateShowFromBottomByHeight()
                }
            }
        }

    /**
     * Skipped while the till-the-end warning is showing, so its controls stay usable. Otherwise it
     * resets the icon to play and slides a visible bottom bar away.
     */
    private fun deactivateBottomController() =
        controllerLayoutBinding?.apply {
            if (!dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID) &&
                bottomController.isActivated
            ) {
                bottomController.isActivated = false
                updatePlayButton(false)
                if (bottomController.visibility == View.VISIBLE) {
                    bottomController.animateHideToBottomByHeight()
                }
            }
        }

    private fun updatePlayButton(playWhenReady: Boolean) {
        val icon = if (playWhenReady) R.drawable.ic_player_pause else R.drawable.ic_player_play
        controllerLayoutBinding?.playButton?.setImageResource(icon)
    }

    /**
     * Media updates are ignored while the till-the-end warning is open or after the event has
     * ended, so a refreshed event does not restart playback behind them.
     */
    internal fun updatePlayerMedia(sportEvent: SportEvent) {
        if (dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID)) return
        if (playerViewModel.isEnded) return
        playerViewModel.setMedia(sportEvent)
    }

    /**
     * Center/Enter on the player view does nothing while the bottom controller is inactive. With
     * the controller visible, it toggles playback if the progress bar has focus and hides the
     * controller otherwise. With the controller hidden, it toggles playback and, unless the event
     * has ended, shows the controller and focuses the play button when the bottom bar is
     * invisible.
     */
    private fun initPlayerView() =
        controllerLayoutBinding?.also {
            binding?.playerView?.isFocusable = true
            binding?.playerView?.isFocusableInTouchMode = true
            binding?.playerView?.isClickable = true
            binding?.playerView?.setOnKeyEventListener {
                onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                    val isBottomControllerActive = controllerLayoutBinding?.bottomController?.isActivated
                    if (isFalse(isBottomControllerActive)) return@onActionDown
                    if (customPlayerController?.isVisible == true) {
                        if (it.playButton.isClickable) {
                            if (it.exoProgress.isFocused) {
                                onPlayButtonClick()
                            } else {
                                customPlayerController?.hideController()
                            }
                        }
                    } else {
                        if (it.playButton.isClickable) {
                            onPlayButtonClick()
                            if (playerViewModel.isEnded) return@onActionDown
                        }
                        if (it.bottomController.visibility == View.INVISIBLE) {
                            customPlayerController?.showControllerWithAnimation()
                            it.playButton.animateShowFromBottomByHeight()
                            it.playButton.requestFocus()
                        }
                    }
                }
            }
            binding?.playerView?.addOnLayoutChangeListener(layoutChangeListener)
            // Focus starts on the player view so its key listener receives the first remote
            // presses.
            binding?.playerView?.requestFocus()
        }

    private fun initTopController() =
        controllerLayoutBinding?.apply {
            setUpTopControllerButton(backButton) { activity?.onBackPressedDispatcher?.onBackPressed() }
            setUpTopControllerButton(audioTrackButton) { showAudioTracks() }
            // The sleep timer button gets its own listeners instead of setUpTopControllerButton
            // and passes focus changes on to its setFocused. Back hides the controller, and Down
            // moves to the progress bar.
            sleepTimerButton.apply {
                setOnClickListener { showSleepTimerDialog() }
                setOnFocusChangeListener { _, hasFocus ->
                    sleepTimerButton.setFocused(hasFocus)
                    customPlayerController?.restartTimer()
                }
                setOnKeyEventListener {
                    onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK)) {
                        customPlayerController?.hideController()
                        binding?.playerView?.requestFocus()
                    }
                    onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                        customPlayerController?.hideTopControllerWithAnimation()
                        exoProgress.requestFocus()
                    }
                }
            }
            // Each press restarts the hide timer and moves the view model to its next resize mode.
            setUpTopControllerButton(aspectRatioButton) {
                customPlayerController?.restartTimer()
                playerViewModel.changeResizeMode()
            }
        }

    /**
     * ZOOM and FILL use string resources, while the two ratios show their literal "4:3" and "16:9"
     * text.
     */
    internal fun showResizeSnackBar(resizeMode: VLCResizeMode) {
        when (resizeMode) {
            VLCResizeMode.ZOOM -> showAspectRatioSnackBar(R.string.zoom)
            VLCResizeMode.FILL -> showAspectRatioSnackBar(R.string.fill)
            VLCResizeMode.FOUR_BY_THREE -> showAspectRatioSnackBar(FOUR_BY_THREE)
            VLCResizeMode.SIXTEEN_BY_NINE -> showAspectRatioSnackBar(SIXTEEN_BY_NINE)
            else -> Unit
        }
    }

    private fun initBottomController() {
        initPlayButton()
        initProgressBar()
    }

    /**
     * Up from the play button always goes to the back button. Center/Enter clicks when the
     * controller is hidden or the autoplay icon is shown; otherwise it hides the controller and
     * returns focus to the player view.
     */
    private fun initPlayButton() =
        controllerLayoutBinding?.playButton?.apply {
            imageTintList = iconColorList
            nextFocusUpId = R.id.back_button
            setOnClickListener { onPlayButtonClick() }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) customPlayerController?.restartTimer()
            }
            setOnKeyEventListener {
                onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                    // The autoplay icon is detected by comparing drawable constant states with a
                    // freshly loaded ic_player_autoplay, which is the icon set by
                    // showEndedStateUI.
                    if (customPlayerController?.isVisible == false ||
                        this@apply.drawable.constantState ==
                        ContextCompat.getDrawable(this@apply.context, R.drawable.ic_player_autoplay)?.constantState
                    ) {
                        onPlayButtonClick()
                    } else {
                        customPlayerController?.hideController()
                        binding?.playerView?.requestFocus()
                    }
                }
            }
        }

    private fun initProgressBar() =
        controllerLayoutBinding?.exoProgress?.apply {
            isClickable = true
            val iconColor = ContextCompat.getColor(this.context, R.color.white_tv)
            // An alpha of 24 out of 255 leaves roughly 9% opacity for the buffered and unplayed
            // parts of the bar.
            val unplayedColor = ColorUtils.setAlphaComponent(iconColor, 24)
            setBufferedColor(unplayedColor)
            setUnplayedColor(unplayedColor)
            // When focused, the played part and scrubber take the brand color. When unfocused, the
            // played part is white_tv and the scrubber becomes transparent.
            setOnFocusChangeListener { _, hasFocus ->
                setUnplayedColor(
                    if (hasFocus) {
                        ColorUtils.setAlphaComponent(
                            iconColor,
                            24,
                        )
                    } else {
                        ColorUtils.setAlphaComponent(
                            ContextCompat.getColor(
                                this.context,
                                R.color.white,
                            ),
                            24,
                        )
                    },
                )
                setPlayedColor(if (hasFocus) this.context.getBrandColor() else iconColor)
                setScrubberColor(if (hasFocus) this.context.getBrandColor() else Color.TRANSPARENT)
                if (hasFocus) customPlayerController?.restartTimer()
            }
            setOnKeyEventListener {
                // When the controller is hidden, Center/Enter only focuses the bar; when it is
                // visible, it toggles playback.
                onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                    if (customPlayerController?.isVisible == false) {
                        this@apply.requestFocus()
                    } else {
                        onPlayButtonClick()
                    }
                }

                // With the controller visible and the bar focused, Up or Back hides everything and
                // returns focus to the player view. With the controller hidden, it shows the
                // controller and focuses the play button.
                onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_BACK)) {
                    if (customPlayerController?.isVisible == true && this@apply.isFocused) {
                        customPlayerController?.hideController()
                        binding?.playerView?.requestFocus()
                    } else if (customPlayerController?.isVisible == false) {
                        customPlayerController?.showControllerWithAnimation()
                        controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
                        controllerLayoutBinding?.playButton?.requestFocus()
                    }
                }

                // Down hides the play button and top bar, leaving only the progress bar on screen.
                onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                    if (customPlayerController?.isVisible == true && this@apply.isFocused) {
                        controllerLayoutBinding?.playButton?.animateHideToBottomByHeight()
                        customPlayerController?.hideTopControllerWithAnimation()
                    }
                }

                // Each held-key press counts toward boost, which multiplies seekDistance. For
                // example, a distance of 10000 with boost 3 seeks 30000 forward. No seek happens
                // after the end, but the press still counts.
                onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT)) {
                    this@apply.increaseClampedClicks()
                    if (playerViewModel.isEnded) return@onActionDown
                    val durationIncrement = seekDistance * this@apply.boost
                    playerViewModel.forward(durationIncrement)
                }

                onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT)) {
                    this@apply.increaseClampedClicks()
                    if (playerViewModel.isEnded) return@onActionDown
                    val durationDecrement = seekDistance * this@apply.boost
                    playerViewModel.rewind(durationDecrement)
                }

                // Releasing either arrow resets the count, so the next press seeks by the plain
                // distance again.
                onActionUp(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)) {
                    this@apply.resetClampedClicks()
                }
            }
        }

    /**
     * WIFI restarts from the current position and DISCONNECTED sets the error state. Any other
     * connection type changes nothing.
     */
    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) {
        when (status) {
            NetworkUtils.ConnectionType.WIFI -> playerViewModel.replayFromCurrentPosition()
            NetworkUtils.ConnectionType.DISCONNECTED -> playerViewModel.setErrorState()
            else -> Unit
        }
    }

    override fun handleMediaKeyEvent(keyEvent: KeyEvent) {
        when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> onKeyDownMedia(keyEvent.keyCode)
            KeyEvent.ACTION_UP -> onKeyUpMedia(keyEvent.keyCode)
        }
    }

    /**
     * Media keys are dropped while the bottom controller is inactive. PLAY and PAUSE both go to
     * the toggle, so PLAY while playing pauses.
     */
    private fun onKeyDownMedia(keyCode: Int) {
        val isBottomControllerActive = controllerLayoutBinding?.bottomController?.isActivated
        if (isFalse(isBottomControllerActive)) return
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                onMediaPlayPause()
            }

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onMediaSeek(true)
            KeyEvent.KEYCODE_MEDIA_REWIND -> onMediaSeek(false)
        }
    }

    /**
     * Mirrors the arrow-key release on the progress bar, resetting the seek boost.
     */
    private fun onKeyUpMedia(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_MEDIA_REWIND -> {
                controllerLayoutBinding?.exoProgress?.resetClampedClicks()
            }
        }
    }

    /**
     * Skipped while the controller animates. After the toggle (unless the event has ended), the
     * play button gets focus and the controller is brought back, whether the progress bar had
     * focus or the bar was hidden.
     */
    private fun onMediaPlayPause() {
        controllerLayoutBinding?.apply {
            if (!playButton.isClickable) return
            onPlayButtonClick()
            if (playerViewModel.isEnded) return
            if (exoProgress.isFocused) {
                playButton.animateShowFromBottomByHeight()
                playButton.requestFocus()
                customPlayerController?.showTopControllerWithAnimation()
            } else {
                if (bottomController.visibility == View.INVISIBLE) {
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
     * The first seek key only moves focus to the progress bar, showing the bottom bar if it was
     * hidden. Further presses while the bar has focus seek by seekDistance times boost.
     */
    private fun onMediaSeek(forward: Boolean) {
        controllerLayoutBinding?.apply {
            if (!exoProgress.isClickable) return
            if (exoProgress.isFocused) {
                customPlayerController?.restartTimer()
                exoProgress.increaseClampedClicks()
                if (playerViewModel.isEnded) return
                if (forward) {
                    playerViewModel.forward(seekDistance * exoProgress.boost)
                } else {
                    playerViewModel.rewind(seekDistance * exoProgress.boost)
                }
            } else {
                if (bottomController.visibility == View.VISIBLE) {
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

    private fun initLoader() {
        runWithContext { contextNotNull ->
            binding?.loader?.indeterminateDrawable?.setTint(contextNotNull.getBrandColor())
        }
    }

    /**
     * Defaults to false when the argument is missing.
     */
    internal val showFromOtherPlayer: Boolean
        get() = arguments?.getBoolean(SHOW_FROM_OTHER_PLAYER_KEY) ?: false

    /**
     * Throws when the arguments lack a sport entry; create always puts one in.
     */
    internal val sportData: VideoType.Sport
        get() =
            (arguments?.getSerializable(SPORT_DATA_KEY) as? VideoType.Sport)
                ?: throw IllegalArgumentException("Not find data for SportPlayer")

    /**
     * Defaults to true, so a first start resumes playback.
     */
    private val isPlayingBeforeStop: Boolean
        get() = arguments?.getBoolean(IS_PLAYING_KEY, true) ?: true

    /**
     * Counts as offline when no context is available.
     */
    private val isNetworkConnected: Boolean
        get() = runWithContext(NetworkConnectionCheck) ?: false

    private val iconColorList: ColorStateList?
        get() = runWithContext(FocusableIconColorList)

    /**
     * Read from resources on each use; the value is passed straight to forward and rewind after
     * boosting.
     */
    private val seekDistance: Long get() = resources.getInteger(R.integer.tvshow_seek_distance).toLong()

    private fun showAudioTracks() {
        runWithContext { ctx ->
            dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID, AudioTracksDialogProvider(ctx, this))
        }
    }

    private fun showSleepTimerDialog() {
        runWithContext { ctx ->
            val timerPeriods =
                resources.getIntArray(io.norvaza.core.R.array.sleep_timer_options).map {
                    Time(it, TimeUnit.MINUTES)
                }
            dialogManager.addDialog(SLEEP_TIMER_SPORT_EVENT_DIALOG_ID, SleepTimerDialogProvider(ctx, timerPeriods, this))
        }
    }

    /**
     * Refreshes the button on every emission. IN_PROGRESS with one minute or less left raises a
     * warning; toMinutes truncates, so 119 seconds counts as 1 and triggers it. FINISHED stops
     * playback and finishes the whole task.
     */
    internal fun showTimerStateUI(state: SleepTimerState) {
        manageSleepTimerButton(state.state, state.time)
        val time = state.time
        when (state.state) {
            TimerState.IN_PROGRESS ->
                if (time.timeUnit.toMinutes(time.duration) <= 1L) {
                    showSleepWarning()
                }

            TimerState.FINISHED -> {
                playerViewModel.stop()
                activity?.finishAffinity()
            }

            else -> Unit
        }
    }

    private fun manageSleepTimerButton(
        timerState: TimerState,
        time: Time,
    ) = controllerLayoutBinding?.sleepTimerButton?.apply {
        // The icon is on for IN_PROGRESS and TILL_THE_END. The text is the raw duration number in
        // its own unit, the till-the-end label, or empty.
        setIcon(
            if (timerState == TimerState.IN_PROGRESS ||
                timerState == TimerState.TILL_THE_END
            ) R.drawable.ic_timer else R.drawable.ic_timer_off,
        )
        val text =
            when (timerState) {
                TimerState.IN_PROGRESS -> time.duration.toString()
                TimerState.TILL_THE_END -> getString(R.string.player_timer_till_the_end_text)
                else -> ""
            }
        setText(text)
    }

    /**
     * The current timer state decides between the till-the-end dialog, which carries the exit
     * countdown, and the plain sleep-soon dialog.
     */
    private fun showSleepWarning() {
        if ((playerViewModel.timerStateFlow.value as SleepTimerState).state == TimerState.TILL_THE_END) {
            showSleepSoonInTheEndDialog()
        } else {
            showSleepSoonDialog()
        }
    }

    private fun showSleepSoonInTheEndDialog() {
        runWithContext { contextNotNull ->
            tillTheEndAlertTimer.start()
            dialogManager.addDialog(SLEEP_SOON_IN_THE_END_DIALOG_ID, SleepSoonInTheEndDialogProvider(contextNotNull, this))
        }
    }

    private fun showSleepSoonDialog() {
        runWithContext { contextNotNull ->
            dialogManager.addDialog(SLEEP_SOON_DIALOG_ID, SleepSoonDialogProvider(contextNotNull, this))
        }
    }

    /**
     * Shared setup for the top buttons: icon tint, a restarted hide timer on focus, and a click
     * action. Back hides the controller and returns focus to the player view, and Down hides the
     * top bar and focuses the progress bar.
     */
    private fun setUpTopControllerButton(
        button: ImageView,
        onClickAction: () -> Unit,
    ) {
        button.imageTintList = iconColorList
        button.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) customPlayerController?.restartTimer()
        }
        button.setOnClickListener { onClickAction.invoke() }
        button.setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK)) {
                customPlayerController?.hideController()
                binding?.playerView?.requestFocus()
            }
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                customPlayerController?.hideTopControllerWithAnimation()
                controllerLayoutBinding?.exoProgress?.requestFocus()
            }
        }
    }

    internal fun switchToExoPlayer(rememberMyChoice: Boolean) {
        // Does nothing until the media view model has a last event. With rememberMyChoice the EXO
        // type is stored before the hosting activity swaps in the other player, passing true.
        val sportEvent = mediaViewModel.lastSportEvent ?: return
        if (rememberMyChoice) playerViewModel.playerType = PlayerType.EXO
        (activity as? ChangeSportPlayerListener)?.setupSportPlayerFragment(sportEvent, PlayerType.EXO, true)
    }

    companion object {
        /**
         * Puts the sport data and the came-from-other-player flag into arguments, where sportData
         * and showFromOtherPlayer read them back.
         */
        fun create(
            data: VideoType.Sport,
            showFromOtherPlayer: Boolean,
        ): SportVLCPlayerFragment =
            SportVLCPlayerFragment().apply {
                arguments =
                    bundleOf(
                        SPORT_DATA_KEY to data,
                        SHOW_FROM_OTHER_PLAYER_KEY to showFromOtherPlayer,
                    )
            }

        private const val SPORT_DATA_KEY = "SPORT_DATA_KEY"
        private const val SHOW_FROM_OTHER_PLAYER_KEY = "SHOW_FROM_OTHER_PLAYER_KEY"
        private const val IS_PLAYING_KEY = "IS_PLAYING_KEY"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"
        private const val SLEEP_TIMER_SPORT_EVENT_DIALOG_ID =
            "SLEEP_TIMER_SPORT_EVENT_DIALOG_ID"
        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val SLEEP_SOON_IN_THE_END_DIALOG_ID = "SLEEP_SOON_IN_THE_END_DIALOG_ID"
        /**
         * These ratio strings serve both as VLC aspect ratios and as snack bar labels.
         */
        private const val FOUR_BY_THREE = "4:3"
        private const val SIXTEEN_BY_NINE = "16:9"
        /**
         * 30000 ms, so the till-the-end warning gives 30 seconds before the task is finished.
         */
        private const val TILL_THE_END_DURATION = 30000L
        private const val ZOOM_SCALE = 1.25f
    }
}
