/*
 * Shows one paged home-screen section as a titled horizontal row of cards. The constructor
 * inflates the section layout and sets up its inner RecyclerView once. Each update call builds a
 * new card adapter for the category, styles the title, and hands the adapter and the category's
 * data flow to the caller. Profile age and the trial flag stay fixed for the holder's lifetime,
 * while the callbacks and the category change on every bind.
 */
package io.norvaza.tvstartupshow.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.isUnavailable
import io.norvaza.data.interfaces.CardViewable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.tvcoreui.ui.decorations.HorizontalListItemDecoration
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.HomeSectionItemLayoutBinding
import io.norvaza.tvstartupshow.ui.disableJumpsOnBackScroll
import io.norvaza.tvstartupshow.ui.increasePrefetchItemCount
import io.norvaza.tvstartupshow.ui.adapter.card.CardViewablePagingDataAdapterWithPlaceholder

import kotlinx.coroutines.flow.Flow

class HomeSectionPagingViewHolder<T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val profileAge: Int? = null,
    private val isTrialAccount: Boolean
) : RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.home_section_item_layout, parent,
        false
    )
)
        where T : Identifiable, T : CardViewable {

    private val binding by viewBinding(HomeSectionItemLayoutBinding::bind)
    /**
     * This is replaced on every update call and holds only the adapter of the category bound most
     * recently.
     */
    private lateinit var adapter: CardViewablePagingDataAdapterWithPlaceholder<T>

    /**
     * Runs once per holder, so every later category shares this RecyclerView setup. Adding the
     * decoration here rather than in update keeps repeated binds from stacking the spacing.
     */
    init {

        with(binding.recyclerView) {
            increasePrefetchItemCount()
            disableJumpsOnBackScroll()
            val verticalSpacing = resources.getDimension(R.dimen.padding_normal).toInt()
            addItemDecoration(HorizontalListItemDecoration(verticalSpacing))
        }
    }

    fun update(
        category: PagingCategory<T>,
        onClick: (T, showFullDescription: Boolean) -> Unit,
        onLongClick: (T) -> Unit,
        onFocus: (T, Boolean) -> Unit,
        onCategoryLoaded: ((CardViewablePagingDataAdapterWithPlaceholder<T>, Flow<PagingData<T>>) -> Unit)
    ) {
        val profileAgeDragon = profileAge
        val trialAccessLimits = category.category.trialAccessType
        // The category's trial limits reach the adapter only for trial accounts. Other accounts
        // get null, so those limits have no effect on their cards.
        adapter = CardViewablePagingDataAdapterWithPlaceholder(
            profileAge = profileAgeDragon,
            onClick = onClick,
            onLongClick = onLongClick,
            trialAccessType = if (isTrialAccount) trialAccessLimits else null,
            onFocus = onFocus
        )

        category.category.trialAccessType

        with(itemView) {
            with(binding) {
                titleText.text = category.category.title
                // A trial account sees a yellow title on an unavailable category. A full account
                // always gets white, even when isUnavailable is true.
                titleText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, if (isTrialAccount && category.category.isUnavailable) {
                            R.color.trial_account_yellow
                        } else {
                            R.color.white
                        }
                    )
                )
                recyclerView.adapter = adapter
            }
            setPaddingRelative(0, 0, 0, getDimension(R.dimen.margin_ten))
        }

        // The holder never collects the flow itself, so the new adapter stays empty until the
        // caller feeds the flow into it.
        onCategoryLoaded(adapter, category.dataFlow)
    }
}
