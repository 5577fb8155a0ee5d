package io.norvaza.data.interfaces

/**
 * What a poster card shows: the image, the favourite mark and a progress bar.
 */
interface CardViewable : Favorable {
    val imageUrl: String?

    /**
     * A fraction (0.42 for 42%), or null when there is nothing to show.
     */
    val playbackProgress: Float?
}
