/*
 * Zero-argument callable bound to a TvShowPlayerViewModel that turns its subtitles off. It extends
 * FunctionReferenceImpl, so it also carries the name and JVM signature of disableSubtitles.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.viewmodel.TvShowPlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class DisableSubtitlesReference(
    receiver: TvShowPlayerViewModel
) : FunctionReferenceImpl(
    0,
    receiver,
    TvShowPlayerViewModel::class.java,
    "disableSubtitles",
    "disableSubtitles()V",
    0
), Function0<Unit> {
    /**
     * The superclass stores the receiver as Any, so it has to be cast back to the view model
     * before the call.
     */
    override fun invoke() {
        (receiver as TvShowPlayerViewModel).disableSubtitles()
    }
}
