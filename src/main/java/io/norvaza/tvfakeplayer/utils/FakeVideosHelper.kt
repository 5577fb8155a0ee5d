package io.norvaza.tvfakeplayer.utils

object FakeVideosHelper {

    /**
     * Starts empty; the read-only List type hides add and remove from callers.
     */
    val fakeVideos: List<Pair<String, String>> = mutableListOf<Pair<String, String>>()
}
