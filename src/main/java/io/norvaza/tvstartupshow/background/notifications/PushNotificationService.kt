package io.norvaza.tvstartupshow.background.notifications

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.norvaza.core.di.viewmodel.AppViewModelFactory
import io.norvaza.core.viewmodel.SettingsViewModel
import io.norvaza.tvstartupshow.StartupShowApp

/**
 * The app's messaging service: each data message is handed on as the app's own push broadcast, which
 * PushBroadcastReceiver turns into its dialog; a new token goes to the server as MainActivity sends it.
 */
class PushNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val intent = Intent(PushBroadcastReceiver.PUSH_NOTIFICATION_INTENT_FILTER).setPackage(packageName)
        message.data.forEach { (key, value) -> intent.putExtra(key, value) }
        sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        val app = application as StartupShowApp
        ViewModelProvider(app, AppViewModelFactory(app.applicationProvider.getViewModelMap()))[SettingsViewModel::class.java]
            .updateNotificationToken(token)
    }
}
