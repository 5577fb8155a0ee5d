package io.norvaza.core.interfaces

/**
 * A row that shows whether its content is locked (for a trial account).
 */
interface ContentAccessUpdater {
    fun updateContentAccess(isContentUnavailable: Boolean)
}
