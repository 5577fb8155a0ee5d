// Backend stand-in: the small catalogue it ships (channels with their programme schedule, movies,
// TV shows with seasons and episodes, sport events, categories, users, profiles, avatars, news,
// changelogs). The server computes every answer from these values and from the request.
package stubs.server

/**
 * Plain data classes plus one Catalogue object that holds their fixed instances. Entries point to
 * categories by Category.id in their categories lists: Globe Sport is in both 21 and 22, and the
 * speed-test movie is in none. Shows nest seasons, which nest episodes. A User built without
 * hoursLeft takes it from expired: -48 if expired, else 180 * 24 = 4320. Only user 505 sets its
 * own value, 12. Every collection is a read-only val, built when Catalogue is first used.
 */
data class Category(val id: Int, val title: String, val popular: Boolean)

data class Channel(
    val id: String, val number: Int, val title: String, val categories: List<Int>,
    val color: Int, val shows: List<String>, val slotMinutes: Int
)

data class Movie(
    val id: String, val title: String, val year: Int, val categories: List<Int>, val genres: String,
    val cast: String, val director: String, val writer: String, val description: String,
    val minutes: Int, val imdb: Float, val votes: Int, val ageRating: String, val audio: List<String>,
    val popularity: Int, val color: Int
)

data class Episode(val id: String, val number: Int, val title: String, val minutes: Int, val description: String)

data class Season(val number: Int, val episodes: List<Episode>)

data class Show(
    val id: String, val title: String, val year: Int, val categories: List<Int>, val genres: String,
    val cast: String, val creator: String, val description: String, val ageRating: String,
    val audio: List<String>, val popularity: Int, val color: Int, val seasons: List<Season>
)

/** startHours: when the event starts, in hours from the server's start (negative: already began). */
data class Event(
    val id: String, val title: String, val categories: List<Int>, val description: String,
    val startHours: Int, val minutes: Int, val color: Int
)

/**
 * accountType 99 is a trial account; an expired user's subscription has ended (its login answers
 * 402 with the retailer's website). hoursLeft: when the subscription ends, in hours from the server's start. redirectHost: the service that this user's own host sends its
 * logins on to.
 */
data class User(
    val id: Int, val username: String, val password: String, val accountType: Int, val expired: Boolean,
    val service: String, val redirectHost: String?, val allowDownload: Boolean, val reseller: String,
    val resellerWebsite: String, val country: String, val brandColor: String, val hoursLeft: Long = if (expired) -48 else 180 * 24
)

data class ProfileSeed(val number: Int, val name: String, val avatar: String, val type: String, val dateOfBirth: String?)

data class NewsItem(val id: Int, val title: String, val text: String, val withImage: Boolean, val type: String, val qrText: String?)

data class ChangelogEntry(val version: String, val date: String, val features: List<Pair<String, String>>)

object Catalogue {
    val movieCategories = listOf(Category(1, "Action", true), Category(2, "Comedy", true), Category(3, "Family", false))
    val showCategories = listOf(Category(11, "Drama", true), Category(12, "Animation", false))
    val liveTvCategories = listOf(Category(21, "News", true), Category(22, "Sports", true), Category(23, "Kids", false))
    val eventCategories = listOf(Category(31, "Football", true), Category(32, "Tennis", false))

    val channels = listOf(
        Channel("101", 1, "Harbour News", listOf(21), 0x1E4FA0, listOf("Morning Report", "Weather Watch", "World Desk", "Market Hour"), 30),
        Channel("102", 2, "Citywide 24", listOf(21), 0x2E7D32, listOf("City Today", "Evening Brief", "Late Edition"), 60),
        Channel("103", 3, "Arena One", listOf(22), 0xC62828, listOf("Match Day", "Goal Review", "Training Ground"), 60),
        Channel("104", 4, "Court Side", listOf(22), 0xEF6C00, listOf("Open Court", "Serve and Volley"), 90),
        Channel("105", 5, "Little Lantern", listOf(23), 0x6A1B9A, listOf("Paper Boats", "The Quiet Fox", "Counting Stars"), 30),
        Channel("106", 6, "Globe Sport", listOf(21, 22), 0x00838F, listOf("Headlines", "Sport Extra"), 30),
    )

    val movies = listOf(
        Movie("1001", "Iron Meridian", 2019, listOf(1), "Action, Thriller", "Ada Stone, Ben Hale", "Rita Vance", "Omar Lind",
            "A courier crosses a frozen border with a package nobody may open. Snow closes the pass behind her, " +
                "the guards ahead know her name, and the man who hired her stops answering his phone. " +
                "Three days, two countries and one promise she means to keep, whatever the package turns out to hold " +
                "and whoever comes after it across the ice.", 104, 7.1f, 15230, "PG-13", listOf("en", "de"), 90, 0x37474F),
        Movie("1002", "Last Train to Orwell", 2021, listOf(1), "Action", "Carl Mayer, Ines Roth", "Tom Beck", "Tom Beck",
            "A night train, a stolen ledger and one hour to the coast.", 97, 6.8f, 8120, "R", listOf("en"), 70, 0x4E342E),
        Movie("1003", "Paper Kingdom", 2018, listOf(2, 3), "Comedy, Family", "Lia Moss, Sam Ortega", "June Park", "June Park",
            "Two siblings turn the attic into a kingdom of cardboard.", 88, 7.4f, 22010, "G", listOf("en", "fr"), 95, 0xF9A825),
        Movie("1004", "The Borrowed Suit", 2020, listOf(2), "Comedy", "Max Hart, Nora Klee", "Eli Grant", "Ann Fisher",
            "A wedding guest is mistaken for the best man.", 93, 6.5f, 5400, "PG", listOf("en"), 60, 0x00695C),
        Movie("1005", "Moonlit Harbour", 2017, listOf(3), "Family, Adventure", "Pia Lund, Joe Brant", "Kim Soto", "Kim Soto",
            "A lighthouse keeper's daughter befriends a lost seal.", 85, 7.9f, 30300, "TV-Y7", listOf("en", "es"), 80, 0x283593),
        Movie("1006", "Cold Ledger", 2022, listOf(1), "Action, Crime", "Rafe Cole, Tess Yu", "Ivan Petrov", "Ivan Petrov",
            "An accountant finds the one number that should not exist.", 112, 7.0f, 11800, "NC-17", listOf("en", "de"), 50, 0x212121),
        // the movie the speed test downloads (SpeedTestViewModel.MOVIE_ID); in no category
        Movie("tt7214954", "Speed Test Sample", 2020, emptyList(), "Documentary", "", "", "",
            "A short sample the speed test downloads.", 1, 0f, 0, "G", listOf("en"), 0, 0x455A64),
    )

    val shows = listOf(
        Show("2001", "Northern Lines", 2019, listOf(11), "Drama", "Eva Marsh, Paul Dunn", "Greta Holm",
            "Families along a railway line in a northern town.", "TV-14", listOf("en"), 85, 0x1565C0, listOf(
                Season(1, listOf(
                    Episode("20011", 1, "The Junction", 48, "A new station master arrives."),
                    Episode("20012", 2, "Signals", 46, "A storm cuts the line."),
                    Episode("20013", 3, "Night Freight", 50, "A cargo goes missing."))),
                Season(2, listOf(
                    Episode("20021", 1, "Timetable", 47, "The line is to be closed."),
                    Episode("20022", 2, "Last Stop", 52, "The town votes."))))),
        Show("2002", "Kettle Street", 2021, listOf(11), "Drama, Comedy", "Rosa Vale, Dan Cho", "Mina Reed",
            "Neighbours of a small street share one café.", "TV-PG", listOf("en", "de"), 70, 0xAD1457, listOf(
                Season(1, listOf(
                    Episode("20111", 1, "Opening Day", 30, "The café opens."),
                    Episode("20112", 2, "Second Cup", 29, "A rival moves in."))))),
        Show("2003", "Pebble and Pip", 2020, listOf(12), "Animation, Kids", "Lou Park", "Ana Ruiz",
            "Two pebbles explore the garden.", "TV-Y", listOf("en", "fr"), 90, 0x7CB342, listOf(
                Season(1, listOf(
                    Episode("20211", 1, "The Pond", 11, "Pip learns to skip."),
                    Episode("20212", 2, "The Shed", 11, "A door is left open."),
                    Episode("20213", 3, "Rain", 12, "Puddles everywhere."))))),
    )

    val events = listOf(
        Event("3001", "Harbour FC v Riverside", listOf(31), "League match, round 12.", -1, 110, 0x2E7D32),
        Event("3002", "City Derby", listOf(31), "The season's derby.", 3, 110, 0x1B5E20),
        Event("3003", "Open Final: Lind v Moreau", listOf(32), "Men's singles final.", -30, 180, 0xE65100),
        Event("3004", "Cup Quarter-final", listOf(31), "Knock-out round.", 26, 120, 0x004D40),
    )

    val users = listOf(
        User(501, "alice", "alice123", 1, false, "tv.stand-in.test", null, true, "Stand-in Reseller",
            "https://reseller.stand-in.test", "GB", "#E50914"),
        User(502, "trial", "trial123", 99, false, "tv.stand-in.test", null, false, "Stand-in Reseller",
            "https://reseller.stand-in.test", "US", "#E50914"),
        User(503, "expired", "expired123", 1, true, "tv.stand-in.test", null, false, "Stand-in Reseller",
            "https://renew.stand-in.test", "DE", "#E50914"),
        User(504, "mover", "mover123", 1, false, "old.stand-in.test", "new.stand-in.test", true, "Moving Reseller",
            "https://moving.stand-in.test", "FR", "#1E88E5"),
        User(505, "ending", "ending123", 1, false, "tv.stand-in.test", null, true, "Stand-in Reseller",
            "https://renew.stand-in.test", "GB", "#E50914", hoursLeft = 12),
    )

    val profiles = listOf(
        ProfileSeed(1, "Main", "avatar_1.png", "regular", null),
        ProfileSeed(2, "Kids", "avatar_4.png", "kids", "2016-05-01"),
    )

    val avatars = (1..6).map { "avatar_$it.png" }

    val languages = listOf("en" to "English", "de" to "Deutsch", "fr" to "Français", "es" to "Español")

    val news = listOf(
        NewsItem(1, "New channels", "Two sport channels joined the line-up.", true, "standard", null),
        NewsItem(2, "Get the phone app", "Scan the code to install the companion app.", false, "qr_code", "https://apps.stand-in.test/companion"),
    )

    val changelogs = listOf(
        ChangelogEntry("241010", "2024-10-10", listOf("Faster guide" to "The TV guide opens in half the time.")),
        ChangelogEntry("241012", "2024-10-12", listOf(
            "Reminders" to "Set a reminder for any programme in the guide.",
            "Profiles" to "Kids profiles show only content for their age.")),
    )

    val featureFlags = listOf(
        "new_player" to true, "reminders" to true, "new_tv_player" to true, "sound_brightness_flag" to false,
        "new_vlc_movie_player_tv" to false, "new_vlc_sport_player_tv" to false,
        "new_vlc_tvshow_player_tv" to false, "new_vlc_live_player_tv" to false,
    )
}
