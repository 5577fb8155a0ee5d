// Stand-in for Fetch2 (com.tonyodev.fetch2), because no registry serves it. Only what the app uses:
// what to download (url) to where (file), with an id that is the same for the same pair.
package com.tonyodev.fetch2

class Request(val url: String, val file: String) {
    val id: Int = 31 * url.hashCode() + file.hashCode()
    var enqueueAction: EnqueueAction = EnqueueAction.REPLACE_EXISTING
}
