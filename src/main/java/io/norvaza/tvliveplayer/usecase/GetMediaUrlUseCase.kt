/*
 * Resolves a live channel's media by handing it to the repository, exposed as an invokable suspend
 * use case scoped to the live player.
 */
package io.norvaza.tvliveplayer.usecase

import io.norvaza.core.datasource.repository.interfaces.LiveTvRepo
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.coroutines.CoroutineSchedulers
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.tvcoreplayer.di.LivePlayerScope
import javax.inject.Inject
import kotlinx.coroutines.withContext

@LivePlayerScope
class GetMediaUrlUseCase @Inject constructor(
    private val liveTvRepo: LiveTvRepo,
    private val coroutineSchedulers: CoroutineSchedulers
) {

    suspend operator fun invoke(liveVideo: LiveTv): StatefulData<LiveTv> {
        // Runs the repository call on the IO dispatcher rather than the caller's, and returns its
        // StatefulData result unchanged.
        return withContext(coroutineSchedulers.io) {
            liveTvRepo.getLiveTvMedia(liveVideo)
        }
    }
}
