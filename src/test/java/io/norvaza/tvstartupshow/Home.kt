package io.norvaza.tvstartupshow

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.StringReader
import org.junit.Assert.assertTrue
import stubs.host.Host
import stubs.server.BackendServer
import stubs.server.LATEST_VERSION

/** What the Host-driven tests share: the screen as one text, waiting for it, and the way to the home. */
val Host.text get() = screen().joinToString("\n")

/** Lets the app run until [done] holds (at most [millis], 30 s by default), then asserts it, telling the screen it ended on. */
fun Host.until(millis: Long = 30_000, done: Host.() -> Boolean) = settleUntil(millis, done).let { assertTrue(text, it) }

fun Host.on(screen: String) = until { top?.javaClass?.simpleName == screen }

/** The new version's push (its alert) is the front window: the server sends it once the app's token is new to it. */
val Host.newVersionInFront get() = screen().takeLast(2) == listOf("  Version $LATEST_VERSION is available.", "> OK")

/**
 * A TV switched on and led to the home (README): [user]'s, the profile that [profileKeys] choose (Main by
 * default), the changelog left. The news (OK), a trial account's dialog (OK), the update dialog (Back) and
 * the new version's push (OK) are closed as each comes to the front: only the front window marks its focus,
 * and its lines come last.
 * [hosts] collects it, to be switched off after the test.
 */
fun BackendServer.home(hosts: MutableList<Host>, user: String = "alice", vararg profileKeys: String = arrayOf("ok")) =
    Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(this).apply {
    hosts += this
    execute("type $url/get.php?username=$user&password=${user}123&type=m3u_plus")
    execute("down")
    execute("ok")
    until { "> <Main>" in text }
    profileKeys.forEach(::execute)
    on("ChangelogActivity")
    execute("back")
    var news = 0
    var updated = false
    var announced = false
    // Each news is marked read on the server before the next one shows: a busy machine takes its time.
    until(90_000) {
        when {
            screen().last().endsWith("Download") -> execute("back").also { updated = true }
            newVersionInFront -> execute("ok").also { announced = true }
            "> <OK>" in text || "> OK" in text -> execute("ok").also { news++ }
            "  OK" in screen() -> execute("down")
        }
        news >= 2 && updated && announced && "window(s) on top" !in screen().first() && "> <ProportionalMaterialCardView>" in text
    }
}
