package io.norvaza.data.entity.category.base

import io.norvaza.data.interfaces.Identifiable
import java.io.Serializable

/**
 * A content category (or genre). trialAccessType decides what a trial account may open in it.
 */
data class Category(
    override val id: String,
    val title: String,
    val index: Int,
    val imageUrl: String?,
    val bannerUrl: String?,
    val isGenre: Boolean,
    var isEnabled: Boolean,
    val hasItems: Boolean,
    val trialAccessType: Int?,
) : Identifiable, Serializable {

    /**
     * Categories are listed in the order of their index.
     */
    val position: Int
        get() = index

    companion object {
        private const val serialVersionUID = 4242L

        /**
         * A header entry (such as "all genres") that stands for no category of its own.
         */
        const val TITLE_CATEGORY_ID = "-1"

        fun createTitleCategory(title: String) = Category(
            id = TITLE_CATEGORY_ID,
            title = title,
            index = -1,
            imageUrl = null,
            bannerUrl = null,
            isGenre = false,
            isEnabled = true,
            hasItems = true,
            trialAccessType = null,
        )
    }
}
