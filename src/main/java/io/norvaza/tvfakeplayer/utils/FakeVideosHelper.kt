package io.norvaza.tvfakeplayer.utils

object FakeVideosHelper {

    /**
     * Starts empty; the player's caller fills it and the player empties it when it is destroyed.
     */
    val fakeVideos: MutableList<Pair<String, String>> = mutableListOf<Pair<String, String>>()
}
