/*
 * Handles in-app push broadcasts sent with the PUSH_NOTIFICATION_INTENT_FILTER action and shows a
 * dialog for each. The push_category extra picks one of three paths: a channel reminder, a
 * new-version alert or a subscription-renewal alert. The profileId given at construction limits
 * reminders to the current profile. networkAlertCallback lets the owner respond when a reminder's
 * play action is tapped while offline. The receiving context must be able to show dialogs.
 */
package io.norvaza.tvstartupshow.background.notifications

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.inRoundingMinutes
import io.norvaza.core.utils.orZero
import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.livetv.LiveTvPlayObject
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.PlayerUtils
import io.norvaza.tvstartupshow.ui.dialog.ReminderPushNotificationDialog
import timber.log.Timber
import java.util.Date

class PushBroadcastReceiver(
    private val profileId: Int,
    private val networkAlertCallback: () -> Unit = {}
) : BroadcastReceiver() {

    private val intentFilter: IntentFilter
        get() = IntentFilter(PUSH_NOTIFICATION_INTENT_FILTER)

    // A null context, a missing intent or empty extras all end without any output.
    override fun onReceive(context: Context?, data: Intent?) {
        context ?: return

        val extras = data?.extras ?: return
        // Only checks that the key is present; a value that is null or not a String goes to the
        // else branch and is logged.
        val pushCategoryKey = extras.keySet()?.find { it == KEY_PUSH_CATEGORY } ?: return
        when (extras.getString(pushCategoryKey)) {
            REMINDER_CATEGORY -> showReminderNotification(extras, context)
            NEW_VERSION_CATEGORY -> showNewVersionAlert(context, extras)
            EXPIRATION_DAY_CATEGORY -> showRenewSubscriptionAlert(context, extras)
            else -> Timber.e("Unknown push category")
        }
    }

    fun register(context: Context) {
        // RECEIVER_NOT_EXPORTED means only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(
            context,
            this,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun unregister(context: Context) {
        // Unlike register, this is not wrapped, so calling it while unregistered throws
        // IllegalArgumentException.
        context.unregisterReceiver(this)
    }

    private fun showReminderNotification(data: Bundle, context: Context) {
        // The profile number comes as a string; a missing or non-numeric value drops the reminder.
        val profileId = data.getString(KEY_REMINDER_PROFILE_NUMBER)
            ?.toIntOrNull() ?: return

        val programEpgId = data.getString(KEY_REMINDER_EPG_ID) ?: return
        val programEpgTitle = data.getString(KEY_REMINDER_EPG_TITLE) ?: return
        val programTitle = data.getString(KEY_REMINDER_PROGRAM_TITLE) ?: return
        val startTimeConstant = data.getString(KEY_REMINDER_START_TIME)

        // A missing start time, or a null result from getDate, ends the reminder here.
        val startTime = startTimeConstant?.let {
            TimeUtils.getDate(it, "yyyy-MM-dd'T'HH:mm:ss")
        } ?: return

        val now = System.currentTimeMillis()
        // The result is a Duration; for example, a start 15 minutes from now gives 15, and that
        // number goes into the message.
        val timeToStart = (startTime.time - now).inRoundingMinutes()

        // Compares the pushed profile with the constructor's profileId, and drops reminders whose
        // start time is now or past.
        if (profileId != this.profileId || !timeToStart.isPositive()) return

        val message = context.getString(
            R.string.notification_program_start,
            programTitle,
            timeToStart.inWholeMinutes.toString()
        )
        // Built now but run only when the dialog action is chosen, so connectivity is checked at
        // tap time, not when the push arrives.
        val playChannelOrShowNetworkAlert = {
            if (NetworkUtils.isConnected(context)) {
                // A one-channel list with index 0 plays exactly that channel.
                PlayerUtils.play(
                    context,
                    LiveTvPlayObject(
                        listOf(LiveTv(programEpgId, programEpgTitle)),
                        0
                    ),
                    null,
                    false
                )
            } else {
                networkAlertCallback()
            }
        }

        ReminderPushNotificationDialog(context, programEpgTitle, message, playChannelOrShowNetworkAlert).show()
    }

    private fun showNewVersionAlert(context: Context, data: Bundle) {
        // A missing version falls back to the bundled default string.
        val newVersion = data.getString(KEY_NEW_VERSION) ?: DEFAULT_NEW_VERSION
        val title = context.getString(R.string.push_notification_new_version_title_tv)

        val alert = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(context.getString(R.string.push_notification_new_version_available, newVersion))
            .setNegativeButton(context.getString(R.string.ok)) { alert, _ -> alert.dismiss() }
            .setCancelable(false)
            .create()

        // Forces left-to-right layout even when the locale is right-to-left.
        alert.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // The button exists only once the dialog is shown, so focus is requested from the show
        // listener.
        alert.setOnShowListener { alert.getButton(AlertDialog.BUTTON_NEGATIVE).requestFocus() }
        alert.show()
    }

    private fun showRenewSubscriptionAlert(context: Context, data: Bundle) {
        val webSite = data.getString(KEY_RESELLER_WEB_SITE)
        val expirationDate = data.getString(KEY_EXP_DATE)
        val time = expirationDate?.let { TimeUtils.getDate(it, "yyyy-MM-dd'T'HH:mm:ss") }?.time
        val time2 = Date().time
        // The value is millsToHour applied to the milliseconds between expiry and now; a missing
        // or unparsed date makes the time count as zero.
        val count = TimeUtils.millsToHour(time.orZero() - time2).toString()

        Alert(context)
            .setTitle(context.getString(R.string.push_notification_renew_subscription_title_tv))
            .setMessage(
                context.getString(R.string.push_notification_renew_subscription, count, webSite)
            )
            .setNegativeButton(context.getString(R.string.ok)) { alert, _ -> alert.dismiss() }
            .setCancelable(false)
            .show()
            .getButton(AlertDialog.BUTTON_NEGATIVE)
            .requestFocus()
    }

    companion object {
        /**
         * Public so senders can build intents with the same action.
         */
        const val PUSH_NOTIFICATION_INTENT_FILTER = "PUSH_NOTIFICATION_INTENT_FILTER"

        private const val KEY_RESELLER_WEB_SITE = "web_site"
        private const val KEY_EXP_DATE = "exp_date"
        private const val KEY_NEW_VERSION = "new_version"
        private const val DEFAULT_NEW_VERSION = "2.1.3"

        private const val KEY_REMINDER_PROFILE_NUMBER = "profile_number"
        private const val KEY_REMINDER_EPG_ID = "epg_id"
        private const val KEY_REMINDER_EPG_TITLE = "epg_title"
        private const val KEY_REMINDER_PROGRAM_TITLE = "program_title"
        private const val KEY_REMINDER_START_TIME = "start_time"
        private const val KEY_PUSH_CATEGORY = "push_category"

        private const val REMINDER_CATEGORY = "channel_reminder"
        private const val NEW_VERSION_CATEGORY = "new_version"
        private const val EXPIRATION_DAY_CATEGORY = "expiration_date"
    }
}
