/*
 * A single Robolectric test opens the profile creation fragment in a plain FragmentActivity,
 * backed by a ProfileViewModel over the backend's profile API, and clicks the switcher. For each
 * age, the local allowedFor opens the date picker dialog, selects the year that lies that many
 * years back, focuses it, presses Set and reads the allowed ratings text. The lists grow with age
 * and end empty at 18, and the age description is checked once at the end.
 */
package io.norvaza.tvprofiles

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.VerticalGridView
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.datasource.repository.ProfileRepository
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.core.di.depsproviders.TestBackend.Companion.injected
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.core.viewmodel.profile.ProfileViewModel
import io.norvaza.tvprofiles.ui.adapter.DatePickerAdapter
import io.norvaza.tvprofiles.ui.fragment.CreateProfileFragment
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A kids profile is made for a child of a given age: the screen names the age ratings that age
 * band may watch, and none from 18 on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestTvApplication::class)
class CreateProfileTest {

    /**
     * A new backend for each test instance, closed by close() after the test.
     */
    private val backend = TestBackend(ApplicationProvider.getApplicationContext<Context>())

    /**
     * Runs after the test, whether it passed or failed.
     */
    @After
    fun close() = backend.close()

    @Test
    fun eachAgeBandAllowsItsOwnAgeRatings() {
        // Factories are registered before the fragment is added, so they are in place whenever the
        // fragment asks for its view models.
        TestTvApplication.viewModels[ErrorViewModel::class.java] = { backend.errorViewModel() }
        TestTvApplication.viewModels[ProfileViewModel::class.java] = {
            ProfileViewModel(ProfileRepository(WebServiceModule.provideProfileApi(backend.main), backend.db.profileDao(), backend.preferences), backend.settings).injected()
        }
        // The theme is set before setup(), so it is already in place when the views are inflated.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CreateProfileFragment.create()).commitNow()
        // The switcher is clicked only once, before any date is picked, and every age below is
        // checked in that state.
        activity.findViewById<android.view.View>(R.id.switcher).performClick()

        // The child is born on this day, age years ago: picked in the year column, then set.
        fun allowedFor(age: Int): String {
            // Each call opens the picker anew, so every age starts from a fresh dialog.
            activity.findViewById<android.view.View>(R.id.date_field_frame).performClick()
            // The latest dialog is the picker that was just opened.
            val dialog = ShadowDialog.getLatestDialog()
            val years = dialog.findViewById<VerticalGridView>(R.id.year_recycler)
            // The year is the current year minus age, written as text; for example, age 7 gives
            // the year seven less than the current one.
            val year = "${Calendar.getInstance().get(Calendar.YEAR) - age}"
            // The year is looked up among the adapter items' values; indexOfFirst gives -1 if it
            // is not in the list.
            val position = (years.adapter as DatePickerAdapter).currentList.indexOfFirst { it.value == year }
            years.selectedPosition = position
            // The item's view exists only once the grid has laid out and bound that position, so
            // it is awaited.
            val item = await { years.findViewHolderForAdapterPosition(position)?.itemView }
            // The item's focus listener is called by hand with hasFocus set to true, just as a
            // real focus change on that year would.
            item.onFocusChangeListener.onFocusChange(item, true)
            dialog.findViewById<TextView>(R.id.set_button).performClick()
            // The ratings text is read from the activity after the dialog's Set button has applied
            // the date.
            return activity.findViewById<TextView>(R.id.allowed_categories_text).text.toString()
        }

        // Each age band adds to the band before it: 7 adds PG, TV-Y7, TV-Y7-FV and TV-PG; 15 adds
        // PG-13; 16 adds TV-14; and 18 gives an empty text.
        assertEquals("G, TV-G, TV-Y", allowedFor(3))
        assertEquals("G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG", allowedFor(7))
        assertEquals("G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG, PG-13", allowedFor(15))
        assertEquals("G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG, PG-13, TV-14", allowedFor(16))
        assertEquals("", allowedFor(18))
        // Once the ages are done, the description line must show the kids age category string.
        assertEquals(
            activity.getString(R.string.kids_age_category_description),
            activity.findViewById<TextView>(R.id.kids_age_description).text.toString()
        )
    }
}
