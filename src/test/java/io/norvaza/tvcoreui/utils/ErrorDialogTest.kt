package io.norvaza.tvcoreui.utils

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.norvaza.core.error.DataErrorType
import io.norvaza.tvcoreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ErrorDialogTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Shows the alert for error on a fresh ErrorDialog; returns the dialog shown, or null. */
    private fun show(error: DataErrorType, onAgree: (() -> Unit)? = null, onNeutral: (() -> Unit)? = null): AlertDialog? {
        val before = ShadowDialog.getLatestDialog()
        ErrorDialog().showDataErrorAlert(activity, error, onAgree, onNeutral)
        return (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it !== before }
    }

    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun AlertDialog.button(which: Int) = getButton(which)?.takeIf { it.visibility == android.view.View.VISIBLE }

    /** Clicks a button; the dialog runs its listener through the main looper. */
    private fun AlertDialog.click(which: Int) {
        button(which)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun cancelable(dialog: AlertDialog): Boolean {
        dialog.onBackPressed()
        return !dialog.isShowing
    }

    @Test
    fun eachErrorTypeGetsItsOwnAlert() {
        assertEquals(activity.getString(R.string.network_error), show(DataErrorType.ConnectionError)!!.title())
        assertEquals(activity.getString(R.string.host_error), show(DataErrorType.HostError)!!.title())
        assertEquals(activity.getString(R.string.timeout_error), show(DataErrorType.TimeoutError)!!.title())

        // A server error shows its own message (or the generic one) with the status code below.
        show(DataErrorType.ServerError("Maintenance", 503))!!.let {
            assertEquals("Maintenance", it.title())
            assertEquals(activity.getString(R.string.status_code, 503), it.message())
        }
        assertEquals(activity.getString(R.string.server_error), show(DataErrorType.ServerError(null, 500))!!.title())

        // An API error with a back option offers reload / back and can't be dismissed otherwise.
        var reloaded = 0
        var wentBack = 0
        show(DataErrorType.ApiError("Broken", 400), { reloaded++ }, { wentBack++ })!!.let {
            assertEquals("Broken", it.title())
            assertEquals(activity.getString(R.string.reload), it.button(DialogInterface.BUTTON_POSITIVE)!!.text.toString())
            assertEquals(activity.getString(R.string.back), it.button(DialogInterface.BUTTON_NEGATIVE)!!.text.toString())
            assertFalse(cancelable(it))
            it.click(DialogInterface.BUTTON_NEGATIVE)
        }
        assertEquals(0 to 1, reloaded to wentBack)

        // Too many requests (429), or no back option: a plain OK alert with the status code; it is
        // cancelable only when OK has nothing to run.
        show(DataErrorType.ApiError(null, 429), { reloaded++ }, { wentBack++ })!!.let {
            assertEquals(activity.getString(R.string.api_error), it.title())
            assertEquals(activity.getString(R.string.status_code, 429), it.message())
            assertNull(it.button(DialogInterface.BUTTON_NEGATIVE))
            assertFalse(cancelable(it))
            it.click(DialogInterface.BUTTON_POSITIVE)
        }
        assertEquals(1 to 1, reloaded to wentBack)
        assertTrue(cancelable(show(DataErrorType.ApiError("Broken"))!!))

        // The region alert: OK runs onAgree, the positive button stops the warning.
        show(DataErrorType.RegionError, { reloaded++ }, { wentBack++ })!!.let {
            assertEquals(activity.getString(R.string.region_error), it.title())
            assertEquals(activity.getString(R.string.never_show_again), it.button(DialogInterface.BUTTON_POSITIVE)!!.text.toString())
            it.click(DialogInterface.BUTTON_POSITIVE)
        }
        assertEquals(1 to 2, reloaded to wentBack)

        // Types without an alert of their own show nothing.
        assertNull(show(DataErrorType.UnknownError()))
        assertNull(show(DataErrorType.CertificateError))
    }

    @Test
    fun aSecondErrorIsDroppedWhileTheFirstIsShowing() {
        val errorDialog = ErrorDialog()
        errorDialog.showDataErrorAlert(activity, DataErrorType.ConnectionError)
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        errorDialog.showDataErrorAlert(activity, DataErrorType.HostError)
        assertSame(first, ShadowDialog.getLatestDialog())

        errorDialog.destroyDialog()
        assertFalse(first.isShowing)
        errorDialog.showDataErrorAlert(activity, DataErrorType.HostError)
        assertEquals(
            activity.getString(R.string.host_error),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
        )
    }
}
