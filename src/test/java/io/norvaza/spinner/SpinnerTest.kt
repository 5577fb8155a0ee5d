package io.norvaza.spinner

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.data.entity.BrandingInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpinnerTest {

    @Test
    fun unavailableItemsAreShownInTheTrialColourAndASingleItemCannotBeChosen() {
        BrandingUtils.init(BrandingInfo("#FF0000", null))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar) }.setup().get()
        val spinner = Spinner(activity, null)
        val inner = spinner.findViewById<android.widget.FrameLayout>(R.id.root_view).getChildAt(0) as android.widget.Spinner
        val adapter = inner.adapter as SpinnerAdapter
        val yellow = ContextCompat.getColor(activity, R.color.trial_account_yellow)
        val white = ContextCompat.getColor(activity, R.color.white_tv)

        spinner.setData(listOf(SpinnerItem("All"), SpinnerItem("Premium", isItemUnavailable = true)))
        assertTrue(inner.isFocusable)
        // Drop-down rows: the unavailable one in yellow, the others white; a selected row takes the
        // brand colour.
        val row = adapter.getDropDownView(1, null, inner) as TextView
        assertEquals("Premium", row.text.toString())
        assertEquals(yellow, row.textColors.defaultColor)
        assertEquals(0xFFFF0000.toInt(), row.textColors.getColorForState(intArrayOf(android.R.attr.state_selected), 0))
        // The head shows the chosen item: yellow when it is unavailable and the spinner has no focus.
        spinner.selectedItem = 1
        assertEquals(yellow, (adapter.getView(1, null, inner) as TextView).textColors.defaultColor)
        spinner.selectedItem = 0
        assertEquals(white, (adapter.getView(0, null, inner) as TextView).textColors.defaultColor)

        // With one item there is nothing to choose: the spinner can't take focus.
        spinner.setData(listOf(SpinnerItem("All")))
        assertFalse(inner.isFocusable)
    }
}
