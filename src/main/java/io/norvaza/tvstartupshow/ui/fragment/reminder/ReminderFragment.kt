/*
 * Shows the user's reminders in a grid, with a header that describes the focused reminder, and
 * switches to an empty layout with a navigate button when there are none. Data comes in as
 * view-model states that initViewModels collects. updateReminderState picks one case per state,
 * and updateReminders swaps the layouts, submits the list and arms a one-minute timer whose finish
 * asks the view model to update again. Adapter callbacks fill the header, start playback or show a
 * snackbar, and remove reminders. Scrolling recomputes the grid's fade edges, and onStop cancels
 * the timer and posts a fragment result.
 */
package io.norvaza.tvstartupshow.ui.fragment.reminder

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.isFullyVisible
import io.norvaza.core.viewmodel.reminder.ReminderState
import io.norvaza.core.viewmodel.reminder.ReminderViewModel
import io.norvaza.data.ReminderWithDateUIModel
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.getDrawable
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.FragmentReminderBinding
import io.norvaza.tvstartupshow.objects.NavigationUtils
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.adapter.reminder.ReminderAdapter
import io.norvaza.tvstartupshow.ui.dialog.RemoveRemindersDialog
import kotlinx.coroutines.launch

class ReminderFragment : AbsRefreshableFragment(R.layout.fragment_reminder) {

    private val binding by viewBinding(FragmentReminderBinding::bind)

    private val reminderViewModel: ReminderViewModel by viewModels { appViewModelFactory }

    private val reminderAdapter: ReminderAdapter by lazy { ReminderAdapter() }

    /**
     * Holds at most one pending refresh and is null when none is scheduled; startTimer cancels any
     * existing timer before replacing it.
     */
    private var updateTimer: CountDownTimer? = null
    /**
     * Set once the top-fade animation has started, and cleared by every other scroll case, so the
     * animator runs once per arrival at the first item rather than on every scroll event.
     */
    private var isFadedAtTop = false

    override fun initViewModels() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED, so states that arrive
            // while the fragment is stopped still update the views.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                reminderViewModel.reminderState.collect { updateReminderState(it) }
            }
        }
        // Asks for the first load; later loads come from refresh and from the timer's finish.
        reminderViewModel.update()
    }

    override fun initViews() {
        // Nothing is wired up when the fragment has no context.
        context?.also { context ->
            reminderAdapter.apply {
                onFocusChanged = this@ReminderFragment::onFocusChanged
                onItemClick = this@ReminderFragment::onItemClick
                onItemLongClick = this@ReminderFragment::onItemLongClick
            }
            // Reset because the fragment instance, and this field, can outlive a destroyed view;
            // the top-fade animation should play again for the new view.
            isFadedAtTop = false
            binding.reminderGridView.apply {
                adapter = reminderAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        addFading()
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }
            binding.clearButton.apply {
                // A StateListDrawable uses the first state set that matches and an empty set
                // matches anything, so the focused entry must be added first or the brand stroke
                // would never show.
                background = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_focused), getColoredStrokeDrawable(getBrandColor(context)))
                    addState(intArrayOf(), getColoredStrokeDrawable(ContextCompat.getColor(context, R.color.dark_gray)))
                }
                // The same first-match rule applies here: focused gives the brand tint, and every
                // other state gives white.
                imageTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()),
                    intArrayOf(getBrandColor(context), ContextCompat.getColor(requireContext(), R.color.white_tv))
                )
                applyFocusWithShadow(
                    outlineProvider = RoundRectOutlineProvider,
                    onFocusChangeListener = { _, hasFocus ->
                        if (hasFocus) {
                            binding.fragmentTitle.isVisible = true
                            updateHeaderViewsInvisibility(true)
                        } else {
                            updateHeaderViewsInvisibility(binding.fragmentTitle.isVisible)
                        }
                    }
                )
                // The dialog's confirm action clears all reminders; the new list comes back
                // through reminderState.
                setOnClickListener { ifNetworkConnected { RemoveRemindersDialog(it) { reminderViewModel.clearReminders() }.show() } }
            }
            binding.emptyLayout.navigateBtn.apply {
                setOnClickListener { ifNetworkConnected { NavigationUtils.gotoTvGuideHome(context) } }
                applyFocusWithShadow()
                backgroundTintList = ColorStateList.valueOf(getBrandColor(context))
            }
            // Only the first and third edges fade; addFading sets their sizes as the grid scrolls.
            binding.felLayout.setFadeEdges(true, false, true, false)
        }
    }

    override fun refresh() {
        // The loading indicator shown here is hidden only by the error or plain-reminders states,
        // because loading states return early.
        handleLoading(true)
        reminderViewModel.update()
    }

    override fun onStop() {
        super.onStop()
        // No refresh should fire while the fragment is stopped; the next non-empty emission arms a
        // new timer.
        stopTimer()
        // An empty bundle under REMINDER_UPDATE_KEY tells fragment-result listeners on the
        // activity's manager that reminders may have changed.
        activity?.supportFragmentManager?.setFragmentResult(REMINDER_UPDATE_KEY, bundleOf())
    }

    private fun startTimer() {
        updateTimer?.cancel()
        // The interval equals the total, so ticks do nothing and the timer works as a single
        // 60,000 ms delay.
        updateTimer = object : CountDownTimer(UPDATE_TIME, UPDATE_TIME) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // After the update, the reference is dropped; if the reloaded list is non-empty,
                // updateReminders calls startTimer again, so refreshes repeat each minute while
                // reminders exist.
                reminderViewModel.update()
                stopTimer()
            }
        }.start()
    }

    private fun stopTimer() {
        updateTimer?.cancel()
        updateTimer = null
    }

    private fun updateReminderState(state: ReminderState) {
        // Cases are tried in order. A state with both a message and reminders shows the snackbar
        // and updates the list, but it leaves fragmentLayout visibility and the loading indicator
        // as they were.
        when {
            state.isLoading -> {
                return
            }
            state.error != null -> {
                binding.fragmentLayout.isVisible = true
                handleLoading(false)
                state.error?.also(::handleError)
            }
            state.message != null -> {
                SnackBarUtils.Builder(requireContext()).apply {
                    // The message is read again here rather than smart-cast, so 0 is the fallback
                    // type for the argument.
                    setMessageResId(state.message ?: 0)
                    setDrawable(this@ReminderFragment.getDrawable(state.iconMessage))
                    build()
                }
                state.reminders?.also(::updateReminders)
            }
            state.reminders != null -> {
                binding.fragmentLayout.isVisible = true
                handleLoading(false)
                state.reminders?.also(::updateReminders)
            }
        }
    }

    private fun updateReminders(reminders: List<ReminderWithDateUIModel.ReminderUi>) {
        // Each branch sets all five views, so the non-empty and empty layouts never show together.
        if (reminders.isNotEmpty()) {
            with(binding) {
                clock.isVisible = true
                clearButton.isVisible = true
                emptyLayout.root.isVisible = false
                contentLayout.isVisible = true
                fragmentTitle.isVisible = false
            }
            updateReminderDetailsHeader(reminders)
            reminderAdapter.transformAndSubmitList(reminders)
            binding.reminderGridView.requestFocus()
            // Each non-empty emission restarts the one-minute countdown from zero.
            startTimer()
        } else {
            with(binding) {
                clock.isVisible = false
                clearButton.isVisible = false
                emptyLayout.root.isVisible = true
                contentLayout.isVisible = false
                fragmentTitle.isVisible = true
            }
            stopTimer()
            binding.emptyLayout.navigateBtn.requestFocus()
        }
    }

    // Refreshes the header icon for the reminder currently shown in the header
    private fun updateReminderDetailsHeader(reminders: List<ReminderWithDateUIModel.ReminderUi>) {
        // Finds the reminder now shown in the header by matching every header text, rebuilding the
        // time with the same format as onFocusChanged. After a timer reload its isLive may have
        // changed, so the icon is refreshed; when nothing matches, the icon stays as it was.
        val closestReminder = reminders.firstOrNull {
            it.liveTvTitle == binding.liveTvTitle.text &&
                    it.programTitle == binding.programTitle.text &&
                    it.programDescription == binding.programDescription.text &&
                    getString(
                        R.string.reminder_time_range,
                        TimeUtils.getTimeString(it.startTime),
                        TimeUtils.getTimeString(it.stopTime)
                    ) == binding.programTime.text
        }
        closestReminder?.let { updateHeaderReminderIcon(it.isLive) }
    }

    private fun onFocusChanged(item: ReminderWithDateUIModel) {
        context?.also { context ->
            binding.fragmentTitle.isVisible = false
            updateHeaderViewsInvisibility(binding.fragmentTitle.isVisible)
            // Items are expected to be ReminderUi; any other subtype throws ClassCastException
            // here, as in onItemClick and onItemLongClick.
            with(item as ReminderWithDateUIModel.ReminderUi) {
                binding.liveTvTitle.text = liveTvTitle
                ImageUtils.loadWithTransparent(
                    context = context,
                    url = imageUrl,
                    view = binding.liveTvImage
                )
                binding.programTitle.text = programTitle
                binding.programTime.text = getString(
                    R.string.reminder_time_range,
                    TimeUtils.getTimeString(startTime),
                    TimeUtils.getTimeString(stopTime)
                )
                binding.programDescription.text = programDescription
                updateHeaderReminderIcon(isLive)
            }
        }
    }

    /**
     * INVISIBLE keeps the views' space, so the header does not collapse while the clear button has
     * focus.
     */
    private fun updateHeaderViewsInvisibility(isInvisible: Boolean) = with(binding) {
        liveTvImage.isInvisible = isInvisible
        liveTvTitle.isInvisible = isInvisible
        programTitle.isInvisible = isInvisible
        programDescription.isInvisible = isInvisible
        programTime.isInvisible = isInvisible
        reminderState.isInvisible = isInvisible
    }

    private fun updateHeaderReminderIcon(isLive: Boolean) {
        context?.also { context ->
            if (isLive) {
                binding.reminderState.setImageResource(R.drawable.ic_reminder_live)
                binding.reminderState.setColorFilter(getBrandColor(context))
            } else {
                binding.reminderState.setImageResource(R.drawable.ic_bell_fill_small)
                binding.reminderState.setColorFilter(ContextCompat.getColor(context, R.color.white_tv))
            }
        }
    }

    private fun onItemClick(item: ReminderWithDateUIModel) {
        ifNetworkConnected {
            with(item as ReminderWithDateUIModel.ReminderUi) {
                // A single-channel list with index 0 makes the player start on this reminder's
                // channel.
                val liveTvs = listOf(
                    LiveTv(
                        id = liveTvId,
                        title = liveTvTitle,
                        imageUrl = imageUrl
                    )
                )
                val data = LiveTvPlayObject(liveTvs, 0)
                // Only reminders that are live can be played; the others only get the snackbar.
                if (isLive) {
                    PlayerUtils.play(it, data, null, false)
                } else {
                    // show not started
                    SnackBarUtils.Builder(requireContext()).apply {
                        setDrawableResId(R.drawable.ic_bell_fill_small)
                        setMessageResId(R.string.tv_program_not_started)
                        build()
                    }
                }
            }
        }
    }

    private fun onItemLongClick(item: ReminderWithDateUIModel) {
        ifNetworkConnected {
            val reminder = item as ReminderWithDateUIModel.ReminderUi
            // The updated list returns through reminderState and goes through updateReminders.
            reminderViewModel.removeReminder(reminder)
        }
    }

    private fun addFading() {
        // findViewByPosition returns null for items that are not laid out, so each end's
        // visibility depends on what is currently attached.
        val firstChild = binding.reminderGridView.layoutManager?.findViewByPosition(0)
        val lastChild = binding.reminderGridView.adapter?.let {
            binding.reminderGridView.layoutManager?.findViewByPosition(it.itemCount - 1)
        }
        when {
            // Both ends fully visible means the whole list fits, so all fades are removed.
            firstChild.isFullyVisible() && lastChild.isFullyVisible() -> {
                binding.felLayout.setFadeSizes(0, 0, 0, 0)
            }
            firstChild.isFullyVisible() -> if (!isFadedAtTop) {
                isFadedAtTop = true
                // The first edge's fade shrinks from 50 to 0 over 50 ms; only the arrival at the
                // top starts an animator.
                ValueAnimator.ofInt(50, 0).apply {
                    duration = 50
                    addUpdateListener {
                        binding.felLayout.setFadeSizes(
                            it.animatedValue as Int,
                            0,
                            resources.getDimensionPixelSize(
                                R.dimen.grid_fade_top_super_small
                            ),
                            0
                        )
                    }
                    start()
                }
            }
            // Reaching the last item keeps only the first-edge fade at grid_fade_top_super_small.
            lastChild.isFullyVisible() -> {
                isFadedAtTop = false
                binding.felLayout.setFadeSizes(
                    resources.getDimensionPixelSize(R.dimen.grid_fade_top_super_small),
                    0,
                    0,
                    0
                )
            }
            else -> {
                // Mid-list, the third edge fades by back_button_size as well as the first edge.
                isFadedAtTop = false
                binding.felLayout.setFadeSizes(
                    resources.getDimensionPixelSize(R.dimen.grid_fade_top_super_small),
                    0,
                    resources.getDimensionPixelSize(
                        R.dimen.back_button_size
                    ),
                    0
                )
            }
        }
    }

    /**
     * A null color gives a rounded black_80 fill with no stroke; otherwise the stroke uses the
     * stroke_width dimension.
     */
    private fun getColoredStrokeDrawable(strokeColor: Int?): Drawable {
        return GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.corner_radius)
            strokeColor?.also { setStroke(resources.getDimension(R.dimen.stroke_width).toInt(), it) }
            setColor(ContextCompat.getColor(requireContext(), R.color.black_80))
        }
    }

    companion object {

        const val REMINDER_UPDATE_KEY = "REMINDER_UPDATE_KEY"

        /**
         * 60 × 1000 = 60,000 ms, the delay between automatic refreshes.
         */
        private const val UPDATE_TIME = 60L * 1000L

        fun create() = ReminderFragment()
    }
}
