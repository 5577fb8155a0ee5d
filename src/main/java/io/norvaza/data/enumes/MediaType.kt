/*
 * Maps a stream's link and info text to a MediaType: a link ending in .avi wins, otherwise info is
 * matched against each key in declaration order, falling back to UNKNOWN.
 */
package io.norvaza.data.enumes

enum class MediaType(val key : String)  {
    TS("TS"),
    DAT("DAT"),
    M4V("M4V"),
    MPG("MPG"),
    MPEG("MPEG"),
    MP4("MP4"),
    AVI("AVI"),
    MATROSKA(".mkv"),
    UNKNOWN("");
}

fun detectMediaType(link: String?, info: String?) : MediaType? {

    if (link != null && link.endsWith(".avi")) return MediaType.AVI

    info?.let {
        var mediaType: MediaType? = null

        // First type whose key and the info contain one another
        for (type in MediaType.values()) {
            // Case-sensitive and two-way, so enum order decides ties: info "MP" yields MPG,
            // because "MPG" contains it and comes first.
            if ((info.isNotEmpty() && type.key.contains(info)) || info.contains(type.key)) {
                mediaType = type
                break
            }
        }

        if (mediaType == null) mediaType = MediaType.UNKNOWN

        return mediaType
    }

    return MediaType.UNKNOWN
}
