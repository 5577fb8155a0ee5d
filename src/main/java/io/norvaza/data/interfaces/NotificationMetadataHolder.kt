/*
 * A source that hands out non-null NotificationMetadata through a function call.
 */
package io.norvaza.data.interfaces

import io.norvaza.data.entity.NotificationMetadata

interface NotificationMetadataHolder {
    fun getMetadata(): NotificationMetadata
}
