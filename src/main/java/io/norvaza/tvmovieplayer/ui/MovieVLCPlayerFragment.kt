/*
 * Plays a movie on a TV screen through a VLC-backed player view model and drives its
 * remote-controlled overlay of top and bottom controllers. Media flows from the fragment arguments
 * into mediaViewModel.fetchMedia in onStart. Each Movie that mediaLinkFlow emits sets the title
 * and is handed to playerViewModel. Player states from playerStateFlow go to updatePlayerUI, and
 * the show…StateUI overrides here react to them. The arguments bundle holds the movie and the
 * play/pause flag across stops, bottomController.isActivated decides whether media keys are
 * honoured, and sleep-timer states can open warning dialogs or finish the activity task.
 */
package io.norvaza.tvmovieplayer.ui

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
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import io.norvaza.analytics.logPlayerName
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.NetworkChecker
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.movie.Movie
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
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.TillThenEndAlertTimer
import io.norvaza.tvcoreui.utils.animateHideToBottomByHeight
import io.norvaza.tvcoreui.utils.animateShowFromBottomByHeight
import io.norvaza.tvcoreui.utils.setOnKeyEventListener
import io.norvaza.tvmovieplayer.R
import io.norvaza.tvmovieplayer.databinding.FragmentMovieVlcPlayerBinding
import io.norvaza.tvmovieplayer.databinding.MovieControllerLayoutBinding
import io.norvaza.tvmovieplayer.di.getActivityMoviePlayerComponent
import io.norvaza.tvmovieplayer.interfaces.ChangeMoviePlayerListener
import io.norvaza.tvmovieplayer.interfaces.MovieVLCPlayerScreen
import io.norvaza.tvmovieplayer.ui.state.MovieVLCPlayerUIState
import io.norvaza.tvmovieplayer.viewmodel.MovieMediaViewModel
import io.norvaza.tvmovieplayer.viewmodel.MovieVLCPlayerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Several screens share the views reached through binding and controllerLayoutBinding, and those
 * views exist only while the fragment has a view, so almost every access uses safe calls and
 * simply does nothing once the view is gone.
 */
class MovieVLCPlayerFragment() :
    AbsFragment(R.layout.fragment_movie_vlc_player),
    MovieVLCPlayerScreen,
    MediaKeyEventListener {

    /**
     * Filled in by inject in onAttach, before initViewModels starts collecting its
     * connectionTypeFlow.
     */
    @Inject
    lateinit var networkConnectivityObserver: NetworkChecker

    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    private var binding: FragmentMovieVlcPlayerBinding? = null
    /**
     * Bound to the same root view as binding, so the controller widgets are looked up inside the
     * fragment's own layout and share its lifetime.
     */
    internal var controllerLayoutBinding: MovieControllerLayoutBinding? = null
    /**
     * Built in initViews but released only in onDestroy, so it outlives each view it was built
     * for.
     */
    internal var customPlayerController: CustomPlayerController? = null

    /**
     * Scoped to this fragment and created through the activity's player component, which receives
     * the SavedStateHandle for the view model.
     */
    internal val mediaViewModel: MovieMediaViewModel by viewModels {
        SavedStateViewModelFactory(this) { handle ->
            getActivityMoviePlayerComponent().mediaViewModelFactory().create(handle)
        }
    }

    internal val playerViewModel: MovieVLCPlayerViewModel by viewModels {
        SavedStateViewModelFactory(this) { handle ->
            getActivityMoviePlayerComponent().vlcPlayerViewModelFactory().create(handle)
        }
    }

    /**
     * When it fires it finishes every activity in the task; showSleepSoonInTheEndDialog starts it
     * and onDestroy cancels it.
     */
    internal val tillTheEndAlertTimer = TillThenEndAlertTimer {
        activity?.finishAffinity()
    }
    /**
     * Dialogs are registered under the string IDs in the companion object, which lets other
     * methods close them or check whether they are showing.
     */
    private val dialogManager = DialogManager(lifecycle)

    /**
     * Sends the player view's new size to playerViewModel after every layout change;
     * initPlayerView registers it and onDestroyView removes it.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        playerViewModel.setWindowSize(binding?.playerView)
    }

    /**
     * Throws when the arguments hold no VideoType.Movie, so the fragment has to be built with
     * create(). onStop writes back a copy with playFromBeginning = false, so a fetch after a
     * restart resumes instead of starting over.
     */
    internal val movieData: VideoType.Movie
        get() = arguments?.getSerializable(MOVIE_DATA_KEY) as? VideoType.Movie
            ?: throw IllegalArgumentException("Not find data for MoviePlayer")

    internal val showFromOtherPlayer
        get() = arguments?.getBoolean(SHOW_FROM_OTHER_PLAYER_KEY) ?: false

    /**
     * Reports false when runWithContext yields null, so code that needs the network treats a
     * missing context as offline.
     */
    internal val isNetworkConnected
        get() = runWithContext {
            NetworkUtils.isNetworkConnected(it)
        } ?: false

    /**
     * Null under the same condition, in which case the buttons it tints get no tint list.
     */
    private val iconColorList: ColorStateList?
        get() = runWithContext {
            AppCompatResources.getColorStateList(it, R.color.selector_player_brand_color)
        }

    /**
     * Read from resources on every access and multiplied by the progress bar's boost for each seek
     * step.
     */
    private val seekDistance
        get() = resources.getInteger(R.integer.tvshow_seek_distance).toLong()

    /**
     * Kept in the arguments bundle rather than a field so that it survives the fragment being
     * recreated. It defaults to true, so a first start plays, and the setter does nothing when
     * there are no arguments.
     */
    private var isPlayingBeforeStop
        get() = arguments?.getBoolean(IS_PLAYING_KEY, true) ?: true
        set(value) {
            arguments?.putBoolean(IS_PLAYING_KEY, value)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before initViewModels reads networkConnectivityObserver.
        getActivityMoviePlayerComponent()
            .inject(this)
        logPlayerName("vlc_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMovieVlcPlayerBinding.inflate(inflater, container, false)
        // Binds the controller layout to the root just inflated, so both bindings point into one
        // view tree.
        controllerLayoutBinding = binding?.let { MovieControllerLayoutBinding.bind(it.root) }
        return binding?.root
    }

    override fun initViewModels() {
        // The player, media, error and network flows are tied to STARTED. The timer flow below is
        // tied to CREATED, so it is observed over a wider part of the lifecycle than the others.
        collectLatestWithRepeat(Lifecycle.State.STARTED) {
            launch { playerViewModel.playerStateFlow.collectLatest(::updatePlayerUI) }
            launch {
                // Every emitted movie updates the title, but updatePlayerMedia may still decline
                // to load it.
                mediaViewModel.mediaLinkFlow.collectLatest { movie ->
                    updateTitle(movie)
                    updatePlayerMedia(movie)
                }
            }
            launch { mediaViewModel.requestErrorFlow.collectLatest(::handleError) }
            launch { networkConnectivityObserver.connectionTypeFlow.collectLatest(::updateNetworkStatus) }
        }
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            playerViewModel.timerStateFlow.collectLatest(::showTimerStateUI)
        }
    }

    override fun initViews() {
        // The animation callback routes to onAnimating, which blocks clicks on every control while
        // the controller animates.
        customPlayerController = CustomPlayerController.Builder()
            .setTopController(controllerLayoutBinding?.topController)
            .setBottomController(controllerLayoutBinding?.bottomController)
            .setAnimationCallback {
                onAnimating(it)
            }
            .build()

        // The listeners set up by these init calls read customPlayerController only when they run,
        // but it is already built here in any case.
        initLoader()
        initPlayerView()
        initTopController()
        initBottomController()

        controllerLayoutBinding?.debugPlayerLabel?.text = "new_vlc"
        controllerLayoutBinding?.debugPlayerLabel?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Views are attached again on every start because onStop stops the player.
        playerViewModel.attachViews(binding?.playerView, binding?.subtitlesView)
        // After the first stop movieData carries playFromBeginning = false, so this fetch resumes
        // playback.
        mediaViewModel.fetchMedia(movieData.id, movieData.playFromBeginning)
        // When playback has ended the controller is left showing, so the autoplay button stays
        // reachable.
        if (!playerViewModel.isEnded) {
            customPlayerController?.hideController()
        }
    }

    override fun onPause() {
        super.onPause()
        // History is saved with the current position on every pause, so leaving the screen records
        // where playback stopped.
        mediaViewModel.saveHistory(playerViewModel.position)
    }

    override fun onStop() {
        super.onStop()
        // Read before stop() below; once the player is stopped this would report false and the
        // next start would open paused.
        isPlayingBeforeStop = playerViewModel.isPlaying
        arguments?.putSerializable(MOVIE_DATA_KEY, movieData.copy(playFromBeginning = false))
        // Only the subtitle and audio dialogs are closed here, and any sleep-timer dialogs stay
        // open.
        dialogManager.closeDialog(SUBTITLE_DIALOG_ID, AUDIO_TRACK_DIALOG_ID)
        playerViewModel.stop()
        // Clears the replay-from-position flag so that no replay left half-done carries over into
        // the next start.
        playerViewModel.resetAfterReplayFromCurrentPosition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed while binding is still set, because once binding is null the
        // player view can no longer be reached.
        binding?.playerView?.removeOnLayoutChangeListener(layoutChangeListener)
        binding = null
        controllerLayoutBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player and controller are released only here, since they outlive the view that
        // onDestroyView tears down.
        tillTheEndAlertTimer.cancel()
        playerViewModel.release()
        customPlayerController?.release()
    }

    override fun handleLoading(isLoading: Boolean) {
        binding?.loader?.isVisible = isLoading
    }

    override fun updateElementsUI(state: MovieVLCPlayerUIState) {
        // The audio button stays in the layout as invisible when hidden, while the subtitles
        // button is removed entirely (gone) when there are no subtitles.
        controllerLayoutBinding?.audioTrackButton?.isVisible = state.showAudioTracks
        controllerLayoutBinding?.subtitlesButton?.isGone = !state.hasSubtitles
        controllerLayoutBinding?.subtitlesButton?.setImageResource(
            if (state.subtitlesState == SubtitlesState.TURN_ON)
                R.drawable.ic_player_subtitles_on
            else
                R.drawable.ic_player_subtitles_off
        )
    }

    override fun showErrorUIState(state: MovieVLCPlayerUIState) {
        // AVI_ERROR offers a switch to the EXO player without saving that choice.
        // UNCHECKED_NETWORK hands off to checkRegionError and opens no dialog. Any other error
        // opens a retry dialog.
        when (state.error) {
            PlayerError.AVI_ERROR -> runWithContext {
                showErrorDialog(
                    description = getString(R.string.player_error_avi_message),
                    buttonText = getString(R.string.use_exo_player),
                    buttonAction = {
                        switchToEXOPlayer(false)
                    },
                )
            }

            PlayerError.UNCHECKED_NETWORK -> playerViewModel.checkRegionError()

            else -> runWithContext {
                showRetryDialog(
                    retryAction = {
                        if (isNetworkConnected) {
                            handleLoading(true)
                            playerViewModel.replayFromCurrentPosition()
                        }
                    }
                )
            }
        }
    }

    override fun showOpeningStateUI(state: MovieVLCPlayerUIState) {
        handleLoading(true)
        // Brings back the play or pause state saved in onStop; it defaults to playing.
        if (!isPlayingBeforeStop)
            playerViewModel.pause()
        else
            playerViewModel.resume()

        // During a replay from the current position the bottom controller stays active, so the
        // controls remain usable while the media reopens.
        if (playerViewModel.isReplayFromCurrentPosition) return else deactivateBottomController()
    }

    override fun showPlayingStateUI(state: MovieVLCPlayerUIState) {
        // Once playback starts the overlay hides itself again after the timer runs out.
        customPlayerController?.autoHide = true
        customPlayerController?.restartTimer()
    }

    /**
     * TIMER
     */
    internal fun showTimerStateUI(state: SleepTimerState) {
        // The sleep-timer button is updated on every state before the state is handled.
        manageSleepTimerButton(state.state, state.time)
        when (state.state) {
            TimerState.IN_PROGRESS -> {
                // toMinutes truncates, so Time(90, SECONDS) gives 1 and shows the warning, while
                // Time(2, MINUTES) gives 2 and does not.
                if (state.time.timeUnit.toMinutes(state.time.duration) <= 1)
                    showSleepWarning()
            }

            TimerState.FINISHED -> {
                // Playback is stopped before the task is finished.
                playerViewModel.stop()
                activity?.finishAffinity()
            }

            else -> Unit
        }
    }

    override fun updateProgressPosition(position: Long) {
        // Text and bar are both set from the same position value, so they always agree.
        controllerLayoutBinding?.exoPosition?.text = TimeUtils.getHourMinSec(position)
        controllerLayoutBinding?.exoProgress?.setPosition(position)
    }

    override fun showResizeStateUI(resizeMode: VLCResizeMode) {
        val displayMetrics = DisplayMetrics()
        // Fills displayMetrics with the real display size, including system decoration areas.
        activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)

        when (resizeMode) {
            VLCResizeMode.ZOOM -> {
                // On a 1920×1080 display this passes "1920:1080" and then enlarges the picture by
                // ZOOM_SCALE.
                playerViewModel.setAspectRatio("${displayMetrics.widthPixels}:${displayMetrics.heightPixels}")
                playerViewModel.setVideoScale(ZOOM_SCALE)
            }

            VLCResizeMode.FILL -> {
                // Only the scale is set here; the aspect ratio left by an earlier mode is not
                // changed.
                playerViewModel.setVideoScale(0f)
            }

            VLCResizeMode.FOUR_BY_THREE -> {
                playerViewModel.setAspectRatio(getString(R.string.four_by_three))
            }

            VLCResizeMode.SIXTEEN_BY_NINE -> {
                playerViewModel.setAspectRatio(getString(R.string.sixteen_by_nine))
            }

            else -> {}
        }
    }

    override fun showBufferingStateUI(state: MovieVLCPlayerUIState) {
        handleLoading(true)
        // The duration is refreshed on every buffering state, so the bar and label pick it up as
        // soon as the player knows it.
        controllerLayoutBinding?.exoProgress?.setDuration(playerViewModel.duration)
        controllerLayoutBinding?.exoDuration?.text = TimeUtils.getHourMinSec(playerViewModel.duration)
    }

    override fun showReadyStateUI(state: MovieVLCPlayerUIState) {
        handleLoading(false)
        // The replay-from-position flag is cleared first, before tracks and controls are set up
        // for the newly ready media.
        playerViewModel.resetAfterReplayFromCurrentPosition()
        playerViewModel.initSubtitles()
        playerViewModel.initAudioTrack()
        updatePlayButton(state.playWhenReady)
        activateBottomController()
        // Auto-hide follows playWhenReady, so the overlay stays on screen while playback is
        // paused.
        if (customPlayerController?.autoHide != state.playWhenReady)
            customPlayerController?.autoHide = state.playWhenReady
    }

    override fun showEndedStateUI(state: MovieVLCPlayerUIState) {
        // While offline the loader is shown instead of the end controls, because a replay would
        // need the network.
        if (!isNetworkConnected) {
            handleLoading(true)
        } else {
            handleLoading(false)
            controllerLayoutBinding?.playButton?.setImageResource(R.drawable.ic_player_autoplay)
            customPlayerController?.autoHide = false
            customPlayerController?.showControllerWithAnimation()
            controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
            controllerLayoutBinding?.playButton?.requestFocus()
            // With a till-the-end timer, reaching the end of the movie is when the final warning
            // appears.
            if (playerViewModel.timerStateFlow.value.state == TimerState.TILL_THE_END) showSleepWarning()
        }
    }

    override fun showStoppedStateUI(state: MovieVLCPlayerUIState) {
        // Stops that happen outside RESUMED, such as the one onStop makes, are ignored here and
        // trigger no replay.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (!state.ended) {
            playerViewModel.replayFromCurrentPosition()
        } else {
            // After the movie has ended the loader stays only while there is an error or no
            // network.
            handleLoading(state.error != PlayerError.NO_ERROR || !isNetworkConnected)
        }
    }

    override fun onPlayButtonClick() {
        // Replaying an ended movie needs the network. It deactivates the bottom controller first,
        // so media keys are ignored, and starts the replay only after the hide animation ends.
        if (playerViewModel.isEnded) {
            if (!isNetworkConnected) return
            controllerLayoutBinding?.bottomController?.isActivated = false
            customPlayerController?.hideControllerWithAnimation {
                playerViewModel.replay()
            }
        } else {
            // Play/pause is ignored while a replay from the current position is running.
            if (playerViewModel.isReplayFromCurrentPosition) return
            if (playerViewModel.isPlaying) {
                playerViewModel.pause()
            } else if (!playerViewModel.isPlaying) {
                playerViewModel.resume()
            }
        }
    }

    override fun onAnimating(isAnimating: Boolean) {
        // Media-key handlers check playButton and exoProgress isClickable, so they are blocked
        // during animations as well.
        controllerLayoutBinding?.run {
            backButton.isClickable = !isAnimating
            subtitlesButton.isClickable = !isAnimating
            audioTrackButton.isClickable = !isAnimating
            sleepTimerButton.isClickable = !isAnimating
            userRatingButton.isClickable = !isAnimating
            aspectRatioButton.isClickable = !isAnimating

            playButton.isClickable = !isAnimating
            exoProgress.isClickable = !isAnimating
        }
    }

    override fun handleError(error: DataErrorType) {
        // API errors show a dialog with a description only; every other error type goes to the
        // base handling.
        if (error is DataErrorType.ApiError) {
            runWithContext {
                showErrorDialog(
                    description = getString(R.string.movie_player_not_plying_description)
                )
            }
        } else super.handleError(error)
    }

    /**
     * Set current movie rating on top panel
     */
    override fun updateUserRating(currentRating: Int?) {
        // -1, 0 and 1 each have their own icon, and null or any other value shows the neutral
        // rating icon.
        controllerLayoutBinding?.userRatingButton?.setImageResource(
            when (currentRating) {
                -1 -> R.drawable.ic_user_rating_dislike
                0 -> R.drawable.ic_user_rating_like
                1 -> R.drawable.ic_user_rating_awesome
                else -> R.drawable.ic_user_rating
            }
        )
    }

    private fun initPlayerView() = controllerLayoutBinding?.also {
        // The player view has to be focusable to receive D-pad keys; Center or Enter shows the
        // controller and moves focus to the play button.
        binding?.playerView?.isFocusable = true
        binding?.playerView?.isFocusableInTouchMode = true
        binding?.playerView?.isClickable = true
        binding?.playerView?.setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                customPlayerController?.showControllerWithAnimation()
                it.playButton.requestFocus()
            }
        }
        binding?.playerView?.addOnLayoutChangeListener(layoutChangeListener)
        binding?.playerView?.requestFocus()
    }

    private fun initTopController() = controllerLayoutBinding?.also {
        // Each top button restarts the auto-hide timer when it gains focus. Back hides the
        // controller at once, without animation, and Down moves focus to the play button.
        it.backButton.setUpTopControllerButton {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        it.subtitlesButton.setUpTopControllerButton {
            showSubtitles()
        }

        it.audioTrackButton.setUpTopControllerButton {
            showAudioTracks()
        }

        // The sleep-timer button gets its own setup because it uses setFocused, setIcon and
        // setText rather than an ImageView tint; its key handling matches
        // setUpTopControllerButton.
        it.sleepTimerButton.run {
            setOnClickListener {
                showSleepTimerDialog()
            }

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

        it.userRatingButton.setUpTopControllerButton {
            showUserRatingDialog()
        }

        it.aspectRatioButton.setUpTopControllerButton {
            customPlayerController?.restartTimer()
            playerViewModel.changeResizeMode()
        }
    }

    private fun initBottomController() {
        initPlayButton()
        initProgressBar()
    }

    private fun initPlayButton() = controllerLayoutBinding?.playButton?.also {
        it.imageTintList = iconColorList
        // Pressing Up from the play button always goes to the back button.
        it.nextFocusUpId = R.id.back_button
        it.setOnClickListener {
            onPlayButtonClick()
        }

        it.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener
            customPlayerController?.restartTimer()
        }
        it.setOnKeyEventListener {
            // Down hides the play button and the top controller and moves focus to the progress
            // bar, which then handles seeking.
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                it.animateHideToBottomByHeight()
                customPlayerController?.hideTopControllerWithAnimation()
                controllerLayoutBinding?.exoProgress?.requestFocus()
            }
        }
    }

    private fun initProgressBar() = controllerLayoutBinding?.exoProgress?.also { bar ->
        bar.isClickable = true

        val brandColor = ContextCompat.getColor(bar.context, R.color.white_tv)
        // Buffered and unplayed parts use white_tv at alpha 24 of 255, which is about 9% opacity.
        val brandColorWithAlpha = ColorUtils.setAlphaComponent(brandColor, PROGRESS_BAR_UNPLAYED_COLOR_ALPHA)
        bar.setBufferedColor(brandColorWithAlpha)
        bar.setUnplayedColor(brandColorWithAlpha)

        // When focused, the played part and the scrubber take the brand color. When unfocused, the
        // played part is white_tv, the scrubber is transparent and the unplayed part switches to
        // white at the same alpha.
        bar.setOnFocusChangeListener { _, isFocused ->
            bar.setUnplayedColor(
                if (isFocused) {
                    ColorUtils.setAlphaComponent(brandColor, PROGRESS_BAR_UNPLAYED_COLOR_ALPHA)
                } else {
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(bar.context, R.color.white),
                        PROGRESS_BAR_UNPLAYED_COLOR_ALPHA
                    )
                }
            )

            bar.setPlayedColor(
                if (isFocused) {
                    bar.context.getBrandColor()
                } else {
                    brandColor
                }
            )

            bar.setScrubberColor(
                if (isFocused) {
                    bar.context.getBrandColor()
                } else {
                    Color.TRANSPARENT
                }
            )

            if (isFocused) {
                customPlayerController?.restartTimer()
            }
        }

        bar.setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                onPlayButtonClick()
            }

            // Up or Back leaves the bar, brings back the play button and top controller, and gives
            // focus to the play button.
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_BACK)) {
                controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
                controllerLayoutBinding?.playButton?.requestFocus()
                customPlayerController?.showTopControllerWithAnimation()
            }

            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN)) {
                customPlayerController?.restartTimer()
            }

            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT)) {
                // boost is read after increaseClampedClicks has counted this press; for example,
                // with a seekDistance of 10 and a boost of 3, the step is 30.
                bar.increaseClampedClicks()
                playerViewModel.forward(seekDistance * bar.boost)
                customPlayerController?.restartTimer()
            }

            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT)) {
                bar.increaseClampedClicks()
                playerViewModel.rewind(seekDistance * bar.boost)
                customPlayerController?.restartTimer()
            }

            // Releasing either arrow clears the click count, so the next press starts counting
            // again from the beginning.
            onActionUp(intArrayOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)) {
                bar.resetClampedClicks()
            }
        }
    }

    override fun handleMediaKeyEvent(keyEvent: KeyEvent) {
        // Actions other than down and up are ignored.
        when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> onKeyDownMedia(keyEvent.keyCode)
            KeyEvent.ACTION_UP -> onKeyUpMedia(keyEvent.keyCode)
        }
    }

    private fun onKeyDownMedia(keyCode: Int) {
        // Media keys are ignored while the bottom controller is deactivated, which is from media
        // opening until ready and after an end replay starts.
        if (controllerLayoutBinding?.bottomController?.isActivated == false) return
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE -> onMediaPlayPause()

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> onMediaSeek(true)
            KeyEvent.KEYCODE_MEDIA_REWIND -> onMediaSeek(false)
        }
    }

    /**
     * Releasing fast-forward or rewind resets the click count, just as releasing a D-pad arrow
     * does.
     */
    private fun onKeyUpMedia(keyCode: Int) = when (keyCode) {
        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
        KeyEvent.KEYCODE_MEDIA_REWIND -> controllerLayoutBinding?.exoProgress?.resetClampedClicks()

        else -> Unit
    }

    private fun onMediaPlayPause() = controllerLayoutBinding?.run {
        // A non-clickable play button means the controller is animating, so the key is dropped.
        if (!playButton.isClickable) return@run
        onPlayButtonClick()
        // An ended movie is already replaying behind the hide animation, so focus is left as it
        // is.
        if (playerViewModel.isEnded) return@run
        // After toggling, focus is put on the play button: it returns from the progress bar, or
        // the controller is shown first if it was hidden.
        if (exoProgress.isFocused) {
            controllerLayoutBinding?.playButton?.animateShowFromBottomByHeight()
            controllerLayoutBinding?.playButton?.requestFocus()
            customPlayerController?.showTopControllerWithAnimation()
        } else {
            if (bottomController.isInvisible) {
                customPlayerController?.showControllerWithAnimation()
                playButton.animateShowFromBottomByHeight()
                playButton.requestFocus()
            } else {
                playButton.requestFocus()
            }
        }
    }

    private fun onMediaSeek(isNext: Boolean) = controllerLayoutBinding?.run {
        // When the bar is not focused, the first press only moves focus to it and does not seek;
        // seeking starts with the next press.
        if (!exoProgress.isClickable) return@run
        if (exoProgress.isFocused) {
            customPlayerController?.restartTimer()
            exoProgress.increaseClampedClicks()
            // The press is counted and the timer restarted even after the movie has ended, but no
            // seek happens then.
            if (playerViewModel.isEnded) return@run
            if (isNext) playerViewModel.forward(seekDistance * exoProgress.boost)
            else playerViewModel.rewind(seekDistance * exoProgress.boost)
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

    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) {
        when (status) {
            // WIFI triggers a replay from the current position and DISCONNECTED moves the player
            // to its error state; any other connection type is ignored.
            NetworkUtils.ConnectionType.WIFI -> playerViewModel.replayFromCurrentPosition()
            NetworkUtils.ConnectionType.DISCONNECTED -> playerViewModel.setErrorState()
            else -> Unit
        }
    }

    internal fun updatePlayerMedia(movie: Movie) {
        // New media is not loaded while the till-the-end warning is showing or after playback has
        // ended.
        if (dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID) || playerViewModel.isEnded) return
        playerViewModel.setMedia(movie)
    }

    internal fun updateTitle(movie: Movie) {
        controllerLayoutBinding?.titleText?.text = movie.title
    }

    /**
     * PLAY BUTTON
     */
    private fun activateBottomController() = controllerLayoutBinding?.apply {
        // Calling this twice has no extra effect. The controller is shown right away only when the
        // top controller is visible and the play button is clickable, that is, when the overlay is
        // up and not animating.
        if (bottomController.isActivated) return@apply
        bottomController.isActivated = true
        if (!topController.isVisible || !playButton.isClickable) return@apply
        bottomController.animateShowFromBottomByHeight(duration = 0L)
        playButton.animateShowFromBottomByHeight(duration = 0L)
    }

    private fun deactivateBottomController() = controllerLayoutBinding?.apply {
        // The controller stays active while the till-the-end dialog is showing. Otherwise it
        // switches to the play icon and hides at once if it is visible.
        if (dialogManager.isDialogShowing(SLEEP_SOON_IN_THE_END_DIALOG_ID) || !bottomController.isActivated) return@apply
        bottomController.isActivated = false
        updatePlayButton(false)
        if (bottomController.isVisible) bottomController.animateHideToBottomByHeight(duration = 0L)
    }

    private fun updatePlayButton(isPlaying: Boolean) {
        val resId = if (isPlaying) R.drawable.ic_player_pause else R.drawable.ic_player_play
        controllerLayoutBinding?.playButton?.setImageResource(resId)
    }

    /**
     * Some init setup func-s
     */
    private fun initLoader() {
        runWithContext {
            // Tints the loading spinner with the brand color.
            binding?.loader?.indeterminateDrawable?.setTint(it.getBrandColor())
        }
    }

    /**
     * Show dialog with multiple rating variants
     */
    private fun showUserRatingDialog() {
        runWithContext {
            // The dialog is built from the context and this fragment, and RATING_DIALOG_ID is the
            // key it is registered under.
            dialogManager.addDialog(RATING_DIALOG_ID) {
                UserRatingDialogFactory(it, this)()
            }
        }
    }

    /**
     * Audio/Subtitle BUTTONS
     */
    private fun showSubtitles() {
        runWithContext {
            // onStop closes this ID and AUDIO_TRACK_DIALOG_ID.
            dialogManager.addDialog(SUBTITLE_DIALOG_ID) {
                SubtitlesDialogFactory(it, this)()
            }
        }
    }

    private fun showAudioTracks() {
        runWithContext {
            dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID) {
                AudioTracksDialogAction(it, this)()
            }
        }
    }

    /**
     * TIMER
     */
    private fun showSleepTimerDialog() {
        runWithContext {
            // Each integer in the options array is read as a number of minutes.
            val timeItems = resources.getIntArray(io.norvaza.core.R.array.sleep_timer_options)
                .map { Time(it, TimeUnit.MINUTES) }
            dialogManager.addDialog(SLEEP_TIMER_MOVIE_DIALOG_ID) {
                SleepTimerDialogFactory(it, timeItems, this)()
            }
        }
    }

    private fun manageSleepTimerButton(state: TimerState, time: Time) =
        controllerLayoutBinding?.sleepTimerButton?.also {
            // The icon is on for IN_PROGRESS and TILL_THE_END. The text is the raw duration number
            // for IN_PROGRESS (Time(15, MINUTES) shows "15"), a string resource for TILL_THE_END,
            // and empty for every other state.
            val isActivated = if (state == TimerState.IN_PROGRESS || state == TimerState.TILL_THE_END) {
                R.drawable.ic_timer
            } else {
                R.drawable.ic_timer_off
            }
            it.setIcon(isActivated)

            val buttonText = when (state) {
                TimerState.IN_PROGRESS -> time.duration.toString()
                TimerState.TILL_THE_END -> getString(R.string.player_timer_till_the_end_text)
                else -> ""
            }
            it.setText(buttonText)
        }

    private fun showSleepWarning() {
        // Which dialog to show is decided by the flow's current value, not by any state passed in.
        if (playerViewModel.timerStateFlow.value.state == TimerState.TILL_THE_END) {
            showSleepSoonInTheEndDialog()
        } else {
            showSleepSoonDialog()
        }
    }

    private fun showSleepSoonInTheEndDialog() {
        runWithContext {
            // The timer starts before the dialog opens, and when it fires it finishes the task.
            // updatePlayerMedia and deactivateBottomController check this dialog's ID.
            tillTheEndAlertTimer.start()
            dialogManager.addDialog(SLEEP_SOON_IN_THE_END_DIALOG_ID) {
                SleepSoonInTheEndDialogAction(it, this)()
            }
        }
    }

    private fun showSleepSoonDialog() {
        runWithContext {
            dialogManager.addDialog(SLEEP_SOON_DIALOG_ID) {
                SleepSoonDialogAction(it, this)()
            }
        }
    }

    private fun ImageView.setUpTopControllerButton(onClickAction: () -> Unit) {
        // Shared setup for the top ImageView buttons: brand tint, timer restart on focus, the
        // click action, Back to hide and Down to the play button.
        imageTintList = iconColorList
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                customPlayerController?.restartTimer()
            }
        }
        setOnClickListener {
            onClickAction()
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

    internal fun switchToEXOPlayer(rememberMyChoice: Boolean) {
        // Does nothing when no movie has been loaded yet, or when the activity does not implement
        // ChangeMoviePlayerListener.
        val movie = mediaViewModel.lastMovie ?: return
        if (rememberMyChoice) {
            // Only when the user asks to remember the choice is EXO saved as the player type.
            playerViewModel.playerType = PlayerType.EXO
        }
        (activity as? ChangeMoviePlayerListener)
            ?.setupMoviePlayerFragment(movie, PlayerType.EXO, true)
    }

    companion object {
        /**
         * Factor applied on top of the display aspect ratio in the ZOOM resize mode.
         */
        private const val ZOOM_SCALE = 1.25f
        /**
         * Alpha on a 0–255 scale.
         */
        private const val PROGRESS_BAR_UNPLAYED_COLOR_ALPHA = 24

        private const val RATING_DIALOG_ID = "RATING_DIALOG_ID"

        private const val SUBTITLE_DIALOG_ID = "SUBTITLE_DIALOG_ID"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"

        private const val SLEEP_SOON_IN_THE_END_DIALOG_ID = "SLEEP_SOON_IN_THE_END_DIALOG_ID"
        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val SLEEP_TIMER_MOVIE_DIALOG_ID = "SLEEP_TIMER_MOVIE_DIALOG_ID"

        private const val MOVIE_DATA_KEY = "MOVIE_DATA_KEY"
        private const val IS_PLAYING_KEY = "IS_PLAYING_KEY"
        private const val SHOW_FROM_OTHER_PLAYER_KEY = "SHOW_FROM_OTHER_PLAYER_KEY"

        /**
         * IS_PLAYING_KEY is left out, so isPlayingBeforeStop reads its default of true on the
         * first start.
         */
        fun create(data: VideoType.Movie, showFromOtherPlayer: Boolean) =
            MovieVLCPlayerFragment().apply {
                arguments = bundleOf(
                    MOVIE_DATA_KEY to data,
                    SHOW_FROM_OTHER_PLAYER_KEY to showFromOtherPlayer,
                )
            }
    }
}
