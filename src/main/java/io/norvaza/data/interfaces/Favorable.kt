package io.norvaza.data.interfaces

interface Favorable {
    var isFavorite: Boolean
}
