package io.norvaza.data.response.epg

import org.simpleframework.xml.Root

/**
 * An XMLTV document (read with Simple XML); nothing of it is read yet.
 */
@Root(name = "tv", strict = false)
class EpgXmlResponse
