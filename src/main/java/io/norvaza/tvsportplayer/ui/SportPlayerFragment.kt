/*
 * Plays one sport event full screen on a TV and drives an overlay controller from the remote's
 * D-pad and media keys. The event arrives in the fragment arguments; onStart asks mediaViewModel
 * to fetch its media, the launched observer blocks pass results to the player, and the
 * show*StateUI overrides react as the player moves through idle, buffering, ready and ended. The
 * bottomController's isActivated flag is the shared state that gates media keys and most D-pad
 * handling: it is set on the first ready state and cleared by deactivateBottomController. Most
 * controller interactions call customPlayerController.restartTimer, and sleep timer states from
 * playerViewModel update the timer button, show warnings or close the task. The bindings exist
 * only between onCreateView and onDestroyView, and initViews builds customPlayerController before
 * the init helpers that use it run.
 */
package io.norvaza.tvsportplayer.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import io.norvaza.analytics.logPlayerName
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.isFalse
import io.norvaza.core.utils.NetworkChecker
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.Time
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreplayer.interfaces.MediaKeyEventListener
import io.norvaza.tvcoreplayer.utils.CustomPlayerController
import io.norvaza.tvcoreplayer.utils.DialogManager
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreplayer.utils.isCurrentSdkMoreOrEquals
import io.norvaza.tvcoreplayer.utils.showPlaybackErrorDialog
import io.norvaza.tvcoreplayer.widget.CustomTimeBar
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvcoreui.utils.setOnKeyEventListener
import io.norvaza.tvcoreui.utils.TillThenEndAlertTimer
import io.norvaza.tvsportplayer.R
import io.norvaza.tvsportplayer.databinding.FragmentSportPlayerBinding
import io.norvaza.tvsportplayer.databinding.SportControllerLayoutBinding
import io.norvaza.tvsportplayer.di.getActivitySportPlayerComponent
import io.norvaza.tvsportplayer.interfaces.ChangeSportPlayerListener
import io.norvaza.tvsportplayer.interfaces.SportPlayerScreen
import io.norvaza.tvsportplayer.ui.state.SportPlayerUIState
import io.norvaza.tvsportplayer.viewmodel.SportMediaViewModel
import io.norvaza.tvsportplayer.viewmodel.SportPlayerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Besides its base screen duties, the fragment receives remote media keys through
 * handleMediaKeyEvent as a MediaKeyEventListener.
 */
class SportPlayerFragment : AbsFragment(R.layout.fragment_sport_player),
    SportPlayerScreen, MediaKeyEventListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so calls made
     * outside that window do nothing.
     */
    private var binding: FragmentSportPlayerBinding? = null
    /**
     * Bound to the sport_custom_controller view inside the inflated root, so it stays null if that
     * view is not found.
     */
    internal var controllerLayoutBinding: SportControllerLayoutBinding? = null
    /**
     * Built in initViews and released in onDestroy; it owns the show and hide animations of the
     * top and bottom controllers and their auto-hide timer.
     */
    internal var customPlayerController: CustomPlayerController? = null

    /**
     * Injected in onAttach, which runs before initViewModels collects from it.
     */
    @Inject
    lateinit var networkConnectivityObserver: NetworkChecker

    /**
     * Scoped to this fragment; the factory receives the fragment both as saved-state owner and
     * through the creator.
     */
    internal val mediaViewModel: SportMediaViewModel by viewModels {
        SavedStateViewModelFactory(this, MediaViewModelCreator(this))
    }

    internal val playerViewModel: SportPlayerViewModel by viewModels {
        SavedStateViewModelFactory(this, PlayerViewModelCreator(this))
    }

    /**
     * When it fires, finishAffinity finishes the activity together with those below it in the same
     * task. It is started by showSleepSoonInTheEndDialog and cancelled in onDestroy.
     */
    internal val tillTheEndAlertTimer =
        TillThenEndAlertTimer { activity?.finishAffinity() }

    /**
     * Follows the fragment lifecycle; dialogs are tracked by the string IDs in the companion
     * object, so adding, closing and isDialogShowing all use the same key.
     */
    private val dialogManager = DialogManager(lifecycle)

    /**
     * Read from the arguments on every access and throws when the entry is missing or of another
     * type, so the fragment has to be built with create().
     */
    internal val sportData: VideoType.Sport
        get() = arguments?.getSerializable(SPORT_DATA_KEY) as? VideoType.Sport
            ?: throw IllegalArgumentException("Not find data for SportPlayer")

    /**
     * False when the key is absent.
     */
    private val showFromOtherPlayer: Boolean
        get() = arguments?.getBoolean(SHOW_FROM_OTHER_PLAYER_KEY) ?: false

    private val iconColorList: ColorStateList?
        get() = runWithContext(FocusableIconColorList)

    /**
     * Re-read from resources on each access. Each seek step multiplies it by the time bar's boost,
     * e.g. 10 with a boost of 3 seeks by 30.
     */
    internal val seekDistance: Long
        get() = resources.getInteger(R.integer.tvshow_seek_distance).toLong()

    /**
     * Defaults to true while the key is absent, which is the case until the first onStop writes
     * it.
     */
    internal val isPlayingBeforeStop: Boolean
        get() = arguments?.getBoolean(IS_PLAYING_KEY, true) ?: true

    /**
     * Kept in the arguments bundle instead of a field, so the value stays with the fragment's
     * arguments rather than the instance.
     */
    private fun setPlayingBeforeStop(isPlaying: Boolean) =
        arguments?.putBoolean(IS_PLAYING_KEY, isPlaying)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before initViewModels reads networkConnectivityObserver.
        getActivitySportPlayerComponent().inject(this)

        logPlayerName("exo_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentSportPlayerBinding.inflate(inflater, container, false)
        // The controller layout is part of the fragment layout and gets its own binding here from
        // that view.
        val dynamicContainer = binding?.root?.findViewById<View>(R.id.sport_custom_controller)
        controllerLayoutBinding = dynamicContainer?.let { SportControllerLayoutBinding.bind(it) }
        return binding?.root
    }

    /**
     * Three collector groups with different lifecycle states: the media, effect and network
     * observers use STARTED, sleep timer states use CREATED, and player states use an
     * SDK-dependent state.
     */
    override fun initViewModels() {
        collectLatestWithRepeat(Lifecycle.State.STARTED) {
            launch(block = SportMediaDataObserver(this@SportPlayerFragment))
            launch(block = PlayerUiEffectObserver(this@SportPlayerFragment))
            launch {
                // Every status is forwarded, but updateNetworkStatus acts only on WIFI.
                networkConnectivityObserver.observe().collectLatest { status ->
                    updateNetworkStatus(status)
                }
            }
        }

        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            // Collected under CREATED so that sleep timer changes, including FINISHED, are handled
            // in more lifecycle states than the other collectors.
            playerViewModel.timerStateFlow.collectLatest { state ->
                showTimerStateUI(state)
            }
        }

        collectLatestWithRepeat(
            if (isCurrentSdkMoreOrEquals(Build.VERSION_CODES.N)) {
                Lifecycle.State.STARTED
            } else {
                Lifecycle.State.RESUMED
            }
        ) {
            playerViewModel.playerStateFlow.collectLatest { state ->
                updatePlayerUI(state)
            }
        }
    }

    override fun initViews() {
        // Built before the init helpers below because they and onAnimating call into
        // customPlayerController.
        customPlayerController =
            CustomPlayerController.Builder()
                .setTopController(controllerLayoutBinding?.topController)
                .setBottomController(controllerLayoutBinding?.bottomController)
                .setAnimationCallback { onAnimating(it) }
                .build()

        initLoader()
        initPlayerView()
        initTopController()
        initBottomController()

        // Attaches the player to the player view from the fragment layout; the binding may be null
        // here only if the view was not created.
        playerViewModel.initPlayer(binding?.playerView)
        // The label is filled and then immediately hidden, so it never shows with this code.
        controllerLayoutBinding?.debugPlayerLabel?.text = "new_exo"
        controllerLayoutBinding?.debugPlayerLabel?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background fetches the media again; the
        // result comes back through the launched observers.
        mediaViewModel.fetchMedia(sportData.id)
        // After playback has ended the controller stays visible, so the replay button shown by
        // showEndedStateUI remains on screen.
        if (!playerViewModel.isEnded) {
            customPlayerController?.hideController()
        }
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved on every pause, before onStop stops the player.
        mediaViewModel.saveHistory(playerViewModel.progress)
    }

    override fun onStop() {
        super.onStop()
        // isPlaying is read before stop() is called, so it records the state the user left the
        // player in.
        setPlayingBeforeStop(playerViewModel.isPlaying)
        // Only the audio track dialog is closed on stop; the other dialogs stay under
        // dialogManager.
        dialogManager.closeDialog(AUDIO_TRACK_DIALOG_ID)
        playerViewModel.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the bindings are cleared here; customPlayerController and the player are released
        // in onDestroy.
        binding = null
        controllerLayoutBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The alert timer is cancelled first so a pending finishAffinity cannot fire after the
        // fragment is destroyed.
        tillTheEndAlertTimer.cancel()
        customPlayerController?.release()
        playerViewModel.release()
    }

    override fun handleLoading(isLoading: Boolean) {
        binding?.loader?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun updateElementsUI(state: SportPlayerUIState) {
        // The audio track button is shown only when the UI state reports that audio tracks are
        // available.
        controllerLayoutBinding?.audioTrackButton?.visibility =
            if (state.showAudioTracks) View.VISIBLE else View.GONE
    }

    override fun showErrorUIState(state: SportPlayerUIState) {
        when (state.error) {
            // Each PlayerError value gets its own handling; NO_ERROR does nothing.
            PlayerError.AVI_ERROR -> {
                runWithContext(PlayerErrorAlert(state, this))
            }
            PlayerError.SOURCE -> {
                // Source errors offer switching to VLC via switchToVLCPlayer or fetching the same
                // media again.
                showPlaybackErrorDialog(
                    playerType = PlayerType.EXO,
                    currentMediaType = sportData.mediaType,
                    showFromOtherPlayer = showFromOtherPlayer,
                    onPositiveCallback = { rememberMyChoice -> switchToVLCPlayer(rememberMyChoice) },
                    onAlternativeCallback = { mediaViewModel.fetchMedia(sportData.id) }
                )
            }
            PlayerError.UNCHECKED_NETWORK -> {
                // An unchecked network error is passed back to the view model to check for a
                // region error.
                playerViewModel.checkRegionError()
            }
            PlayerError.NETWORK -> {
                // A network error only shows the loader; playback resumes when updateNetworkStatus
                // sees WIFI and calls prepareAndResume.
                handleLoading(true)
            }
            PlayerError.NO_ERROR -> {}
            else -> {
                // Any other playback error offers a retry that fetches the media again.
                runWithContext(RetryErrorAlert(state, this))
            }
        }
    }

    internal fun showTimerStateUI(state: SleepTimerState) {
        // The timer button is updated for every state before any warning or shutdown logic runs.
        manageSleepTimerButton(state.state, state.time)
        val time = state.time
        when (state.state) {
            TimerState.IN_PROGRESS -> {
                // Warns once one minute or less remains: 90 seconds gives toMinutes 1 and warns,
                // while 2 minutes gives 2 and does not.
                if (time.timeUnit.toMinutes(time.duration) <= 1) {
                    showSleepWarning()
                }
            }
            TimerState.FINISHED -> {
                // The player is stopped before finishAffinity closes the task.
                playerViewModel.stop()
                activity?.finishAffinity()
            }
            else -> {}
        }
    }

    override fun showResizeStateUI(resizeMode: ResizeMode) {
        // The when covers all four ResizeMode values; DEFAULT maps to the fit mode.
        binding?.playerView?.setResizeMode(
            when (resizeMode) {
                ResizeMode.FIXED_WIDTH -> RESIZE_MODE_FIXED_WIDTH
                ResizeMode.FILL -> RESIZE_MODE_FILL
                ResizeMode.ZOOM -> RESIZE_MODE_ZOOM
                ResizeMode.DEFAULT -> RESIZE_MODE_FIT
            }
        )
    }

    override fun showIdleStateUI(state: SportPlayerUIState) {
        // An idle state after playback has ended is ignored, so the replay controls stay as they
        // are.
        if (state.ended) return
        // If idle arrives while the state still reports buffering or ready, playback is paused;
        // otherwise the loader is shown until media arrives.
        if (state.buffering || state.ready) {
            playerViewModel.pause()
        } else {
            handleLoading(true)
        }
    }

    override fun showBufferingStateUI(state: SportPlayerUIState) {
        handleLoading(true)
    }

    override fun showReadyStateUI(state: SportPlayerUIState) {
        handleLoading(false)
        // Audio tracks are set up each time the player becomes ready.
        playerViewModel.initAudioTrack()
        updatePlayButton(state.playWhenReady)
        // The first ready state activates the bottom controller, and from then on media keys and
        // D-pad arrows are handled.
        activateBottomController()
        // Auto-hide is turned on only while playing, so the controller stays visible when the
        // player is ready but paused.
        customPlayerController?.autoHide = playerViewModel.isPlaying
        customPlayerController?.restartTimer()
    }

    /**
     * Replaces the play icon with replay, turns off auto-hide and focuses the button so center or
     * enter restarts playback through onPlayButtonClick.
     */
    override fun showEndedStateUI(state: SportPlayerUIState) {
        controllerLayoutBinding?.let {
            it.playButton.setImageResource(R.drawable.ic_replay)
            customPlayerController?.autoHide = false
            customPlayerController?.showControllerWithAnimation()
            it.playButton.animateShowFromBottomByHeight()
            it.playButton.requestFocus()
            // When the sleep timer is set to run until the end, reaching the end shows the sleep
            // warning, which starts tillTheEndAlertTimer.
            if (playerViewModel.timerStateFlow.value.state == TimerState.TILL_THE_END) {
                showSleepWarning()
            }
        }
    }

    /**
     * Checks in order: an ended player replays, a playing one pauses, and anything else resumes.
     * The last check is always true when it is reached.
     */
    override fun onPlayButtonClick() {
        if (playerViewModel.isEnded) {
            playerViewModel.replay()
            return
        }
        if (playerViewModel.isPlaying) {
            playerViewModel.pause()
            return
        }
        if (!playerViewModel.isPlaying) {
            playerViewModel.resume()
        }
    }

    /**
     * While an animation runs, all six controls are made non-clickable; onMediaPlayPause and
     * onMediaSeek check isClickable, so media keys are ignored during animations too.
     */
    override fun onAnimating(isAnimating: Boolean) {
        controllerLayoutBinding?.let {
            it.backButton.isClickable = !isAnimating
            it.audioTrackButton.isClickable = !isAnimating
            it.sleepTimerButton.isClickable = !isAnimating
            it.aspectRatioButton.isClickable = !isAnimating
            it.playButton.isClickable = !isAnimating
            it.exoProgress.isClickable = !isAnimating
        }
    }

    override fun handleError(error: DataErrorType) {
        // Only API errors get this fragment's own alert; every other data error goes to the base
        // handling.
        when (error) {
            is DataErrorType.ApiError -> {
                runWithContext(ShowDataErrorAlert(error, this))
            }
            else -> super.handleError(error)
        }
    }

    override fun handleMediaKeyEvent(keyEvent: KeyEvent) {
        // Actions other than down and up are ignored.
        when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> {
                onKeyDownMedia(keyCode = keyEvent.keyCode)
            }
            KeyEvent.ACTION_UP -> {
                onKeyUpMedia(keyCode = keyEvent.keyCode)
            }
        }
    }

    private fun onKeyDownMedia(keyCode: Int) {
        // Media keys do nothing until the bottom controller has been activated by the first ready
        // state, or after deactivateBottomController clears it.
        if (controllerLayoutBinding?.bottomController?.isActivated.isFalse()) return
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE -> onMediaPlayPause()
            // PLAY, PAUSE and PLAY_PAUSE all toggle through onPlayButtonClick; PLAY does not force
            // playback on, for example.
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> onMediaPlayPause()
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onMediaSeek(true)
            KeyEvent.KEYCODE_MEDIA_REWIND -> onMediaSeek(false)
            else -> {}
        }
    }

    private fun onKeyUpMedia(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                // Releasing a seek key resets the time bar's clamped clicks, which
                // increaseClampedClicks builds up while the key is held.
                controllerLayoutBinding?.exoProgress?.resetClampedClicks()
            }
            else -> {}
        }
    }

    private fun onMediaPlayPause() {
        controllerLayoutBinding?.let {
            // Ignored while the controls are animating, because onAnimating has made the play
            // button non-clickable.
            if (!it.playButton.isClickable) return
            onPlayButtonClick()
            // After toggling, focus moves to the play button: from the time bar it also brings
            // back the top controller, and from a hidden bottom controller it shows the whole
            // controller.
            when {
                it.exoProgress.isFocused -> {
                    controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
                    controllerLayoutBinding?.playButton?.requestFocus()
                    customPlayerController?.showTopControllerWithAnimation()
                }
                it.bottomController.visibility == View.INVISIBLE -> {
                    customPlayerController?.showControllerWithAnimation()
                    it.playButton.animateShowFromBottomByHeight()
                    it.playButton.requestFocus()
                }
                else -> it.playButton.requestFocus()
            }
        }
    }

    private fun onMediaSeek(forward: Boolean) {
        controllerLayoutBinding?.let {
            // Ignored while the controls are animating.
            if (!it.exoProgress.isClickable) return
            // A seek key seeks only when the time bar already has focus; otherwise the first press
            // only moves focus to the time bar, showing the bottom controller if needed.
            when {
                it.exoProgress.isFocused -> {
                    // Each press restarts the auto-hide timer so the controller stays up during
                    // repeated seeking.
                    customPlayerController?.restartTimer()
                    it.exoProgress.increaseClampedClicks()
                    if (forward) {
                        // Forward seeking stops once playback has ended, but rewinding is still
                        // allowed so the user can go back into the event.
                        if (playerViewModel.isEnded) return
                        playerViewModel.forward(seekDistance * it.exoProgress.boost)
                    } else {
                        playerViewModel.rewind(seekDistance * it.exoProgress.boost)
                    }
                }
                it.bottomController.visibility == View.VISIBLE -> {
                    it.playButton.animateHideToBottomByHeight()
                    customPlayerController?.hideTopControllerWithAnimation()
                    it.exoProgress.requestFocus()
                }
                else -> {
                    customPlayerController?.showBottomControllerWithAnimation()
                    it.playButton.animateHideToBottomByHeight()
                    it.exoProgress.requestFocus()
                }
            }
        }
    }

    internal fun updateTitle(sportEvent: SportEvent) {
        controllerLayoutBinding?.titleText?.text = sportEvent.title
    }

    private fun activateBottomController() =
        controllerLayoutBinding?.also {
            // The flag is set only once; the show animation runs only when the top controller is
            // visible and the play button is clickable, which it is not during an animation.
            if (!it.bottomController.isActivated) {
                it.bottomController.isActivated = true
                if (it.topController.visibility != View.VISIBLE || !it.playButton.isClickable) return@also
                it.bottomController.animateShowFromBottomByHeight(startDelay = 0L)
                it.playButton.animateShowFromBottomByHeight(startDelay = 0L)
            }
        }

    internal fun deactivateBottomController() =
        controllerLayoutBinding?.also {
            // Skipped while the till-the-end sleep dialog is showing, so that dialog keeps the
            // controller state.
            if (dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID)) return@also
            if (it.bottomController.isActivated) {
                it.bottomController.isActivated = false
                // Resets the icon to play, matching a paused look once the controls are turned
                // off.
                updatePlayButton(false)
                if (it.bottomController.visibility == View.VISIBLE) {
                    it.bottomController.animateHideToBottomByHeight(startDelay = 0L)
                }
            }
        }

    private fun updatePlayButton(playWhenReady: Boolean) {
        val buttonImage = if (playWhenReady) R.drawable.ic_player_pause else R.drawable.ic_player_play
        controllerLayoutBinding?.playButton?.setImageResource(buttonImage)
    }

    internal fun updatePlayerMedia(sportEvent: SportEvent, shouldPause: Boolean) {
        // Media updates are dropped while the till-the-end dialog is up or after playback has
        // ended, so a later fetch result does not reload the finished event.
        if (dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID) || playerViewModel.isEnded) return
        playerViewModel.setMedia(sportEvent, shouldPause)
    }

    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) {
        // Only a WIFI connection resumes the player; other connection types change nothing here.
        if (status == NetworkUtils.ConnectionType.WIFI) {
            playerViewModel.prepareAndResume()
        }
    }

    private fun initLoader() {
        // Tints the loading spinner with the brand color from the current context.
        runWithContext { contextNotNull ->
            binding?.loader?.indeterminateDrawable?.setTint(getBrandColor(contextNotNull))
        }
    }

    private fun initPlayerView() =
        controllerLayoutBinding?.also {
            // Key handling while the player view itself has focus; center and enter work at any
            // time, but the arrow keys act only once the bottom controller is activated.
            binding?.playerView?.setOnKeyEventListener {
                onActionDown(
                    keyCodes = intArrayOf(KEYCODE_DPAD_CENTER, KEYCODE_ENTER),
                    action = {
                        when {
                            // Center shows the controller when the bottom controller is not
                            // activated or the top controller is activated; otherwise it
                            // deactivates the bottom controller.
                            !it.bottomController.isActivated ||
                                    it.topController.isActivated -> {
                                activateBottomController()
                                customPlayerController?.showControllerWithAnimation()
                                it.playButton.animateShowFromBottomByHeight()
                            }
                            else -> deactivateBottomController()
                        }
                    }
                )
                onActionDown(
                    keyCodes = intArrayOf(KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN),
                    action = {
                        if (!it.bottomController.isActivated) return@onActionDown
                        it.bottomController.animateHideToBottomByHeight()
                        it.playButton.animateHideToBottomByHeight()
                        it.audioTrackButton.requestFocus()
                        customPlayerController?.showTopControllerWithAnimation()
                    }
                )
                onActionDown(
                    keyCodes = intArrayOf(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_LEFT),
                    action = {
                        if (!it.bottomController.isActivated) {
                            return@onActionDown
                        }
                        onAnimating(true)
                        it.bottomController.animateHideToBottomByHeight()
                        it.topController.visibility = View.INVISIBLE
                        it.playButton.animateHideToBottomByHeight()
                        onAnimating(false)
                        it.exoProgress.requestFocus()
                        it.exoProgress.resetClampedClicks()
                    }
                )
            }
        }

    private fun initTopController() =
        controllerLayoutBinding?.also {
            // Back goes through the activity's back dispatcher, so any back callbacks registered
            // there still apply.
            it.backButton.setUpTopControllerButton {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            it.audioTrackButton.setUpTopControllerButton {
                showAudioTracks()
            }
            // The sleep timer button has its own setup instead of setUpTopControllerButton: its
            // focus listener also updates its focused look, and back only restarts the timer.
            it.sleepTimerButton.apply {
                setOnClickListener { showSleepTimerDialog() }
                setOnFocusChangeListener { _, hasFocus ->
                    setFocused(hasFocus)
                    customPlayerController?.restartTimer()
                }
                setOnKeyEventListener {
                    onActionDown(
                        keyCodes = intArrayOf(KEYCODE_BACK),
                        action = { customPlayerController?.restartTimer() }
                    )
                    // Down moves to the bottom controller and focuses the time bar, as the other
                    // top buttons do.
                    onActionDown(
                        keyCodes = intArrayOf(KEYCODE_DPAD_DOWN),
                        action = {
                            controllerLayoutBinding?.let { layout ->
                                onAnimating(true)
                                customPlayerController?.hideTopControllerWithAnimation()
                                layout.bottomController.animateShowFromBottomByHeight()
                                layout.playButton.animateShowFromBottomByHeight()
                                onAnimating(false)
                                layout.exoProgress.requestFocus()
                            }
                        }
                    )
                }
            }
            it.aspectRatioButton.setUpTopControllerButton {
                // Each press cycles the resize mode in the view model; the result comes back
                // through showResizeStateUI.
                customPlayerController?.restartTimer()
                playerViewModel.changeResizeMode()
            }
        }

    private fun initBottomController() {
        initPlayButton()
        initProgressBar()
    }

    private fun initPlayButton() =
        controllerLayoutBinding?.playButton?.also {
            it.imageTintList = iconColorList
            // Pressing up from the play button goes to the back button in the top controller.
            it.nextFocusUpId = R.id.back_button
            it.setOnClickListener { onPlayButtonClick() }
            it.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) customPlayerController?.restartTimer()
            }
            it.setOnKeyEventListener {
                // Center and enter trigger a click so the remote reaches the same
                // onPlayButtonClick as a touch.
                onActionDown(
                    keyCodes = intArrayOf(KEYCODE_DPAD_CENTER, KEYCODE_ENTER),
                    action = { it.performClick() }
                )
            }
        }

    private fun initProgressBar() =
        controllerLayoutBinding?.let { customControllerBinding ->
            customControllerBinding.exoProgress.apply {
                isClickable = true
                // The buffered and unplayed parts use white_tv with alpha 24 out of 255, about 9%
                // opacity.
                val progressBrandColor = ContextCompat.getColor(this.context, R.color.white_tv)
                val progressTransparentColor = ColorUtils.setAlphaComponent(progressBrandColor, 24)
                setBufferedColor(progressTransparentColor)
                setUnplayedColor(progressTransparentColor)
                setOnFocusChangeListener { view, hasFocus ->
                    onProgressFocusChanged(this, progressBrandColor, view, hasFocus)
                }
                setOnKeyEventListener {
                    onActionDown(
                        keyCodes = intArrayOf(KEYCODE_DPAD_CENTER, KEYCODE_ENTER),
                        action = { playerViewModel.pause() }
                    )
                    // Up or back from the time bar brings back the whole controller.
                    onActionDown(
                        keyCodes = intArrayOf(KEYCODE_DPAD_UP, KEYCODE_BACK),
                        action = { customPlayerController?.showControllerWithAnimation() }
                    )
                    onActionDown(
                        keyCodes = intArrayOf(KEYCODE_DPAD_DOWN),
                        action = { customPlayerController?.showBottomControllerWithAnimation() }
                    )
                    // Forward seeking is skipped once playback has ended, just as in onMediaSeek.
                    onActionDown(
                        keyCodes = intArrayOf(KEYCODE_DPAD_RIGHT),
                        action = {
                            if (playerViewModel.isEnded) {
                                return@onActionDown
                            }
                            increaseClampedClicks()
                            playerViewModel.forward(seekDistance * boost)
                        }
                    )
                    onActionDown(
                        keyCodes = intArrayOf(KEYCODE_DPAD_LEFT),
                        action = {
                            increaseClampedClicks()
                            playerViewModel.rewind(seekDistance * boost)
                        }
                    )
                    // Releasing either arrow resets the count, so the next press starts from the
                    // base step.
                    onActionUp(
                        keyCodes = intArrayOf(KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT),
                        action = { resetClampedClicks() }
                    )
                }
            }
        }

    private fun onProgressFocusChanged(
        progressBar: CustomTimeBar,
        progressBrandColor: Int,
        view: View,
        isFocused: Boolean
    ) {
        // When focused, the played part and scrubber use the brand color; when unfocused, the
        // played part uses white_tv and the scrubber is transparent, hiding it.
        progressBar.apply {
            setUnplayedColor(
                if (isFocused) {
                    ColorUtils.setAlphaComponent(progressBrandColor, 24)
                } else {
                    // Unfocused, the unplayed part switches to white instead of white_tv, both at
                    // alpha 24.
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.white), 24)
                }
            )
            setPlayedColor(if (isFocused) getBrandColor(context) else progressBrandColor)
            setScrubberColor(if (isFocused) getBrandColor(context) else Color.TRANSPARENT)
            // Gaining focus on the time bar restarts the auto-hide timer.
            if (isFocused) customPlayerController?.restartTimer()
        }
    }

    private fun showSleepTimerDialog() {
        runWithContext { contextNotNull ->
            val minutes = resources.getIntArray(io.norvaza.core.R.array.sleep_timer_options).map {
                Time(it, TimeUnit.MINUTES)
            }
            dialogManager.addDialog(SLEEP_TIMER_SPORT_EVENT_DIALOG_ID, SleepTimerDialogFactory(contextNotNull, minutes, this@SportPlayerFragment))
        }
    }

    private fun showAudioTracks() {
        runWithContext { contextNotNull ->
            dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID, AudioTracksDialogFactory(contextNotNull, this@SportPlayerFragment))
        }
    }

    private fun showSleepWarning() {
        // Picks the dialog from the current timer state: TILL_THE_END gets the end-of-event
        // dialog, any other state the ordinary one.
        if (playerViewModel.timerStateFlow.value.state == TimerState.TILL_THE_END) {
            showSleepSoonInTheEndDialog()
        } else {
            showSleepSoonDialog()
        }
    }

    private fun showSleepSoonInTheEndDialog() {
        runWithContext { contextNotNull ->
            tillTheEndAlertTimer.start()
            dialogManager.addDialog(SLEEP_SOON_IN_THE_END_DIALOG_ID, SleepSoonInTheEndDialogFactory(contextNotNull, this@SportPlayerFragment))
        }
    }

    private fun showSleepSoonDialog() {
        runWithContext { contextNotNull ->
            dialogManager.addDialog(SLEEP_SOON_DIALOG_ID, SleepSoonDialogFactory(contextNotNull, this@SportPlayerFragment))
        }
    }

    private fun manageSleepTimerButton(state: TimerState, time: Time) =
        controllerLayoutBinding?.sleepTimerButton?.also {
            // The timer icon is on for IN_PROGRESS and TILL_THE_END and off for every other state.
            val buttonIcon = when (state) {
                TimerState.IN_PROGRESS, TimerState.TILL_THE_END -> R.drawable.ic_timer
                else -> R.drawable.ic_timer_off
            }
            it.setIcon(buttonIcon)

            val title = when (state) {
                // IN_PROGRESS shows the bare duration number, e.g. "15" for 15 minutes; states
                // other than TILL_THE_END show an empty label.
                TimerState.IN_PROGRESS -> "${time.duration}"
                TimerState.TILL_THE_END -> getString(R.string.player_timer_till_the_end_text)
                else -> ""
            }
            it.setText(title)
        }

    /**
     * Shared setup for the back, audio track and aspect ratio buttons: icon tint, timer restart on
     * focus, a click action, and back and down key handling.
     */
    private fun ImageView.setUpTopControllerButton(onClickAction: () -> Unit) {
        imageTintList = iconColorList
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) customPlayerController?.restartTimer()
        }
        setOnClickListener { onClickAction() }
        setOnKeyEventListener {
            onActionDown(
                keyCodes = intArrayOf(KEYCODE_BACK),
                action = { customPlayerController?.showControllerWithAnimation() }
            )
            onActionDown(
                keyCodes = intArrayOf(KEYCODE_DPAD_DOWN),
                action = {
                    controllerLayoutBinding?.let {
                        onAnimating(true)
                        customPlayerController?.hideTopControllerWithAnimation()
                        it.bottomController.animateShowFromBottomByHeight()
                        it.playButton.animateShowFromBottomByHeight()
                        onAnimating(false)
                        it.exoProgress.requestFocus()
                    }
                }
            )
        }
    }

    /**
     * @param rememberMyChoice when true, VLC is saved as the preferred player type
     */
    internal fun switchToVLCPlayer(rememberMyChoice: Boolean) {
        // Nothing happens until an event has been fetched, because the VLC fragment is built from
        // mediaViewModel.lastSportEvent.
        val sportEvent = mediaViewModel.lastSportEvent ?: return

        // The preferred player type changes only when the user asked to remember the choice;
        // otherwise only this playback switches.
        if (rememberMyChoice) playerViewModel.playerType = PlayerType.VLC

        // The switch is done by the activity; if it does not implement ChangeSportPlayerListener,
        // nothing happens.
        val activityInterface = activity as? ChangeSportPlayerListener
        activityInterface?.setupSportPlayerFragment(sportEvent, PlayerType.VLC, true)
    }

    companion object {
        private const val SPORT_DATA_KEY = "SPORT_DATA_KEY"
        private const val SHOW_FROM_OTHER_PLAYER_KEY = "SHOW_FROM_OTHER_PLAYER_KEY"
        private const val IS_PLAYING_KEY = "IS_PLAYING_KEY"

        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val SLEEP_SOON_IN_THE_END_DIALOG_ID = "SLEEP_SOON_IN_THE_END_DIALOG_ID"
        private const val SLEEP_TIMER_SPORT_EVENT_DIALOG_ID = "SLEEP_TIMER_SPORT_EVENT_DIALOG_ID"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"

        /**
         * IS_PLAYING_KEY is not set here, so isPlayingBeforeStop reads true until the first onStop
         * writes it.
         */
        fun create(data: VideoType.Sport, showFromOtherPlayer: Boolean) = SportPlayerFragment().apply {
            arguments = bundleOf(
                SPORT_DATA_KEY to data,
                SHOW_FROM_OTHER_PLAYER_KEY to showFromOtherPlayer
            )
        }
    }
}
