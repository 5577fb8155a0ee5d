package io.norvaza.core.viewmodel.news

import androidx.lifecycle.ViewModel
import io.norvaza.core.datasource.repository.NewsRepository
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.news.News
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow

/**
 * The news the profile has not seen yet, marking one as seen, and a QR-code news with the link its
 * code is to show.
 */
class NewsViewModel @Inject constructor(
    private val newsRepository: NewsRepository
) : ViewModel() {

    /**
     * Each collection asks the server again; a failed request gives nothing.
     */
    val newsFlow: Flow<List<News>> = flow {
        newsRepository.getNews().data?.let { emit(it) }
    }

    private val _qrCodeUrlFlow = MutableSharedFlow<News>()
    val qrCodeUrlFlow: SharedFlow<News> = _qrCodeUrlFlow

    /**
     * Tells the server the news was seen; [onViewed] runs once it has answered, whatever the
     * answer, so the next news can follow.
     */
    fun viewNews(news: News, onViewed: () -> Unit) = launchWithErrorHandler {
        newsRepository.viewNews(news)
        onViewed()
    }

    /**
     * Publishes the news with the link the server gives for its QR code.
     */
    fun getQrCodeUrl(news: News) = launchWithErrorHandler {
        newsRepository.getQrCodeLink(news).data?.let { link ->
            _qrCodeUrlFlow.emit(news.copy(qrCodeUrl = link))
        }
    }
}
