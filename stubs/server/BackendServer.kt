// Backend stand-in: the app's service, config host, feature flags, changelog, update and IP-lookup
// hosts in one HTTP server on this machine, for runs and tests (the app reaches it through the
// `norvaza.server` setting, see io.norvaza.core.datasource.utils.ServerSetting). It serves every
// endpoint of the app's Retrofit interfaces from the catalogue it ships (Catalogue.kt) and keeps
// each profile's favourites, recent items, history, ratings, reminders and search history in memory.
// Start: `main` with a port (and, if wanted, a token lifetime in seconds), e.g.
//   mvn -o -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.BackendServerKt -Dexec.arguments=8080
package stubs.server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The app's latest version: the update offers it and a push announces it. */
const val LATEST_VERSION = 241013

fun main(args: Array<String>) {
    val lifetime = args.getOrNull(1)?.toLong()?.times(1000) ?: (12 * 3600 * 1000L)
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080, lifetime).start()
    println("Backend stand-in on ${server.url} (run the app with -Dnorvaza.server=${server.url})")
}

/**
 * tokenLifetimeMillis: how long a login's token stays valid; a call with an older one answers 401.
 * reminderLeadMillis: how long before its programme starts a reminder is pushed (the `push.lead` setting,
 * in seconds; five minutes by default).
 */
class BackendServer(
    port: Int = 0,
    private val tokenLifetimeMillis: Long = 12 * 3600 * 1000L,
    private val reminderLeadMillis: Long = (System.getProperty("push.lead")?.toLong() ?: 300) * 1000,
) {

    /** The push service that delivers a message to the device with a token (the TV host's); none by default. */
    var push: (token: String, data: Map<String, String>) -> Unit = { _, _ -> }

    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    /** The catalogue's clock: programmes and events are placed around the server's start. */
    private val startedAt = System.currentTimeMillis() / 3_600_000 * 3_600_000

    fun start(): BackendServer = apply {
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        http.start()
        clock.scheduleWithFixedDelay({ synchronized(this) { pushReminders() } }, 1, 1, TimeUnit.SECONDS)
    }

    fun stop() {
        clock.shutdownNow()
        http.stop(0)
    }

    // ---------------------------------------------------------------- push messages

    private val pushed = mutableSetOf<String>()

    /** Each reminder once, [reminderLeadMillis] before its programme starts, to the token its account holds. */
    private fun pushReminders() {
        val now = System.currentTimeMillis()
        val time = utc("yyyy-MM-dd'T'HH:mm:ss")
        for (account in accounts.values) for ((number, state) in account.states) for (reminder in state.reminders) {
            val token = account.notificationToken ?: continue
            val start = reminder["start_time"]?.toString()?.removeSuffix("Z") ?: continue
            val startsAt = time.parse(start).time
            if (startsAt - reminderLeadMillis > now || startsAt <= now || !pushed.add("reminder:${reminder["id"]}")) continue
            push(token, mapOf("push_category" to "channel_reminder", "profile_number" to number.toString(),
                "epg_id" to reminder["epg_id"].toString(), "epg_title" to reminder["epg_title"].toString(),
                "program_title" to reminder["program_title"].toString(), "start_time" to start))
        }
    }

    /** A token learned: the latest version is announced to it once, and a subscription that ends within a day. */
    private fun learned(account: Account, token: String) {
        account.notificationToken = token
        if (!pushed.add("token:$token")) return
        push(token, mapOf("push_category" to "new_version", "new_version" to LATEST_VERSION.toString()))
        val expires = expiry(account.user)
        if (expires - System.currentTimeMillis() in 0..86_400_000L) push(token, mapOf("push_category" to "expiration_date",
            "exp_date" to utc("yyyy-MM-dd'T'HH:mm:ss").format(Date(expires)), "web_site" to account.user.resellerWebsite))
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val reply = try {
            val route = routes.firstNotNullOfOrNull { route ->
                route.regex.matchEntire(path)?.takeIf { route.method == exchange.requestMethod }?.let { route to it }
            }
            if (route == null) Reply.error(404, "No such endpoint")
            else synchronized(this) { route.first.handle(Call(exchange, route.second.groupValues.drop(1))) }
        } catch (failure: Failure) {
            failure.reply
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    // ---------------------------------------------------------------- accounts and profile state

    private class Session(val user: User, val expiresAt: Long)

    private class ProfileRow(
        val number: Int, var name: String, var avatar: String, val type: String, val dateOfBirth: String?,
        var settings: JsonObject? = null
    )

    /** One profile's own lists; keys are "<type>:<id>" (types movie, tvshow, livetv, event, episode). */
    private class ProfileState {
        val favorites = mutableMapOf<String, MutableList<String>>()
        val recent = mutableMapOf<String, MutableList<String>>()
        val progress = mutableMapOf<String, Pair<Int, Boolean>>()
        val lastEpisode = mutableMapOf<String, String>()
        val ratings = mutableMapOf<String, Int>()
        val reminders = mutableListOf<Map<String, Any?>>()
        val searches = mutableListOf<Pair<String, String>>()
        val viewedNews = mutableSetOf<Int>()

        /** [id] of [type] was played: it comes first in the recent items (the last 20 kept). */
        fun played(type: String, id: String) = recent.getOrPut(type) { mutableListOf() }.run {
            remove(id); add(id); if (size > 20) removeAt(0)
        }
    }

    private inner class Account(val user: User) {
        val profiles = Catalogue.profiles.map {
            ProfileRow(it.number, it.name, image("avatars/${it.avatar}"), it.type, it.dateOfBirth)
        }.toMutableList()
        val states = mutableMapOf<Int, ProfileState>()
        var notificationToken: String? = null
    }

    private val tokens = mutableMapOf<String, Session>()
    private val accounts = mutableMapOf<Int, Account>()
    private var nextReminder = 1
    private val base get() = url

    private fun account(call: Call): Account {
        val token = call.header("Authorization")?.substringAfterLast(' ')
        val session = tokens[token] ?: throw Failure(Reply.error(401, "Token expired"))
        if (session.expiresAt < System.currentTimeMillis()) {
            tokens.remove(token)
            throw Failure(Reply.error(401, "Token expired"))
        }
        checkSubscription(session.user)
        return accounts.getOrPut(session.user.id) { Account(session.user) }
    }

    private fun state(call: Call): ProfileState {
        val account = account(call)
        val number = call.header("X-API-PROFILE")?.toIntOrNull() ?: 1
        return account.states.getOrPut(number) { ProfileState() }
    }

    private fun checkSubscription(user: User) {
        if (user.expired) throw Failure(
            Reply.error(402, "Your subscription has expired", mapOf("retail_website" to user.resellerWebsite))
        )
    }

    private fun user(username: String?, password: String?): User {
        val user = Catalogue.users.firstOrNull { it.username == username && it.password == password }
            ?: throw Failure(Reply.error(400, "Wrong username or password"))
        checkSubscription(user)
        return user
    }

    private fun login(user: User): Reply {
        val token = UUID.randomUUID().toString()
        tokens[token] = Session(user, System.currentTimeMillis() + tokenLifetimeMillis)
        accounts.getOrPut(user.id) { Account(user) }
        return Reply.json(mapOf(
            "access_token" to token, "token_type" to "Bearer",
            "branding" to mapOf("color" to user.brandColor, "logo" to image("logo.png"))
        ))
    }

    // ---------------------------------------------------------------- the catalogue as JSON

    private fun image(name: String) = "$base/images/$name"

    private fun stream(type: String, id: String) = "$base/media/$type/$id.ts"

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun isoTime(millis: Long) = utc("yyyy-MM-dd'T'HH:mm:ss").format(Date(millis))

    private fun history(state: ProfileState, key: String) =
        state.progress[key]?.let { mapOf("seconds" to it.first, "watched" to it.second) }

    private fun category(c: Category, index: Int, trialAccessType: Int, type: String) = mapOf(
        "id" to c.id, "title" to c.title, "index" to index, "image_url" to image("$type-category-${c.id}.png"),
        "banner_url" to image("$type-category-${c.id}-banner.png"), "is_genre" to true, "has_items" to true,
        "trial_access_type" to trialAccessType
    )

    /** trial_access_type of each category by its place: 2 open to trial accounts, 1 their first items only, 0 closed. */
    private fun categories(list: List<Category>, type: String, popularOnly: Boolean) =
        mapOf("data" to list.withIndex().filter { !popularOnly || it.value.popular }
            .map { (i, c) -> category(c, i, 2 - i % 3, type) })

    private fun movie(m: Movie, state: ProfileState) = mapOf(
        "id" to m.id, "title" to m.title, "image_url" to image("movie-${m.id}.png"),
        "banner_url" to image("movie-${m.id}-banner.png"), "duration" to m.minutes * 60, "description" to m.description,
        "year" to m.year, "imdb_rating" to m.imdb, "imdb_votes" to m.votes, "creator" to m.director, "writer" to m.writer,
        "cast" to m.cast, "audio" to m.audio, "director" to m.director, "genres" to m.genres,
        "trailer_url" to stream("trailer", m.id), "favorite" to (state.favorites["movie"]?.contains(m.id) == true),
        "user_rating" to state.ratings["movie:${m.id}"], "age_rating" to m.ageRating,
        "history" to history(state, "movie:${m.id}")
    )

    private fun episodeDate(show: Show, season: Season, episode: Episode) =
        isoTime(startedAt - ((show.seasons.size - season.number) * 365L + (season.episodes.size - episode.number) * 7L) * 86_400_000)

    private fun show(s: Show, state: ProfileState, full: Boolean): Map<String, Any?> {
        val episodes = s.seasons.flatMap { season -> season.episodes.map { season to it } }
        val last = state.lastEpisode[s.id]?.let { id -> episodes.firstOrNull { it.second.id == id } }
        val watched = episodes.count { state.progress["episode:${it.second.id}"]?.second == true }
        return mapOf(
            "id" to s.id, "title" to s.title, "image_url" to image("tvshow-${s.id}.png"),
            "banner_url" to image("tvshow-${s.id}-banner.png"), "description" to s.description, "year" to s.year,
            "imdb_rating" to 7.5f, "imdb_votes" to 1000 + s.popularity * 10, "creator" to s.creator, "writer" to s.creator,
            "cast" to s.cast, "audio" to s.audio, "director" to s.creator, "genres" to s.genres,
            "trailer_url" to stream("trailer", s.id), "favorite" to (state.favorites["tvshow"]?.contains(s.id) == true),
            "user_rating" to state.ratings["tvshow:${s.id}"], "age_rating" to s.ageRating,
            "seasons_count" to s.seasons.size,
            "seasons" to if (!full) null else s.seasons.map { season ->
                mapOf("number" to season.number, "episodes" to season.episodes.map { e ->
                    mapOf("id" to e.id, "title" to e.title, "description" to e.description, "episode" to e.number,
                        "duration" to e.minutes * 60, "date" to episodeDate(s, season, e),
                        "image_url" to image("episode-${e.id}.png"), "history" to history(state, "episode:${e.id}"))
                })
            },
            "history" to mapOf(
                "episodes" to episodes.size, "full_watched_episodes" to watched,
                "data" to last?.let { (season, e) ->
                    val progress = state.progress["episode:${e.id}"]
                    mapOf("season" to season.number, "episode" to e.number, "seconds" to progress?.first,
                        "watched" to progress?.second, "looks_watched" to (watched == episodes.size))
                }
            )
        )
    }

    private fun event(e: Event, state: ProfileState) = mapOf(
        "id" to e.id, "title" to e.title, "date" to isoTime(startedAt + e.startHours * 3_600_000L),
        "duration" to e.minutes * 60, "favorite" to (state.favorites["event"]?.contains(e.id) == true),
        "category_id" to e.categories.first(), "history" to history(state, "event:${e.id}")
    )

    /** The channel's programmes from `from` to `to`, its shows in turn, slot after slot. */
    private fun programs(c: Channel, from: Long, to: Long): List<Map<String, Any?>> {
        val slot = c.slotMinutes * 60_000L
        val format = utc("yyyyMMddHHmmss")
        val first = Math.floorDiv(from - startedAt, slot)
        return (first until Math.floorDiv(to - startedAt - 1, slot) + 1).map { n ->
            val start = startedAt + n * slot
            val title = c.shows[Math.floorMod(n + c.number, c.shows.size.toLong()).toInt()]
            mapOf("title" to title, "desc" to "$title on ${c.title}.", "start" to format.format(Date(start)),
                "stop" to format.format(Date(start + slot)))
        }
    }

    private fun channel(c: Channel, state: ProfileState, fullGuide: Boolean): Map<String, Any?> {
        val now = System.currentTimeMillis()
        return mapOf(
            "id" to c.id, "title" to c.title, "image_url" to image("livetv-${c.id}.png"),
            "favorite" to (state.favorites["livetv"]?.contains(c.id) == true), "url" to stream("livetv", c.id),
            if (fullGuide) "tv_guide" to programs(c, now - 12 * 3_600_000L, now + 24 * 3_600_000L)
            else "programs" to programs(c, now, now + 3 * 3_600_000L)
        )
    }

    private fun <T> page(items: List<T>, call: Call, offsetIndex: Int, limitIndex: Int): List<T> =
        items.drop(call.int(offsetIndex)).take(call.int(limitIndex))

    private fun range(items: List<Any?>, call: Call, offsetIndex: Int, limitIndex: Int) =
        mapOf("total" to items.size, "data" to page(items, call, offsetIndex, limitIndex))

    private fun <T> inCategory(items: List<T>, id: Int, categories: (T) -> List<Int>) =
        if (id == 0) items else items.filter { id in categories(it) }

    /** With use_lang_limits, only items in one of the profile's enabled audio languages. */
    private fun <T> languageLimited(items: List<T>, call: Call, audio: (T) -> List<String>): List<T> {
        if (call.query["use_lang_limits"] != "true") return items
        val enabled = account(call).profiles.firstOrNull { it.number == (call.header("X-API-PROFILE")?.toIntOrNull() ?: 1) }
            ?.settings?.getAsJsonArray("enabled_langs")?.map { it.asString }
        return if (enabled.isNullOrEmpty()) items else items.filter { item -> audio(item).any { it in enabled } }
    }

    private fun movieById(id: String) = Catalogue.movies.firstOrNull { it.id == id }
    private fun showById(id: String) = Catalogue.shows.firstOrNull { it.id == id }
    private fun eventById(id: String) = Catalogue.events.firstOrNull { it.id == id }
    private fun channelById(id: String) = Catalogue.channels.firstOrNull { it.id == id }
    private fun episodeById(id: String) = Catalogue.shows.flatMap { it.seasons }.flatMap { it.episodes }.firstOrNull { it.id == id }

    /** The JSON item of a type and id, or null when there is none. */
    private fun item(type: String, id: String, state: ProfileState, call: Call): Map<String, Any?>? = when (type) {
        "movie" -> movieById(id)?.let { movie(it, state) }
        "tvshow" -> showById(id)?.let { show(it, state, call.header("X-API-Version") == "V2") }
        "livetv" -> channelById(id)?.let { channel(it, state, false) }
        "event" -> eventById(id)?.let { event(it, state) }
        else -> throw Failure(Reply.error(404, "No such type"))
    }

    private fun exists(type: String, id: String) = when (type) {
        "movie" -> movieById(id) != null
        "tvshow" -> showById(id) != null
        "livetv" -> channelById(id) != null
        "event" -> eventById(id) != null
        "episode" -> episodeById(id) != null
        else -> false
    } || throw Failure(Reply.error(404, "No such item"))

    private val ok get() = Reply.json(emptyMap<String, Any>())

    private fun seconds(call: Call) = call.field("seconds").toIntOrNull() ?: throw Failure(Reply.error(400, "Bad seconds"))

    private fun profileJson(account: Account, p: ProfileRow) = mapOf(
        "user_id" to account.user.id, "profile_number" to p.number, "name" to p.name, "avatar" to p.avatar,
        "type" to p.type, "date_of_birth" to p.dateOfBirth, "settings" to (p.settings ?: JsonObject())
    )

    private fun profileRow(call: Call, account: Account) = account.profiles.firstOrNull { it.number == call.int(0) }
        ?: throw Failure(Reply.error(404, "No such profile"))

    private fun expiry(u: User) = startedAt + u.hoursLeft * 3_600_000L

    private fun userJson(u: User): Map<String, Any?> {
        val registered = startedAt - 400L * 86_400_000
        val expires = expiry(u)
        val date = utc("yyyy-MM-dd")
        val type = if (u.accountType == 99) "Trial" else "Premium"
        return mapOf(
            "id" to u.id, "free_access" to false, "username" to u.username, "active" to !u.expired, "owner" to 1,
            "account_type" to u.accountType, "account_name" to type, "ip" to "127.0.0.1",
            "registered_date" to date.format(Date(registered)), "expiration_date" to date.format(Date(expires)),
            "registered_timestamp" to registered / 1000, "expiration_timestamp" to expires / 1000,
            "allow_download" to u.allowDownload, "on_vip_servers" to false,
            "display" to mapOf("username" to u.username, "registered_date" to date.format(Date(registered)),
                "expiration_date" to date.format(Date(expires)), "reseller" to u.reseller,
                "reseller_website" to u.resellerWebsite, "account_type" to type, "ip" to "127.0.0.1", "country" to u.country),
            "geo" to mapOf("ip" to "127.0.0.1", "as" to "AS0 Stand-in", "country" to u.country, "country_name" to u.country,
                "city_name" to "Loopback", "timezone" to "UTC", "latitude" to "0", "longitude" to "0")
        )
    }

    private fun changelog(entry: ChangelogEntry) = mapOf(
        "mainScreen" to mapOf("description" to "What is new in ${entry.version}", "imageURL" to image("changelog-${entry.version}.png")),
        "descriptionScreens" to entry.features.map { (title, text) ->
            mapOf("title" to title, "description" to text, "imageURL" to image("changelog-$title.png"))
        },
        "allFeaturesDescription" to mapOf("versionNumber" to entry.version, "releaseDate" to entry.date,
            "featuresDescription" to entry.features.map { (title, text) -> mapOf("title" to title, "feature" to text) })
    )

    private fun xmltv(channels: List<Channel>): String {
        val now = System.currentTimeMillis()
        return buildString {
            append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n")
            channels.forEach { c -> append("  <channel id=\"${c.id}\"><display-name>${c.title}</display-name></channel>\n") }
            channels.forEach { c ->
                programs(c, now - 3 * 3_600_000L, now + 12 * 3_600_000L).forEach { p ->
                    append("  <programme start=\"${p["start"]} +0000\" stop=\"${p["stop"]} +0000\" channel=\"${c.id}\">")
                    append("<title>${p["title"]}</title><desc>${p["desc"]}</desc></programme>\n")
                }
            }
            append("</tv>\n")
        }
    }

    private fun m3u(stream: (Channel) -> String) = buildString {
        append("#EXTM3U\n")
        Catalogue.channels.forEach { c ->
            val group = Catalogue.liveTvCategories.first { it.id == c.categories.first() }.title
            append("#EXTINF:-1 tvg-id=\"${c.id}\" tvg-name=\"${c.title}\" tvg-logo=\"${image("livetv-${c.id}.png")}\" group-title=\"$group\",${c.title}\n")
            append(stream(c) + "\n")
        }
    }

    private val streams = mutableMapOf<Int, ByteArray>()

    private fun colorOf(name: String): Int {
        val id = Regex("\\d+").find(name)?.value
        return Catalogue.movies.firstOrNull { it.id == id }?.color ?: Catalogue.shows.firstOrNull { it.id == id }?.color
            ?: Catalogue.events.firstOrNull { it.id == id }?.color ?: Catalogue.channels.firstOrNull { it.id == id }?.color
            ?: (name.hashCode() and 0x7F7F7F)
    }

    private fun png(name: String) = Reply.bytes(
        if (name.contains("banner")) Media.png(colorOf(name), 128, 72) else Media.png(colorOf(name)), "image/png"
    )

    /** Favourites (newest first) in the order asked: "alphabetic" (A to Z, "desc" Z to A), "released_date" (newest first) or as added. */
    private fun ordered(items: List<Map<String, Any?>>, call: Call) = when (call.query["order"]) {
        "alphabetic" -> items.sortedBy { (it["title"] as String).lowercase() }.let { if (call.query["sort"] == "desc") it.reversed() else it }
        "released_date" -> items.sortedByDescending { (it["year"] ?: it["date"]).toString() }
        else -> items
    }

    private fun search(items: List<Pair<Map<String, Any?>, Pair<String, Int>>>, call: Call): Reply {
        val query = call.query["query"].orEmpty()
        val found = items.filter { it.second.first.contains(query, ignoreCase = true) }
        val sorted = when (call.query["order"]) {
            "alphabetic" -> found.sortedBy { it.second.first.lowercase() }
            "released_date" -> found.sortedBy { it.second.second }
            else -> found
        }.let { if (call.query["sort"] == "desc") it.reversed() else it }
        return Reply.json(range(sorted.map { it.first }, call, 0, 1))
    }

    // ---------------------------------------------------------------- the endpoints

    private val routes: List<Route> = listOf(
        // account
        Route("POST", "login") { call ->
            val user = user(call.form["username"], call.form["password"])
            if (user.redirectHost != null && call.host != user.redirectHost) Reply.redirect("https://${user.redirectHost}/login")
            else login(user)
        },
        Route("POST", "token/refresh") { call ->
            val user = account(call).user
            tokens.remove(call.header("Authorization")?.substringAfterLast(' '))
            login(user)
        },
        Route("GET", "user") { call -> Reply.json(userJson(account(call).user)) },
        Route("POST", "user/notification_token") { call -> learned(account(call), call.field("token")); ok },
        Route("POST", "logout") { call -> account(call); tokens.remove(call.header("Authorization")?.substringAfterLast(' ')); ok },
        Route("POST", "reseller/{application_id}") { call ->
            val username = call.json?.asJsonObject?.get("username")?.takeIf { !it.isJsonNull }?.asString
            val user = Catalogue.users.firstOrNull { it.username == username } ?: throw Failure(Reply.error(404, "Unknown account"))
            Reply.json(mapOf("domain" to (user.redirectHost ?: user.service)))
        },

        // profiles
        Route("GET", "profiles") { call ->
            val account = account(call)
            Reply.json(mapOf("message" to null, "data" to account.profiles.map { profileJson(account, it) }))
        },
        Route("GET", "profiles/avatars") { call -> account(call); Reply.json(mapOf("data" to Catalogue.avatars.map { image("avatars/$it") })) },
        Route("POST", "profiles") { call ->
            val account = account(call)
            if (account.profiles.size >= 5) throw Failure(Reply.error(400, "No more profiles"))
            val row = ProfileRow((account.profiles.maxOfOrNull { it.number } ?: 0) + 1, call.field("name"),
                call.field("avatar"), call.field("type"), call.form["date_of_birth"])
            account.profiles += row
            Reply.json(mapOf("message" to null, "data" to listOf(profileJson(account, row))))
        },
        Route("PUT", "profiles/{profile_number}") { call ->
            profileRow(call, account(call)).apply { name = call.field("name"); avatar = call.field("avatar") }
            ok
        },
        Route("PUT", "profiles/{profile_number}/settings") { call ->
            profileRow(call, account(call)).settings = call.json?.asJsonObject ?: throw Failure(Reply.error(400, "No settings"))
            ok
        },
        Route("DELETE", "profiles/{profile_number}") { call ->
            val account = account(call)
            account.profiles.remove(profileRow(call, account))
            account.states.remove(call.int(0))
            ok
        },
        Route("DELETE", "profiles/{profile_number}/info") { call ->
            val account = account(call)
            profileRow(call, account)
            account.states.remove(call.int(0))
            ok
        },

        // info: categories and items
        Route("GET", "languages") { call ->
            account(call)
            Reply.json(mapOf("data" to Catalogue.languages.withIndex().map { (i, l) -> mapOf("id" to i + 1, "label" to l.first, "name" to l.second) }))
        },
        Route("GET", "info/movie/categories") { call -> account(call); Reply.json(categories(Catalogue.movieCategories, "movie", false)) },
        Route("GET", "popular/movie/categories/0/99") { call -> account(call); Reply.json(categories(Catalogue.movieCategories, "movie", true)) },
        Route("GET", "info/tvshow/categories") { call -> account(call); Reply.json(categories(Catalogue.showCategories, "tvshow", false)) },
        Route("GET", "popular/tvshow/categories/0/99") { call -> account(call); Reply.json(categories(Catalogue.showCategories, "tvshow", true)) },
        Route("GET", "info/livetv/categories") { call -> account(call); Reply.json(categories(Catalogue.liveTvCategories, "livetv", false)) },
        Route("GET", "popular/livetv/categories/0/99") { call -> account(call); Reply.json(categories(Catalogue.liveTvCategories, "livetv", true)) },
        Route("GET", "event/categories") { call -> account(call); Reply.json(categories(Catalogue.eventCategories, "event", false)) },
        Route("GET", "popular/event/categories/0/99") { call -> account(call); Reply.json(categories(Catalogue.eventCategories, "event", true)) },
        Route("GET", "info/movie/items/{category_id}/{offset}/{limit}") { call ->
            val state = state(call)
            val movies = languageLimited(inCategory(Catalogue.movies, call.int(0)) { it.categories }, call) { it.audio }
            Reply.json(range(movies.sortedByDescending { it.popularity }.map { movie(it, state) }, call, 1, 2))
        },
        Route("GET", "info/movie/{ids}") { call ->
            val state = state(call)
            Reply.json(mapOf("data" to call.ids(0).mapNotNull { id -> movieById(id)?.let { movie(it, state) } }))
        },
        Route("GET", "info/tvshow/items/{category_id}/{offset}/{limit}") { call ->
            val state = state(call)
            val shows = languageLimited(inCategory(Catalogue.shows, call.int(0)) { it.categories }, call) { it.audio }
            Reply.json(range(shows.sortedByDescending { it.popularity }.map { show(it, state, false) }, call, 1, 2))
        },
        Route("GET", "info/tvshows/{ids}") { call ->
            val state = state(call)
            val full = call.header("X-API-Version") == "V2"
            Reply.json(mapOf("data" to call.ids(0).mapNotNull { id -> showById(id)?.let { show(it, state, full) } }))
        },
        Route("GET", "info/livetv/categories/{ids}/{offset}/{limit}/{sort_type}") { call ->
            val state = state(call)
            val ids = call.ids(0).map { it.toIntOrNull() ?: throw Failure(Reply.error(400, "Bad category")) }
            val channels = Catalogue.channels.filter { c -> 0 in ids || c.categories.any { it in ids } }
                .sortedBy { it.number }.let { if (call.param(3) == "desc") it.reversed() else it }
            val full = call.query["include_full_tv_guide"] == "true"
            Reply.json(mapOf("data" to page(channels, call, 1, 2).map { channel(it, state, full) }))
        },
        Route("GET", "info/livetv/epg/{epg_ids}") { call ->
            val state = state(call)
            Reply.json(mapOf("data" to call.ids(0).mapNotNull { id -> channelById(id)?.let { channel(it, state, false) } }))
        },
        Route("GET", "event/files/{category_id}/{offset}/{limit}") { call ->
            val state = state(call)
            val events = inCategory(Catalogue.events, call.int(0)) { it.categories }.sortedBy { it.startHours }
            Reply.json(mapOf("data" to page(events, call, 1, 2).map { event(it, state) }))
        },
        Route("GET", "event/{ids}") { call ->
            val state = state(call)
            Reply.json(mapOf("data" to call.ids(0).mapNotNull { id -> eventById(id)?.let { event(it, state) } }))
        },

        // guide
        Route("GET", "epg/{epg_ids}") { call ->
            state(call)
            val now = System.currentTimeMillis()
            Reply.json(mapOf("data" to call.ids(0).mapNotNull { id ->
                channelById(id)?.let { mapOf("epg_id" to it.id, "programs" to programs(it, now - 12 * 3_600_000L, now + 24 * 3_600_000L)) }
            }))
        },
        Route("GET", "epg/{category_id}/{timezone}/{slice}") { call -> state(call); Reply.json(mapOf("link" to "$base/xmltv/${call.int(0)}.xml")) },
        Route("GET", "xmltv/{category}") { call ->
            val id = call.param(0).substringBefore('.').toIntOrNull() ?: 0
            Reply.text(xmltv(inCategory(Catalogue.channels, id) { it.categories }), "application/xml; charset=utf-8")
        },

        // favourites, recent, history, ratings, reminders
        Route("GET", "favorites/{type}/{offset}/{limit}") { call ->
            val state = state(call)
            val type = call.param(0)
            val items = state.favorites[type].orEmpty().reversed().mapNotNull { item(type, it, state, call) }
            Reply.json(range(ordered(items, call), call, 1, 2))
        },
        Route("POST", "favorites/{type}/{id}") { call ->
            val state = state(call)
            exists(call.param(0), call.param(1))
            state.favorites.getOrPut(call.param(0)) { mutableListOf() }.apply { remove(call.param(1)); add(call.param(1)) }
            ok
        },
        Route("DELETE", "favorites/{type}/{id}") { call -> state(call).favorites[call.param(0)]?.remove(call.param(1)); ok },
        Route("GET", "recent/{type}") { call ->
            val state = state(call)
            val type = call.param(0)
            Reply.json(mapOf("data" to state.recent[type].orEmpty().reversed().mapNotNull { item(type, it, state, call) }))
        },
        Route("POST", "recent/{type}/{id}") { call ->
            val state = state(call)
            exists(call.param(0), call.param(1))
            state.played(call.param(0), call.param(1))
            ok
        },
        Route("DELETE", "recent/{type}/{id}") { call -> state(call).recent[call.param(0)]?.remove(call.param(1)); ok },
        Route("DELETE", "recent") { call -> state(call).recent.clear(); ok },
        Route("POST", "history/movie/{id}") { call ->
            val state = state(call)
            exists("movie", call.param(0))
            state.progress["movie:${call.param(0)}"] = seconds(call) to (call.field("watched") == "true")
            state.played("movie", call.param(0))
            ok
        },
        Route("POST", "history/event/{id}") { call ->
            val state = state(call)
            exists("event", call.param(0))
            state.progress["event:${call.param(0)}"] = seconds(call) to (call.field("watched") == "true")
            state.played("event", call.param(0))
            ok
        },
        Route("POST", "history/tvshow/{tvshow_id}/{season}/{episode}") { call ->
            val state = state(call)
            val episode = showById(call.param(0))?.seasons?.firstOrNull { it.number == call.int(1) }
                ?.episodes?.firstOrNull { it.number == call.int(2) } ?: throw Failure(Reply.error(404, "No such episode"))
            state.progress["episode:${episode.id}"] = seconds(call) to (call.field("watched") == "true")
            state.lastEpisode[call.param(0)] = episode.id
            state.played("tvshow", call.param(0))
            ok
        },
        Route("POST", "history/tvshow/{tvshow_id}/{season}") { call ->
            val state = state(call)
            val season = showById(call.param(0))?.seasons?.firstOrNull { it.number == call.int(1) }
                ?: throw Failure(Reply.error(404, "No such season"))
            val watched = call.field("watched") == "true"
            season.episodes.forEach { e -> state.progress["episode:${e.id}"] = (if (watched) e.minutes * 60 else 0) to watched }
            ok
        },
        Route("POST", "history/search") { call ->
            val state = state(call)
            val entry = call.field("keyword") to call.field("type")
            state.searches.remove(entry)
            state.searches.add(entry)
            ok
        },
        Route("DELETE", "history/search/all") { call -> state(call).searches.clear(); ok },
        Route("DELETE", "history/search") { call -> state(call).searches.remove(call.field("keyword") to call.field("type")); ok },
        Route("POST", "rating/{type}/{id}") { call ->
            val state = state(call)
            exists(call.param(0), call.param(1))
            val rating = call.field("rating").toIntOrNull()?.takeIf { it in 1..10 } ?: throw Failure(Reply.error(400, "Bad rating"))
            state.ratings["${call.param(0)}:${call.param(1)}"] = rating
            ok
        },
        Route("DELETE", "rating/{type}/{id}") { call -> state(call).ratings.remove("${call.param(0)}:${call.param(1)}"); ok },
        Route("GET", "reminders") { call -> Reply.json(mapOf("data" to state(call).reminders)) },
        Route("POST", "reminders") { call ->
            val state = state(call)
            val body = call.json?.asJsonObject ?: throw Failure(Reply.error(400, "No reminder"))
            fun text(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString
            val epgId = text("epg_id") ?: throw Failure(Reply.error(400, "Missing epg_id"))
            if (state.reminders.any { it["epg_id"] == epgId && it["start_time"] == text("start_time")?.plus("Z") })
                throw Failure(Reply.error(400, "Reminder exists"))
            val reminder = mapOf(
                "id" to (nextReminder++).toString(), "epg_id" to epgId, "epg_title" to (text("epg_title") ?: ""),
                "epg_image_url" to text("epg_image_url"), "program_title" to text("program_title"),
                "program_description" to text("program_description"),
                "start_time" to text("start_time")?.plus("Z"), "stop_time" to text("stop_time")?.plus("Z")
            )
            state.reminders += reminder
            Reply.json(reminder)
        },
        Route("DELETE", "reminders/{id}") { call ->
            if (!state(call).reminders.removeIf { it["id"] == call.param(0) }) throw Failure(Reply.error(404, "No such reminder"))
            ok
        },

        // search
        Route("GET", "search/movie/{offset}/{limit}") { call ->
            val state = state(call)
            search(Catalogue.movies.map { movie(it, state) to (it.title to it.year) }, call)
        },
        Route("GET", "search/tvshow/{offset}/{limit}") { call ->
            val state = state(call)
            search(Catalogue.shows.map { show(it, state, false) to (it.title to it.year) }, call)
        },
        Route("GET", "search/event/{offset}/{limit}") { call ->
            val state = state(call)
            search(Catalogue.events.map { event(it, state) to (it.title to it.startHours) }, call)
        },
        Route("GET", "search/livetv/{offset}/{limit}") { call ->
            val state = state(call)
            search(Catalogue.channels.map { channel(it, state, false) to (it.title to it.number) }, call)
        },

        // playing: stream links, subtitles, side links, the media files
        Route("GET", "play/{type}/{id}") { call ->
            state(call)
            exists(call.param(0), call.param(1))
            Reply.json(mapOf("link" to stream(call.param(0), call.param(1))))
        },
        Route("GET", "side/{type}/{id}") { call -> Reply.json(mapOf("link" to stream(call.param(0), call.param(1)))) },
        Route("GET", "subtitles/{type}/{id}") { call ->
            state(call)
            val audio = when (call.param(0)) {
                "movie" -> movieById(call.param(1))?.audio
                "episode" -> Catalogue.shows.firstOrNull { s -> s.seasons.any { se -> se.episodes.any { it.id == call.param(1) } } }?.audio
                else -> null
            } ?: throw Failure(Reply.error(404, "No such item"))
            Reply.json(mapOf("data" to audio.map { mapOf("language" to it, "url" to "$base/media/subtitles/${call.param(0)}/${call.param(1)}/$it.srt") }))
        },
        Route("GET", "media/subtitles/{type}/{id}/{file}") { call ->
            val title = movieById(call.param(1))?.title ?: episodeById(call.param(1))?.title ?: "Stand-in"
            Reply.text(Media.srt("$title [${call.param(2).substringBefore('.')}]", 30), "application/x-subrip; charset=utf-8")
        },
        // Two minutes: long enough to play a movie past the 30 s after which its details offer to resume.
        Route("GET", "media/{type}/{file}") { call -> Reply.bytes(streams.getOrPut(120) { Media.transportStream(120) }, "video/mp2t") },
        Route("GET", "live/{username}/{password}/{file}") { call ->
            user(call.param(0), call.param(1))
            Reply.bytes(streams.getOrPut(30) { Media.transportStream(30) }, "video/mp2t")
        },
        Route("GET", "images/*") { call -> png(call.params[0]) },
        Route("GET", "default_new.png") { png("default_new") },
        Route("GET", "kids.png") { png("kids") },

        // news and QR codes
        Route("GET", "news") { call ->
            val state = state(call)
            Reply.json(mapOf("data" to Catalogue.news.filter { it.id !in state.viewedNews }.map { n ->
                mapOf("id" to n.id, "title" to n.title, "text" to n.text, "image_url" to if (n.withImage) image("news-${n.id}.png") else null,
                    "date_from" to isoTime(startedAt - 86_400_000L), "date_to" to isoTime(startedAt + 30 * 86_400_000L),
                    "type" to n.type, "payload" to n.qrText?.let { mapOf("qr_code_payload_url" to "$base/qr/${n.id}") })
            }))
        },
        Route("POST", "news/{id}/view") { call -> state(call).viewedNews += call.int(0); ok },
        Route("GET", "qr/{id}") { call ->
            account(call)
            val news = Catalogue.news.firstOrNull { it.id == call.int(0) && it.qrText != null } ?: throw Failure(Reply.error(404, "No such code"))
            Reply.json(mapOf("link" to news.qrText))
        },

        // link login: the M3U playlist of an account
        Route("GET", "get.php") { call ->
            val user = user(call.query["username"], call.query["password"])
            Reply.text(m3u { "$base/live/${user.username}/${user.password}/${it.id}.ts" }, "audio/x-mpegurl; charset=utf-8")
        },
        // a public playlist: a link without an account's credentials
        Route("GET", "playlist.m3u") { Reply.text(m3u { stream("live", it.id) }, "audio/x-mpegurl; charset=utf-8") },

        // the fixed hosts: changelog, feature flags, app update, IP lookup
        Route("GET", "ssh/android/{version}/{file}") { call ->
            val version = call.param(0).replace("-", ".")
            val entry = Catalogue.changelogs.firstOrNull { it.version == version || it.version.replace(".", "-") == call.param(0) }
                ?: throw Failure(Reply.error(404, "No changelog for $version"))
            Reply.json(changelog(entry))
        },
        Route("GET", "ssh/android/{file}") { call ->
            if (call.param(0) == "output.json") Reply.json(mapOf("versions" to Catalogue.changelogs.map { it.version }))
            else Reply.json(mapOf("changelogs" to Catalogue.changelogs.reversed().map { changelog(it) }))
        },
        Route("GET", "api/v4/projects/{project}/feature_flags") { call ->
            if (call.header("PRIVATE-TOKEN").isNullOrBlank()) throw Failure(Reply.error(401, "401 Unauthorized"))
            // Any non-blank PRIVATE-TOKEN is accepted, and the same flag list comes back for every
            // project path. Each flag carries only its name and its active state, in one unpaged
            // list. GitLab's feature-flag API does more: it answers 401 for a token it does not
            // know, serves each project's own flags, and gives more fields per flag, such as
            // version, description and strategies.
            Reply.json(Catalogue.featureFlags.map { (name, active) -> mapOf("name" to name, "active" to active) })
        },
        Route("GET", "update/version.json") { call ->
            Reply.json(mapOf("version" to LATEST_VERSION, "file" to "$base/update/app.apk",
                "packages" to listOf(mapOf("appPackage" to "com.example.tvapp", "downloadLink" to "$base/update/app.apk"))))
        },
        Route("GET", "update/app.apk") { Reply.bytes("PK stand-in package".toByteArray(), "application/vnd.android.package-archive") },
        Route("GET", "json/") { Reply.json(mapOf("status" to "success", "countryCode" to "US", "isp" to "Stand-in Net", "query" to "127.0.0.1")) },

        // an image link in the resizing form: the Base64 of {"key": <image name>, "edits": ...}
        Route("GET", "{encoded}") { call ->
            val key = runCatching {
                // Only the key is read from the decoded JSON and the edits are ignored. Whatever
                // size or other change the link asks for, the stub gives back the same generated
                // image. A resizing service that reads this form would return the image with the
                // edits applied.
                com.google.gson.JsonParser.parseString(String(Base64.getDecoder().decode(call.param(0)))).asJsonObject["key"].asString
            }.getOrNull() ?: throw Failure(Reply.error(404, "No such endpoint"))
            png(key)
        },
    )
}
