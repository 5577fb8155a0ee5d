/*
 * The two player kinds a title can be played with, EXO and VLC.
 */
package io.norvaza.data.enumes

enum class PlayerType {
    EXO,
    VLC,
}
