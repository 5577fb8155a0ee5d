/*
 * Full-screen dialog that lists the given seasons and reports which one the user picks. onCreate
 * sets up the vertical list with spacing and submits the seasons. It then scrolls to the position
 * from selectedItemCallback and focuses that row. A pick calls onItemClick with the position and
 * then closes the dialog.
 */
package io.norvaza.tvshowplayer.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvshowplayer.R
import io.norvaza.tvshowplayer.databinding.DialogSeasonDropListLayoutBinding
import io.norvaza.tvshowplayer.ui.adapter.SeasonsDropListAdapter

class SeasonsDropListDialog(
    context: Context,
    val seasons: List<Season>,
    private val onItemClick: (Int) -> Unit,
    private val selectedItemCallback: () -> Int,
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog_DropListDialog) {

    /**
     * Lazy, so the adapter is built on first use in onCreate with the selection callback passed to
     * this dialog.
     */
    private val seasonsAdapter: SeasonsDropListAdapter by lazy {
        SeasonsDropListAdapter(selectedItemCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSeasonDropListLayoutBinding.inflate(layoutInflater)
        setContentView(View.inflate(context, R.layout.dialog_season_drop_list_layout, null))
        val recyclerSeasons = findViewById<RecyclerView>(R.id.link_season_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = seasonsAdapter
            val margin = context.resources.getDimensionPixelSize(R.dimen.default_margin_medium)
            addItemDecoration(
                VerticalListItemDecoration(margin)
            )
        }
        // The caller's handler runs first and then the dialog closes, so each pick ends the
        // dialog.
        seasonsAdapter.onClick = {
            onItemClick.invoke(it)
            dismiss()
        }
        seasonsAdapter.submitList(seasons)
        // selectedItemCallback is called here and again inside post; for example, a result of 3
        // scrolls so that the fourth season gets laid out.
        recyclerSeasons.scrollToPosition(selectedItemCallback())
        // Posted because the holder for that position exists only after the next layout pass; if
        // it is still not found, focus does not move.
        recyclerSeasons.post {
            recyclerSeasons.findViewHolderForAdapterPosition(selectedItemCallback())?.itemView?.requestFocus()
        }
    }
}
