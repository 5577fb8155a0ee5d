/*
 * Player aspect ratio modes; ORIGIN is the only one declared.
 */
package io.norvaza.data.enumes

enum class AspectRatioType {
    ORIGIN,
}
