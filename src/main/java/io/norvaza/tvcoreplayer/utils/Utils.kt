/*
 * Module-internal player name constants plus a device SDK-level check.
 */
package io.norvaza.tvcoreplayer.utils

import androidx.media3.common.util.Util

internal const val BUFFER_LENGTH = 600_000
internal const val EXO_PLAYER_ANALYTICS_NAME = "exo_tv"
internal const val EXO_PLAYER_NAME = "new_exo"
internal const val VLC_PLAYER_ANALYTICS_NAME = "vlc_tv"
internal const val VLC_PLAYER_NAME = "new_vlc"

/**
 * Compares the Media3 Util.SDK_INT value with sdk, so a device on 30 passes for sdk 29.
 */
fun isCurrentSdkMoreOrEquals(sdk: Int) = Util.SDK_INT >= sdk
