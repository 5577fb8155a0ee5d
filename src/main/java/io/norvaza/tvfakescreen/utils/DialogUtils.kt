package io.norvaza.tvfakescreen.utils

import android.app.Dialog
import android.content.Context
import io.norvaza.data.entity.category.base.Category
import io.norvaza.tvfakescreen.dialog.LinkDropListDialog

/**
 * Shows the category picker with selectedCategory marked and returns it already showing; onType
 * gets the position picked in categories.
 */
fun Context.showLinkCategoryDialog(
    selectedCategory: Category,
    categories: List<Category>,
    onType: (position: Int) -> Unit
): Dialog {
    val categoryDialog = LinkDropListDialog(this, categories, onType) {
        categories.indexOf(selectedCategory)
    }

    categoryDialog.show()
    return categoryDialog
}
