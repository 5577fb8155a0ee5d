/*
 * Creates MediaSessionCompat instances that all start from one file-level
 * PlaybackStateCompat.Builder. That builder advertises play, pause, play-pause, stop, fast-forward
 * and rewind. getStateBuilder returns the same shared instance, so anything set on it also shows
 * up in states built by later getMediaSession calls.
 */
package io.norvaza.tvcoreplayer.utils

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * One builder for the whole process, shared by every session.
 */
private val stateBuilder: PlaybackStateCompat.Builder = PlaybackStateCompat.Builder()
    .setActions(
        PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_REWIND
    )

fun getStateBuilder(): PlaybackStateCompat.Builder = stateBuilder

fun getMediaSession(
    context: Context,
    sessionCallback: MediaSessionCompat.Callback
): MediaSessionCompat = MediaSessionCompat(context, "StartupShow").apply {
    setPlaybackState(stateBuilder.build())
    setCallback(sessionCallback)
}

/**
 * The extension compiles to the same static (Context, Callback) signature as the function above,
 * so it needs a distinct JVM name to avoid a clash.
 */
@JvmName("getMediaSessionFor")
fun Context.getMediaSession(callback: MediaSessionCompat.Callback): MediaSessionCompat = getMediaSession(this, callback)
