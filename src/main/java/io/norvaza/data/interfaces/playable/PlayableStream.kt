package io.norvaza.data.interfaces.playable

/**
 * A live stream: no duration or progress, only the address.
 */
interface PlayableStream : Playable {
    override var mediaUrl: String?
}
