/*
 * Hosts a TV programme guide: a scrolling timeline row on top, a grid of per-channel rows of
 * programmes below, a date label and a vertical current-time marker, all fed from paged schedule
 * data held by a ProgramGuideManager. Callers push data through submitData or submitEmpty;
 * load-state callbacks from the row adapter fade the table in and move the view from Empty to
 * Content. The manager then calls back with onTimeRangeUpdated and onSchedulesUpdated, and those
 * calls scroll the timeline and refresh the rows. Horizontal scrolls of the timeline row are
 * copied onto every visible channel row, which keeps the columns lined up. A host lifecycle drives
 * the ticker that moves the time marker and the teardown of listeners on destroy.
 */
package io.norvaza.tvguideview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.leanback.widget.setFocusOutAllowed
import androidx.leanback.widget.setFocusOutSideAllowed
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.core.utils.CrashlyticsUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.TvGuideFontSize
import io.norvaza.tvguideview.ProgramGuideGridView.ChildFocusListener
import io.norvaza.tvguideview.ProgramGuideGridView.ScheduleClickListener
import io.norvaza.tvguideview.ProgramGuideGridView.ScheduleSelectionListener
import io.norvaza.tvguideview.R
import io.norvaza.tvguideview.utils.ProgramGuideUtil
import io.norvaza.tvguideview.utils.isLtr
import io.norvaza.tvguideview.utils.tickerFlow
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import timber.log.Timber

/**
 * Acts as its own lifecycle observer, manager listener and grid selection listener, so it reacts
 * to events only after a host adds it to a Lifecycle and after setupComponents has registered it
 * with the manager.
 */
class TvGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), LifecycleEventObserver,
    ProgramGuideManager.Listener, ChildFocusListener,
    ScheduleSelectionListener<LiveTv.Program>,
    ProgramGuideHolder<LiveTv.Program> {

    private val brandingColor by lazy { context.getBrandColor() }
    override val displayShowProgress: Boolean = true

    /**
     * Starts as Empty; the load-state listener moves it to Content only on the first non-empty
     * snapshot, and hideTable and submitEmpty move it back, so the fade-in runs again on the next
     * load.
     */
    private var currentState: State = State.Empty

    /**
     * Single source of channel, schedule and time-range data; the grid, the adapter and this view
     * all read the same instance.
     */
    override val programGuideManager: ProgramGuideManager = ProgramGuideManager()
    /**
     * Notified in insertion order on every load-state change; a listener added twice is called
     * twice, and clearing happens in onDestroyView.
     */
    private val eventListeners: MutableList<EventListener> = mutableListOf()
    private var longProgramClickListener: (ProgramGuideSchedule) -> Unit = {}

    /**
     * Zero means the marker has not been measured yet; the first visible update measures it once
     * and reuses the width afterwards.
     */
    private var currentTimeIndicatorWidth = 0

    /**
     * Computed once from the full display width, not from this view's measured width, minus the
     * fixed channel column. For example, 1920 px minus a 320 px column gives 1600 px.
     */
    private val gridWidth by lazy {
        resources.displayMetrics.widthPixels -
                resources.getDimensionPixelSize(R.dimen.tv_guide_channel_column_width)
    }

    /**
     * Pixels that one hour of the timeline occupies; every millis-to-pixel conversion in this view
     * scales by this value.
     */
    private val widthPerHour by lazy {
        resources.getDimensionPixelSize(R.dimen.tv_guide_table_width_per_hour)
    }

    /**
     * The length of the timeline visible within a viewport, in milliseconds.
     */
    private var viewportMillis: Long = 0

    /**
     * The leftmost time visible to the user in the timeline.
     */
    private var timelineStartMillis: Long = 0

    private var scheduleClickListener: ScheduleClickListener<LiveTv.Program>? = null

    /**
     * A callback for changes in schedule selection.
     */
    private var scheduleSelectionListener: ScheduleSelectionListener<LiveTv.Program>? =
        null

    /**
     * Reset on ON_CREATE and set by the first schedule update after it; that update also sets
     * isInitialScroll, so the next range update jumps without animation.
     */
    private var didScrollToBestProgramme: Boolean = false
    private var isInitialScroll: Boolean = true

    private var focusEnabledScrollListener: RecyclerView.OnScrollListener? = null
    private var autoScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Set on ON_CREATE and dropped on ON_DESTROY; the ticker collection launched in it ends
     * together with the lifecycle.
     */
    private var tvGuideScope: LifecycleCoroutineScope? = null

    /**
     * Created in setupComponents; calls made before that, such as addOnLoadStateListener, go
     * through safe calls and do nothing.
     */
    private var programAdapter: ProgramGuideRowAdapter? = null
    private var timelineAdjustmentPixels: Int = 0

    /**
     * Assigned in init before setupComponents, because the adapter's provider lambdas read it.
     */
    private lateinit var config: Configuration

    /**
     * The adapter reads config.mode through its text-appearance providers at each call, so a
     * change applies to rows bound after it and not to rows already on screen.
     */
    fun setMode(tvGuideMode: TvGuideFontSize) {
        config.mode = tvGuideMode
    }

    fun setAutoplay(enableAutoplay: Boolean) {
        config.autoplay = enableAutoplay
    }

    /**
     * Hides the parts at once without the fade, and marks the state Empty so the next non-empty
     * load fades everything in again.
     */
    fun hideTable() {
        this.currentState = State.Empty
        timeRow?.isInvisible = true
        currentTimeIndicator?.isInvisible = true
        currentDateView?.isInvisible = true
        programGuideGrid.isInvisible = true
    }

    fun updateCurrentPlayingLiveTv(liveTv: LiveTv) {
        // Posted so that it runs on the UI thread after any pending layout, once the adapter's row
        // positions are settled.
        post {
            // The previous channel must be read before the manager is told about the new one;
            // doing it the other way round would hide the icon on the new row.
            programGuideManager.getCurrentPlayingChannel()?.let { currentPlayingChannel ->
                programGuideManager.getChannelIndex(currentPlayingChannel.id)?.let { channelIndex ->
                    programAdapter?.updateCurrentPlayingChannel(
                        channelIndex.toInt(), ProgramGuideRowAdapter.PayloadEvents.HIDE_PLAYING_ICON
                    )
                }
            }

            // With no previous channel, only the show step runs; if the new id has no index in the
            // manager, no row is updated.
            programGuideManager.updateCurrentPlayingChannel(liveTv.id)
            programGuideManager.getChannelIndex(liveTv.id)?.let {
                programAdapter?.updateCurrentPlayingChannel(
                    it.toInt(), ProgramGuideRowAdapter.PayloadEvents.SHOW_PLAYING_ICON
                )
            }
        }
    }

    /**
     * Only mode, autoplay and allowAnimations are mutable; the two durations are fixed from XML
     * attributes at construction.
     */
    data class Configuration(
        var allowAnimations: Boolean,
        val timeIndicatorUpdateInterval: Long,
        val smoothFocusAnimationDuration: Long,
        var mode: TvGuideFontSize = TvGuideFontSize.SMALL,
        var autoplay: Boolean = true
    )

    /**
     * Content is the only state in which the time marker may become visible and in which
     * onDataLoaded fires.
     */
    sealed class State {
        object Empty : State()
        object Content : State()
        object Error : State()
    }

    /**
     * The layout is inflated into this view first, because every findViewById getter below looks
     * up children of that inflated layout.
     */
    init {
        val rootView = inflate(context, R.layout.program_guide_fragment, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TvGuideView)
        // The attribute is given in seconds
        val intervalSeconds = attributes.getInteger(
            R.styleable.TvGuideView_time_indicator_update_interval,
            TimeUnit.MILLISECONDS.toSeconds(DEFAULT_TIME_INDICATOR_UPDATE_INTERVAL).toInt()
        )
        // The attribute is read in seconds and stored in milliseconds; for example, a value of 30
        // gives 30,000 ms, and with no attribute the default of 10 s gives 10,000 ms.
        val timeIndicatorUpdateInterval = TimeUnit.SECONDS.toMillis(1) * intervalSeconds
        val allowAnimations =
            attributes.getBoolean(R.styleable.TvGuideView_allow_animations, true)
        val smoothFocusAnimationDuration =
            attributes.getInteger(
                R.styleable.TvGuideView_smooth_focus_animation_duration,
                SMOOTH_FOCUS_ANIMATION_DURATION
            ).toLong()
        // Both default attributes produce animations enabled and a smooth-focus duration of 0 ms.
        config = Configuration(
            allowAnimations = allowAnimations,
            timeIndicatorUpdateInterval = timeIndicatorUpdateInterval,
            smoothFocusAnimationDuration = smoothFocusAnimationDuration
        )
        attributes.recycle()
        // Runs last so that config and the inflated children already exist when the adapter and
        // listeners are wired.
        setupComponents(rootView)
    }

    /**
     * Maps each font size to a text style; every TvGuideFontSize value is covered, so the when
     * needs no else branch.
     */
    private fun getProgramTextStyle(fontSize: TvGuideFontSize) = when (fontSize) {
        TvGuideFontSize.SMALL -> R.style.TextAppearance_MyTheme_Body1
        TvGuideFontSize.MEDIUM -> R.style.TextAppearance_MyTheme_Headline3
        TvGuideFontSize.LARGE -> R.style.TextAppearance_MyTheme_Headline4
    }

    private fun getChannelTextStyle(fontSize: TvGuideFontSize) = when (fontSize) {
        TvGuideFontSize.SMALL -> R.style.TextAppearance_MyTheme_CardTitle
        TvGuideFontSize.MEDIUM -> R.style.TextAppearance_MyTheme_Headline3
        TvGuideFontSize.LARGE -> R.style.TextAppearance_MyTheme_Headline4
    }

    /**
     * Looks the grid up on every access and throws if the inflated layout lacks it, whereas the
     * other parts are nullable and skipped when absent.
     */
    override val programGuideGrid: ProgramGuideGridView<LiveTv.Program>
        get() = findViewById(R.id.tv_guide_grid)!!

    private val timeRow: ProgramGuideTimelineRow?
        get() = findViewById(R.id.tv_guide_time_row)

    private val currentDateView: TextView?
        get() = findViewById(R.id.tv_guide_current_date)

    private val currentTimeIndicator: TimeIndicatorView?
        get() = findViewById(R.id.tv_guide_current_time_indicator)

    /**
     * The ticker runs on Default; only the view updates switch to Main, since views may be touched
     * only from the UI thread.
     */
    private fun timeIndicatorUpdater() = tickerFlow(config.timeIndicatorUpdateInterval)
        .onEach {
            withContext(Dispatchers.Main) {
                updateCurrentTimeIndicator()
                updateCurrentProgramProgress()
            }
        }.flowOn(Dispatchers.Default)

    fun setOnScheduleSelectionListener(listener: ScheduleSelectionListener<LiveTv.Program>) {
        scheduleSelectionListener = listener
    }

    fun addTvGuideEventListener(eventListener: EventListener) {
        eventListeners.add(eventListener)
    }

    fun removeTvGuideEventListener(eventListener: EventListener) {
        eventListeners.remove(eventListener)
    }

    private fun removeAllEventListeners() {
        eventListeners.clear()
    }

    /**
     * Registers a listener that the adapter calls on every paging load-state change: it handles
     * the first reveal of the table and then reports the loading and loaded flags to the event
     * listeners.
     */
    private fun addOnLoadStateListener() {
        programAdapter?.addLoadStateListener { states ->
            if (currentState == State.Empty) {
                val currentAdapter = programAdapter?.snapshot()

                // An empty snapshot keeps the state Empty, so an empty result shows nothing and
                // the next non-empty one still triggers the reveal.
                if (currentAdapter?.isNotEmpty() == true) {
                    // Stretches the marker over all channel rows. For example, a top margin of 40
                    // and 5 channels give 40 + 92 × 5 − 6 = 494 px.
                    currentTimeIndicator?.layoutParams?.let { layoutParams ->
                        layoutParams.height =
                            ((programGuideGrid.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                                (ROW_HEIGHT * (programGuideManager.channelCount)) - VERTICAL_PADDING_ROW
                        currentTimeIndicator?.layoutParams = layoutParams
                    }

                    // With animations disabled the duration is set to 0, so the views appear at
                    // full alpha straight away while the same code path still runs.
                    runFadeAnimation(
                        getFadeInAnimation().apply { if (!config.allowAnimations) duration = 0 },
                        currentDateView,
                        timeRow,
                        currentTimeIndicator,
                        programGuideGrid,
                        this@TvGuideView
                    )

                    // Set after the fade starts, so this block runs only once per Empty period.
                    currentState = State.Content
                }
            }

            // Any refresh state other than NotLoading, Loading or Error alike, counts as loading.
            val isLoading = states.refresh !is LoadState.NotLoading
            // Evaluated after the reveal above, so the same callback that first fills the table
            // can also report it as loaded; onDataLoaded may fire again on later state changes
            // while the refresh stays finished.
            val isLoaded = currentState == State.Content &&
                    states.refresh is LoadState.NotLoading &&
                    programAdapter?.snapshot()?.isNotEmpty() == true

            eventListeners.forEach { listener ->
                listener.onLoadingChanged(isLoading)
            }

            if (isLoaded) {
                eventListeners.forEach { listener ->
                    listener.onDataLoaded()
                }
            }
        }
    }

    fun setOnScheduleClickListener(listener: ScheduleClickListener<LiveTv.Program>) {
        scheduleClickListener = listener
    }

    fun setOnLongProgramClickListener(listener: (ProgramGuideSchedule) -> Unit) {
        longProgramClickListener = listener
    }

    /**
     * Makes each view visible first so that its alpha animation can be seen; null views are
     * skipped.
     */
    private fun runFadeAnimation(animation: Animation, vararg views: View?) {
        views.forEach {
            it?.isVisible = true
            it?.animation = animation
        }
    }

    private fun getFadeInAnimation() = AlphaAnimation(0.0f, 1.0f).apply {
        interpolator = AccelerateInterpolator()
        duration = FADE_ANIMATION_DURATION
    }

    /**
     * Leaves views visible when it ends; submitEmpty hides them in its end listener.
     */
    private fun getFadeOutAnimation() = AlphaAnimation(1.0f, 0.0f).apply {
        interpolator = AccelerateInterpolator()
        duration = FADE_ANIMATION_DURATION
    }

    private fun setSelectedSchedule(schedule: ProgramGuideSchedule?) {
        scheduleSelectionListener?.onSelectionChanged(schedule)
    }

    /**
     * Returns 0 when there is no time row, so pixel math falls back to an unscrolled timeline.
     */
    override fun getTimelineRowScrollOffset() = timeRow?.getCurrentScrollOffset() ?: 0

    /**
     * Sets the first visible window from the current time, floored to 30 minutes. For example,
     * with 4 hours per viewport, 10:47 gives 10:30 to 14:30, since 1600 px × 3,600,000 / 400 px =
     * 14,400,000 ms.
     */
    private fun setTimeRanges() {
        // calculated the viewport's length in millis.
        viewportMillis = (gridWidth * HOUR_IN_MILLIS) / widthPerHour

        // default start time is the current time, floored to the half hour.
        timelineStartMillis = ProgramGuideUtil.floorTime(
            System.currentTimeMillis(),
            TimeUnit.MINUTES.toMillis(30)
        )

        // The manager receives the window as a (start, end) pair in epoch millis.
        programGuideManager.updateInitialTimeRange(Pair(timelineStartMillis, timelineStartMillis + viewportMillis))
    }

    /**
     * Wires the parts together once, at construction; the order matters because later steps read
     * state set by earlier ones.
     */
    private fun setupComponents(view: View) {
        // Stores the scale in ProgramGuideUtil before anything converts time to pixels with it.
        ProgramGuideUtil.setWidthPerHour(widthPerHour)

        currentTimeIndicator?.apply {
            setIndicatorColor(brandingColor)
        }

        timeRow?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onHorizontalScrolled(dx)
            }
        })

        setTimeRanges()

        // Looks the grid up in the inflated view; if it is missing, the adapter is never created
        // and the load-state listener is never registered.
        val programGuideGrid = view.findViewById<ProgramGuideGridView<LiveTv.Program>>(R.id.tv_guide_grid)
        programGuideGrid?.apply {
            initialize(this@TvGuideView.programGuideManager)

            this.setFocusOutSideAllowed(true, false)
            this.setFocusOutAllowed(true, false)
            featureKeepCurrentProgramFocused = false
            featureFocusWrapAround = false

            this.setOverlapStart(
                resources.getDimensionPixelOffset(R.dimen.tv_guide_channel_column_width)
            )

            this.setChildFocusListener(this@TvGuideView)
            this.setScheduleSelectionListener(this@TvGuideView)

            val maxRecycledViewPoolSize =
                this@TvGuideView.resources.getInteger(R.integer.tv_guide_max_recycled_view_pool_table_item)

            // The lambdas defer reading config, so setMode and setAutoplay take effect without
            // rebuilding the adapter; the long-click lambda calls through the field, so a listener
            // set later still receives clicks.
            programAdapter = ProgramGuideRowAdapter(
                tvGuideMaxRecycledViewPoolTableItem = maxRecycledViewPoolSize,
                autoplayProvider = { config.autoplay },
                programTextAppearanceProvider = { getProgramTextStyle(config.mode) },
                channelTextAppearanceProvider = { getChannelTextStyle(config.mode) },
                programGuideHolder = this@TvGuideView,
                longClickListener = { schedule ->
                    longProgramClickListener(schedule)
                },
                focusChangeListener = { _, _ ->

                }
            )
            // Must follow the adapter assignment above, because the listener is attached to
            // programAdapter through a safe call.
            addOnLoadStateListener()

            adapter = programAdapter
        }

        // From here on the manager's updates reach onTimeRangeUpdated, onSchedulesUpdated and
        // onSchedulesSoftUpdated.
        programGuideManager.listeners.add(this@TvGuideView)

        val timelineRow = timeRow
        timelineRow?.adapter = ProgramGuideTimeListAdapter()
        // Caps how many time-row item views of that layout type the pool keeps for reuse.
        val stripeCount = resources.getInteger(R.integer.tv_guide_max_recycled_view_pool_time_row_item)
        timelineRow?.recycledViewPool?.setMaxRecycledViews(R.layout.program_guide_item_time, stripeCount)
    }

    /**
     * ON_CREATE prepares the view and starts the ticker, and ON_DESTROY undoes the wiring; other
     * events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                onLifecycleCreate()
                tvGuideScope = source.lifecycle.coroutineScope
                // flowWithLifecycle collects the ticker only while the lifecycle is at least
                // STARTED and restarts it on return, so the marker does not tick in the
                // background.
                tvGuideScope?.launch {
                    timeIndicatorUpdater()
                        .flowWithLifecycle(source.lifecycle, Lifecycle.State.STARTED)
                        .collect()
                }
            }
            // Clears the manager's lifecycle and paging references and removes itself as observer,
            // so a destroyed owner is not kept and no later events arrive.
            Lifecycle.Event.ON_DESTROY -> {
                onDestroyView()
                tvGuideScope = null
                programGuideManager.tvGuideLifecycle = null
                programGuideManager.pagingSchedules = null
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    /**
     * Hides the header parts until the first non-empty load fades them in, and clears the
     * auto-scroll flag for the new lifecycle.
     */
    private fun onLifecycleCreate() {
        timeRow?.isInvisible = true
        currentTimeIndicator?.isInvisible = true
        currentDateView?.isInvisible = true
        updateCurrentDateText()
        didScrollToBestProgramme = false
    }

    /**
     * Receives the time row's scroll delta; dx == 0 is ignored, because vertical-only or no-op
     * scroll callbacks need no realignment.
     */
    private fun onHorizontalScrolled(dx: Int) {
        if (dx == 0) {
            return
        }
        updateCurrentTimeIndicator()
        // Scrolls each visible channel row by the same dx, so the programme cells stay under the
        // matching timeline slots.
        for (i in 0 until programGuideGrid.childCount) {
            // If a ViewHolder is recycled by RecyclerView while looping, we might not find the row,
            // but it's ok to ignore that case.
            try {
                programGuideGrid.getChildAt(i)?.let { viewHolder ->
                    viewHolder.findViewById<RecyclerView>(R.id.row)?.let { row ->
                        row.scrollBy(dx, 0)
                    }
                }
            } catch (ex: IndexOutOfBoundsException) {
                CrashlyticsUtils.logException(ex)
            }
        }
    }

    /**
     * Works out the marker's x offset from the timeline start, then subtracts the time row's
     * scroll and timelineAdjustmentPixels.
     */
    private fun updateCurrentTimeIndicator(now: Long = System.currentTimeMillis()) {
        val left = (
            ProgramGuideUtil.convertMillisToPixel(timelineStartMillis, now) -
                (timeRow?.getCurrentScrollOffset() ?: 0)
            ) - timelineAdjustmentPixels

        /**
         * Do not draw it if the indicator is out of screen
         */
        if (left < 0) {
            // A negative offset means the current time has scrolled off the start of the grid, so
            // the marker is removed from layout instead of drawn at a negative x.
            currentTimeIndicator?.visibility = GONE
        } else {
            // Measured unconstrained so that a width exists even before the marker has been laid
            // out.
            if (currentTimeIndicatorWidth == 0) {
                currentTimeIndicator?.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                currentTimeIndicatorWidth = currentTimeIndicator?.measuredWidth ?: 0
            }
            currentTimeIndicator?.apply {
                // Centres the marker on the time: with left = 300 and width = 10, the translation
                // is 295 in LTR and −305 in RTL, where the axis is mirrored.
                translationX =
                    (if (this@TvGuideView.context.isLtr()) left.toFloat()
                    else -left.toFloat()) - currentTimeIndicatorWidth / 2.0f
            }
            // Only an offset update happens while Empty; the marker stays hidden until data has
            // been revealed.
            if (currentState != State.Empty) {
                currentTimeIndicator?.visibility = VISIBLE
            }
        }
    }

    private fun updateCurrentProgramProgress(now: Long = System.currentTimeMillis()) {
        if (!displayShowProgress) {
            return
        }
        for (i in 0 until programGuideGrid.childCount) {
            val gridItemView = programGuideGrid.getChildAt(i)
            val scheduleRow = gridItemView?.findViewById<RecyclerView>(R.id.row)
            if (scheduleRow == null) {
                continue
            }
            for (childIndex in 0 until scheduleRow.childCount) {
                scheduleRow.getChildAt(childIndex)
            }
        }
    }

    /**
     * Public so a host can detach before the lifecycle ends; ON_DESTROY also calls it. Event
     * listeners have to be added again afterwards.
     */
    fun onDestroyView() {
        programGuideManager.listeners.remove(this)
        programGuideGrid.setScheduleSelectionListener(null)
        programGuideGrid.setChildFocusListener(null)
        removeAllEventListeners()
    }

    /**
     * Submits an empty page to the manager and fades the whole view out, itself included; the end
     * listener then leaves every part invisible, so it keeps its layout space.
     */
    fun submitEmpty(lifecycle: Lifecycle) {
        programGuideManager.submitData(lifecycle, PagingData.empty(), false)
        currentState = State.Empty
        val fadeOutAnimation = getFadeOutAnimation()
        // Visibility is forced on before fading, so parts that were hidden still run the animation
        // and end up invisible.
        runFadeAnimation(
            fadeOutAnimation,
            currentDateView,
            timeRow,
            currentTimeIndicator,
            programGuideGrid,
            this
        )
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation?) {
                currentDateView?.isInvisible = true
                timeRow?.isInvisible = true
                currentTimeIndicator?.isInvisible = true
                programGuideGrid.isInvisible = true
                this@TvGuideView.isInvisible = true
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Gives a window from now, floored to 30 minutes, to 36 hours later; Pair equality compares
     * both values.
     */
    private fun getCurrentTimeRange(): Pair<Long, Long> {
        val currentTime = ProgramGuideUtil.floorTime(System.currentTimeMillis(), TimeUnit.MINUTES.toMillis(30))
        return Pair(currentTime, currentTime + TimeUnit.HOURS.toMillis(36))
    }

    /**
     * True whenever the manager's whole table range differs from the freshly computed window, for
     * example after now crosses a half-hour boundary.
     */
    private fun shouldUpdateTimeRange(): Boolean {
        return programGuideManager.getTotalTableTimeRange() != getCurrentTimeRange()
    }

    /**
     * The trial access type reaches the adapter before the data does, so rows bound from the new
     * data see the new value.
     */
    fun submitData(
        lifecycle: Lifecycle,
        pagingData: PagingData<List<ProgramGuideSchedule>>,
        trialAccessType: Int?
    ) {
        programAdapter?.trialAccessType = trialAccessType
        // Passes true only when content is already shown and the time window is unchanged; on a
        // first load or a new window it passes false.
        if (currentState == State.Content && !shouldUpdateTimeRange()) {
            programGuideManager.submitData(lifecycle, pagingData, true)
        } else {
            programGuideManager.submitData(lifecycle, pagingData, false)
        }
    }

    /**
     * Does nothing if the layout has no grid.
     */
    fun jumpToChannel(liveTv: LiveTv) {
        findViewById<ProgramGuideGridView<LiveTv.Program>>(R.id.tv_guide_grid)?.apply {
            jumpOnChannel(liveTv)
        }
    }

    /**
     * Scrolls the time row to the manager's shifted time; for example, widthPerHour 400 and a
     * shift of 90 minutes give 400 × 5,400,000 / 3,600,000 = 600 px.
     */
    override fun onTimeRangeUpdated() {
        val scrollOffset = (widthPerHour * programGuideManager.shiftedTime / HOUR_IN_MILLIS).toInt()

        val currentPosition = timeRow?.layoutManager?.childCount

        // With no laid-out time items, or on the first range after a schedule update, it jumps
        // without animation; the post waits for the row's next layout pass.
        if (currentPosition == 0 || isInitialScroll) {
            isInitialScroll = false
            timeRow?.post {
                timeRow?.scrollTo(scrollOffset, true)
            }
        } else {
            // When the grid lacks focus, its cells may not take focus during the animated scroll;
            // focus returns once the scroll settles.
            if (!programGuideGrid.hasFocus()) {
                // Disable moving focus and scrolling into schedules while time row is scrolling
                focusEnabledScrollListener?.run {
                    timeRow?.removeOnScrollListener(this)
                }
                // Blocks focus from landing on cells that scroll past; scrollLambda restores
                // FOCUS_BEFORE_DESCENDANTS afterwards.
                programGuideGrid.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

                // Makes sure focus is restored only once
                var childScrollIdle = false

                // Restores the focus mode, drops the stored listener, asks the grid for focus and
                // redraws the marker at its new scroll position.
                val scrollLambda: () -> Unit = {
                    programGuideGrid.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
                    focusEnabledScrollListener = null
                    programGuideGrid.requestFocus()
                    updateCurrentTimeIndicator()
                }

                // Fires the restore when the time row goes idle and then unregisters itself.
                val scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            return
                        }
                        timeRow?.removeOnScrollListener(this)
                        if (!childScrollIdle) {
                            childScrollIdle = true
                            scrollLambda()
                        }
                    }
                }

                // Covers the case where the scroll finishes without a state change to idle: the
                // first child attached while the row is idle triggers the restore, and the
                // listener then removes itself.
                val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewDetachedFromWindow(view: View) {}

                    override fun onChildViewAttachedToWindow(view: View) {
                        if (!childScrollIdle && timeRow?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            childScrollIdle = true
                            scrollLambda()
                        }
                        if (childScrollIdle) {
                            timeRow?.removeOnChildAttachStateChangeListener(this)
                        }
                    }
                }
                timeRow?.addOnScrollListener(scrollListener)
                timeRow?.addOnChildAttachStateChangeListener(childAttachListener)
                // Kept so that the next range update can remove this listener before its scroll
                // has settled, and replace it.
                focusEnabledScrollListener = scrollListener
            }
            // Animates over 500 ms with the ease-out interpolator defined in the companion.
            timeRow?.scrollTo(
                scrollOffset,
                true,
                customInterpolator,
                500
            )
        }
        // Runs on both paths; after the deferred scrolls, the marker is updated again by
        // scrollLambda or by the time row's scroll callback.
        updateCurrentTimeIndicator()
        // The date text is refreshed on every range update.
        updateCurrentDateText()
    }

    private fun updateCurrentDateText() {
        currentDateView?.text =
            TimeUtils.getGuideDayString(Date(programGuideManager.fromUtcMillis))
    }

    /**
     * Moves the timeline start to the current half hour and rebuilds the time labels from the
     * manager's start time.
     */
    private fun updateTimeline() {
        // update time stamps
        timelineStartMillis = ProgramGuideUtil.floorTime(
            System.currentTimeMillis(),
            TimeUnit.MINUTES.toMillis(30)
        )
        // Only runs when the time row's adapter is a ProgramGuideTimeListAdapter; in that case
        // every visible channel row returns to position 0 along with the time row.
        timeRow?.let { row ->
            (row.adapter as? ProgramGuideTimeListAdapter)?.let { adapter ->
                adapter.update(programGuideManager.startTime)
                // Reset child scroll positions
                for (i in 0 until programGuideGrid.childCount) {
                    val gridItemView = programGuideGrid.getChildAt(i)
                    if (gridItemView != null) {
                        val rowView = gridItemView.findViewById<RecyclerView>(R.id.row)
                        (rowView.layoutManager as LinearLayoutManager).scrollToPosition(0)
                    }
                }

                // Resets the time row last, so that it and the channel rows start from the same
                // zero offset.
                row.resetScroll()
            }
        }
    }

    override fun onSelectionChanged(schedule: ProgramGuideSchedule?) {
        setSelectedSchedule(schedule)
    }

    /**
     * Records the schedule in ProgramGuideUtil before notifying the external listener; a click
     * arriving with no listener set is only recorded.
     */
    override fun onScheduleClickedInternal(schedule: ProgramGuideSchedule, isContentUnavailable: Boolean) {
        ProgramGuideUtil.setLastClickedSchedule(schedule)
        scheduleClickListener?.onScheduleClicked(schedule, isContentUnavailable)
    }

    /**
     * Acts only when now lies within the manager's start and end time; otherwise it returns
     * without logging or moving focus.
     */
    fun autoScrollToBestProgramme(specificChannelId: String? = null) {
        val currentInstant = Instant.now().toEpochMilli()
        if (programGuideManager.startTime <= currentInstant && currentInstant <= programGuideManager.endTime) {
            val currentProgram = programGuideManager.getCurrentProgram(specificChannelId)
            if (currentProgram == null) {
                Timber.tag(TAG).w("Can't scroll to current program because schedule not found.")
                return
            }

            Timber.tag(TAG).i("Scrolling to ${currentProgram.displayTitle}, started at ${currentProgram.startsAtMillis}")

            // Any earlier pending auto-scroll listener is removed first, so only the latest
            // request ends up moving focus.
            autoScrollListener?.let { timeRow?.removeOnScrollListener(it) }
            this.autoScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Runs once the time row stops, so the live cell is found among the rows
                        // as they are after the scroll.
                        programGuideGrid.findLiveProgram(currentProgram)?.requestFocus()
                        timeRow?.removeOnScrollListener(this)
                    }
                }
            }

            timeRow?.addOnScrollListener(autoScrollListener!!)

            // When jumpTo returns false, no idle event is awaited: the listener is removed at once
            // and the grid itself takes focus.
            if (!programGuideManager.jumpTo(currentProgram.startsAtMillis)) {
                autoScrollListener?.let { timeRow?.removeOnScrollListener(it) }
                programGuideGrid.requestFocus()
            }
        }
    }

    /**
     * Refreshes rows and timeline, then marks the next range update as an initial jump, but only
     * on the first schedule update of the lifecycle.
     */
    override fun onSchedulesUpdated() {
        (programGuideGrid.adapter as? ProgramGuideRowAdapter)?.update()
        updateTimeline()
        updateCurrentTimeIndicator()
        if (!didScrollToBestProgramme) {
            didScrollToBestProgramme = true
            isInitialScroll = true
        }
        // Fades the time row to full opacity over 500 ms; it has no effect when the alpha is
        // already 1.
        timeRow?.animate()
            ?.alpha(1.0f)
            ?.setDuration(500)
    }

    /**
     * Refreshes the rows only, leaving timeline, scroll and marker untouched.
     */
    override fun onSchedulesSoftUpdated() {
        (programGuideGrid.adapter as? ProgramGuideRowAdapter)?.update()
    }

    override fun onRequestChildFocus(oldFocus: View?, newFocus: View?) {}

    /**
     * Every method has an empty default, so implementers override only the callbacks they need.
     */
    interface EventListener {
        open fun onDataLoaded() {}

        open fun onLoadingChanged(isLoading: Boolean) {}

        fun onScrollTo(toTime: Date, reason: Int) {}
    }

    companion object {
        internal val TAG =
            this::class.java.name

        /**
         * One hour in milliseconds, the divisor that turns widthPerHour into pixels per
         * millisecond.
         */
        private val HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1)
        private val DEFAULT_TIME_INDICATOR_UPDATE_INTERVAL =
            TimeUnit.SECONDS.toMillis(10)

        private const val VERTICAL_PADDING_ROW = 6
        private const val ROW_HEIGHT = 92


        /**
         * The duration in ms of the fade-in/fade-out animation
         * Whether or not animations are enabled depends on the value set in an attribute allow_animations.
         */
        private const val FADE_ANIMATION_DURATION = 750L
        private const val SMOOTH_FOCUS_ANIMATION_DURATION = 0

        /**
         * Ease-out curve f(t) = 1 − (t − 1)²: t = 0 gives 0, t = 0.5 gives 0.75 and t = 1 gives 1,
         * so the scroll starts fast and slows as it ends.
         */
        private val customInterpolator = Interpolator { t ->
            val f: Float = t - 1.0f
            1.0f - f * f
        }
    }
}
