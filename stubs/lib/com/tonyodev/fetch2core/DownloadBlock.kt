// Stand-in for Fetch2 (com.tonyodev.fetch2core), because no registry serves it. The app only names
// this type in FetchListener; the stand-in downloads over one connection and keeps no block records.
package com.tonyodev.fetch2core

interface DownloadBlock
