/*
 * Binds a SportEventUiModel into a card through view binding, drawing event data only for Content
 * items and an empty SportEvent otherwise. update fills the title, favorite icon, logo, progress
 * and remaining time. It then installs a focus listener that restyles the card in the brand color
 * and reports focus through onFocus. updateContentAccess toggles the subscribers-only overlay
 * independently of update. The class is open so SportEventHeaderViewHolder can add a date text on
 * the same layout.
 */
package io.norvaza.tvstartupshow.ui.viewholder.sport

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.adapter.PagingAdapter
import io.norvaza.core.interfaces.ContentAccessUpdater
import io.norvaza.core.utils.SportEventUiModel
import io.norvaza.core.utils.TimeUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getColorFromAttr
import io.norvaza.core.utils.orZero
import io.norvaza.data.entity.SportEvent
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyShadowColor
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.SportEventItemLayoutBinding

open class SportEventViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
  PagingAdapter.ViewHolder<SportEventUiModel>(
    R.layout.sport_event_item_layout, inflater, parent
  ), ContentAccessUpdater {

  private val binding: SportEventItemLayoutBinding by viewBinding(SportEventItemLayoutBinding::bind)

  /**
   * Called with the new focus state at the end of every focus change, after the card is restyled.
   * The default does nothing.
   */
  var onFocus: (Boolean) -> Unit = {}

  override fun update(item: SportEventUiModel) {
    val content = (item as? SportEventUiModel.Content)
    // Non-Content items, such as headers, bind a SportEvent built from two empty strings so the
    // layout is still filled.
    val data: SportEvent = content?.data ?: SportEvent("", "")
    binding.event.text = data.title
    // INVISIBLE keeps the icon's space, so the row does not shift between favorite and other
    // events.
    binding.iconFavorite.visibility = if (data.isFavorite) View.VISIBLE else View.INVISIBLE

    val context = itemView.context
    if (context != null) {
      ImageUtils.loadWithTransparent(
        context,
        data.imageUrl,
        binding.iconLogo,
        itemView.context.resources.getDimensionPixelSize(R.dimen.sport_events_card_logo_width)
      )
    }

    with(binding.progressBar) {
      visibility = if (data.progress > 30000) View.VISIBLE else View.GONE
      // progressPercentage is scaled by 100, so 0.4 draws as 40. The brand color is reapplied on
      // each bind, with the track at alpha 77 of 255.
      progress = (data.progressPercentage.orZero() * 100)
      setProgressColor(this.context.getBrandColor())
      setProgressBackgroundColor(
        ColorUtils.setAlphaComponent(this.context.getBrandColor(), 77)
      )
    }

    with(binding.timeRemainingText) {
      // Shares the bar's 30000 threshold so both appear together. Unfinished events show
      // duration_2 minus progress through getHourMin; for example, 90000 and 40000 pass 50000.
      visibility = if (data.progress > 30000) View.VISIBLE else View.GONE
      text = if (data.isFinished) this.context.getString(R.string.watched) else {
              this.context.getString(
                R.string.sport_event_time_remaining,
                TimeUtils.getHourMin(data.duration_2 - data.progress)
              )
      }
    }

    val mainColor = itemView.context.getBrandColor()
    val focusTextColor = itemView.context.getColorFromAttr(R.attr.colorOnPrimary)
    val focusBackground = DrawableUtils.getBackground(
      backgroundColor = mainColor,
      cornerRadius = itemView.resources.getDimension(R.dimen.default_corner_size)
    )

    binding.colorableLayout.applyShadowColor()
    // The listener is replaced on every bind, so it uses this bind's colors. isSelected is what
    // lets a marquee TextView scroll while focused.
    itemView.setOnFocusChangeListener { _, hasFocus ->
      binding.event.isSelected = hasFocus
      binding.colorableLayout.background =
        if (hasFocus) focusBackground else DrawableUtils.getBackground()
      binding.colorableLayout.elevation = binding.colorableLayout.resources.getDimension(
        if (hasFocus) R.dimen.focus_elevation else R.dimen.no_focus_elevation
      )
      // Focused text takes colorOnPrimary, held in focusTextColor, over the brand color; unfocused
      // text takes the brand color.
      binding.event.setTextColor(if (hasFocus) focusTextColor else mainColor)
      binding.timeRemainingText.setTextColor(if (hasFocus) focusTextColor else mainColor)
      onFocus(hasFocus)
    }
  }

  /**
   * Unlike the grid holder, the overlay text always uses text_mini, converted from pixels to sp by
   * dividing by density.
   */
  override fun updateContentAccess(isContentUnavailable: Boolean) {
    binding.notAllowedBackground.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
    binding.notAllowedText.visibility = if (isContentUnavailable) View.VISIBLE else View.GONE
    binding.notAllowedText.setText(R.string.for_subscribers_only_message)
    binding.notAllowedText.setTextSize(
      TypedValue.COMPLEX_UNIT_SP,
      binding.notAllowedText.resources.getDimension(R.dimen.text_mini) /
        binding.notAllowedText.resources.displayMetrics.density
    )
  }

  override fun placeholder() {}
}
