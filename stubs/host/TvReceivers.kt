package stubs.host

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * As Android does, a receiver that an activity registered is handed that activity when a broadcast
 * reaches it (Robolectric hands it the sender's context): the host marks each receiver an activity
 * registers with the activity. Every test run has it (robolectric.properties).
 */
@Implements(BroadcastReceiver::class)
class TvReceivers : ShadowBroadcastReceiver() {

    @RealObject
    private lateinit var real: BroadcastReceiver

    override fun onReceive(context: Context, intent: Intent, abort: AtomicBoolean) {
        val registered = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.firstOrNull { it.broadcastReceiver === real }
        super.onReceive(registered?.context as? Activity ?: context, intent, abort)
    }
}
