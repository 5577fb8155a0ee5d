/*
 * Fills a details panel from an AdditionalDetailsHolder. update joins the audio list into one
 * comma-separated string, then passes it and five other fields to updateText, each with its label
 * from string resources and its TextView under view. updateText writes the label and value, and
 * shows the row only when the value is neither blank nor N_A_TEXT.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import io.norvaza.data.interfaces.AdditionalDetailsHolder
import io.norvaza.tvstartupshow.R

class AdditionalDetailsViewHolder(val view: View) {

    companion object {
        private const val N_A_TEXT = "n,A"
    }

    fun update(info: AdditionalDetailsHolder) {
        var audio = ""
        // No separator follows the last entry, so a list of "en" and "de" becomes "en, de"; an
        // empty list gives an empty string, which hides the audio row.
        info.audio.forEachIndexed { index, s ->
            audio += "$s${if (index != info.audio.lastIndex) ", " else ""}"
        }
        updateText(info.creator, view.resources.getString(R.string.details_creator),
            view.findViewById(R.id.creator_text)
        )
        updateText(info.writer, view.resources.getString(R.string.details_writer),
            view.findViewById(R.id.writer_text)
        )
        updateText(info.director, view.resources.getString(R.string.details_director),
            view.findViewById(R.id.director_text)
        )
        updateText(info.genres, view.resources.getString(R.string.details_genre),
            view.findViewById(R.id.genre_text)
        )
        updateText(info.cast, view.resources.getString(R.string.details_cast),
            view.findViewById(R.id.cast_text)
        )
        updateText(audio, view.resources.getString(R.string.details_audio),
            view.findViewById(R.id.audio_text)
        )
    }

    private fun updateText(text: String?, startText: String, view: TextView) {
        // Text is only rewritten when the value is non-blank.
        if (!text.isNullOrBlank()) view.text = SpannableStringBuilder()
            .append("$startText  $text")
        // A blank value keeps the view's old text but hides the row; a value equal to N_A_TEXT is
        // still written, yet its row is hidden too.
        view.visibility = if ((text.isNullOrBlank() || text == N_A_TEXT)) View.GONE else View.VISIBLE
    }
}
