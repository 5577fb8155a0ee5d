// Stand-in for Fetch2 (com.tonyodev.fetch2), because no registry serves it. Why a download or an
// enqueue failed, as the stand-in's engine tells them apart.
package com.tonyodev.fetch2

enum class Error {
    /** The server answered with a code other than 2xx. */
    HTTP_NOT_SUCCESSFUL,
    /** No answer: connection, host or read failure. */
    CONNECTION_FAILED,
    /** The target file or its folder could not be created or written. */
    FILE_NOT_WRITABLE,
    /** The url is not an http(s) url. */
    INVALID_URL
}
