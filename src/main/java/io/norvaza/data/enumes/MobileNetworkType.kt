/*
 * Mobile network option with one value declared, ALLOW_MOBILE_DATA.
 */
package io.norvaza.data.enumes

enum class MobileNetworkType {
    ALLOW_MOBILE_DATA,
}
