/*
 * Keeps one M3U playlist address in the preferences and turns the playlist behind it into live-TV
 * categories. getLiveTvCategories reads the stored address and downloads the text through
 * PlainApi. It hands the text to parse, which walks the lines, pairs each #EXTINF line with the
 * address after it and groups the channels by group-title; titleStart finds where each channel's
 * title begins. saveM3uLink has to run before any playlist can load, and logout undoes it and
 * empties the cache.
 */
package io.norvaza.core.datasource.repository

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.loaders.toStatefulData
import io.norvaza.core.datasource.parser.CredentialsParser
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.PlainApi
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.CacheUtils
import io.norvaza.data.entity.category.LiveTvCategory
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.relation.category.LiveTvCategoryAndLiveTvs
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The M3U link a user signs in with, and the channels of its playlist.
 */
class LinkRepository @Inject constructor(
    private val plainApi: PlainApi,
    private val cacheUtils: CacheUtils,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil) {

    companion object {
        private const val M3U_LINK_ID = "M3U_LINK_ID"

        private const val HEADER = "#EXTM3U"
        private const val ENTRY = "#EXTINF:"
        private const val GROUP_ATTRIBUTE = "group-title"
        private const val ID_ATTRIBUTE = "tvg-id"
        private const val LOGO_ATTRIBUTE = "tvg-logo"
        /**
         * Matches key="value" pairs such as tvg-id="news1". Group 1 is the key (letters, digits,
         * underscore or hyphen), and group 2 is the value, which may be empty but cannot hold a
         * quote.
         */
        private val ATTRIBUTE = Regex("""([\w-]+)="([^"]*)"""")
    }

    fun getM3uLink(): String? = sharedPreferenceUtil.loadObject(M3U_LINK_ID, String::class.java)

    fun saveM3uLink(link: String) {
        // The address is trimmed before it is stored. A blank address is still saved, and
        // getLiveTvCategories then treats it as missing.
        sharedPreferenceUtil.insertObject(M3U_LINK_ID, link.trim(), true)
    }

    /**
     * Loads the playlist of the saved link and groups its channels by their group-title, in the
     * order the playlist names them; channels without one go to a category named after the
     * link's service. No link, a link that cannot be loaded, or a text that is not a playlist with
     * channels, gives an error.
     */
    suspend fun getLiveTvCategories(): StatefulData<List<LiveTvCategoryAndLiveTvs>> = withContext(dispatcherIO) {
        val link = getM3uLink()?.takeIf { it.isNotBlank() }
            ?: return@withContext StatefulData.error(DataErrorType.ApiError())
        // Only a Success body is parsed. Any other response becomes its own StatefulData error, or
        // UnknownError when it carries none. When no service can be read from the link, ungrouped
        // channels get a blank category title.
        when (val response = plainApi.getPlaylist(link)) {
            is NetworkResponse.Success -> parse(response.body, CredentialsParser.parseService(link).orEmpty())
                .takeIf { it.isNotEmpty() }
                ?.let { StatefulData.success(it) }
                ?: StatefulData.error(DataErrorType.ApiError())
            else -> StatefulData.error(response.toStatefulData().error ?: DataErrorType.UnknownError())
        }
    }

    /**
     * Forgets the link and the files cached for it.
     */
    fun logout() {
        // The link is removed first; until a new one is saved, getLiveTvCategories returns an
        // error.
        sharedPreferenceUtil.remove(M3U_LINK_ID)
        cacheUtils.clearCache()
    }

    private fun parse(playlist: String, defaultGroup: String): List<LiveTvCategoryAndLiveTvs> {
        val lines = playlist.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList()
        // Lines were trimmed and blank ones dropped, so the header only has to start the first
        // non-blank line. Otherwise the whole text is rejected.
        if (lines.firstOrNull()?.startsWith(HEADER) != true) return emptyList()
        // Insertion-ordered, so categories follow the first appearance of each group: News, Sport,
        // News gives News then Sport.
        val groups = linkedMapOf<String, MutableList<LiveTv>>()
        var entry: String? = null
        lines.drop(1).forEach { line ->
            when {
                line.startsWith(ENTRY) -> entry = line
                // Other directives are skipped without clearing the pending entry, so an option
                // line between #EXTINF and its address keeps the pair. A newer #EXTINF replaces an
                // unused one.
                line.startsWith("#") -> Unit
                else -> entry?.let { info ->
                    val attributes = ATTRIBUTE.findAll(info.substringBeforeLast(',')).associate {
                        it.groupValues[1] to it.groupValues[2]
                    }
                    // For #EXTINF:-1 group-title="A, B",Name, HD the quoted comma is skipped, so
                    // the title is "Name, HD" and the attributes still come from before the last
                    // comma. With no unquoted comma, titleStart returns 0 and the title is the
                    // whole line.
                    val title = info.substring(titleStart(info)).trim()
                    val group = attributes[GROUP_ATTRIBUTE]?.takeIf { it.isNotBlank() } ?: defaultGroup
                    groups.getOrPut(group) { mutableListOf() }.add(
                        LiveTv(
                            id = attributes[ID_ATTRIBUTE]?.takeIf { it.isNotBlank() } ?: line,
                            title = title,
                            imageUrl = attributes[LOGO_ATTRIBUTE]?.takeIf { it.isNotBlank() },
                            mediaUrl = line,
                        )
                    )
                    // Clearing the entry means a second address with no #EXTINF of its own is
                    // dropped, not paired again.
                    entry = null
                }
            }
        }
        // Category ids are the positions as text ("0", "1" and so on), so they only hold within
        // this one playlist. Every category is enabled, not a genre, and marked as having items.
        return groups.entries.mapIndexed { index, (title, liveTvs) ->
            LiveTvCategoryAndLiveTvs(
                LiveTvCategory(
                    Category(
                        id = index.toString(),
                        title = title,
                        index = index,
                        imageUrl = null,
                        bannerUrl = null,
                        isGenre = false,
                        isEnabled = true,
                        hasItems = true,
                        trialAccessType = null,
                    )
                ),
                liveTvs
            )
        }
    }

    /**
     * Returns the index just past the first comma outside double quotes; each quote flips the
     * state, so a comma inside a value does not count.
     */
    private fun titleStart(info: String): Int {
        var quoted = false
        info.forEachIndexed { index, char ->
            when {
                char == '"' -> quoted = !quoted
                char == ',' && !quoted -> return index + 1
            }
        }
        return 0
    }
}
