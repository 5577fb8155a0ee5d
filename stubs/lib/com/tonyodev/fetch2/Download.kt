// Stand-in for Fetch2 (com.tonyodev.fetch2), because no registry serves it. A download the engine
// runs; the app reads none of its members, it only receives it in FetchListener.
package com.tonyodev.fetch2

import okhttp3.Call

class Download internal constructor(internal val request: Request) {
    @Volatile internal var call: Call? = null
    @Volatile internal var removed = false
}
