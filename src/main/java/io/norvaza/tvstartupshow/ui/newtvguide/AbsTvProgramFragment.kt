/*
 * Drives a TV guide screen that pairs a scrollable channel and program grid with a metadata panel
 * that can play a live preview. Paged channels from the view model are trimmed to a time window
 * and padded with placeholder slots when empty. They are then turned into grid schedules and
 * submitted to the TvGuideView. Selecting a cell updates the view model's selected program and its
 * current or aimed channel and requests media; a media success then starts a delayed preview in
 * one ExoPlayer, which the fragment owns and attaches to the metadata view only between onResume
 * and onPause. Clicks either open the full player at once in autoplay mode, or are counted per
 * channel so that one tap previews and a second opens the player. Reminders sit in a shared list
 * refreshed from the view model, and a minute-tick receiver, registered from onStart to onStop,
 * refreshes the metadata and every half hour the whole table.
 */
package io.norvaza.tvstartupshow.ui.newtvguide

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.paging.PagingData
import androidx.paging.map
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.handle
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.core.utils.between
import io.norvaza.core.utils.correctImageUrl
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.utils.lifecycleBuffer
import io.norvaza.core.utils.orZero
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.tvguide.AbsTvGuideViewModel
import io.norvaza.core.viewmodel.update.favorite.UpdateFavoriteLiveTvViewModel
import io.norvaza.data.ProgramUi
import io.norvaza.data.entity.Reminder
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.data.enumes.SortType
import io.norvaza.spinner.Spinner
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.checkNetwork
import io.norvaza.tvcoreui.ui.getDrawable
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.showContentUnavailableDialog
import io.norvaza.tvguideview.ProgramGuideGridView
import io.norvaza.tvguideview.ProgramGuideSchedule
import io.norvaza.tvguideview.TvGuideView
import io.norvaza.tvliveplayer.ui.dialog.FirstReminderAddedDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.dialog.TvGuideLongTapDialog
import io.norvaza.tvstartupshow.ui.widget.TvGuideMetadataView
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.Instant

/**
 * Acts as its own selection and click listener for the guide grid; both are wired in initViews, so
 * no grid callback arrives before the view exists.
 */
abstract class AbsTvProgramFragment :
    AbsRefreshableFragment(R.layout.fragment_tvguide),
    ProgramGuideGridView.ScheduleSelectionListener<LiveTv.Program>,
    ProgramGuideGridView.ScheduleClickListener<LiveTv.Program> {

    /**
     * Built in onCreate and released in onDestroy, so it outlives each view; it stays null if no
     * context was attached at creation.
     */
    private var player: Player? = null
    /**
     * Counts taps on one channel in non-autoplay mode: reset to 0 when the selection moves to
     * another channel, raised on each click, and set to 1 by refresh so the next click counts as
     * the second.
     */
    private var channelClickCounter = 0
    /**
     * Holds the pending delayed preview start; it is cancelled before a new one is scheduled and
     * in onPause, so only the last selection plays.
     */
    private var playJob: Job? = null
    /**
     * Set when playingLiveTvLiveData reports an error and cleared at the start of each play task;
     * while it is set, a first tap on another channel stops the preview instead of playing it.
     */
    private var isChannelError = false
    /**
     * Scoped to the activity, so the favorite state is shared with other fragments of the same
     * activity.
     */
    protected val favoriteViewModel by activityViewModels<UpdateFavoriteLiveTvViewModel> { appViewModelFactory }
    /**
     * Read in onStart for a channel stored under FOCUS_LIVE_TV to jump to.
     */
    private val buffer by lifecycleBuffer()
    protected abstract val viewModel: AbsTvGuideViewModel
    /**
     * Lazy because getString needs an attached context; it is used as the title and description of
     * placeholder programs.
     */
    private val noInfo by lazy { getString(R.string.no_info) }
    protected var spinnerView: Spinner? = null
    /**
     * Resolved on first use, which needs an attached context.
     */
    protected val brandingColor by lazy { getBrandColor(requireContext()) }
    /**
     * Uses a non-synchronized lazy because it is only touched from lifecycle callbacks on the main
     * thread; the same instance has to be passed to both register and unregister.
     */
    private val tvGuideTableUpdater by lazy(LazyThreadSafetyMode.NONE) { TimeBroadcastReceiver() }
    /**
     * Gives the minute within the hour of an epoch-millisecond time, counted in UTC: 1_800_000 ms
     * is 30 minutes since epoch, and 30 % 60 is 30.
     */
    private val Long.currentMinute: Long
        get() = this / TimeUnit.MINUTES.toMillis(1) % 60
    protected abstract fun onFavoriteChangeEvent(item: LiveTv): AbsTvGuideViewModel.TvGuideEvent
    /**
     * Holds the reminders that the metadata view and the long-press matcher check against; it is
     * replaced wholesale by updateRemindersUIState and cleared on every table scroll.
     */
    internal val reminders: MutableList<Reminder> = mutableListOf()
    /**
     * Built lazily so the single listener instance can be registered with the guide in initViews.
     */
    private val tableEventListener by lazy(LazyThreadSafetyMode.NONE) {
        object : TvGuideView.EventListener {
            override fun onScrollTo(toTime: Date, reason: Int) {
                // Forgets the reminders of the previous time range before asking the view model
                // for the table at the new time.
                reminders.clear()
                viewModel.submitTableTime(reason, toTime)
            }
        }
    }
    /**
     * Sent to the guide only for trial accounts, and always to the player when a channel is
     * opened.
     */
    protected abstract val trialAccessType: Int?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.also {
            // Builds a player tuned for live preview. It keeps 60 s of back buffer and aims to
            // buffer 10 minutes ahead, with min and max both 600000 ms. It starts or resumes after
            // 2.5 s and caps the buffer at half the maximum heap, letting that byte cap win over
            // the time thresholds. Live streams play 5 s behind the live edge.
            player = ExoPlayer.Builder(it)
                .setLoadControl(
                    DefaultLoadControl.Builder()
                        .setBackBuffer(60000, true)
                        .setBufferDurationsMs(600000, 600000, 2500, 2500)
                        .setTargetBufferBytes(Runtime.getRuntime().maxMemory().toInt() / 2)
                        .setPrioritizeTimeOverSizeThresholds(false)
                        .build(),
                )
                .setMediaSourceFactory(DefaultMediaSourceFactory(it).setLiveTargetOffsetMs(5000L))
                .build()
        }
    }

    override fun initViewModels() {
        // Converts each paging emission and resubmits it to the guide while the view is at least
        // started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.pagingLiveTv
                .onEach(::onPagingData)
                .collect()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Keeps the metadata panel and the grid highlight in step with the aimed channel.
            viewModel.currentAimedLiveTv
                .onEach(::onCurrentPlayingLiveTv)
                .collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects reminder state again each time the view reaches STARTED; onStart also calls
            // getReminders, so fresh state follows each return to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reminderUIState.collect { updateRemindersUIState(it) }
            }
        }
        // A success here comes from fetchMedia in onSelectionChanged and starts the delayed
        // preview, honoring the autoplay setting. An error only sets isChannelError, and the
        // loading callback does nothing.
        viewModel.playingLiveTvLiveData.handle(
            this,
            { startPlayChannelTask(it, viewModel.autoplayPreview) },
            { onError() },
            {},
        )
        // When another screen posts REMINDER_UPDATE_KEY on the activity's fragment manager, this
        // screen reloads its reminders.
        activity?.supportFragmentManager?.setFragmentResultListener("REMINDER_UPDATE_KEY", this) { _, _ ->
            viewModel.getReminders()
        }
    }

    override fun initViews() {
        // If offline when the view is created, the offline layout is shown in place of the
        // content.
        if (!NetworkUtils.isConnected(requireContext())) {
            requireView().findViewById<View>(R.id.offline_layout).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.content_layout).visibility = View.GONE
        }

        // Pushes autoplay and mode to the guide and metadata views before any listeners are
        // attached.
        requireView().findViewById<TvGuideView>(R.id.tvguide).setAutoplay(viewModel.autoplayPreview)
        val tvGuideMode = viewModel.tvGuideMode
        requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).setMode(tvGuideMode)
        requireView().findViewById<TvGuideView>(R.id.tvguide).setMode(tvGuideMode)
        // The guide observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(requireView().findViewById<TvGuideView>(R.id.tvguide))
        requireView().findViewById<TvGuideView>(R.id.tvguide).setOnScheduleSelectionListener(this@AbsTvProgramFragment)
        requireView().findViewById<TvGuideView>(R.id.tvguide).setOnScheduleClickListener(this@AbsTvProgramFragment)
        requireView().findViewById<TvGuideView>(R.id.tvguide).addTvGuideEventListener(tableEventListener)
        requireView().findViewById<TvGuideView>(R.id.tvguide).setOnLongProgramClickListener { onLongClick(it) }
        // Returns true, consuming the key, for a down press of right (direction-adjusted by
        // DirectionUtils) or for any DPAD_DOWN event, and then moves focus into the guide. A
        // center press while offline shows a connection error but is not consumed.
        spinnerView?.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (!NetworkUtils.isConnected(requireContext())) {
                    (activity as AbsActivity).errorDialog?.showDataErrorAlert(requireContext(), DataErrorType.ConnectionError)
                }
            }
            ((event.action == KeyEvent.ACTION_DOWN && event.keyCode == DirectionUtils.getDPadDirection(requireContext(), KeyEvent.KEYCODE_DPAD_RIGHT)) ||
                event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                .also {
                    if (it) {
                        requireView().findViewById<TvGuideView>(R.id.tvguide)?.requestFocus()
                    }
                }
        }
        setUpReminderButton()
        setUpSortButton()

        // Reset LiveTV on entering
        player?.stop()

        // FOCUS
        requireView().findViewById<Spinner>(R.id.spinner)
            .applyFocusWithShadow(requireView().findViewById<FrameLayout>(R.id.spinner_container))

        requireView().findViewById<ImageView>(R.id.sort_button)
            .applyFocusWithShadow(
                outlineProvider = RoundRectOutlineProvider,
            )

        requireView().findViewById<ImageView>(R.id.reminder_button)
            .applyFocusWithShadow(
                outlineProvider = RoundRectOutlineProvider,
            )
    }

    /**
     * Handles three exclusive cases. A message means an action finished: loading stops, the
     * first-reminder dialog shows if flagged, then a snackbar appears. Otherwise an error goes to
     * handleError. Otherwise the reminder list is replaced and the metadata refreshed.
     */
    internal fun updateRemindersUIState(state: AbsTvGuideViewModel.ReminderUIModel) {
        state.messageRes?.also {
            handleLoading(false)
            if (state.isFirstReminder) context?.let { c -> FirstReminderAddedDialog(c).show() }
            SnackBarUtils.Builder(requireContext()).also { builder ->
                builder.setDrawable(getDrawable(state.iconMessageRes))
                builder.setMessageResId(it)
                builder.build()
            }
        } ?: run {
            if (state.error != null) {
                handleLoading(false)
                state.error?.let { handleError(it) }
            } else {
                // Cleared and refilled in place; this same list object is what onProgramSelected
                // and updateCurrentLive receive.
                reminders.clear()
                reminders.addAll(state.reminders)
                updateSelectedLiveTv()
            }
        }
    }

    /**
     * The focused state gets a brand-colored stroke and icon tint, and every other state a dark
     * gray stroke and white tint. The empty state set matches every state, so it has to be added
     * after the focused one or it would always win.
     */
    private fun setUpReminderButton() {
        requireView().findViewById<ImageView>(R.id.reminder_button).background =
            StateListDrawable().also {
                it.addState(
                    intArrayOf(android.R.attr.state_focused),
                    getColoredStrokeDrawable(brandingColor),
                )
                it.addState(intArrayOf(), getColoredStrokeDrawable(ContextCompat.getColor(requireContext(), R.color.dark_gray)))
            }
        requireView().findViewById<ImageView>(R.id.reminder_button).imageTintList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(),
                ),
                intArrayOf(
                    brandingColor,
                    ContextCompat.getColor(requireContext(), R.color.white_tv),
                ),
            )
        requireView().findViewById<ImageView>(R.id.reminder_button).setOnClickListener {
            // Navigates only when online.
            ifNetworkConnected { NavigationUtils.gotoReminders(it) }
        }
    }

    /**
     * Applies the same focused and default styling as the reminder button, then opens a
     * single-choice sort dialog on click.
     */
    private fun setUpSortButton() {
        requireView().findViewById<ImageView>(R.id.sort_button).background =
            StateListDrawable().also {
                it.addState(
                    intArrayOf(android.R.attr.state_focused),
                    getColoredStrokeDrawable(brandingColor),
                )
                it.addState(intArrayOf(), getColoredStrokeDrawable(ContextCompat.getColor(requireContext(), R.color.dark_gray)))
            }
        requireView().findViewById<ImageView>(R.id.sort_button).imageTintList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(),
                ),
                intArrayOf(
                    brandingColor,
                    ContextCompat.getColor(requireContext(), R.color.white_tv),
                ),
            )

        requireView().findViewById<ImageView>(R.id.sort_button).setOnClickListener {
            ifNetworkConnected { context ->
                Alert(context)
                    .setTitle(getString(R.string.sort_by))
                    .setSingleChoiceItems(
                        arrayOf(getString(R.string.sort_alphabet), getString(R.string.sort_alphabet_reversed)),
                        when (viewModel.sortType) {
                            // Pre-checks the current order; any other sort type leaves no item
                            // checked (-1).
                            SortType.ASC -> 0
                            SortType.DESC -> 1
                            else -> -1
                        },
                    ) { dialog, which ->
                        when (which) {
                            1 -> {
                                // Picking the order already in use, or picking while offline, only
                                // dismisses the dialog. Otherwise loading is shown, the subclass
                                // applies the sort, and the table is hidden.
                                if (viewModel.sortType != SortType.DESC && NetworkUtils.isConnected(context)) {
                                    handleLoading(true)
                                    setSort(SortType.DESC)
                                    requireView().findViewById<TvGuideView>(R.id.tvguide)?.hideTable()
                                }
                            }
                            0 -> {
                                if (viewModel.sortType != SortType.ASC && NetworkUtils.isConnected(context)) {
                                    handleLoading(true)
                                    setSort(SortType.ASC)
                                    requireView().findViewById<TvGuideView>(R.id.tvguide)?.hideTable()
                                }
                            }
                        }
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Draws a rounded rectangle filled with black_80; a null color draws no stroke.
     */
    private fun getColoredStrokeDrawable(strokeColor: Int?): Drawable {
        return GradientDrawable().also {
            it.cornerRadius = resources.getDimension(R.dimen.corner_radius)
            strokeColor?.let { color ->
                it.setStroke(
                    resources.getDimension(R.dimen.stroke_width).toInt(),
                    color,
                )
            }
            it.setColor(ContextCompat.getColor(requireContext(), R.color.black_80))
        }
    }

    /**
     * Ignores cells without a channel or program. In autoplay mode the channel becomes the aimed
     * one, and media is fetched only when it differs from the current channel. Without autoplay, a
     * new channel resets the click counter and has its media fetched, and the channel becomes
     * current right away.
     */
    override fun onSelectionChanged(
        schedule: ProgramGuideSchedule?,
    ) {
        if (schedule == null) {
            return
        }
        val liveTv = schedule.liveTv ?: return
        val program = schedule.program ?: return
        viewModel.updateSelectedProgram(program)
        requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).onProgramSelected(
            liveTv, program, reminders,
        )
        if (viewModel.autoplayPreview) {
            viewModel.updateCurrentAimedLiveTv(liveTv)
            if (viewModel.currentLiveTv.replayCache.firstOrNull()?.id != liveTv.id) {
                viewModel.fetchMedia(liveTv)
            }
        } else {
            if (viewModel.currentLiveTv.replayCache.firstOrNull()?.id != liveTv.id) {
                channelClickCounter = 0
                viewModel.fetchMedia(liveTv)
            }
            viewModel.updateCurrentLiveTv(liveTv)
        }
    }

    /**
     * Trial accounts get only the unavailable dialog. Otherwise a reminder is matched to the cell
     * by channel title, program title, start and stop together. Whether one matched sets the
     * dialog's reminder state, and its id goes into the ProgramUi passed on.
     */
    private fun onLongClick(schedule: ProgramGuideSchedule) {
        ifNetworkConnected {
            if (isTrialAccount())
                showContentUnavailableDialog(it)
            else {
                val reminder: Reminder? = reminders.firstOrNull { reminder ->
                    reminder.epgTitle == schedule.liveTv?.title &&
                        reminder.programTitle == schedule.program?.title &&
                        reminder.startTime == schedule.program?.start &&
                        reminder.stopTime == schedule.program?.stop
                }
                TvGuideLongTapDialog(
                    context = it,
                    title = schedule.liveTv?.title ?: "",
                    subtitle = schedule.program?.title ?: "",
                    isFavorite = schedule.liveTv?.isFavorite ?: false,
                    isReminder = reminder != null,
                    playCallback = {
                        ifNetworkConnected {
                            schedule.liveTv?.also { liveTv ->
                                goToLiveTvPlayer(liveTv, isTrialAccount())
                            }
                        }
                    },
                    favoriteCallback = {
                        ifNetworkConnected {
                            schedule.liveTv?.also { liveTv ->
                                onFavoriteButtonClick(liveTv)
                            }
                        }
                    },
                    reminderCallback = {
                        onReminderButtonClick(
                            programUi = prepareProgramUI(schedule, reminder?.id),
                            isReminder = reminder != null,
                        )
                    },
                ).show()
            }
        }
    }

    /**
     * Builds the reminder payload. A blank description shows the no-info text. A title that is
     * blank or equals the no-info text, as placeholder programs do, becomes empty. isLive is
     * whether now lies between start and stop, and a missing channel id or title becomes an empty
     * string.
     */
    internal fun prepareProgramUI(schedule: ProgramGuideSchedule, programReminderId: String?): ProgramUi {
        val noInfo = getString(R.string.no_info)
        val description = if (schedule.program?.description.isNullOrEmpty()) noInfo else schedule.program?.description
        val title = schedule.program?.title
        val programTitle = if (title.isNullOrEmpty() || title == noInfo) "" else title
        return ProgramUi(
            id = schedule.liveTv?.id ?: "",
            liveTvTitle = schedule.liveTv?.title ?: "",
            imageUrl = schedule.liveTv?.imageUrl,
            programTitle = programTitle,
            programDescription = description,
            startTime = schedule.program?.start,
            stopTime = schedule.program?.stop,
            isLive = between(Calendar.getInstance().time, schedule.program?.start, schedule.program?.stop),
            reminderId = programReminderId,
        ).correctImageUrl()
    }

    /**
     * Requests the toggle, shows a snackbar for the new state (the inverse of isFavorite), and
     * lets the subclass turn the change into a guide event.
     */
    protected open fun onFavoriteButtonClick(liveTv: LiveTv) {
        ifNetworkConnected {
            favoriteViewModel.toggleFavorite(liveTv.copy(isFavorite = liveTv.isFavorite))
            showFavoriteSnackBar(liveTv.copy(isFavorite = !liveTv.isFavorite))
            viewModel.submitEvent(
                onFavoriteChangeEvent(
                    liveTv.copy(),
                ),
            )
        }
    }

    internal fun onReminderButtonClick(programUi: ProgramUi, isReminder: Boolean) {
        ifNetworkConnected { viewModel.updateReminder(programUi, isReminder) }
    }

    abstract fun setSort(sortType: SortType)

    /**
     * Ignores cells without a channel or program.
     */
    override fun onScheduleClicked(schedule: ProgramGuideSchedule, isContentUnavailable: Boolean) {
        val liveTv = schedule.liveTv ?: return
        val program = schedule.program ?: return
        onProgramClick(liveTv, program, isContentUnavailable)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so minute ticks arrive only while the
        // fragment is started.
        activity?.registerReceiver(tvGuideTableUpdater, TIME_BROADCAST_INTENT_FILTER)
        (buffer.get("FOCUS_LIVE_TV") as? LiveTv)?.also {
            // Scrolls to a channel left in the lifecycle buffer under FOCUS_LIVE_TV.
            requireView().findViewById<TvGuideView>(R.id.tvguide).jumpToChannel(
                liveTv = it,
            )
        }
        viewModel.getReminders()
    }

    private inner class TimeBroadcastReceiver : BroadcastReceiver() {
        /**
         * Runs on each minute tick: refreshes the metadata for the current channel and program,
         * and resubmits the table when the minute is a multiple of 30.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            updateSelectedLiveTv()
            if (isTimeToUpdate(System.currentTimeMillis(), TIME_INTERVAL_TO_UPDATE_TABLE)) {
                viewModel.submitEvent(AbsTvGuideViewModel.TvGuideEvent.Submit)
            }
        }
    }

    /**
     * Returns true when the minute within the hour is divisible by multiplicity. With 30, minutes
     * 0 and 30 pass, so 10:30 updates and 10:31 does not.
     */
    private fun isTimeToUpdate(currentTime: Long, multiplicity: Long): Boolean {
        return currentTime.currentMinute % multiplicity == 0L
    }

    override fun refresh() {
        // Sets the counter to 1, so the next click on a channel counts as the second and opens the
        // player.
        channelClickCounter = INDEX_DOES_NOT_MATTER
    }

    override fun onResume() {
        super.onResume()
        // Attaches the player only between onResume and onPause.
        requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).setPlayer(player)
        // Restarts the preview of the aimed channel with autoplay forced on, and scrolls the grid
        // to its best program.
        viewModel.currentAimedLiveTv.replayCache.firstOrNull()?.also {
            startPlayChannelTask(it, true)
            requireView().findViewById<TvGuideView>(R.id.tvguide).autoScrollToBestProgramme(it.id)
            requireView().findViewById<TvGuideView>(R.id.tvguide).programGuideGrid
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels first, so a pending preview cannot start after the pause.
        playJob?.cancel()
        player?.pause()
        requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).setPlayer(null)
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(tvGuideTableUpdater)
    }

    private fun onCurrentPlayingLiveTv(liveTv: LiveTv) {
        requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).changeCurrentPlayingLiveTv(liveTv)
        requireView().findViewById<TvGuideView>(R.id.tvguide).updateCurrentPlayingLiveTv(liveTv)
    }

    /**
     * Wraps a program as a grid cell that carries the program and its channel; a missing start or
     * stop passes through orZero before becoming an Instant.
     */
    private fun createSchedule(id: Long, program: LiveTv.Program, liveTv: LiveTv): ProgramGuideSchedule {
        return ProgramGuideSchedule.createScheduleWithProgram(
            id,
            Instant.ofEpochMilli(program.start?.time.orZero()),
            Instant.ofEpochMilli(program.stop?.time.orZero()),
            true,
            program.title,
            1,
            program,
            liveTv,
        )
    }

    /**
     * Fades the preview out over 500 ms and stops it before launching the full player. The
     * playlist is the whole current channel list with the clicked channel as start; indexOf uses
     * equals and yields -1 if the channel is not in that list.
     */
    internal fun goToLiveTvPlayer(liveTv: LiveTv, isContentUnavailable: Boolean) {
        requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).fadeOutPlayerPreview(
            FADE_OUT_PLAYER_PREVIEW_DELAY,
        )
        // Reset LiveTV
        player?.stop()
        val playObject = viewModel.liveTvs.value.let {
            LiveTvPlayObject(
                liveTvPlayList = it,
                startIndex = it.indexOf(liveTv),
            )
        }
        getContext()?.let { PlayerUtils.play(it, playObject, trialAccessType = trialAccessType, isContentUnavailable) }
    }

    /**
     * In autoplay mode any click opens the player. Otherwise taps are counted per channel: tap 1
     * opens the player if this channel is already aimed, and else previews it. Tap 2 opens the
     * player, and later taps only show the unavailable dialog when online. Example: select A, then
     * tap twice; the first tap previews A and the second opens the player.
     */
    private fun onProgramClick(liveTv: LiveTv, program: LiveTv.Program, isContentUnavailable: Boolean) {
        if (viewModel.autoplayPreview) {
            goToLiveTvPlayer(liveTv, isContentUnavailable)
        } else {
            channelClickCounter++
            when (channelClickCounter) {
                PLAY_PREVIEW_CLICK_COUNT -> {
                    if (viewModel.currentAimedLiveTv.replayCache.firstOrNull() == liveTv) {
                        viewModel.updateCurrentAimedLiveTv(liveTv)
                        goToLiveTvPlayer(liveTv, isContentUnavailable)
                    } else {
                        viewModel.updateCurrentAimedLiveTv(liveTv)
                        // Overrides the line above with the current channel when one exists, so
                        // the aimed channel follows the current one.
                        viewModel.currentLiveTv.replayCache.firstOrNull()?.let { viewModel.updateCurrentAimedLiveTv(it) }
                        if (!isChannelError) {
                            if (isContentUnavailable) showContentUnavailableDialog(context)
                            else startPlayChannelTask(liveTv, true)
                        } else {
                            // After a media error, the tap checks the network and stops the
                            // preview instead of replaying.
                            checkNetwork()
                            requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).fadeOutPlayerPreview(
                                FADE_OUT_PLAYER_PREVIEW_DELAY,
                            )
                            player?.stop()
                        }
                    }
                }
                PLAY_CHANNEL_CLICK_COUNT -> {
                    goToLiveTvPlayer(liveTv, isContentUnavailable)
                }
                else -> ifNetworkConnected { if (isContentUnavailable) showContentUnavailableDialog(context) }
            }
        }
    }

    /**
     * Always records the channel as current and clears the error flag, but plays only with
     * autoplay and at most one back stack entry. Earlier pending jobs are cancelled and the
     * preview fades out over 1.5 s. Playback then begins 2 s later, so fast scrolling plays only
     * the channel it stops on.
     */
    private fun startPlayChannelTask(liveTv: LiveTv, autoplay: Boolean) {
        isChannelError = false
        viewModel.updateCurrentLiveTv(liveTv)
        val backStackSize = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        if (autoplay && backStackSize <= 1) {
            playJob?.cancel()
            requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).fadeOutPlayerPreview(
                1500L,
            )
            playJob = launchWithDelay(PLAY_DELAY) {
                // Runs the player calls on the lifecycle scope's main dispatcher.
                withContext(lifecycleScope.coroutineContext) {
                    playLiveTvPreview(liveTv)
                }
            }
        }
    }

    internal fun playLiveTvPreview(liveTv: LiveTv) {
        // A missing URL becomes an empty URI; the one player instance is reused, and its current
        // item is replaced.
        val item = MediaItem.fromUri(liveTv.mediaUrl ?: "")
        player?.setMediaItem(item)
        player?.prepare()
        player?.play()
    }

    override fun onDestroyView() {
        // Called before super, while requireView still returns the view.
        requireView().findViewById<TvGuideView>(R.id.tvguide).onDestroyView()
        super.onDestroyView()
    }

    private fun onPagingData(pagingLive: PagingData<LiveTv>) {
        // Turns each channel into a list of schedules, one per non-null program, after trimming to
        // the window and padding empty channels. Trimming runs first, so a channel left with no
        // programs in range still gets placeholder slots.
        val prepareData: PagingData<List<ProgramGuideSchedule>> = pagingLive.map { liveTv ->
            val schedules = arrayListOf<ProgramGuideSchedule>()
            // keep programs from one hour ago up to two days ahead
            checkForCorrectSchedule(
                liveTv = liveTv,
                start = System.currentTimeMillis() - 3_600_000L,
                end = System.currentTimeMillis() + 172_800_000L,
            )
            prepareLiveTvIfNoInfo(liveTv)
            // Cell ids are random in 0 until 100000.
            liveTv.programs.filterNotNull().forEach { program ->
                schedules.add(
                    createSchedule(
                        id = Random.nextLong(100000L),
                        program = program,
                        liveTv = liveTv,
                    ),
                )
            }
            schedules
        }
        // Sends the trial access type only for trial accounts, and null otherwise.
        requireView().findViewById<TvGuideView>(R.id.tvguide).submitData(
            lifecycle,
            prepareData,
            trialAccessType.takeIf { isTrialAccount() },
        )
    }

    /**
     * Drops programs that ended before start or begin after end, in place on the channel's own
     * list, so that list must support removal. Null entries and programs with null times stay.
     * Example with start at 09:00: a program ending 08:59 goes, and one ending 09:30 stays.
     */
    private fun checkForCorrectSchedule(liveTv: LiveTv, start: Long, end: Long) {
        (liveTv.programs as MutableList<LiveTv.Program>).removeAll {
            when {
                it?.stop?.let { programStop -> programStop.time < start } == true -> true
                it?.start?.let { programStart -> programStart.time > end } == true -> true
                else -> false
            }
        }
    }

    /**
     * Runs only for channels with no programs. It adds 25 two-hour no-info slots for iterations -1
     * to 23, running from two hours before now to 48 hours after; iteration -1 spans now minus 2 h
     * to now. It mutates the channel's own list.
     */
    private fun prepareLiveTvIfNoInfo(liveTv: LiveTv, currentTime: Long = System.currentTimeMillis()) {
        if (liveTv.programs.isNotEmpty()) return
        (-1 until 24).forEach { iteration ->
            (liveTv.programs as MutableList<LiveTv.Program>).add(
                LiveTv.Program(
                    description = noInfo,
                    title = noInfo,
                    start = Date(currentTime + iteration * TWO_HOUR_IN_MILLIS),
                    stop = Date(currentTime + (iteration + 1) * TWO_HOUR_IN_MILLIS),
                ),
            )
        }
    }

    /**
     * Only flags the error; onProgramClick reads it on the next first tap.
     */
    private fun onError() {
        isChannelError = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player built in onCreate.
        player?.release()
        // Replaces the key listener with one that consumes nothing, so the spinner's listener no
        // longer refers to this fragment.
        spinnerView?.setOnKeyListener { _, _, _ -> false }
    }

    /**
     * Refreshes the metadata only when both a current channel and a selected program have been
     * emitted; otherwise it does nothing.
     */
    private fun updateSelectedLiveTv() {
        val liveTv = viewModel.currentLiveTv.replayCache.firstOrNull()
        val program = viewModel.selectedProgram.replayCache.firstOrNull()
        if (liveTv != null && program != null) {
            requireView().findViewById<TvGuideMetadataView>(R.id.tv_guide_metadata).updateCurrentLive(liveTv, program, reminders)
        }
    }

    companion object {
        /**
         * Checked against the minute of the hour, so the table refreshes at minutes 0 and 30.
         */
        private const val TIME_INTERVAL_TO_UPDATE_TABLE = 30L // minutes
        private val TIME_BROADCAST_INTENT_FILTER = IntentFilter(Intent.ACTION_TIME_TICK)
        /**
         * Delay in milliseconds between a play request and the preview starting.
         */
        private const val PLAY_DELAY = 2000L
        private const val MAX_REMINDERS_COUNT = 20
        private const val FADE_OUT_PLAYER_PREVIEW_DELAY = 500L
        /**
         * Value that refresh gives the click counter.
         */
        private const val INDEX_DOES_NOT_MATTER = 1
        /**
         * Tap count that previews a channel.
         */
        private const val PLAY_PREVIEW_CLICK_COUNT = 1
        /**
         * Tap count that opens the full player.
         */
        private const val PLAY_CHANNEL_CLICK_COUNT = 2
        /**
         * Length of each placeholder program slot.
         */
        private val TWO_HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(2)
    }
}
