// Push service stand-in: on a TV, Google Play services gives the app its messaging token and hands the
// app's messaging service what the app's backend sends to that token. The TV host stands in for it:
// Firebase gets the TV's token from here (through its instance-ID interop, the component that Play
// services' instance-ID library fills on a device), the backend stand-in sends its messages here
// (BackendServer.push), and at each step the host hands them to the app's messaging service.
package stubs.host

import android.app.Application
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

object Push : FirebaseInstanceIdInternal {

    private var app: Application? = null
    @Volatile private var token: String? = null
    private val waiting = ConcurrentLinkedQueue<Intent>()
    private var service: FirebaseMessagingService? = null

    /** The TV runs [app]: a new installation (another application) has no token yet, and Firebase finds this service among its components. */
    fun install(app: Application) {
        if (app === this.app) return
        this.app = app
        token = null
        waiting.clear()
        service = null
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).services
            .first { it.name == "com.google.firebase.components.ComponentDiscoveryService" }.metaData
            .putString("com.google.firebase.components:${PushRegistrar::class.java.name}", ComponentRegistrar::class.java.name)
    }

    /** What the backend sends to the device of [to]: handed to the app at the host's next step. */
    fun send(to: String, data: Map<String, String>) {
        if (to == token) waiting += Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (key, value) -> putExtra(key, value) } }
    }

    /** Hands what waits to the app's messaging service, created as the system creates a service the first time. */
    fun deliver() {
        val app = app ?: return
        while (true) {
            val intent = waiting.poll() ?: break
            val service = service ?: app.packageManager
                .queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).first().serviceInfo
                .let { @Suppress("UNCHECKED_CAST") (Class.forName(it.name) as Class<FirebaseMessagingService>) }
                .let { Robolectric.buildService(it).create().get() }.also { service = it }
            service.handleIntent(intent)
        }
    }

    /** The TV's token for the app, made the first time it is asked for and announced to the app's messaging service. */
    @Synchronized
    override fun getToken(): String = token ?: "tv-${UUID.randomUUID()}".also {
        token = it
        waiting += Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", it)
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    override fun getId(): String = getToken()

    override fun deleteToken(senderId: String, scope: String) {
        token = null
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {}
}

/** Named in the app's Firebase components by [Push.install]: Firebase's instance-ID service is the TV's. */
class PushRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(Component.of(Push, FirebaseInstanceIdInternal::class.java))
}
