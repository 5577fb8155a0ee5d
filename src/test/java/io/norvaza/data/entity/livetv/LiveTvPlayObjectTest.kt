/*
 * Checks that a LiveTvPlayObject is valid only when its start index lies inside its channel list,
 * and that currentItem is the channel at that index.
 */
package io.norvaza.data.entity.livetv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveTvPlayObjectTest {

    @Test
    fun onlyAStartIndexInsideTheListIsPlayable() {
        val channels = listOf(LiveTv("1", "One"), LiveTv("2", "Two"))

        val second = LiveTvPlayObject(channels, channels.indexOf(LiveTv("2", "Two")))
        assertTrue(second.isValid())
        assertEquals("Two", second.currentItem.title)

        // indexOf finds no equal channel and gives -1; index 2 is one past the end of a two-item
        // list, and an empty list has no valid index.
        assertFalse(LiveTvPlayObject(channels, channels.indexOf(LiveTv("3", "Three"))).isValid())
        assertFalse(LiveTvPlayObject(channels, 2).isValid())
        assertFalse(LiveTvPlayObject(emptyList(), 0).isValid())
    }
}
