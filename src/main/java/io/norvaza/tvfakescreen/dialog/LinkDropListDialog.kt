/*
 * Shows a full-screen dialog that lists categories in a vertical RecyclerView. Choosing an entry
 * passes its position to onItemClick and then closes the dialog. The adapter is created lazily,
 * and it reads the current selection through selectedItemCallback. The list is filled once in
 * onCreate from the categories given at construction.
 */
package io.norvaza.tvfakescreen.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvcoreui.ui.decorations.VerticalListItemDecoration
import io.norvaza.tvfakescreen.R
import io.norvaza.tvfakescreen.ui.adapter.LinkCategoryListAdapter

class LinkDropListDialog(
    context: Context,
    val categories: List<Category>,
    private val onItemClick: (selectedPosition: Int) -> Unit,
    private val selectedItemCallback: () -> Int,
) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog_DropListDialog) {

    private val categoryAdapter by lazy {
        LinkCategoryListAdapter(
            selectedItemCallback = selectedItemCallback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_drop_list_layout, null))

        findViewById<RecyclerView>(R.id.link_category_recycler_view).apply {
            // The dialog's context is named explicitly because a plain context inside this apply
            // block resolves to the RecyclerView's context.
            layoutManager = LinearLayoutManager(this@LinkDropListDialog.context)
            adapter = categoryAdapter
            addItemDecoration(
                VerticalListItemDecoration(context.resources.getDimensionPixelSize(R.dimen.default_margin_medium))
            )
        }

        categoryAdapter.apply {
            // The caller's handler runs first, so it sees the dialog still showing, and only then
            // is the dialog dismissed.
            onClick = { pos ->
                onItemClick(pos)
                dismiss()
            }
            // The adapter is filled only after onClick is set, so every bound row already has the
            // dismissing handler.
            update(categories)
        }
    }
}
