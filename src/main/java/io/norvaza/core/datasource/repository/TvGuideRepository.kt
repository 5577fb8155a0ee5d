/*
 * Fetches programme guides from the server and keeps the channels they belong to in the local
 * LiveTv table. getEpgById starts from one stored channel and, when asked, refreshes its
 * programmes. getTvGuideItems takes a range of a category's channels with the guide already
 * included. getFavoriteTvGuideItems needs two requests: first the favourite channels, then the EPG
 * for exactly those ids. Every method runs on the base repository's IO dispatcher.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.db.dao.LiveTvDao
import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.mapper.LiveTvMapper
import io.norvaza.core.datasource.mapper.mapLiveTv
import io.norvaza.core.datasource.mapper.mapProgram
import io.norvaza.core.datasource.repository.interfaces.TvGuideRepo
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.EpgApi
import io.norvaza.core.datasource.ws.api.FavoriteApi
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.sortTypeToQuery
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The programme guide: the channels of a category with their full guide, the favourite channels
 * with theirs, and one channel's guide.
 */
class TvGuideRepository @Inject constructor(
    private val epgApi: EpgApi,
    private val infoApi: InfoApi,
    private val favoriteApi: FavoriteApi,
    private val liveTvDao: LiveTvDao,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), TvGuideRepo {

    override suspend fun getEpgById(id: String, forceUpdate: Boolean): StatefulData<LiveTv> = withContext(dispatcherIO) {
        // The stored channel is read even when refreshing, because it is the base that the fresh
        // programmes are copied onto.
        val stored = liveTvDao.get(id)
        // Without forceUpdate no request is made and the cached row, possibly null, is returned.
        if (!forceUpdate) return@withContext stored.toCachedData()
        // The guide is requested for a one-id list and only the entry whose epgId equals id is
        // used; programmes that fail to map are dropped. With no stored channel, a bare LiveTv(id,
        // "") carries the programmes and is returned but not saved, because the write is only an
        // update of an existing row.
        epgApi.getEpgsById(getAuthorizationToken(), getActiveProfileId(), LiveTvMapper.idsToString(listOf(id)))
            .mapData { response ->
                val programs = response.data?.firstOrNull { it.epgId == id }?.programs.orEmpty().mapNotNull { it.mapProgram() }
                (stored ?: LiveTv(id, "")).copy(programs = programs)
            }.also { result -> result.data?.takeIf { stored != null }?.let { liveTvDao.update(it) } }
    }

    /**
     * One range of a category's channels with their full guide.
     */
    suspend fun getTvGuideItems(category: Category, offset: Int, limit: Int, sortType: SortType): StatefulData<List<LiveTv>> =
        withContext(dispatcherIO) {
            // category.id goes through toInt, so a non-numeric id throws before any request is
            // sent.
            infoApi.getTvGuideItemRange(
                getAuthorizationToken(), getActiveProfileId(), category.id.toInt(), offset, limit, sortTypeToQuery(sortType)
            ).mapData { response -> response.data.orEmpty().mapNotNull { it.mapLiveTv() } }
                // The live player looks up the channels it is handed in the cache.
                .also { result -> result.data?.let { liveTvDao.insert(it) } }
        }

    /**
     * One range of the favourite channels with their guide.
     */
    suspend fun getFavoriteTvGuideItems(offset: Int, limit: Int): StatefulData<List<LiveTv>> = withContext(dispatcherIO) {
        val favorites = favoriteApi.getFavoriteLiveTvs(getAuthorizationToken(), getActiveProfileId(), offset, limit)
            .mapData { response -> response.data.orEmpty().mapNotNull { it.mapLiveTv() } }
        // A failed request (no data) or an empty favourites page is returned as is, so the EPG
        // endpoint is never called with an empty id list.
        val liveTvs = favorites.data?.takeIf { it.isNotEmpty() } ?: return@withContext favorites
        // Each channel gets the programmes of the EPG entry with its own id, and a channel missing
        // from the response ends up with an empty list. The whole list is then inserted into the
        // cache.
        epgApi.getEpgsById(getAuthorizationToken(), getActiveProfileId(), LiveTvMapper.toIds(liveTvs))
            .mapData { response ->
                liveTvs.map { liveTv ->
                    liveTv.copy(
                        programs = response.data?.firstOrNull { it.epgId == liveTv.id }?.programs.orEmpty()
                            .mapNotNull { it.mapProgram() }
                    )
                }
            }.also { result -> result.data?.let { liveTvDao.insert(it) } }
    }
}
