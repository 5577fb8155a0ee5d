/*
 * Declares three status constants with no attached data or behaviour.
 */
package io.norvaza.tvchangelog.utils

enum class VersionStatus{
    NEW,
    NOW,
    USUAL
}
