/*
 * Header row that reuses the sport event card. super.update binds it as an empty event, then the
 * text view is shown with the ContentHeader's date formatted by TimeUtils. Any other item type
 * passes a null date.
 */
package io.norvaza.tvstartupshow.ui.viewholder.sport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.textview.MaterialTextView

import io.norvaza.core.utils.SportEventUiModel
import io.norvaza.core.utils.TimeUtils
import io.norvaza.tvstartupshow.R

class SportEventHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
  SportEventViewHolder(inflater, parent) {

  override fun update(item: SportEventUiModel) {
    super.update(item)
    itemView.findViewById<MaterialTextView>(R.id.text).apply {
      visibility = View.VISIBLE
      val context = context
      val header = item as? SportEventUiModel.ContentHeader
      text = TimeUtils.getTodayDateString(context, header?.date)
    }
  }
}
