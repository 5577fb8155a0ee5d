/*
 * Holds a progress value and a duration, both Long, as one payload.
 */
package io.norvaza.tvshowplayer.ui.diffutil

data class MoreEpisodesProgressPayload(val progress: Long, val duration: Long)
