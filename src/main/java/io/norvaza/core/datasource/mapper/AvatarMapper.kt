/*
 * A stateless Mapper that turns the server's item list answer into the plain list of avatar
 * strings it carries.
 */
package io.norvaza.core.datasource.mapper

import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.data.response.base.ItemListResponse

object AvatarMapper : Mapper<ItemListResponse<String>, List<String>> {
    // A missing list gives no avatars.
    override fun fromRequestToResult(data: ItemListResponse<String>): List<String> = data.data.orEmpty()
}
