/*
 * Runs the live TV player screen. The fragment inflates the player view and its controller
 * binding, wires the controller buttons and D-pad keys, and collects the player and media view
 * models' flows in lifecycle-bound blocks to update the controller, show snackbars and dialogs,
 * render the channel guide and react to network changes. Channel switching works on
 * LiveVideosHelper's shared list through liveIndex and previousLiveIndex: each move first records
 * the old index, then asks the media view model to fetch the id that currentLiveVideo now returns.
 * handleError reads that pair to skip a failing channel in the same direction. onStart fetches the
 * current channel, onStop stops playback, and onDestroy releases the controller and player and
 * empties the shared list.
 */
package io.norvaza.tvliveplayer.ui

import android.content.Context
import android.os.Bundle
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
import androidx.media3.ui.AspectRatioFrameLayout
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
import io.norvaza.tvcoreplayer.utils.ResizeMode
import io.norvaza.tvcoreplayer.utils.SleepTimerState
import io.norvaza.tvcoreplayer.utils.SubtitlesState
import io.norvaza.tvcoreplayer.utils.TimerState
import io.norvaza.tvcoreplayer.utils.VideoType
import io.norvaza.tvcoreplayer.utils.showAudioTracksDialog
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
import io.norvaza.tvliveplayer.databinding.FragmentLiveTvPlayerBinding
import io.norvaza.tvliveplayer.databinding.LiveTvControllerLayoutBinding
import io.norvaza.tvliveplayer.di.getActivityLiveTvPlayerComponent
import io.norvaza.tvliveplayer.interfaces.LivePlayerScreen
import io.norvaza.tvliveplayer.ui.adapter.TvGuidePlayerAdapter
import io.norvaza.tvliveplayer.ui.effect.LivePlayerSideEffect
import io.norvaza.tvliveplayer.ui.state.LivePlayerDataState
import io.norvaza.tvliveplayer.ui.state.LivePlayerUIState
import io.norvaza.tvliveplayer.utils.LiveVideosHelper
import io.norvaza.tvliveplayer.viewmodel.LiveMediaViewModel
import io.norvaza.tvliveplayer.viewmodel.LivePlayerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The live TV player on ExoPlayer: plays the chosen channel of [LiveVideosHelper]'s list, steps to
 * the previous or next channel, shows the channel's guide by date with reminders set by a long
 * press, and offers subtitles, audio tracks, the sleep timer and the aspect ratio.
 */
class LiveTvPlayerFragment : AbsFragment(R.layout.fragment_live_tv_player),
    TvGuideController, TvGuideLayoutController, LivePlayerScreen {

    /**
     * Scoped to this fragment. The factory builds it through the activity's live TV player
     * component from whatever SavedStateViewModelFactory hands to the lambda.
     */
    internal val playerViewModel by viewModels<LivePlayerViewModel> {
        SavedStateViewModelFactory(this) { getActivityLiveTvPlayerComponent().playerViewModelFactory().create(it) }
    }

    /**
     * Supplies the channel media, the guide data flow, reminders and reminder toggling. Channel
     * switches go through its fetchMedia.
     */
    internal val mediaViewModel by viewModels<LiveMediaViewModel> {
        SavedStateViewModelFactory(this) { getActivityLiveTvPlayerComponent().mediaViewModelFactory().create(it) }
    }

    /**
     * Built by the base fragment's appViewModelFactory. Here it is only used to clear the
     * auto-start channel and to read the saved app category.
     */
    internal val settingsViewModel: SettingsViewModel by viewModels(factoryProducer = {
        appViewModelFactory
    })

    /**
     * All injected fields are filled by inject(this) in onAttach. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var networkConnectivityObserver: NetworkChecker

    /**
     * These navigation actions are only used by goToHome, when an auto-started player finishes.
     */
    @Inject lateinit var goToLiveTvHomeAction: GoToLiveTvHomeAction
    @Inject lateinit var goToMovieHomeAction: GoToMovieHomeAction
    @Inject lateinit var goToTvShowHomeAction: GoToTvShowHomeAction
    @Inject lateinit var goToSportsVodHomeAction: GoToSportsVodHomeAction
    @Inject lateinit var goToTvGuideHomeAction: GoToTvGuideHomeAction
    @Inject lateinit var goToMyListAction: GoToMyListAction
    @Inject lateinit var goToRecentAction: GoToRecentAction

    /**
     * Set in onCreateView and nulled in onDestroyView. Every view access therefore goes through ?.
     * and does nothing while the fragment has no view.
     */
    private var binding: FragmentLiveTvPlayerBinding? = null
    internal var controllerLayoutBinding: LiveTvControllerLayoutBinding? = null

    /**
     * Restored in onViewCreated. currentLiveVideo falls back to it when liveIndex hits no entry,
     * for example when the shared list is empty.
     */
    private var savedLiveTvId: String? = null
    /**
     * Both indices start at the shared helper index, so handleError sees no move yet. With an
     * index of 2, both are 2, and an API error shows the dialog instead of skipping.
     */
    private var liveIndex = LiveVideosHelper.index
    private var previousLiveIndex = LiveVideosHelper.index

    /**
     * Owns every dialog this screen opens, each under one of the companion's string ids so it can
     * be closed by id.
     */
    private val dialogManager = DialogManager(lifecycle)

    /**
     * updateLiveTvBuffer stores the focused channel and its position here under string keys.
     */
    private val buffer: LifecycleBuffer by lifecycleBuffer()
    /**
     * Built in initViews and released in onDestroy. Button presses and focus changes call
     * restartTimer on it.
     */
    internal var customPlayerController: CustomPlayerController? = null

    /**
     * Created once with the fragment, so it outlives each view. initTvGuide attaches it to the
     * guide list.
     */
    private val programAdapter = TvGuidePlayerAdapter()

    /**
     * Reads the Serializable argument on every access. requireNotNull throws
     * IllegalArgumentException with the given message when the fragment was not made by create or
     * the argument has another type.
     */
    private val liveTvData: VideoType.Live
        get() = requireNotNull(arguments?.getSerializable(LIVE_TV_DATA_KEY) as? VideoType.Live) {
            "Not find data for LivePlayer"
        }
    /**
     * A live view of the shared singleton list, not a copy. onDestroy clears it, after which its
     * size is 0.
     */
    private val liveVideos: List<LiveTv>
        get() = LiveVideosHelper.liveVideos

    /**
     * The channel at liveIndex, else the id restored from saved state, else the one of the
     * arguments.
     */
    internal val currentLiveVideo: String
        get() = liveVideos.getOrNull(liveIndex)?.id ?: savedLiveTvId ?: liveTvData.liveTvId

    /**
     * Falls back to false when the fragment is not attached.
     */
    override val isRtl: Boolean
        get() = context?.isRtl ?: false

    override val tvGuideLayout: View?
        get() = binding?.tvGuideLayout?.root

    /**
     * Read from resources on every access, which needs an attached fragment.
     */
    override val tvGuideOpeningDuration: Long
        get() = resources.getInteger(R.integer.tv_guide_animation_duration).toLong()

    /**
     * Injection runs here, before initViews and initViewModels read any injected field.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getActivityLiveTvPlayerComponent().inject(this)
        // Records the player name "exo_tv" for analytics.
        logPlayerName("exo_tv")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, since the fragment framework attaches the
        // returned root.
        binding = FragmentLiveTvPlayerBinding.inflate(inflater, container, false)
        // The controller is the player view's own controller layout.
        controllerLayoutBinding = binding?.root?.findViewById<View>(R.id.live_tv_custom_controller)?.let {
            // If the controller view is not found, controllerLayoutBinding stays null and every
            // controller update below is skipped.
            LiveTvControllerLayoutBinding.bind(it)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null on a first creation, which leaves only the list index and the arguments for
        // currentLiveVideo.
        savedLiveTvId = savedInstanceState?.getString(LIVE_TV_ID_KEY)
    }

    override fun initViewModels() {
        // Each flow gets its own launch, so one suspended collector does not hold up the others.
        // collectLatest cancels a handler that is still running when a newer value arrives.
        collectLatestWithRepeat(Lifecycle.State.STARTED) {
            launch { playerViewModel.playerStateFlow.collectLatest { updatePlayerUI(it) } }
            launch { playerViewModel.playerUiEffect.collectLatest { handlePlayerEffect(it) } }
            launch { mediaViewModel.playerUiEffect.collectLatest { handlePlayerEffect(it) } }
            launch { observeLiveMedia() }
            launch { observeNetworkStatus() }
            // Guide data goes to renderTvGuideData, separate from the player's own state flow.
            launch { mediaViewModel.tvGuideDataFlow.collectLatest { renderTvGuideData(it) } }
        }
        // Collected from CREATED, so the sleep timer still finishes the task while stopped.
        collectLatestWithRepeat(Lifecycle.State.CREATED) {
            playerViewModel.timerStateFlow.collectLatest { showTimerStateUI(it) }
        }
        // Called once per initViewModels call, outside the repeating blocks, so reminders are not
        // fetched again on each start.
        mediaViewModel.fetchReminders()
    }

    override fun initViews() {
        // Built before the button setup below, whose listeners call restartTimer on it and would
        // skip the call while it is null.
        customPlayerController = CustomPlayerController.Builder()
            .setTopController(controllerLayoutBinding?.topController)
            .setBottomController(controllerLayoutBinding?.bottomController)
            .setAnimationCallback(::onAnimating)
            .build()
        initLoader()
        initPlayerView()
        initTopController()
        initTvGuide()

        // The debug label gets a name but stays hidden.
        controllerLayoutBinding?.debugPlayerLabel?.text = "new_exo"
        controllerLayoutBinding?.debugPlayerLabel?.isVisible = false
        // Back first closes an open TV guide and only then leaves the player.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (tvGuideLayout?.isVisible == true) hidePlayerTvGuide() else finishActivity()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStop stops the player, so the channel is fetched again on every start.
        mediaViewModel.fetchMedia(currentLiveVideo)
        // Each start begins with the controller overlay hidden.
        customPlayerController?.hideController()
    }

    override fun onStop() {
        super.onStop()
        // The audio track dialog is closed before the player stops. Other open dialogs are left to
        // the DialogManager.
        dialogManager.closeDialog(AUDIO_TRACK_DIALOG_ID)
        playerViewModel.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped because the fragment instance can outlive its view.
        binding = null
        controllerLayoutBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the controller and the player and clears the shared list. Afterwards
        // currentLiveVideo can only resolve through the saved id or the arguments.
        customPlayerController?.release()
        LiveVideosHelper.liveVideos.clear()
        playerViewModel.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before the super call and read back in onViewCreated.
        outState.putString(LIVE_TV_ID_KEY, currentLiveVideo)
        super.onSaveInstanceState(outState)
    }

    override fun handleLoading(isLoading: Boolean) {
        binding?.loader?.isVisible = isLoading
    }

    /**
     * Besides the button states, this method links D-pad focus so that left and right skip buttons
     * that are inactive or hidden. For example, in LTR with 3 channels, liveIndex 0 and no limited
     * trial, next is activated and prev is not. Back then moves right to next, next moves left to
     * back, and the guide button moves left to next.
     */
    override fun updateElementsUI(state: LivePlayerUIState) {
        controllerLayoutBinding?.run {
            subtitlesButton.isVisible = state.hasSubtitles
            subtitlesButton.setImageResource(
                if (state.subtitlesState == SubtitlesState.TURN_ON)
                    R.drawable.ic_player_subtitles_on
                else R.drawable.ic_player_subtitles_off
            )
            audioTracksButton.isVisible = state.showAudioTracks
            // With limited trial access next stays activated on the last channel, so a press
            // reaches the content-unavailable check.
            nextButton.isActivated = TrialUserHelper.isLimitedAvailable(liveTvData.trialAccessType) ||
                liveIndex != liveVideos.lastIndex
            // On the first channel, prev stays inactive and focus skips it.
            prevButton.isActivated = liveIndex != 0
            // The RTL branch mirrors the LTR one below, with every left and right swapped.
            if (context?.isRtl.isTrue()) {
                backButton.nextFocusLeftId = when {
                    prevButton.isActivated && prevButton.isVisible -> prevButton.id
                    nextButton.isActivated && nextButton.isVisible -> nextButton.id
                    else -> tvGuideButton.id
                }
                prevButton.nextFocusLeftId = if (nextButton.isActivated) nextButton.id else tvGuideButton.id
                nextButton.nextFocusRightId = if (prevButton.isActivated) prevButton.id else backButton.id
                tvGuideButton.nextFocusRightId = when {
                    nextButton.isActivated && nextButton.isVisible -> nextButton.id
                    prevButton.isActivated -> if (prevButton.isVisible) prevButton.id else backButton.id
                    else -> backButton.id
                }
            } else {
                backButton.nextFocusRightId = when {
                    prevButton.isActivated && prevButton.isVisible -> prevButton.id
                    nextButton.isActivated && nextButton.isVisible -> nextButton.id
                    else -> tvGuideButton.id
                }
                prevButton.nextFocusRightId = if (nextButton.isActivated) nextButton.id else tvGuideButton.id
                nextButton.nextFocusLeftId = if (prevButton.isActivated) prevButton.id else backButton.id
                tvGuideButton.nextFocusLeftId = when {
                    nextButton.isActivated && nextButton.isVisible -> nextButton.id
                    prevButton.isActivated -> if (prevButton.isVisible) prevButton.id else backButton.id
                    else -> backButton.id
                }
            }
        }
    }

    override fun showErrorUIState(state: LivePlayerUIState) {
        // The auto-start channel is cleared for every error state, NO_ERROR included, before the
        // branch is chosen.
        settingsViewModel.removeAutoStartLiveTvId()
        when (state.error) {
            // AVI_ERROR uses its own alert. UNCHECKED_NETWORK asks the view model for a region
            // check instead of alerting. Any other error uses the second alert.
            PlayerError.AVI_ERROR -> runWithContext(ErrorAlertContextCallback(state, this))
            PlayerError.UNCHECKED_NETWORK -> playerViewModel.checkRegionError()
            // A lost connection is resumed by updateNetworkStatus.
            PlayerError.NO_ERROR, PlayerError.NETWORK -> Unit
            else -> runWithContext(ErrorAlertContextCallbackB(state, this))
        }
    }

    override fun showIdleStateUI(state: LivePlayerUIState) {
        // Idle and buffering both show the loader. Ready and ended hide it.
        handleLoading(true)
    }

    override fun showBufferingStateUI(state: LivePlayerUIState) {
        handleLoading(true)
    }

    override fun showReadyStateUI(state: LivePlayerUIState) {
        handleLoading(false)
        // Subtitle and audio tracks are known once the player is ready.
        playerViewModel.initSubtitles()
        playerViewModel.initAudioTrack()
    }

    override fun showEndedStateUI(state: LivePlayerUIState) {
        handleLoading(false)
    }

    override fun showResizeStateUI(resizeMode: ResizeMode) {
        // The when is used as an expression, so a new ResizeMode value would not compile until it
        // has a branch here.
        binding?.playerView?.resizeMode = when (resizeMode) {
            ResizeMode.DEFAULT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeMode.FIXED_WIDTH -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            ResizeMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    /**
     * Clicks on the controller buttons are blocked while the controller animates.
     */
    override fun onAnimating(isAnimation: Boolean) {
        controllerLayoutBinding?.run {
            backButton.isClickable = !isAnimation
            prevButton.isClickable = !isAnimation
            nextButton.isClickable = !isAnimation
            tvGuideButton.isClickable = !isAnimation
            subtitlesButton.isClickable = !isAnimation
            audioTracksButton.isClickable = !isAnimation
            sleepTimerButton.isClickable = !isAnimation
            aspectRatioButton.isClickable = !isAnimation
        }
    }

    internal fun showTimerStateUI(state: SleepTimerState) {
        // The button shows the timer state in every case, before any warning or finish.
        manageSleepTimerButton(state.state, state.time)
        val time = state.time
        when (state.state) {
            // toMinutes truncates, so anything under two minutes shows the warning.
            TimerState.IN_PROGRESS -> if (time.timeUnit.toMinutes(time.duration) <= 1L) showSleepWarning()
            TimerState.FINISHED -> {
                // When the timer finishes, playback stops and finishAffinity closes this task's
                // activities.
                playerViewModel.stop()
                getActivity()?.finishAffinity()
            }
            else -> Unit
        }
    }

    /**
     * An API error keeps moving in the direction of the last channel change; with no move made, or
     * no channel left in that direction, the error dialog shows.
     */
    override fun handleError(error: DataErrorType) {
        when (error) {
            is DataErrorType.ApiError -> when {
                // Example: previousLiveIndex 2, liveIndex 3 and 6 channels (lastIndex 5) give 3 >
                // 2 and 3 < 5, so the guide skips on to channel 4. At liveIndex 5 the dialog shows
                // instead.
                liveIndex > previousLiveIndex && liveIndex < liveVideos.lastIndex -> goToNextLiveTv()
                // The mirror case: a failure after moving back skips further back while an earlier
                // channel exists.
                liveIndex < previousLiveIndex && liveIndex > 0 -> goToPreviousLiveTv()
                else -> runWithContext(HandleErrorAction(error, this))
            }
            else -> super.handleError(error)
        }
    }

    override fun initTvGuide() {
        // INVISIBLE, not GONE, so the layout is still laid out while hidden. The back callback
        // reads isVisible, which is false in this state.
        binding?.tvGuideLayout?.root?.visibility = View.INVISIBLE
        // The loader is tinted only when a branding color is set.
        BrandingUtils.color?.let { color ->
            binding?.tvGuideLayout?.tvGuideLoader?.indeterminateDrawable?.setTint(color)
        }
        // A long press on a program toggles its reminder; trial accounts get the trial dialog.
        programAdapter.setOnLongClick {
            if (isTrialAccount()) runWithContext(ShowSubscribersOnlyAction)
            else mediaViewModel.toggleReminder(it)
        }
        binding?.tvGuideLayout?.programsRecyclerView?.run {
            // The fade is kept at the bottom edge only.
            setFadingEdgeLength(getDimension(R.dimen.default_margin_extra_huge))
            showTopFading = false
            // The remaining settings are a fixed list size, no change animations, and item spacing
            // from the dimensions below.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val verticalMargin = getDimension(R.dimen.default_margin_small)
            val horizontalMargin = getDimension(R.dimen.default_margin_extra_huge)
            addItemDecoration(VerticalListItemDecoration(verticalMargin, spaceFirstTop = verticalMargin, spaceEnd = horizontalMargin))
            adapter = programAdapter
        }
    }

    override fun showPlayerTvGuide() {
        // The controller is hidden before the guide animates in. The list then takes focus and
        // jumps to the live program.
        customPlayerController?.hideController()
        showTvGuideLayoutWithAnimation()
        binding?.tvGuideLayout?.programsRecyclerView?.requestFocus()
        // If the list has no live program yet, the index is -1 and no scroll happens.
        scrollToLiveProgram()
    }

    override fun hidePlayerTvGuide() {
        // Expanded program items are collapsed in the hide animation's callback, once the guide is
        // hidden.
        hideTvGuideLayoutWithAnimation { programAdapter.clearExpands() }
    }

    internal fun handlePlayerEffect(effect: LivePlayerSideEffect) {
        when (effect) {
            // The first-reminder dialog is keyed so it can be tracked like the others. The VLC
            // resize effect is ignored by this ExoPlayer screen.
            LivePlayerSideEffect.ShowFirstReminderDialog -> runWithContext {
                dialogManager.addDialog(FIRST_REMINDER_DIALOG_ID, ReminderAddedDialogProvider(it))
            }
            is LivePlayerSideEffect.ShowSubtitleSnackBar -> effect.subtitlesState.showSnackBar(this)
            is LivePlayerSideEffect.ShowInfoReminderSnackBar -> effect.reminderTypeInfo.showSnackBar(this)
            is LivePlayerSideEffect.ShowResizeSnackBar -> effect.resizeMode.showSnackBar(this)
            is LivePlayerSideEffect.ShowVLCResizeSnackBar -> Unit
        }
    }

    /**
     * The guide's own states: its programs, or an error.
     */
    internal fun renderTvGuideData(state: LivePlayerDataState) = updateTvGuideState(state)

    internal fun updateInfo(liveTv: LiveTv) {
        // The subtitle is the title of the channel's current program, or null when it has none.
        controllerLayoutBinding?.titleText?.text = liveTv.title
        controllerLayoutBinding?.subtitleText?.text = liveTv.getCurrentTimeProgram()?.title
    }

    /**
     * Returns the guide binding, or null without a view.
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
        // initTopController hides the guide button first. It appears only once there are programs
        // to show.
        controllerLayoutBinding?.tvGuideButton?.isVisible = programs.isNotEmpty()
        programAdapter.submitData(programs)
    }

    private fun initPlayerView() = binding?.playerView?.apply {
        // The player view model binds the player to this view. The view then takes focus so the
        // first key press reaches it.
        playerViewModel.initPlayerView(this)
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        setOnKeyEventListener {
            // Any D-pad direction, center or enter on the bare player shows the controller and
            // focuses the back button.
            onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                ShowPlayerControllerAction(this@LiveTvPlayerFragment).invoke()
                controllerLayoutBinding?.backButton?.requestFocus()
            }
        }
        requestFocus()
    }

    private fun initTopController() = controllerLayoutBinding?.apply {
        // Back goes through the dispatcher, so the callback from initViews decides whether to
        // close the guide or finish.
        setUpTopControllerButton(backButton) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Prev and next are hidden when there is at most one channel.
        prevButton.isVisible = liveVideos.size > 1
        setUpTopControllerButton(prevButton) {
            customPlayerController?.restartTimer()
            // The move runs only when the network is connected.
            ifNetworkConnected(GoToPreviousAction(this@LiveTvPlayerFragment))
        }

        nextButton.isVisible = liveVideos.size > 1
        setUpTopControllerButton(nextButton) {
            customPlayerController?.restartTimer()
            ifNetworkConnected(GoToNextAction(this@LiveTvPlayerFragment))
        }

        tvGuideButton.isVisible = false
        setUpTopControllerButton(tvGuideButton) { showPlayerTvGuide() }

        setUpTopControllerButton(subtitlesButton) {
            customPlayerController?.restartTimer()
            playerViewModel.toggleSubtitles()
        }

        setUpTopControllerButton(audioTracksButton) { showAudioTrackDialog() }

        // The sleep timer button is wired by hand: setUpTopControllerButton does not activate or
        // tint it, and its click does not restart the hide timer. Its focus changes still do.
        sleepTimerButton.setOnClickListener { showSleepTimer() }
        sleepTimerButton.setOnFocusChangeListener { _, hasFocus ->
            sleepTimerButton.setFocused(hasFocus)
            customPlayerController?.restartTimer()
        }
        sleepTimerButton.setOnKeyEventListener { setUpControllerKeys() }

        setUpTopControllerButton(aspectRatioButton) {
            customPlayerController?.restartTimer()
            playerViewModel.changeResizeMode()
        }
    }

    /**
     * Up and down on the controller switch to the next and previous channel, back hides it.
     */
    private fun io.norvaza.tvcoreui.utils.ActionListenerBuilder.setUpControllerKeys() {
        onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_UP), RestartAndNextAction(this@LiveTvPlayerFragment))
        onActionDown(intArrayOf(KeyEvent.KEYCODE_DPAD_DOWN), RestartAndPreviousAction(this@LiveTvPlayerFragment))
        onActionDown(intArrayOf(KeyEvent.KEYCODE_BACK), HideControllerAction(this@LiveTvPlayerFragment))
    }

    /**
     * Wi-Fi back after a lost connection prepares and resumes the channel.
     */
    internal fun updateNetworkStatus(status: NetworkUtils.ConnectionType) = when (status) {
        // Mobile or other connection types leave the player as it is.
        NetworkUtils.ConnectionType.WIFI -> playerViewModel.prepareAndResume()
        else -> Unit
    }

    private fun initLoader() = runWithContext {
        // Needs a context, which runWithContext supplies.
        binding?.loader?.indeterminateDrawable?.setTint(it.getBrandColor())
    }

    private fun showAudioTrackDialog() = runWithContext { context ->
        dialogManager.addDialog(AUDIO_TRACK_DIALOG_ID) {
            // The dialog gets the current track index and the track list, and hands the chosen
            // track to selectAudioTrack.
            showAudioTracksDialog(
                context,
                playerViewModel.currentAudioTracksState.currentAudioTrackIndex,
                playerViewModel.audioTracks,
                playerViewModel::selectAudioTrack
            )
        }
    }

    private fun showSleepTimer() = runWithContext { context ->
        val timeUnits = resources.getIntArray(io.norvaza.core.R.array.sleep_timer_options)
            .map { Time(it, TimeUnit.MINUTES) }
        dialogManager.addDialog(SLEEP_TIMER_DIALOG_ID, SleepTimerDialogCallback(context, timeUnits, this))
    }

    private fun manageSleepTimerButton(timerState: TimerState, time: Time) {
        // The button shows the remaining duration number only while the timer runs. Otherwise it
        // shows an empty label and the off icon.
        val isTimerOn = timerState == TimerState.IN_PROGRESS
        controllerLayoutBinding?.sleepTimerButton?.setIcon(
            if (isTimerOn) R.drawable.ic_timer else R.drawable.ic_timer_off
        )
        controllerLayoutBinding?.sleepTimerButton?.setText(if (isTimerOn) time.duration.toString() else "")
    }

    private fun showSleepWarning() = runWithContext { context ->
        dialogManager.addDialog(SLEEP_SOON_DIALOG_ID, SleepWarningDialogCallback(context, this))
    }

    private fun setUpTopControllerButton(button: ImageView, onClickAction: () -> Unit) {
        // Every top button is activated, tinted from ColorListFactory and given the shared up,
        // down and back keys. Any focus change restarts the hide timer.
        button.isActivated = true
        button.imageTintList = runWithContext(ColorListFactory)
        button.setOnClickListener { onClickAction.invoke() }
        button.setOnKeyEventListener { setUpControllerKeys() }
        button.setOnFocusChangeListener { _, _ -> customPlayerController?.restartTimer() }
    }

    private fun scrollToLiveProgram() {
        // Only content items whose data is a ProgramUi count. Other adapter items are skipped.
        val index = programAdapter.currentList.indexOfFirst {
            ((it as? AdapterItem.ContentItem)?.data as? ProgramUi)?.isLive == true
        }
        if (index >= 0) binding?.tvGuideLayout?.programsRecyclerView?.scrollToPosition(index)
    }

    internal fun goToNextLiveTv() {
        // Only forward moves face the trial check. Moving back is allowed anywhere inside the
        // list.
        val newIndex = liveIndex + 1
        // A limited trial account gets the dialog instead of a channel past its allowance.
        if (isTrialAccount() && TrialUserHelper.isLimitedAvailable(liveTvData.trialAccessType) &&
            TrialUserHelper.isContentUnavailableForPosition(getTrialAccessType(), newIndex)
        ) {
            showContentUnavailableDialog(context)
        } else if (newIndex in liveVideos.indices) {
            updateLiveTvIndex(newIndex)
            mediaViewModel.fetchMedia(currentLiveVideo)
        }
    }

    internal fun goToPreviousLiveTv() {
        val newIndex = liveIndex - 1
        if (newIndex in liveVideos.indices) {
            updateLiveTvIndex(newIndex)
            mediaViewModel.fetchMedia(currentLiveVideo)
        }
    }

    internal fun updateLiveTvBuffer(liveTv: LiveTv) {
        // The focused channel and its position are stored under fixed string keys.
        buffer.save("FOCUS_LIVE_TV", liveTv)
        buffer.save("LIVE_TV_CHANNEL_POSITION", liveIndex)
    }

    private fun updateLiveTvIndex(index: Int) {
        // The old index is kept so handleError can tell the direction of the last move.
        previousLiveIndex = liveIndex
        liveIndex = index
    }

    internal fun finishActivity() {
        // Leaving clears the auto-start channel, so it is not started again.
        settingsViewModel.removeAutoStartLiveTvId()
        // An auto-started player opens the home of the saved app category before it closes.
        if (liveTvData.isAutoStartLiveTv) goToHome()
        getActivity()?.finish()
    }

    private fun goToHome() = runWithContext {
        // Categories without a branch open no home before the activity finishes.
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
        private const val FIRST_REMINDER_DIALOG_ID = "FIRST_REMINDER_DIALOG_ID"
        private const val SLEEP_TIMER_DIALOG_ID = "SLEEP_TIMER_DIALOG_ID"
        private const val SLEEP_SOON_DIALOG_ID = "SLEEP_SOON_DIALOG_ID"
        private const val AUDIO_TRACK_DIALOG_ID = "AUDIO_TRACK_DIALOG_ID"

        private const val LIVE_TV_DATA_KEY = "LIVE_TV_DATA_KEY"
        private const val LIVE_TV_ID_KEY = "LIVE_TV_ID_KEY"

        /**
         * Arguments are only set here, and liveTvData requires them, so the fragment must be built
         * through create.
         */
        fun create(data: VideoType.Live): LiveTvPlayerFragment =
            LiveTvPlayerFragment().apply {
                arguments = bundleOf(LIVE_TV_DATA_KEY to data)
            }
    }
}
