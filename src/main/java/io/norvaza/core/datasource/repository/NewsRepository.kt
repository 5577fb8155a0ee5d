package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.NewsApi
import io.norvaza.core.datasource.ws.api.QRCodeApi
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.news.News
import io.norvaza.data.entity.news.NewsType
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The news the profile has not seen yet, and the link a QR-code news shows.
 */
class NewsRepository @Inject constructor(
    private val newsApi: NewsApi,
    private val qrCodeApi: QRCodeApi,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil) {

    /**
     * Items that lack a required field, or name a type the app does not know, are left out.
     */
    suspend fun getNews(): StatefulData<List<News>> = withContext(dispatcherIO) {
        newsApi.getNews(getAuthorizationToken(), getActiveProfileId()).mapData { response ->
            response.data.orEmpty().filterNot { it.checkIsNull() }.mapNotNull { item ->
                NewsType.values().firstOrNull { it.type == item.type }?.let { type ->
                    News(
                        id = item.id ?: return@mapNotNull null,
                        title = item.title.orEmpty(),
                        text = item.text.orEmpty(),
                        imageUrl = item.imageUrl,
                        type = type,
                        qrCodeUrl = item.payload?.qrCodeUrl,
                    )
                }
            }
        }
    }

    /**
     * The news is not sent again once viewed.
     */
    suspend fun viewNews(news: News): StatefulData<News> = withContext(dispatcherIO) {
        newsApi.viewNews(getAuthorizationToken(), getActiveProfileId(), news.id).mapData { news }
    }

    suspend fun getQrCodeLink(news: News): StatefulData<String?> = withContext(dispatcherIO) {
        val url = news.qrCodeUrl ?: return@withContext StatefulData.success(null)
        qrCodeApi.getQrCodeLink(url, getAuthorizationToken()).mapData { it.link }
    }
}
