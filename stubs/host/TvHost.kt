// TV host stand-in: plays the TV that runs the app, under Robolectric. It starts the backend stand-in
// (stubs/server) and points the app at it through the `norvaza.server` setting, boots the app from its
// manifest (the Application, then the LEANBACK_LAUNCHER activity) and acts as the remote control and
// the screen: it reads commands from standard input, lets the main looper and the background work run
// in real time, starts the activities the app starts, and after each command prints the texts of the
// front screen with the focused view marked. Playback has no real decoder here: the host registers
// pass-through decoders for the media types the server serves, so the players run their own logic.
// It is the TV's microphone and speech recogniser too: a recognition service that listens when the app
// asks, and hears what `say TEXT` tells it.
// Start: stubs/host/run (README). Commands: `help` lists them.
package stubs.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.util.ReflectionHelpers
import stubs.server.BackendServer
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvHost {

    /** Run by stubs/host/run: the commands come from standard input. */
    @Test
    fun run() {
        Host(BufferedReader(InputStreamReader(System.`in`)), System.out).boot().loop()
    }
}

class Host(private val input: BufferedReader, private val out: PrintStream) {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    val top: Activity? get() = stack.lastOrNull()?.get()
    private lateinit var server: BackendServer

    fun boot(server: BackendServer = BackendServer(System.getProperty("host.port")?.toInt() ?: 0).start()): Host {
        this.server = server
        System.setProperty("norvaza.server", server.url)
        // The backend's push messages reach the app through the TV's push service (Push.kt).
        server.push = Push::send
        out.println("backend stand-in on ${server.url}")
        registerDecoders()
        installProviders(app)
        // The TV's user has let the app install its updates (unknown sources, storage).
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The TV's video app (as a TV's YouTube app) opens web links, such as trailers.
        val viewer = android.content.ComponentName("tv.video", "tv.video.Viewer")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        offerRecogniser()
        // A TV has no touch screen: the remote's keys move the focus from the start.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        start(launcher.setClassName(info.packageName, info.name))
        // The launcher screen (a splash) runs until it hands on, at most thirty seconds.
        settleUntil { top?.javaClass?.name != info.name }
        settle(1000)
        return this
    }

    fun loop() {
        print()
        while (true) {
            val line = input.readLine() ?: break
            val command = line.trim()
            if (command.isEmpty() || command.startsWith("#")) continue
            if (command == "quit") break
            out.println("$ $command")
            try {
                if (!execute(command)) out.println("unknown command; `help` lists them")
            } catch (e: Throwable) {
                out.println("error: $e")
            }
            print()
        }
        close()
    }

    /** Switches the TV off: the front activity is paused and stopped (the others are stopped already), then all are destroyed. */
    fun close() {
        settle(0)
        runCatching { stack.lastOrNull()?.pause()?.stop() }
        stack.reversed().forEach { runCatching { it.destroy() } }
        stack.clear()
    }

    private val keys = mapOf(
        "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN,
        "left" to KeyEvent.KEYCODE_DPAD_LEFT, "right" to KeyEvent.KEYCODE_DPAD_RIGHT,
        "ok" to KeyEvent.KEYCODE_DPAD_CENTER, "enter" to KeyEvent.KEYCODE_ENTER,
        "back" to KeyEvent.KEYCODE_BACK, "menu" to KeyEvent.KEYCODE_MENU,
        "play" to KeyEvent.KEYCODE_MEDIA_PLAY, "pause" to KeyEvent.KEYCODE_MEDIA_PAUSE,
        "playpause" to KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "stop" to KeyEvent.KEYCODE_MEDIA_STOP,
        "ff" to KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, "rew" to KeyEvent.KEYCODE_MEDIA_REWIND,
        "next" to KeyEvent.KEYCODE_MEDIA_NEXT, "prev" to KeyEvent.KEYCODE_MEDIA_PREVIOUS,
        "chup" to KeyEvent.KEYCODE_CHANNEL_UP, "chdown" to KeyEvent.KEYCODE_CHANNEL_DOWN,
        "info" to KeyEvent.KEYCODE_INFO, "guide" to KeyEvent.KEYCODE_GUIDE, "del" to KeyEvent.KEYCODE_DEL,
    ) + (0..9).associate { "$it" to KeyEvent.KEYCODE_0 + it }

    fun execute(command: String): Boolean {
        val word = command.substringBefore(' ')
        val rest = command.substringAfter(' ', "")
        when {
            word in keys -> repeat(rest.toIntOrNull() ?: 1) { press(keys.getValue(word)) }
            word == "hold" && rest in keys -> press(keys.getValue(rest), hold = true)
            word == "type" -> type(rest)
            word == "action" -> action()
            word == "say" -> say(rest)
            // a frame each quarter second, as the display draws while time passes (an image fading in ends whole)
            word == "wait" -> repeat(((rest.toDoubleOrNull() ?: 1.0) * 4).toInt().coerceAtLeast(1)) { settle(250) }
            word == "shot" -> shot(File(rest.ifEmpty { "screen.png" }))
            word == "restart" -> close().also { boot(server) }
            word == "help" -> out.println(
                "keys: ${keys.keys.joinToString(" ")} (a count may follow, e.g. `down 3`); " +
                    "hold KEY (long press); type TEXT (into the focused field); action (the keyboard's action key); " +
                    "say TEXT (into the microphone, when the app listens; empty: not understood); wait SECONDS; shot FILE.png; restart (the TV off and on again); quit"
            )
            else -> return false
        }
        return true
    }

    /** A key goes through the front window's view root, as the system delivers it (focus moves too). */
    private fun press(code: Int, hold: Boolean = false) {
        // As the window manager does before it delivers a key, the front window has the window focus.
        focusFront()
        val root = frontRoot() ?: return
        val now = android.os.SystemClock.uptimeMillis()
        val down = KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0)
        root.viewRootImpl.dispatchInputEvent(down)
        if (hold) {
            idle(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100L))
            root.viewRootImpl.dispatchInputEvent(KeyEvent.changeTimeRepeat(down, now + 600, 1, KeyEvent.FLAG_LONG_PRESS))
        }
        settle(300)
        val later = android.os.SystemClock.uptimeMillis()
        frontRoot()?.viewRootImpl?.dispatchInputEvent(KeyEvent(now, later, KeyEvent.ACTION_UP, code, 0))
        // A frame as soon as the key is handled: a drawable's animation drawn in software (a checkbox's tick) starts on a draw.
        settle(50)
        settle(650)
    }

    private fun type(text: String) {
        val field = frontRoot()?.findFocus() as? EditText ?: return out.println("no text field has focus")
        field.append(text)
        settle(500)
    }

    /** The on-screen keyboard's action key (search, go, done): the focused field's own IME action. */
    private fun action() {
        val field = frontRoot()?.findFocus() as? EditText ?: return out.println("no text field has focus")
        field.onEditorAction(field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
        settle(500)
    }

    private var request: Intent? = null
    private var listening = false

    /** The TV's speech recogniser: a recognition service (so one is available), with the microphone allowed. */
    private fun offerRecogniser() {
        val service = android.content.ComponentName("tv.speech", "tv.speech.Recogniser")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, android.content.IntentFilter(android.speech.RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    private fun recogniser() = ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { shadowOf(it) }?.takeUnless { it.isDestroyed }

    /** As the recogniser does once the app starts listening: it tells that it is ready for speech. */
    private fun listen() {
        val recogniser = recogniser() ?: return
        if (recogniser.lastRecognizerIntent === request) return
        request = recogniser.lastRecognizerIntent
        listening = request != null
        if (listening) recogniser.triggerOnReadyForSpeech(android.os.Bundle())
    }

    /** What the user says: the recogniser's result, or (nothing said) speech not understood. */
    private fun say(text: String) {
        val recogniser = recogniser()?.takeIf { listening } ?: return out.println("no app listens")
        listening = false
        recogniser.triggerOnEndOfSpeech()
        if (text.isEmpty()) recogniser.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        else recogniser.triggerOnResults(android.os.Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) })
        settle(500)
    }

    /** Lets time pass for `millis`: the main looper's clock follows real time while background work runs. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            idle(Duration.ofMillis(50))
            Thread.sleep(50)
            followActivities()
        } while (System.currentTimeMillis() < end)
        idle(Duration.ZERO)
        listen()
        download()
        Push.deliver()
        followActivities()
        focusFront()
        frame()
    }

    private var frameBitmap: Bitmap? = null

    /** As the display does, the windows are drawn once time has passed, so view animations run (start, go on, end). */
    private fun frame() {
        val decor = top?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 } ?: return
        val bitmap = frameBitmap?.takeIf { it.width == decor.width && it.height == decor.height }
            ?: Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.RGB_565).also { frameBitmap = it }
        val canvas = Canvas(bitmap)
        roots().forEach { root -> runCatching { drawingNow(root); root.draw(canvas) } }
    }

    /** The frame's time that the views' animations read, as the view root sets it before it draws. */
    private fun drawingNow(root: View) {
        val info = ReflectionHelpers.getField<Any?>(root, "mAttachInfo") ?: return
        ReflectionHelpers.setField(info, "mDrawingTime", android.os.SystemClock.uptimeMillis())
    }

    /** Lets the app run until [done] holds (checked every 200 ms), at most [millis]; tells whether it holds. */
    fun settleUntil(millis: Long = 30_000, done: Host.() -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) settle(200)
        return done()
    }

    /** As the system's download manager does: a queued download is fetched to its destination, then announced. */
    private fun download() {
        val queued = ReflectionHelpers.getStaticField<Map<Long, android.app.DownloadManager.Request>>(
            org.robolectric.shadows.ShadowDownloadManager::class.java, "requestMap")
        for ((id, request) in queued.toMap()) {
            val shadow = shadowOf(request)
            if (shadow.status == android.app.DownloadManager.STATUS_SUCCESSFUL || shadow.status == android.app.DownloadManager.STATUS_FAILED) continue
            shadow.status = runCatching {
                File(shadow.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(java.net.URL(shadow.uri.toString()).readBytes())
                android.app.DownloadManager.STATUS_SUCCESSFUL
            }.getOrDefault(android.app.DownloadManager.STATUS_FAILED)
            app.sendBroadcast(Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id))
            idle(Duration.ZERO)
        }
    }

    /** As the window manager does: the front window has the window focus (keys go to it), the others not. */
    private fun focusFront() {
        val roots = roots()
        roots.forEach { root ->
            val front = root === roots.last()
            val viewRoot = root.viewRootImpl ?: return@forEach
            if (root.hasWindowFocus() != front) {
                ReflectionHelpers.callInstanceMethod<Any>(
                    viewRoot, "windowFocusChanged", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, front)
                )
            }
        }
        idle(Duration.ZERO)
    }

    private fun idle(time: Duration) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        if (!time.isZero) looper.idleFor(time)
    }

    /** Starts what the app started, and closes what it finished. */
    private fun followActivities() {
        // The activities below one that finished its affinity are closed (TvActivities), before what it started comes.
        repeat(stack.indexOfLast { (shadowOf(it.get()) as TvActivities).affinityFinished }) { stack.removeFirst().destroy() }
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            start(intent)
        }
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            stack.removeLast().pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: return
        if (name == "tv.video.Viewer") return out.println("[the TV's video app plays ${intent.data}]")
        val clearTask = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        // CLEAR_TOP with SINGLE_TOP: the running instance is brought to the front and gets the intent.
        val clearTop = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val running = stack.indexOfLast { it.get().javaClass.name == name }
        if (intent.flags and clearTop == clearTop && running >= 0) {
            val popped = stack.size > running + 1
            while (stack.size > running + 1) stack.removeLast().pause().stop().destroy()
            stack.last().apply { if (popped) restart() else pause() }.newIntent(intent).resume()
            return
        }
        val previous = stack.lastOrNull()
        previous?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val registered = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        // A receiver that the activity registered is the activity's (TvReceivers hands it the activity).
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver !in registered && it.context === controller.get().baseContext }
            .forEach { it.context = controller.get() }
        previous?.stop()
        if (clearTask) {
            stack.reversed().forEach { it.destroy() }
            stack.clear()
        }
        stack.addLast(controller)
    }

    /** The views of the windows on screen, the front one last (the activity's, then its dialogs). */
    private fun roots(): List<View> {
        val views = ReflectionHelpers.getField<ArrayList<View>>(WindowManagerGlobal.getInstance(), "mViews")
        val activity = top ?: return emptyList()
        val decor = activity.window.decorView
        return listOf(decor) + views.filter { it !== decor && it.isShown && it.windowToken != null && belongsTo(it, activity) }
    }

    private fun belongsTo(view: View, activity: Activity): Boolean =
        generateSequence(view.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity }

    private fun frontRoot(): View? = roots().lastOrNull()

    fun screen(): List<String> {
        val lines = mutableListOf<String>()
        val activity = top ?: return listOf("(no activity)")
        lines += "[${activity.javaClass.simpleName}]" + if (roots().size > 1) " + ${roots().size - 1} window(s) on top" else ""
        // Only the front window has the window focus: its focused view is the one the remote's keys reach.
        roots().let { roots -> roots.forEach { collect(it, lines, it === roots.last()) } }
        return lines
    }

    private fun collect(view: View, lines: MutableList<String>, front: Boolean) {
        if (!view.isShown) return
        val focused = front && view.isFocused
        val mark = if (focused) "> " else "  "
        when {
            view is EditText -> lines += mark + "[" + (view.text?.toString()?.ifEmpty { null } ?: view.hint ?: "") + "]"
            view is TextView && !view.text.isNullOrBlank() -> lines += mark + view.text.toString().replace('\n', ' ')
            focused -> lines += mark + "<" + name(view) + ">"
        }
        if (view is androidx.compose.ui.platform.ViewRootForTest) compose(view.semanticsOwner.unmergedRootSemanticsNode, lines, front && view.hasFocus(), false)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), lines, front)
    }

    /** A Compose screen's texts, as its semantics tell them; `>` marks those inside the focused node. */
    private fun compose(node: androidx.compose.ui.semantics.SemanticsNode, lines: MutableList<String>, front: Boolean, inFocus: Boolean) {
        val focused = inFocus || front && node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Focused) { false } == true
        node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }
            ?.forEach { lines += (if (focused) "> " else "  ") + it.text.replace('\n', ' ') }
        node.children.forEach { compose(it, lines, front, focused) }
    }

    /** As a screen reader says it: the description, else (a group) the texts shown inside it, else the id. */
    private fun name(view: View): String =
        view.contentDescription?.toString() ?: (view as? ViewGroup)?.let { texts(it).joinToString(" ").ifEmpty { null } }
            ?: runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() ?: view.javaClass.simpleName

    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).map { group.getChildAt(it) }.filter { it.isShown }
        .flatMap { if (it is TextView) listOfNotNull(it.text?.toString()?.ifBlank { null }) else (it as? ViewGroup)?.let(::texts).orEmpty() }

    private fun print() {
        out.println(screen().joinToString("\n"))
        out.flush()
    }

    private fun shot(file: File) {
        val decor = top?.window?.decorView ?: return
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        roots().forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            // As the window manager places a window smaller than the screen (a dialog): by its gravity, centred by default.
            (root.layoutParams as? android.view.WindowManager.LayoutParams)?.takeIf { root !== decor }?.let { params ->
                val frame = android.graphics.Rect()
                android.view.Gravity.apply(params.gravity.takeIf { it != 0 } ?: android.view.Gravity.CENTER,
                    root.width, root.height, android.graphics.Rect(0, 0, decor.width, decor.height), params.x, params.y, frame)
                at[0] = frame.left; at[1] = frame.top
            }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            drawingNow(root)
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("saved ${file.path}")
    }

    /** Pass-through decoders: each sample is handed on as it is, so playback advances without a codec. */
    private fun registerDecoders() {
        for (mime in listOf(MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_AUDIO_AAC)) {
            val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }
            val capabilities = org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format)
                .setIsEncoder(false)
                .apply {
                    if (mime.startsWith("video")) setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible))
                }
                .build()
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder().setName("host.passthrough.$mime").setCapabilities(capabilities).build()
            )
            ShadowMediaCodec.addDecoder(mime, ShadowMediaCodec.CodecConfig(512 * 1024, 512 * 1024) { input, output -> output.put(input) })
        }
    }
}

/**
 * As Android does when the app's process starts: the content providers that the manifest names are
 * created (the startup provider, Firebase's init provider), which Robolectric leaves out. The TV's push
 * service is there before Firebase starts.
 */
fun installProviders(app: android.app.Application) {
    Push.install(app)
    val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
    info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach { provider ->
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(provider.name) as Class<android.content.ContentProvider>, provider.authority)
    }
}

