// Stand-in for Fetch2 (com.tonyodev.fetch2), because no registry serves it. Only what the app sets.
package com.tonyodev.fetch2

enum class EnqueueAction {
    /** A download with the same id is stopped and removed, with its file, and the new one starts. */
    REPLACE_EXISTING
}
