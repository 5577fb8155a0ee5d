/*
 * End-to-end Robolectric tests boot the app in a Host against a fresh BackendServer, drive it with
 * remote-key commands and read the screen as text lines. The focused view's line starts with ">",
 * which is what focused returns. loggedIn() types an m3u_plus playlist URL carrying the test
 * account, confirms it and waits for the profile choice. Changes made on the screens are checked
 * on the server by serverProfiles(), which logs in over HTTP and lists the profiles, and most
 * tests then start the app again against the same server. Every Host created is recorded in hosts
 * and closed, together with the server, after each test.
 */
package io.norvaza.tvprofiles

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.norvaza.core.di.depsproviders.TvApplication
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.StringReader
import java.time.LocalDate
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.BackendServer

/** The profiles screens from the start, driven by the remote; what they change is kept by the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfilesTest {

    /**
     * A new server for each test instance, started at once and stopped by stop().
     */
    private val server = BackendServer().start()

    /**
     * Every host a test starts, including the restarts, so stop() can close them all.
     */
    private val hosts = mutableListOf<Host>()

    @After
    fun stop() {
        hosts.forEach { it.close() }
        server.stop()
    }

    /**
     * The host gets empty input and output that goes nowhere, so here it is driven only through
     * execute calls; every new host is recorded for stop().
     */
    private fun start() = Host(BufferedReader(StringReader("")), PrintStream(ByteArrayOutputStream())).boot(server).also { hosts += it }

    /**
     * The typed URL carries the account's username and password; down and ok confirm it, and "Add
     * profile" shows once the profile choice is up.
     */
    private fun loggedIn() = start()
        .keys("type ${server.url}/get.php?username=alice&password=alice123&type=m3u_plus", "down", "ok")
        .until("Add profile")

    /**
     * Runs the commands in order and returns the host, so calls can be chained.
     */
    private fun Host.keys(vararg commands: String) = apply { commands.forEach { execute(it) } }

    /** Lets the app run until [text] is on the screen (20 s at most). */
    private fun Host.until(text: String) = apply {
        // The deadline is 20 000 ms from now, on the wall clock.
        val end = System.currentTimeMillis() + 20_000
        // The screen is checked and then the app settles for 500 ms, repeated until the text shows
        // or the deadline passes.
        while (screen().none { text in it } && System.currentTimeMillis() < end) settle(500)
        // A failure's message is the whole screen dump, so the test report shows what was on
        // screen instead.
        assertTrue(screen().toString(), screen().any { text in it })
    }

    /** The front window's focused view. */
    private val Host.focused get() = screen().last { it.startsWith(">") }

    /** The account's profiles as the server keeps them, by name. */
    private fun serverProfiles(): Map<String, JsonObject> {
        // A separate HTTP client asks the server directly, without going through the app.
        val http = OkHttpClient()
        val form = FormBody.Builder().add("username", "alice").add("password", "alice123").build()
        // Posts the same credentials the app used; body!! fails the test if the login answer has
        // no body.
        val login = http.newCall(Request.Builder().url("${server.url}/login").post(form).build()).execute().body!!.string()
        // The access token is read from the login JSON and then sent as a Bearer header.
        val token = JsonParser.parseString(login).asJsonObject["access_token"].asString
        val profiles = http.newCall(Request.Builder().url("${server.url}/profiles").header("Authorization", "Bearer $token").build())
            .execute().body!!.string()
        // The "data" array is keyed by name; associateBy keeps the last one if two profiles share
        // a name.
        return JsonParser.parseString(profiles).asJsonObject["data"].asJsonArray.map { it.asJsonObject }.associateBy { it["name"].asString }
    }

    @Test
    fun aChosenProfileIsRememberedSoTheNextStartSkipsTheChoice() {
        val host = loggedIn()
        (ApplicationProvider.getApplicationContext<Application>() as TvApplication).applicationProvider.getSettingRepo().rememberProfile = true
        // The profile choice opens with Main focused, and Kids is one step to the right.
        assertEquals("> <Main>", host.focused)
        host.keys("right")
        assertEquals("> <Kids>", host.focused)
        // The first start of this version goes on to its changelog.
        host.keys("ok").until("What is new")
        // top is the host's front activity, and its class name proves the changelog opened.
        assertEquals("ChangelogActivity", host.top?.javaClass?.simpleName)

        // Closing the host and starting a new one against the same server tests what was
        // remembered.
        host.close()
        // The new start shows the changelog with no key pressed at all, so the profile choice was
        // skipped.
        assertEquals("ChangelogActivity", start().until("What is new").top?.javaClass?.simpleName)
    }

    @Test
    fun aKidsProfileIsCreatedWithItsAvatarAndBirthDate() {
        // Two steps right pass Main and Kids and reach Add profile.
        val host = loggedIn().keys("right 2")
        assertEquals("> <Add profile>", host.focused)
        host.keys("ok").until("[Name]")
        // A blank name is refused: OK takes no focus, so down from the switch reaches Cancel.
        host.keys("down", "down")
        assertEquals("> Cancel", host.focused)

        // Three ups lead back from Cancel to the avatar button.
        host.keys("up", "up", "up")
        assertEquals("> <Choose an avatar>", host.focused)
        // Right then ok picks an avatar on the avatar screen; the server check below expects a
        // file ending in avatar_2.png.
        host.keys("ok").until("<Avatar>").keys("right", "ok").until("[Name]")
        // After the name is typed, down and ok act on the next control, and one more down reaches
        // Date of birth.
        host.keys("type Tom", "down", "ok", "down")
        assertEquals("> <Date of birth>", host.focused)
        // The picker opens on today; the year column goes eight years back, then Set.
        host.keys("ok").until("Set").keys("right 2", "up 8", "ok", "ok")
        // These are the ratings for an eight-year-old; down then reaches OK.
        host.until("G, TV-G, TV-Y, PG, TV-Y7, TV-Y7-FV, TV-PG").keys("down")
        assertEquals("> OK", host.focused)
        // OK saves the profile and returns to the choice, where the new name shows.
        host.keys("ok").until("Tom")

        // getValue throws if the server has no profile of that name.
        val tom = serverProfiles().getValue("Tom")
        assertEquals("kids", tom["type"].asString)
        // The server keeps the birth date in ISO form, exactly eight years before today.
        assertEquals("${LocalDate.now().minusYears(8)}", tom["date_of_birth"].asString)
        // On failure, the message shows the avatar value the server actually stored.
        assertTrue(tom["avatar"].asString, tom["avatar"].asString.endsWith("avatar_2.png"))
        host.close()
        // The new profile is also listed after a new start of the app.
        loggedInAgain().until("Tom")
    }

    @Test
    fun anEditedNameReachesTheServer() {
        // Down on a card moves to its edit button.
        val host = loggedIn().keys("right", "down", "ok").until("Edit profile")
        // The edit screen opens with the name field focused, showing its current text.
        assertEquals("> [Kids]", host.focused)
        // The typed 2 is appended to the existing name, giving Kids2; two downs then reach OK.
        host.keys("type 2", "down", "down")
        assertEquals("> OK", host.focused)
        host.keys("ok").until("Kids2")

        // Exactly two names remain on the server, so the edit renamed Kids rather than adding a
        // new profile.
        assertEquals(setOf("Main", "Kids2"), serverProfiles().keys)
        host.close()
        loggedInAgain().until("Kids2")
    }

    @Test
    fun aDeletedProfileIsGoneFromTheServer() {
        // The edit screen has a Delete Profile button, and one down focuses it.
        val host = loggedIn().keys("right", "down", "ok").until("Delete Profile").keys("down")
        assertEquals("> <Delete Profile>", host.focused)
        host.keys("ok").until("Delete this profile?")
        // The confirm dialog focuses Keep Profile first, so ok without moving would keep the
        // profile.
        assertEquals("> Keep Profile", host.focused)
        host.keys("right")
        assertEquals("> Delete Profile", host.focused)
        // The deletion ends back on the profile choice.
        host.keys("ok").until("Who is watching?")

        // Only Main is left on the server.
        assertEquals(setOf("Main"), serverProfiles().keys)
        host.close()
        // After a new start, no line of the screen contains Kids.
        assertTrue(loggedInAgain().until("Add profile").screen().none { "Kids" in it })
    }

    @Test
    fun theNewProfilesDefaultAvatarComesFromTheServer() {
        // Two steps right reach Add profile, which opens the create screen.
        val host = loggedIn().keys("right 2", "ok").until("[Name]")
        // The avatar ImageView is looked up on the host's front activity.
        val avatar = host.top!!.findViewById<android.widget.ImageView>(R.id.avatar_image)
        // settleUntil must turn true, which happens once a drawable of positive width has loaded;
        // a missing drawable counts as width 0.
        assertTrue(host.settleUntil { (avatar.drawable?.intrinsicWidth ?: 0) > 0 })
    }

    @Test
    fun theAboutButtonTellsWhatProfilesAreAndContinueLeadsToTheChoice() {
        // Up from the profile cards reaches the About profiles button.
        val host = loggedIn().keys("up")
        assertEquals("> <About profiles>", host.focused)
        // The about text opens with Continue focused.
        host.keys("ok").until("A kids profile shows only what suits the child's age.")
        assertEquals("> Continue", host.focused)
        // Continue leads to the profile choice.
        host.keys("ok").until("Who is watching?")
    }

    /** A new start against the same server: the login is kept, so the profiles screen comes first. */
    private fun loggedInAgain() = start().until("Who is watching?")
}
