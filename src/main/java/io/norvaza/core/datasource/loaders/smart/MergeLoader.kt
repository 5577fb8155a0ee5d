package io.norvaza.core.datasource.loaders.smart

import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.loaders.interfaces.LoadDaoHelper
import io.norvaza.core.datasource.loaders.interfaces.Loader
import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper
import io.norvaza.core.statelivedata.state.StatefulData

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Комбинированный загрузчик. Параллельно запрашивает данные через кэш и через сервер
 * Сливает данные, по правилам заданным мержер функцией
 * @param mapper маппер результата из запроса в тип кем хранятся данные
 * @param apiHelper обертка, которые умеет разговаривать с сервером
 * @param saveDaoHelper обертка, умеющая сохранять данные в кеш
 * @param loadDaoHelper обертка, умеющая загружать данные из кеша
 * @param mergeFunction функция мержа данных, в случае если загрузили данные сразу из 2х источникв
 * @param fetch дополнительная возможность, отключить запросы к серверу
 */
class MergeLoader<RequestType : Any, ResultType>(
    private val mapper: Mapper<RequestType, ResultType>,
    private val apiHelper: ApiHelper<RequestType>,
    private val saveDaoHelper: SaveDaoHelper<ResultType>,
    private val loadDaoHelper: LoadDaoHelper<ResultType>,
    private val mergeFunction: ((ResultType?, ResultType?) -> ResultType?),
    private val fetch: Boolean
) : Loader<ResultType> {

    /**
     * With fetch off, only the cache is read and the server is never called.
     */
    override suspend fun load(): StatefulData<ResultType?> = coroutineScope {
        if (!fetch) return@coroutineScope CacheLoader(loadDaoHelper).load()

        // The server and cache reads run concurrently inside coroutineScope, so an exception in
        // either cancels the other and is rethrown from load.
        val serverJob = async {
            // The callback hands server data to saveFromServerDatabase to be written into the
            // cache.
            loadFromServer(apiHelper, mapper) { data ->
                saveFromServerDatabase(
                    saveDaoHelper = saveDaoHelper,
                    data = data
                )
            }
        }

        val cacheJob = async {
            loadFromCache(loadDaoHelper)
        }

        val serverLoader = serverJob.await()

        val cacheLoader = cacheJob.await()

        // A null or empty-list cache result skips the merge, so server data is returned unchanged;
        // otherwise mergeFunction gets server data first and cache data second.
        val resultData = if (cacheLoader?.data.isNullOrEmpty()) {
            serverLoader.data
        } else {
            mergeFunction(serverLoader.data, cacheLoader?.data)
        }
        // State and error always come from the server result, even when cached data was merged in;
        // the cache only contributes data.
        return@coroutineScope StatefulData(serverLoader.state, resultData, serverLoader.error)

    }

    /**
     * Only a List counts as empty here; an empty Set or Map is treated as non-empty and goes
     * through the merge.
     */
    private fun ResultType?.isNullOrEmpty(): Boolean {
        return this == null || this is List<*> && this.isEmpty()
    }
}
