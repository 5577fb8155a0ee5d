/*
 * Shows a TV player screen for a list of fake videos: the VideoType.Fake in its arguments gives a
 * start index, and onStart hands the shared FakeVideosHelper.fakeVideos list plus that index to
 * FakePlayerViewModel. Player state, UI effects, connectivity and sleep-timer flows from the view
 * model and NetworkChecker are collected in initViewModels and turned into loader, button, resize
 * and error changes. D-pad keys on the player view open the custom top and bottom controller; its
 * buttons restart the auto-hide timer or open dialogs through DialogManager, keyed by string ids.
 * Both bindings exist only between onCreateView and onDestroyView, so every view access uses safe
 * calls.
 */
package io.norvaza.tvfakeplayer.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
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
import io.norvaza.core.utils.setOnClickListener
import io.norvaza.core.utils.showAspectRatioSnackBar
import io.norvaza.data.entity.Time
import io.norvaza.tvcoreplayer.interfaces.MediaKeyEventListener
import io.norvaza.tvcoreplayer.utils.CustomPlayerController
import io.norvaza.tvcoreplayer.utils.DialogManager
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreplayer.utils.isCurrentSdkMoreOrEquals
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.setOnKeyEventListener
import io.norvaza.tvfakeplayer.R
import io.norvaza.tvfakeplayer.databinding.FakeControllerLayoutBinding
import io.norvaza.tvfakeplayer.databinding.FragmentFakePlayerBinding
import io.norvaza.tvfakeplayer.di.getActivityFakePlayerComponent
import io.norvaza.tvfakeplayer.interfaces.FakePlayerScreen
import io.norvaza.tvfakeplayer.ui.state.FakePlayerUIState
import io.norvaza.tvfakeplayer.utils.FakeVideosHelper
import io.norvaza.tvfakeplayer.viewmodel.FakePlayerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class FakePlayerFragment : AbsFragment(R.layout.fragment_fake_player), FakePlayerScreen, MediaKeyEventListener {

    /**
     * Reads the arguments on every access, so it has no cached copy; missing arguments or a value
     * of another type throw IllegalArgumentException, which is why instances are built through
     * create().
     */
    private val fakeData: VideoType.Fake
        get() = arguments?.getSerializable(FAKE_DATA_KEY) as? VideoType.Fake
            ?: throw IllegalArgumentException("Not find data for Fake Player")

    /**
     * Resolved again on each read and used only to tint the ImageView buttons in
     * setUpTopControllerButton.
     */
    private val colorList: ColorStateList?
        get() = runWithContext {
            ContextCompat.getColorStateList(it, R.color.button_menu_material)
        }

    /**
     * Both bindings are cleared in onDestroyView so the fragment holds no views after its view is
     * gone.
     */
    private var binding: FragmentFakePlayerBinding? = null
    private var controllerLayoutBinding: FakeControllerLayoutBinding? = null
    /**
     * Built in initViews and outlives the view; released in onDestroy.
     */
    internal var customPlayerController: CustomPlayerController? = null
    /**
     * Tied to the fragment's own lifecycle, not the view lifecycle.
     */
    private val dialogManager: DialogManager = DialogManager(lifecycle)

    /**
     * Filled in onAttach, so reading it before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkConnectivityObserver: NetworkChecker

    /**
     * The factory passes the SavedStateHandle from SavedStateViewModelFactory into the component's
     * view-model factory, so the view model gets saved state without a no-arg constructor.
     */
    internal val playerViewModel by viewModels<FakePlayerViewModel> {
        SavedStateViewModelFactory(this) { handle ->
            getActivityFakePlayerComponent().playerViewModelFactory().create(handle)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before initViewModels reads networkConnectivityObserver.
        getActivityFakePlayerComponent().inject(this)
        logPlayerName("exo_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentFakePlayerBinding.inflate(inflater, container, false)

        // The controller layout sits inside the inflated root; if no view has that id the binding
        // stays null and every controller call below does nothing.
        controllerLayoutBinding =
            binding?.root?.findViewById<View>(R.id.fake_custom_controller)?.let {
                FakeControllerLayoutBinding.bind(it)
            }

        return binding?.root
    }

    override fun initViewModels() {
        // On API 24 and up collection starts at STARTED; below it, only at RESUMED, so on API 23 a
        // paused but visible screen stops receiving player state.
        val state =
            if (isCurrentSdkMoreOrEquals(Build.VERSION_CODES.N)) {
                Lifecycle.State.STARTED
            } else {
                Lifecycle.State.RESUMED
            }

        // The three collectors run as sibling coroutines so a suspended collect in one does not
        // block the others.
        collectLatestWithRepeat(state) {
            launch { observePlayerState() }
            launch { observePlayerUiEffects() }
            // collectLatest drops the handling of an older status when a newer one arrives.
            launch { networkConnectivityObserver.observe().collectLatest { updateNetworkStatus(it) } }
        }

        // Collected from the wider CREATED state, so timer updates are handled for longer than the
        // player flows above.
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            playerViewModel.timerStateFlow.collectLatest { showTimerStateUI(it) }
        }
    }

    override fun initViews() {
        // The animation callback feeds onAnimating, which makes the top buttons unclickable while
        // the controller animates.
        customPlayerController = CustomPlayerController.Builder()
            .setTopController(controllerLayoutBinding?.topController)
            .setBottomController(controllerLayoutBinding?.bottomController)
            .setAnimationCallback { isAnimation -> onAnimating(isAnimation) }
            .build()

        initLoader()
        initPlayerView()
        initTopController()

        playerViewModel.initPlayerView(binding?.playerView)
        // getOrNull sets a null title, showing nothing, when the index is out of range or the
        // shared list is empty.
        controllerLayoutBinding?.titleText?.text =
            FakeVideosHelper.fakeVideos.getOrNull(fakeData.index)?.first
        controllerLayoutBinding?.debugPlayerLabel?.text = "new_exo"
        controllerLayoutBinding?.debugPlayerLabel?.isVisible = false
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back from the background hands the list and start index
        // to the view model again.
        playerViewModel.setMediaItems(FakeVideosHelper.fakeVideos, fakeData.index)

        // The controller starts hidden; D-pad keys in initPlayerView bring it back.
        customPlayerController?.hideController()
    }

    override fun onStop() {
        super.onStop()

        // Closes the audio-track and subtitle dialogs by id before playback stops.
        dialogManager.closeDialog(AUDIO_TRACK_DIALOG_ID, SUBTITLE_DIALOG_ID)

        playerViewModel.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        controllerLayoutBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs on every destroy, including a configuration change, because a new instance builds
        // its own controller in initViews.
        customPlayerController?.release()
        // Unless the activity is only being recreated, this empties the shared list for every user,
        // so any later fragment reading fakeVideos sees no items until it is filled again, and
        // releases the player that the retained view model holds.
        if (activity?.isChangingConfigurations != true) {
            FakeVideosHelper.fakeVideos.clear()
            playerViewModel.release()
        }
    }

    override fun handleLoading(isLoading: Boolean) {
        binding?.loader?.isVisible = isLoading
    }

    /**
     * hasSubtitles sets the button's visibility, subtitlesState picks the on or off icon, and
     * showAudioTracks shows the audio button.
     */
    override fun updateElementsUI(state: FakePlayerUIState) {
        controllerLayoutBinding?.run {
            this.subtitlesButton.isVisible = state.hasSubtitles

            val id =
                if (state.subtitlesState == SubtitlesState.TURN_ON) {
                    R.drawable.ic_player_subtitles_on
                } else {
                    R.drawable.ic_player_subtitles_off
                }

            this.subtitlesButton.setImageResource(id)

            this.audioTracksButton.isVisible = state.showAudioTracks
        }
    }

    override fun handleError(error: DataErrorType) {
        // Only an ApiError with code 404 gets a long toast with its own message; other codes and
        // other error types go to the base handler.
        when (error) {
            is DataErrorType.ApiError -> {
                when (error.code) {
                    // supposed that we get 404 error if video not found
                    ERROR_CODE_404 ->
                        runWithContext { context ->
                            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                        }
                    else ->
                        super.handleError(
                            error,
                        )
                }
            }

            else -> super.handleError(error)
        }
    }

    override fun handleMediaKeyEvent(keyEvent: KeyEvent) {
        // Only ACTION_DOWN acts, so a press followed by its release is handled once; other key
        // codes are ignored.
        when (keyEvent.action) {
            KeyEvent.ACTION_DOWN ->
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> playerViewModel.handleMediaPlayPauseButton()
                    KeyEvent.KEYCODE_MEDIA_PLAY -> playerViewModel.resume()
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> playerViewModel.pause()
                }
        }
    }

    override fun showErrorUIState(state: FakePlayerUIState) {
        // NETWORK only shows the loader; playback is resumed later by updateNetworkStatus when
        // Wi-Fi is reported. AVI_ERROR and any unlisted error show a toast with the enum name.
        when (state.error) {
            PlayerError.AVI_ERROR ->
                runWithContext { context ->
                    Toast.makeText(context, state.error.name, Toast.LENGTH_LONG).show()
                }
            PlayerError.UNCHECKED_NETWORK -> playerViewModel.checkRegionError()
            PlayerError.NETWORK -> handleLoading(true)
            PlayerError.NO_ERROR -> {}
            else ->
                runWithContext { context ->
                    Toast.makeText(context, state.error.name, Toast.LENGTH_LONG).show()
                }
        }
    }

    /**
     * The button is refreshed first for every state, then the state decides whether to warn or to
     * end playback.
     */
    internal fun showTimerStateUI(state: SleepTimerState) {
        manageSleepTimerButton(state.state, state.time)

        when (state.state) {
            TimerState.IN_PROGRESS -> {
                // toMinutes truncates, so Time(119, SECONDS) gives 1 and shows the warning, while
                // Time(2, MINUTES) gives 2 and does not; any duration under a minute, including 0,
                // also warns.
                if (state.time.timeUnit.toMinutes(state.time.duration) <= 1) {
                    showSleepWarning()
                }
            }

            TimerState.FINISHED -> {
                playerViewModel.stop()
                // finishAffinity closes this activity and those below it in the same task.
                activity?.finishAffinity()
            }

            else -> Unit
        }
    }

    /**
     * Maps each ResizeMode onto the matching AspectRatioFrameLayout constant; DEFAULT means fit.
     */
    override fun showResizeStateUI(resizeMode: ResizeMode) {
        binding?.playerView?.resizeMode =
            when (resizeMode) {
                ResizeMode.DEFAULT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                ResizeMode.FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
    }

    override fun showIdleStateUI(state: FakePlayerUIState) {
        handleLoading(true)
    }

    override fun showBufferingStateUI(state: FakePlayerUIState) {
        handleLoading(true)
    }

    /**
     * Track data is read once the player is ready, so the subtitle and audio-track buttons reflect
     * the loaded media.
     */
    override fun showReadyStateUI(state: FakePlayerUIState) {
        handleLoading(false)
        playerViewModel.initSubtitles()
        playerViewModel.initAudioTrack()
    }

    override fun showEndedStateUI(state: FakePlayerUIState) {
        // Shows the PlayerView's own controller, not the custom one built in initViews.
        binding?.playerView?.showController()
    }

    override fun onAnimating(isAnimation: Boolean) {
        controllerLayoutBinding?.run {
            this.backButton.isClickable = !isAnimation
            this.subtitlesButton.isClickable = !isAnimation
            this.audioTracksButton.isClickable = !isAnimation
            this.sleepTimerButton.isClickable = !isAnimation
            this.aspectRatioButton.isClickable = !isAnimation
        }
    }

    /**
     * IN_PROGRESS is the only state that counts as active; any other state shows the off icon and
     * empty text.
     */
    private fun manageSleepTimerButton(timerState: TimerState, time: Time) {
        val active = timerState == TimerState.IN_PROGRESS
        controllerLayoutBinding?.sleepTimerButton?.setIcon(
            if (active) {
                R.drawable.ic_timer
            } else {
                R.drawable.ic_timer_off
            },
        )
        controllerLayoutBinding?.sleepTimerButton?.setText(
            if (active) {
                // Shows the bare number without its unit, so Time(30, MINUTES) displays as "30".
                time.duration.toString()
            } else {
                ""
            })
    }

    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) {
        // Only a WIFI status triggers prepareAndResume; any other connection type leaves playback
        // as it is.
        if (status == NetworkUtils.ConnectionType.WIFI) {
            playerViewModel.prepareAndResume()
        }
    }

    private fun initLoader() {
        runWithContext {
            binding?.loader?.indeterminateDrawable?.setTint(getBrandColor(it))
        }
    }

    private fun initPlayerView() {
        // All three key pairs do the same thing: any center, enter or arrow press opens the
        // controller with its animation.
        binding?.playerView?.setOnKeyEventListener {
            onActionDown(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER) {
                customPlayerController?.showControllerWithAnimation()
            }
            onActionDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT) {
                customPlayerController?.showControllerWithAnimation()
            }
            onActionDown(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN) {
                customPlayerController?.showControllerWithAnimation()
            }
        }
    }

    /**
     * apply returns the same binding, or null when the controller layout is absent.
     */
    private fun initTopController(): FakeControllerLayoutBinding? =
        controllerLayoutBinding?.apply {
            backButton.setUpTopControllerButton {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            subtitlesButton.setUpTopControllerButton {
                showSubtitlesDialog()
            }
            audioTracksButton.setUpTopControllerButton {
                showAudioTrackDialog()
            }
            // The sleep-timer button uses its own setIcon, setText and setFocused, so it is wired
            // here by hand rather than through setUpTopControllerButton and gets no tint.
            sleepTimerButton.setOnClickListener { showSleepTimer() }
            sleepTimerButton.setOnKeyEventListener {
                onActionDown(KeyEvent.KEYCODE_BACK) { customPlayerController?.hideController() }
            }
            sleepTimerButton.setOnFocusChangeListener { _, hasFocus ->
                sleepTimerButton.setFocused(hasFocus)
                // Moving focus onto or off it restarts the controller's auto-hide timer, like the
                // other top buttons.
                customPlayerController?.restartTimer()
            }
            aspectRatioButton.setUpTopControllerButton {
                // The timer is restarted first so the controller stays up while the new mode is
                // applied.
                customPlayerController?.restartTimer()
                playerViewModel.changeResizeMode()
            }
        }

    /**
     * Maps each ResizeMode to the string shown in the aspect-ratio snackbar.
     */
    internal fun showResizeSnackBar(resizeMode: ResizeMode) {
        when (resizeMode) {
            ResizeMode.DEFAULT -> showAspectRatioSnackBar(R.string.original_size)
            ResizeMode.FIXED_WIDTH -> showAspectRatioSnackBar(R.string.fixed_width)
            ResizeMode.FILL -> showAspectRatioSnackBar(R.string.fill)
            ResizeMode.ZOOM -> showAspectRatioSnackBar(R.string.zoom)
        }
    }

    private fun showSubtitlesDialog() {
        runWithContext {
            // Registering under a fixed id lets onStop close this dialog by name.
            dialogManager.addDialog(SUBTITLE_DIALOG_ID, SubtitlesDialogAction(it, this@FakePlayerFragment))
        }
    }

    private fun showAudioTrackDialog() {
        runWithContext {
            dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID, AudioTrackDialogAction(it, this@FakePlayerFragment))
        }
    }

    private fun showSleepTimer() {
        runWithContext {
            // Each integer is taken as minutes, so an entry of 15 becomes Time(15, MINUTES).
            val timeValues = resources.getIntArray(io.norvaza.core.R.array.sleep_timer_options)
            val timeList = timeValues.map { Time(it, TimeUnit.MINUTES) }
            dialogManager.addDialog(SLEEP_TIMER_DIALOG_ID, SleepTimerDialogAction(it, timeList, this@FakePlayerFragment))
        }
    }

    private fun showSleepWarning() {
        runWithContext {
            dialogManager.addDialog(SLEEP_SOON_DIALOG_ID, SleepWarningDialogAction(it, this@FakePlayerFragment))
        }
    }

    /**
     * Shared setup for the image buttons: tint, click action, BACK to hide the controller, and a
     * timer restart on any focus change.
     */
    private fun View.setUpTopControllerButton(onClickAction: () -> Unit) {
        if (this is ImageView) {
            imageTintList = colorList
        }
        setOnClickListener(onClickAction)
        setOnKeyEventListener {
            onActionDown(KeyEvent.KEYCODE_BACK) { customPlayerController?.hideController() }
        }
        setOnFocusChangeListener { _, _ -> customPlayerController?.restartTimer() }
    }

    companion object {

        private const val SLEEP_TIMER_DIALOG_ID = "SLEEP_TIMER_DIALOG_ID"
        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"
        private const val SUBTITLE_DIALOG_ID = "SUBTITLE_DIALOG_ID"

        private const val FAKE_DATA_KEY = "FAKE_DATA_KEY"

        private const val ERROR_CODE_404 = 404

        /**
         * The only entry point that fills FAKE_DATA_KEY; bundleOf stores the VideoType.Fake as a
         * Serializable, which fakeData reads back.
         */
        fun create(data: VideoType.Fake) = FakePlayerFragment().apply {
            arguments = bundleOf(FAKE_DATA_KEY to data)
        }
    }
}
