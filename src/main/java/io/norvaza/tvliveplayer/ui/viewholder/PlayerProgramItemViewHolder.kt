/*
 * Binds a ProgramUi to a schedule row with time, title, description, remaining time, progress bar
 * and a live or reminder badge. update installs the focus listener, sets the enabled state, fills
 * the program info and sets the visibility of the additional info. Rows for ended programs are
 * disabled unless focused. On each focus change the listener re-evaluates the enabled state and
 * switches the time and title colors between the brand color and the default color list.
 * updateTime, updateReminder and updateAdditionalInfo refresh single parts without a full rebind.
 */
package io.norvaza.tvliveplayer.ui.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import io.norvaza.core.adapter.AbsSimpleAdapter
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.isEnded
import io.norvaza.core.utils.setImageResource
import io.norvaza.data.ProgramUi
import io.norvaza.data.interfaces.ProgramInfoUiHolder
import io.norvaza.tvcoreui.utils.animateAlpha
import io.norvaza.tvliveplayer.R
import io.norvaza.tvliveplayer.databinding.PlayerProgramItemLayoutBinding
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PlayerProgramItemViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    AbsSimpleAdapter.ViewHolder<ProgramUi>(
        R.layout.player_program_item_layout,
        layoutInflater,
        parent
    ) {

    /**
     * The binding is created lazily from itemView on first access.
     */
    private val binding: PlayerProgramItemLayoutBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        PlayerProgramItemLayoutBinding.bind(viewHolder.itemView)
    }

    override fun update(item: ProgramUi) {
        // The cast throws if a ProgramUi is not also a ProgramInfoUiHolder.
        with(item as ProgramInfoUiHolder) {
            initFocusChangedListener(item)
            initEnableForProgram(item)
            initProgramInfo(item)
            initAdditionalInfo(item)
        }
    }

    private fun initEnableForProgram(item: ProgramInfoUiHolder) {
        setEnabledForProgram(!item.isEnded())
    }

    private fun initFocusChangedListener(item: ProgramInfoUiHolder) {
        // setOnFocusChangeListener replaces the listener from any previously bound item, so the
        // closure checks the end state of the current item.
        itemView.setOnFocusChangeListener { _, hasFocus ->
            setEnabledForProgram(hasFocus || !item.isEnded())
            onProgramFocus(hasFocus)
        }
    }

    // A focused item always stays enabled
    private fun setEnabledForProgram(isEnable: Boolean) {
        // Example: an ended program passes isEnable = false, but while itemView.isFocused is true
        // all four views stay enabled.
        val isEnableForState = itemView.isFocused || isEnable
        with(binding) {
            timeTextView.isEnabled = isEnableForState
            programTitle.isEnabled = isEnableForState
            programDescritpion.isEnabled = isEnableForState
            binding.programTime.isEnabled = isEnableForState
        }
    }

    private fun initProgramInfo(programInfo: ProgramUi) {
        with(programInfo) {
            binding.programTitle.text = programTitle
            initProgramDescription(programDescription)
            initProgramTime(startTime, stopTime)
            initLeftTime(isLive, leftTime)
            initProgressBar(isLive, leftTimeInPercent)

            // An ended program hides the badge even if isLive or isReminder is set. Otherwise live
            // takes precedence over reminder. INVISIBLE keeps the badge's layout space.
            if (isEnded()) {
                binding.isLive.visibility = View.INVISIBLE
            } else {
                when {
                    isLive -> setLive()
                    isReminder -> setReminder()
                    else -> binding.isLive.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun initAdditionalInfo(item: ProgramUi) {
        with(binding) {
            programAdditionalInfo.isVisible = item.expanded
        }
    }

    private fun initProgramTime(startTime: Date?, stopTime: Date?) {
        val startTimeReal = TimeUtils.getTimeString(startTime)
        val stopTimeReal = TimeUtils.getTimeString(stopTime)
        val programTime = itemView.context.getString(
            R.string.program_time_range,
            startTimeReal,
            stopTimeReal
        )
        binding.programTime.text = programTime
        binding.timeTextView.text = startTimeReal
    }

    private fun initLeftTime(isLive: Boolean, leftTime: Long) {
        // inWholeMinutes truncates, so 59 999 ms gives 0 and hides the label. The text is still
        // set by setLeftTime.
        val minutes = leftTime.toDuration(DurationUnit.MILLISECONDS).inWholeMinutes

        binding.leftTime.isVisible = isLive && minutes > 0
        setLeftTime(leftTime)
    }

    private fun initProgressBar(isLive: Boolean, progressPercentage: Float) {
        binding.progressBar.isVisible = isLive

        with(binding.progressBar) {
            setProgressColor(getBrandColor())
            // Alpha 77 of 255 gives roughly 30% opacity for the track behind the progress.
            setProgressBackgroundColor(ColorUtils.setAlphaComponent(getBrandColor(), 77))
            setProgress(progressPercentage)
        }
    }

    private fun initProgramDescription(programDescription: String?) {
        // A null or empty description falls back to the no_info string.
        binding.programDescritpion.text = if (programDescription.isNullOrEmpty()) {
            itemView.context.getString(R.string.no_info)
        } else {
            programDescription
        }
    }

    private fun setLeftTime(programLeft: Long) {
        binding.leftTime.text =
            itemView.context.getString(R.string.left_time, TimeUtils.getHourMin(programLeft))
    }

    private fun setReminder() {
        binding.isLive.setImageResource(R.drawable.ic_bell_fill_small, R.color.white)
        binding.isLive.isVisible = true
    }

    private fun setLive() {
        with(binding.isLive) {
            setImageResource(R.drawable.ic_sensors)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.getBrandColor()))
            isVisible = true
        }
    }

    private fun onProgramFocus(hasFocus: Boolean) {
        val colorStateList = if (hasFocus) {
            ColorStateList.valueOf(getBrandColor())
        } else {
            getColorStateList()
        }

        with(binding) {
            timeTextView.setTextColor(colorStateList)
            programTitle.setTextColor(colorStateList)
        }
    }

    private fun getBrandColor(): Int = itemView.context.getBrandColor()

    private fun getColorStateList() =
        ContextCompat.getColorStateList(itemView.context, R.color.program_text_color)

    /**
     * Only the left-time label's visibility is recomputed here; the progress bar's visibility is
     * left as the last bind set it.
     */
    fun updateTime(isLive: Boolean, leftTime: Long, leftTimeInPercent: Float) {
        initLeftTime(isLive, leftTime)
        binding.progressBar.setProgress(leftTimeInPercent)
    }

    /**
     * Unlike initProgramInfo, this does not check whether the program has ended before showing a
     * badge.
     */
    fun updateReminder(isLive: Boolean, isReminder: Boolean) {
        when {
            isLive -> setLive()
            isReminder -> setReminder()
            else -> binding.isLive.visibility = View.INVISIBLE
        }
    }

    fun updateAdditionalInfo(expanded: Boolean) {
        with(binding) {
            // Alpha is reset to 0 so that expanding fades in from transparent. Collapsing hides
            // the view at once with no animation.
            programAdditionalInfo.alpha = 0F
            programAdditionalInfo.apply {
                if (expanded) {
                    animateAlpha(1F)
                    isVisible = true
                } else isVisible = false
            }
        }
    }
}
