/*
 * One-argument callable bound to a TvShowPlayerViewModel that forwards an Int to enableSubtitles.
 * The superclass arguments record arity 1 and a JVM signature taking an int.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.viewmodel.TvShowPlayerViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class EnableSubtitlesReference(
    receiver: TvShowPlayerViewModel
) : FunctionReferenceImpl(
    1,
    receiver,
    TvShowPlayerViewModel::class.java,
    "enableSubtitles",
    "enableSubtitles(I)V",
    0
), Function1<Int, Unit> {
    /**
     * p1 is passed on unchanged, and the cast is needed because the superclass stores the receiver
     * as Any.
     */
    override fun invoke(p1: Int) = (receiver as TvShowPlayerViewModel).enableSubtitles(p1)
}
