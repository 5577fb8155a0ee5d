/*
 * One-argument callable bound to a TvShowPlayerFragment that forwards a Boolean to
 * switchToVLCPlayer. The superclass arguments record arity 1 and a JVM signature taking a boolean.
 */
package io.norvaza.tvshowplayer.ui

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SwitchToVlcPlayerReference(
    receiver: TvShowPlayerFragment
) : FunctionReferenceImpl(
    1,
    receiver,
    TvShowPlayerFragment::class.java,
    "switchToVLCPlayer",
    "switchToVLCPlayer(Z)V",
    0
), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (receiver as TvShowPlayerFragment).switchToVLCPlayer(p1)
    }
}
