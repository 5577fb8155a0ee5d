/*
 * Runs a live TV player screen on a remote-controlled device, with playback driven through a
 * VLC-based player view model and channel data, reminders and programme guide loaded through a
 * media view model. The channel on screen is chosen by liveIndex into the shared
 * LiveVideosHelper.liveVideos list. Switching channels updates liveIndex and previousLiveIndex and
 * asks the media view model to fetch the new id. handleError reads that pair as a direction and
 * skips channels that fail. Views are attached and media fetched in onStart, and playback is
 * stopped in onStop. Bindings are dropped in onDestroyView, while the controller, the shared list
 * and the player are released in onDestroy.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import io.norvaza.analytics.logPlayerName
import io.norvaza.core.adapter.AdapterItem
import io.norvaza.core.di.actions.tv.GoToLiveTvHomeAction
import io.norvaza.core.di.actions.tv.GoToMovieHomeAction
import io.norvaza.core.di.actions.tv.GoToMyListAction
import io.norvaza.core.di.actions.tv.GoToRecentAction
import io.norvaza.core.di.actions.tv.GoToSportsVodHomeAction
import io.norvaza.core.di.actions.tv.GoToTvGuideHomeAction
import io.norvaza.core.di.actions.tv.GoToTvShowHomeAction
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.enums.AppCategory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.NetworkChecker
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.core.utils.collectLatestWithRepeat
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.isRtl
import io.norvaza.core.utils.isTrue
import io.norvaza.core.utils.lifecycleBuffer
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.data.ProgramUi
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvcoreplayer.utils.CustomPlayerController
import io.norvaza.tvcoreplayer.utils.DialogManager
import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VLCResizeMode
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvcoreui.ui.getTrialAccessType
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.ui.runWithContext
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.setOnKeyEventListener
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvliveplayer.R
import io.norvaza.tvliveplayer.databinding.FragmentLiveTvVlcPlayerBinding
import io.norvaza.tvliveplayer.databinding.LiveTvControllerLayoutBinding
import io.norvaza.tvliveplayer.di.getActivityLiveTvPlayerComponent
import io.norvaza.tvliveplayer.interfaces.LiveVLCPlayerScreen
import io.norvaza.tvliveplayer.ui.adapter.TvGuidePlayerAdapter
import io.norvaza.tvliveplayer.ui.effect.LivePlayerSideEffect
import io.norvaza.tvliveplayer.ui.state.LiveVLCPlayerUIState
import io.norvaza.tvliveplayer.utils.LiveVideosHelper
import io.norvaza.tvliveplayer.viewmodel.LiveMediaViewModel
import io.norvaza.tvliveplayer.viewmodel.LiveVLCPlayerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LiveTvVLCPlayerFragment : AbsFragment(R.layout.fragment_live_tv_vlc_player),
    TvGuideController, TvGuideLayoutController, LiveVLCPlayerScreen {

    /**
     * Scoped to this fragment by viewModels, and built through a saved-state factory whose
     * initializer receives the fragment.
     */
    internal val playerViewModel by viewModels<LiveVLCPlayerViewModel> {
        SavedStateViewModelFactory(this, PlayerViewModelInitializer(this))
    }

    /**
     * Built the same way as playerViewModel but with a separate initializer, so the two view
     * models keep separate state.
     */
    internal val mediaViewModel by viewModels<LiveMediaViewModel> {
        SavedStateViewModelFactory(this, MediaViewModelInitializer(this))
    }

    /**
     * Created from appViewModelFactory rather than a saved-state factory.
     */
    internal val settingsViewModel: SettingsViewModel by viewModels(factoryProducer = {
        appViewModelFactory
    })

    /**
     * This and the navigation actions below are injected in onAttach, so they must not be read
     * before that callback runs.
     */
    @Inject lateinit var networkConnectivityObserver: NetworkChecker

    @Inject lateinit var goToLiveTvHomeAction: GoToLiveTvHomeAction
    @Inject lateinit var goToMovieHomeAction: GoToMovieHomeAction
    @Inject lateinit var goToTvShowHomeAction: GoToTvShowHomeAction
    @Inject lateinit var goToSportsVodHomeAction: GoToSportsVodHomeAction
    @Inject lateinit var goToTvGuideHomeAction: GoToTvGuideHomeAction
    @Inject lateinit var goToMyListAction: GoToMyListAction
    @Inject lateinit var goToRecentAction: GoToRecentAction

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so a call
     * made while there is no view does nothing.
     */
    private var binding: FragmentLiveTvVlcPlayerBinding? = null
    /**
     * Bound onto the root of binding in onCreateView, so the controller views live inside the same
     * inflated layout and are cleared together with it.
     */
    internal var controllerLayoutBinding: LiveTvControllerLayoutBinding? = null

    /**
     * Restored from the saved bundle in onViewCreated. currentLiveVideo reads it only when the
     * shared list has no entry at liveIndex.
     */
    private var savedLiveTvId: String? = null
    /**
     * Both indices start from the same shared value. Because they are equal, the first ApiError
     * goes straight to the error dialog instead of skipping a channel.
     */
    private var liveIndex = LiveVideosHelper.index
    private var previousLiveIndex = LiveVideosHelper.index

    /**
     * Dialogs are added and closed by the string ids declared in the companion object.
     */
    private val dialogManager = DialogManager(lifecycle)

    private val buffer: LifecycleBuffer by lifecycleBuffer()
    internal var customPlayerController: CustomPlayerController? = null

    /**
     * Any layout change of the player view sends its current size to the view model. The listener
     * is added in initPlayerView and removed in onDestroyView.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        playerViewModel.setWindowSize(binding?.playerView)
    }

    private val programAdapter = TvGuidePlayerAdapter()

    /**
     * Read from the arguments on every access. requireNotNull throws IllegalArgumentException when
     * the fragment was not made through create().
     */
    private val liveTvData: VideoType.Live
        get() = requireNotNull(arguments?.getSerializable(LIVE_TV_DATA_KEY) as? VideoType.Live) {
            "Not find data for LivePlayer"
        }
    /**
     * Shared static list rather than fragment state. It is cleared in onDestroy.
     */
    private val liveVideos: List<LiveTv>
        get() = LiveVideosHelper.liveVideos

    /**
     * Falls back in order: list entry, saved id, argument id. For example, after process
     * recreation with an empty list, the id saved in onSaveInstanceState wins over the one the
     * fragment was opened with.
     */
    internal val currentLiveVideo: String
        get() = liveVideos.getOrNull(liveIndex)?.id ?: savedLiveTvId ?: liveTvData.liveTvId

    override val isRtl: Boolean
        get() = context?.isRtl ?: false

    override val tvGuideLayout: View?
        get() = binding?.tvGuideLayout?.root

    /**
     * Read from resources on each access, so it requires an attached context.
     */
    override val tvGuideOpeningDuration: Long
        get() = resources.getInteger(R.integer.tv_guide_animation_duration).toLong()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreate and the view callbacks, so every @Inject field
        // is set before any lifecycle method uses it.
        getActivityLiveTvPlayerComponent().inject(this)
        logPlayerName("vlc_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveTvVlcPlayerBinding.inflate(inflater, container, false)
        controllerLayoutBinding = binding?.let { LiveTvControllerLayoutBinding.bind(it.root) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the channel id is restored. liveIndex still comes from LiveVideosHelper.index.
        savedLiveTvId = savedInstanceState?.getString(LIVE_TV_ID_KEY)
    }

    override fun initViewModels() {
        // These six collectors run as sibling coroutines inside one block tied to STARTED, and
        // each one is handed the fragment.
        collectLatestWithRepeat(Lifecycle.State.STARTED) {
            launch(block = PlayerStateCollector(this@LiveTvVLCPlayerFragment))
            launch(block = PlayerEffectCollector(this@LiveTvVLCPlayerFragment))
            launch { LiveMediaCollector(this@LiveTvVLCPlayerFragment).collect() }
            launch(block = MediaPlayerEffectCollector(this@LiveTvVLCPlayerFragment))
            launch { NetworkStatusCollector(this@LiveTvVLCPlayerFragment).collect() }
            launch(block = TvGuideDataCollector(this@LiveTvVLCPlayerFragment))
        }
        // Tied to CREATED, a wider state than STARTED, so timer updates are still collected while
        // the fragment is created but not started.
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            playerViewModel.timerStateFlow.collectLatest { showTimerStateUI(it) }
        }
        // Reminders are requested once, each time initViewModels runs.
        mediaViewModel.fetchReminders()
    }

    override fun initViews() {
        // The controller wraps the top and bottom controller views. onAnimating is its animation
        // callback, so buttons stop taking clicks while they animate.
        customPlayerController = CustomPlayerController.Builder()
            .setTopController(controllerLayoutBinding?.topController)
            .setBottomController(controllerLayoutBinding?.bottomController)
            .setAnimationCallback(::onAnimating)
            .build()
        // Runs after the controller is built, because the key and focus handlers set up below call
        // customPlayerController.
        initLoader()
        initPlayerView()
        initTopController()
        initTvGuide()

        controllerLayoutBinding?.debugPlayerLabel?.text = "new_vlc"
        // The label gets its text but is kept hidden.
        controllerLayoutBinding?.debugPlayerLabel?.isVisible = false
        // Bound to viewLifecycleOwner, so the callback goes away with the view. The first back
        // press closes an open guide, and a later one finishes the activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (tvGuideLayout?.isVisible == true) hidePlayerTvGuide() else finishActivity()
        }
    }

    override fun onStart() {
        super.onStart()
        // Views are reattached on every start because onStop stops playback. Fetching
        // currentLiveVideo again resumes the channel that was playing.
        playerViewModel.attachViews(binding?.playerView, binding?.subtitlesView)
        mediaViewModel.fetchMedia(currentLiveVideo)
        customPlayerController?.hideController()
    }

    override fun onStop() {
        super.onStop()
        // Only the audio track dialog is closed on stop. The sleep timer and reminder dialogs are
        // left to the dialog manager.
        dialogManager.closeDialog(AUDIO_TRACK_DIALOG_ID)
        playerViewModel.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed while binding still holds the view, because binding is set to
        // null on the next line.
        binding?.playerView?.removeOnLayoutChangeListener(layoutChangeListener)
        binding = null
        controllerLayoutBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        customPlayerController?.release()
        // Clearing the shared list means currentLiveVideo later falls back to the saved or
        // argument id.
        LiveVideosHelper.liveVideos.clear()
        playerViewModel.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The id is stored, not the index, so recreation resumes the same channel even when the
        // shared list is empty.
        outState.putString(LIVE_TV_ID_KEY, currentLiveVideo)
        super.onSaveInstanceState(outState)
    }

    override fun handleLoading(isLoading: Boolean) {
        binding?.loader?.isVisible = isLoading
    }

    override fun updateElementsUI(state: LiveVLCPlayerUIState) {
        controllerLayoutBinding?.run {
            subtitlesButton.isVisible = state.hasSubtitles
            subtitlesButton.setImageResource(
                if (state.subtitlesState == SubtitlesState.TURN_ON)
                    R.drawable.ic_player_subtitles_on
                else R.drawable.ic_player_subtitles_off
            )
            audioTracksButton.isVisible = state.showAudioTracks
            // Next stays active at the end of the list only for limited trial access. For example,
            // with 3 channels and liveIndex 2, it is inactive unless isLimitedAvailable returns
            // true.
            nextButton.isActivated = TrialUserHelper.isLimitedAvailable(liveTvData.trialAccessType) ||
                liveIndex != liveVideos.lastIndex
            // Previous is inactive on the first channel.
            prevButton.isActivated = liveIndex != 0
            // Focus order between the top controller buttons follows the layout direction
            if (context?.isRtl.isTrue()) {
                // Left from back goes to the first usable button among previous, next and the
                // guide button. A button counts only when it is both activated and visible.
                backButton.nextFocusLeftId = when {
                    prevButton.isActivated && prevButton.isVisible -> prevButton.id
                    nextButton.isActivated && nextButton.isVisible -> nextButton.id
                    else -> tvGuideButton.id
                }
                // Only activation is checked here, not visibility, before falling back to the
                // guide button.
                prevButton.nextFocusLeftId = if (nextButton.isActivated) {
                    nextButton.id
                } else {
                    tvGuideButton.id
                }
                nextButton.nextFocusRightId = if (prevButton.isActivated) {
                    prevButton.id
                } else {
                    backButton.id
                }
                // When previous is activated but hidden, focus skips it and goes to back.
                tvGuideButton.nextFocusRightId = when {
                    nextButton.isActivated && nextButton.isVisible -> nextButton.id
                    prevButton.isActivated -> if (prevButton.isVisible) prevButton.id else backButton.id
                    else -> backButton.id
                }
            } else {
                // Mirrors the RTL branch with left and right swapped.
                backButton.nextFocusRightId = when {
                    prevButton.isActivated && prevButton.isVisible -> prevButton.id
                    nextButton.isActivated && nextButton.isVisible -> nextButton.id
                    else -> tvGuideButton.id
                }
                prevButton.nextFocusRightId = if (nextButton.isActivated) {
                    nextButton.id
                } else {
                    tvGuideButton.id
                }
                nextButton.nextFocusLeftId = if (prevButton.isActivated) {
                    prevButton.id
                } else backButton.id
                tvGuideButton.nextFocusLeftId = when {
                    nextButton.isActivated && nextButton.isVisible -> nextButton.id
                    prevButton.isActivated -> if (prevButton.isVisible) prevButton.id else backButton.id
                    else -> backButton.id
                }
            }
        }
    }

    override fun showErrorUIState(state: LiveVLCPlayerUIState) {
        // Every error state first clears the auto-start channel id, whatever the error kind.
        settingsViewModel.removeAutoStartLiveTvId()
        when (state.error) {
            // AVI_ERROR shows a plain alert, UNCHECKED_NETWORK asks the view model for a region
            // check, and NO_ERROR and NETWORK show nothing. Every other error gets the retry
            // alert.
            PlayerError.AVI_ERROR -> runWithContext(ShowErrorAlertAction(state, this))
            PlayerError.UNCHECKED_NETWORK -> playerViewModel.checkRegionError()
            PlayerError.NO_ERROR, PlayerError.NETWORK -> Unit
            else -> runWithContext(ShowErrorRetryAlertAction(state, this))
        }
    }

    override fun showOpeningStateUI(state: LiveVLCPlayerUIState) {
        handleLoading(true)
    }

    internal fun showTimerStateUI(state: SleepTimerState) {
        manageSleepTimerButton(state.state, state.time)
        val time = state.time
        when (state.state) {
            // toMinutes truncates, so 119 seconds gives 1 and shows the warning, while 2 minutes
            // does not. The warning is requested on each IN_PROGRESS update at or below one
            // minute.
            TimerState.IN_PROGRESS -> if (time.timeUnit
                    .toMinutes(time.duration) <= 1L
            ) showSleepWarning()
            TimerState.FINISHED -> {
                // Playback stops before finishAffinity closes this activity and the ones below it
                // with the same affinity.
                playerViewModel.stop()
                getActivity()?.finishAffinity()
            }
            else -> Unit
        }
    }

    override fun showResizeStateUI(resizeMode: VLCResizeMode) {
        // getRealMetrics fills in the full display size, and the deprecated call is suppressed.
        // With no activity, the metrics keep their default values.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        getActivity()?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        when (resizeMode) {
            VLCResizeMode.ZOOM -> {
                // On a 1920x1080 display this sets the ratio "1920:1080" and then scales by
                // ZOOM_SCALE, which is 1.25.
                playerViewModel.setAspectRatio(displayMetrics.widthPixels.toString() + ":" + displayMetrics.heightPixels)
                playerViewModel.setVideoScale(ZOOM_SCALE)
            }
            VLCResizeMode.FOUR_BY_THREE -> {
                playerViewModel.setAspectRatio(getString(R.string.four_by_three))
            }
            VLCResizeMode.SIXTEEN_BY_NINE -> {
                playerViewModel.setAspectRatio(getString(R.string.sixteen_by_nine))
            }
            // FILL sets only the scale, passing 0F, and leaves the aspect ratio unchanged.
            VLCResizeMode.FILL -> playerViewModel.setVideoScale(0F)
            // DEFAULT changes nothing here, so it does not undo a previous ratio or scale.
            VLCResizeMode.DEFAULT -> Unit
        }
    }

    override fun showBufferingStateUI(state: LiveVLCPlayerUIState) {
        handleLoading(true)
    }

    override fun showReadyStateUI(state: LiveVLCPlayerUIState) {
        handleLoading(false)
        // Subtitles and audio tracks are set up again each time the ready state is shown.
        playerViewModel.initSubtitles()
        playerViewModel.initAudioTrack()
    }

    override fun showEndedStateUI(state: LiveVLCPlayerUIState) {
        handleLoading(false)
    }

    override fun showStoppedStateUI(state: LiveVLCPlayerUIState) {
        // The loader stays visible after a stop that carries an error, for example a NETWORK error
        // set when the connection drops.
        handleLoading(state.error != PlayerError.NO_ERROR)
    }

    override fun onAnimating(isAnimating: Boolean) {
        controllerLayoutBinding?.run {
            // All eight controller buttons ignore clicks while the controller animates, and take
            // them again when isAnimating is false.
            backButton.isClickable = !isAnimating
            prevButton.isClickable = !isAnimating
            nextButton.isClickable = !isAnimating
            tvGuideButton.isClickable = !isAnimating
            subtitlesButton.isClickable = !isAnimating
            audioTracksButton.isClickable = !isAnimating
            sleepTimerButton.isClickable = !isAnimating
            aspectRatioButton.isClickable = !isAnimating
        }
    }

    /**
     * An ApiError keeps moving in the direction of the last channel change. For example, a failed
     * channel 5 reached from 4 moves on to 6. The dialog shows only when no move has been made,
     * because both indices start equal, or when no channel is left in that direction.
     */
    override fun handleError(error: DataErrorType) {
        when (error) {
            is DataErrorType.ApiError -> {
                when {
                    // With 10 channels (lastIndex 9), a failure on 8 reached from 7 moves to 9. A
                    // failure on 9 shows the dialog.
                    liveIndex > previousLiveIndex && liveIndex < liveVideos.lastIndex -> goToNextLiveTv()
                    liveIndex < previousLiveIndex && liveIndex > 0 -> goToPreviousLiveTv()
                    else -> runWithContext(DataErrorAlert(error, this))
                }
            }
            else -> super.handleError(error)
        }
    }

    override fun initTvGuide() {
        // INVISIBLE keeps the guide laid out but counts as not visible, so the back callback
        // finishes the activity until the guide is shown.
        binding?.tvGuideLayout?.root?.visibility = View.INVISIBLE
        BrandingUtils.color?.let { color ->
            binding?.tvGuideLayout?.tvGuideLoader?.indeterminateDrawable?.setTint(color)
        }
        // A long press on a programme shows the subscribers-only dialog for trial accounts. For
        // everyone else it toggles a reminder.
        programAdapter.setOnLongClick {
            if (isTrialAccount()) {
                runWithContext(SubscribersOnlyDialogAction)
            } else mediaViewModel.toggleReminder(it)
        }
        binding?.tvGuideLayout?.programsRecyclerView?.run {
            setFadingEdgeLength(getDimension(R.dimen.default_margin_extra_huge))
            showTopFading = false
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val verticalMargin = getDimension(R.dimen.default_margin_small)
            val horizontalMargin = getDimension(R.dimen.default_margin_extra_huge)
            addItemDecoration(VerticalListItemDecoration(verticalMargin, spaceFirstTop = verticalMargin, spaceEnd = horizontalMargin))
            adapter = programAdapter
        }
    }

    /**
     * Order: hide the controller, animate the guide in, move focus into the programme list, then
     * scroll to the live programme.
     */
    override fun showPlayerTvGuide() {
        customPlayerController?.hideController()
        showTvGuideLayoutWithAnimation()
        binding?.tvGuideLayout?.programsRecyclerView?.requestFocus()
        scrollToLiveProgram()
    }

    override fun hidePlayerTvGuide() {
        // Expanded rows are cleared by the callback given to the hide animation, not right away.
        hideTvGuideLayoutWithAnimation { programAdapter.clearExpands() }
    }

    internal fun handlePlayerEffect(effect: LivePlayerSideEffect) {
        when (effect) {
            // Only these four effects are handled here. Every other effect is ignored.
            LivePlayerSideEffect.ShowFirstReminderDialog -> runWithContext {
                dialogManager.addDialog(FIRST_REMINDER_DIALOG_ID, FirstReminderDialogCreator(it))
            }
            is LivePlayerSideEffect.ShowSubtitleSnackBar -> effect.subtitlesState.showSnackBar(this)
            is LivePlayerSideEffect.ShowInfoReminderSnackBar -> effect.reminderTypeInfo.showSnackBar(this)
            is LivePlayerSideEffect.ShowVLCResizeSnackBar -> effect.resizeMode.showSnackBar(this)
            else -> Unit
        }
    }

    internal fun updateInfo(liveTv: LiveTv) {
        controllerLayoutBinding?.titleText?.text = liveTv.title
        // A channel with no current programme gets a null subtitle, which clears the text.
        controllerLayoutBinding?.subtitleText?.let { subText ->
            subText.text = liveTv.getCurrentTimeProgram()?.title
        }
    }

    /**
     * Returns the guide binding, or null without a view. The logo loads from the URL at the title
     * image size, or falls back to the bundled no-logo drawable.
     */
    internal fun updateTvGuideInfo(liveTvTitle: String?, liveTvImageUrl: String?) =
        binding?.tvGuideLayout?.also { tvGuide ->
            tvGuide.titleTextView.text = liveTvTitle
            val imageSize = getDimension(R.dimen.tv_guide_title_image_size)
            context?.let { cx ->
                if (liveTvImageUrl != null) {
                    ImageUtils.loadWithTransparent(cx, liveTvImageUrl, tvGuide.channelImage, imageSize)
                } else {
                    ImageUtils.loadWithTransparent(cx, R.drawable.ic_channel_without_logo, tvGuide.channelImage)
                }
            }
        }

    internal fun updateTvGuidePrograms(programs: List<ProgramUi>) {
        // The guide button shows only when there are programmes. initTopController hides it until
        // the first list arrives.
        controllerLayoutBinding?.tvGuideButton?.isVisible = programs.isNotEmpty()
        programAdapter.submitData(programs)
    }

    private fun initPlayerView() = binding?.playerView?.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        // Any of these six remote keys on the player view runs the show-controller action.
        setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER),
                ShowControllerAndFocusBack(this@LiveTvVLCPlayerFragment))
        }
        addOnLayoutChangeListener(layoutChangeListener)
        // Focus starts on the player view so remote key presses reach the key listener above.
        requestFocus()
    }

    private fun initTopController() = controllerLayoutBinding?.apply {
        setUpTopControllerButton(backButton) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Previous and next are hidden when the list holds fewer than two channels.
        prevButton.isVisible = liveVideos.size > 1
        setUpTopControllerButton(prevButton) {
            customPlayerController?.restartTimer()
            // The timer is restarted before the network check, so it restarts even when no channel
            // change happens.
            ifNetworkConnected { goToPreviousLiveTv() }
        }

        nextButton.isVisible = liveVideos.size > 1
        setUpTopControllerButton(nextButton) {
            customPlayerController?.restartTimer()
            ifNetworkConnected { goToNextLiveTv() }
        }

        tvGuideButton.isVisible = false
        setUpTopControllerButton(tvGuideButton) { showPlayerTvGuide() }

        setUpTopControllerButton(subtitlesButton) {
            customPlayerController?.restartTimer()
            playerViewModel.toggleSubtitles()
        }

        setUpTopControllerButton(audioTracksButton) { showAudioTrackDialog() }

        // The sleep timer button gets its own handlers instead of setUpTopControllerButton, so it
        // is never marked activated or tinted with iconColorList.
        sleepTimerButton.setOnClickListener { showSleepTimer() }
        sleepTimerButton.setOnFocusChangeListener { _, hasFocus ->
            sleepTimerButton.setFocused(hasFocus)
            customPlayerController?.restartTimer()
        }
        sleepTimerButton.setOnKeyEventListener {
            // Up, down and back each restart the timer or hide the controller through their own
            // actions.
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP), RestartTimerThenNextAction(this@LiveTvVLCPlayerFragment))
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN), RestartTimerThenPreviousAction(this@LiveTvVLCPlayerFragment))
            onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK), HideControllerAction(this@LiveTvVLCPlayerFragment))
        }

        setUpTopControllerButton(aspectRatioButton) {
            customPlayerController?.restartTimer()
            playerViewModel.changeResizeMode()
        }
    }

    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) = when (status) {
        // Wi-Fi replays the stream and a disconnect sets the network error. Any other connection
        // type changes nothing.
        NetworkUtils.ConnectionType.WIFI -> playerViewModel.replay()
        NetworkUtils.ConnectionType.DISCONNECTED -> playerViewModel.setNetworkError()
        else -> Unit
    }

    private fun initLoader() = runWithContext {
        binding?.loader?.indeterminateDrawable?.setTint(it.getBrandColor())
    }

    private fun showAudioTrackDialog() = runWithContext { context ->
        dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID, AudioTracksDialogProvider(context, this@LiveTvVLCPlayerFragment))
    }

    /**
     * Each value from the options array is read as a number of minutes.
     */
    private fun showSleepTimer() = runWithContext { context ->
        val timeUnits = resources.getIntArray(io.norvaza.core.R.array.sleep_timer_options)
            .map { Time(it, TimeUnit.MINUTES) }
        dialogManager.addDialog(SLEEP_TIMER_DIALOG_ID, SleepTimerDialogProvider(context, timeUnits, this@LiveTvVLCPlayerFragment))
    }

    /**
     * The button shows only the bare duration. For example, Time(15, MINUTES) shows "15", and any
     * state other than IN_PROGRESS shows an empty label with the off icon.
     */
    private fun manageSleepTimerButton(timerState: TimerState, time: Time) {
        val isTimerOn = timerState == TimerState.IN_PROGRESS
        controllerLayoutBinding?.sleepTimerButton?.setIcon(
            if (isTimerOn) R.drawable.ic_timer else R.drawable.ic_timer_off
        )
        controllerLayoutBinding?.sleepTimerButton?.setText(
            if (isTimerOn) {
                time.duration.toString()
            } else ""
        )
    }

    private fun showSleepWarning() = runWithContext { context ->
        dialogManager.addDialog(SLEEP_SOON_DIALOG_ID, SleepWarningDialogProvider(context, this@LiveTvVLCPlayerFragment))
    }

    private fun setUpTopControllerButton(button: ImageView, onClickAction: () -> Unit) {
        // Every button set up here starts activated. updateElementsUI then overwrites previous and
        // next.
        button.isActivated = true
        button.imageTintList = iconColorList
        button.setOnClickListener { onClickAction.invoke() }
        // Up, down and back on any top button go to the shared next, previous and hide actions.
        button.setOnKeyEventListener {
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP), TopControllerNextAction(this@LiveTvVLCPlayerFragment))
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN), TopControllerPreviousAction(this@LiveTvVLCPlayerFragment))
            onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK), TopControllerHideAction(this@LiveTvVLCPlayerFragment))
        }
        // Focus gained or lost both restart the timer.
        button.setOnFocusChangeListener { _, _ -> customPlayerController?.restartTimer() }
    }

    /**
     * Rebuilt on each access through runWithContext.
     */
    private val iconColorList: ColorStateList?
        get() = runWithContext(IconColorStateList)

    private fun scrollToLiveProgram() {
        // Scrolls to the first programme marked live and stops there. With no live programme, the
        // list does not move.
        programAdapter.currentList.forEachIndexed { index, adapterItem ->
            if ((adapterItem as? AdapterItem.ContentItem)?.data.let { it as? ProgramUi }?.isLive == true) {
                binding?.tvGuideLayout?.programsRecyclerView?.scrollToPosition(index)
                return
            }
        }
    }

    internal fun goToNextLiveTv() {
        val newIndex = liveIndex + 1
        // The trial limit is checked only when moving forward. Moving back does not check it.
        if (isTrialAccount() && TrialUserHelper.isLimitedAvailable(liveTvData.trialAccessType) &&
            TrialUserHelper.isContentUnavailableForPosition(getTrialAccessType(), newIndex)
        ) {
            showContentUnavailableDialog(context)
        } else if (newIndex in liveVideos.indices) {
            updateLiveTvIndex(newIndex)
            goToSelectedLiveTv(currentLiveVideo)
        }
    }

    internal fun goToPreviousLiveTv() {
        val newIndex = liveIndex - 1
        if (newIndex in liveVideos.indices) {
            updateLiveTvIndex(newIndex)
            goToSelectedLiveTv(currentLiveVideo)
        }
    }

    private fun goToSelectedLiveTv(selectedLiveTvId: String) {
        mediaViewModel.fetchMedia(selectedLiveTvId)
    }

    internal fun updateLiveTvBuffer(liveTv: LiveTv) {
        // Both the channel and its index are stored, under fixed keys.
        buffer.save("FOCUS_LIVE_TV", liveTv)
        buffer.save("LIVE_TV_CHANNEL_POSITION", liveIndex)
    }

    private fun updateLiveTvIndex(index: Int) {
        // The old index must be saved before it is overwritten, because handleError uses the pair
        // as the direction of the last change.
        previousLiveIndex = liveIndex

        liveIndex = index
    }

    internal fun finishActivity() {
        settingsViewModel.removeAutoStartLiveTvId()
        // An auto-started player first opens the home screen of the saved category and then
        // finishes. Otherwise it only finishes.
        if (liveTvData.isAutoStartLiveTv) goToHome()
        getActivity()?.finish()
    }

    private fun goToHome() = runWithContext {
        // Categories not listed here open no home screen.
        when (settingsViewModel.appCategory) {
            AppCategory.MOVIES -> goToMovieHomeAction.navigate(it)
            AppCategory.TV_SHOWS -> goToTvShowHomeAction.navigate(it)
            AppCategory.SPORTS_VOD -> goToSportsVodHomeAction.navigate(it)
            AppCategory.LIVE_TV -> goToLiveTvHomeAction.navigate(it)
            AppCategory.TV_GUIDE -> goToTvGuideHomeAction.navigate(it)
            AppCategory.MY_LIST -> goToMyListAction.navigate(it)
            AppCategory.RECENT -> goToRecentAction.navigate(it)
            else -> Unit
        }
    }

    companion object {

        /**
         * Ids used by dialogManager to add and close dialogs.
         */
        private const val FIRST_REMINDER_DIALOG_ID = "FIRST_REMINDER_DIALOG_ID"
        private const val SLEEP_TIMER_DIALOG_ID = "SLEEP_TIMER_DIALOG_ID"
        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"

        private const val LIVE_TV_DATA_KEY = "LIVE_TV_DATA_KEY"
        private const val LIVE_TV_ID_KEY = "LIVE_TV_ID_KEY"

        /**
         * Scale applied by the ZOOM resize mode.
         */
        private const val ZOOM_SCALE = 1.25f

        /**
         * The data is stored under LIVE_TV_DATA_KEY and read back through getSerializable, so it
         * must be Serializable.
         */
        fun create(data: VideoType.Live): LiveTvVLCPlayerFragment =
            LiveTvVLCPlayerFragment().apply {
                arguments = bundleOf(LIVE_TV_DATA_KEY to data)
            }
    }
}
