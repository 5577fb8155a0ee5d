/*
 * Contract for handing a media-key KeyEvent to an implementer that handles it.
 */
package io.norvaza.tvcoreplayer.interfaces

import android.view.KeyEvent

interface MediaKeyEventListener {
    fun handleMediaKeyEvent(keyEvent: KeyEvent)
}
