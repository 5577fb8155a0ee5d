/*
 * Maps a language response to Language entities. It copies id, label and name from each item and
 * marks every entry as a system language.
 */
package io.norvaza.core.datasource.mapper

import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.data.entity.Language
import io.norvaza.data.response.LanguageResponse

object LanguageMapper : Mapper<LanguageResponse, List<Language>> {
    override fun fromRequestToResult(data: LanguageResponse): List<Language> {
        // Output order and size match data.data.
        return data.data.map {
            Language(
                id = it.id,
                label = it.label,
                name = it.name,
                isSystem = true
            )
        }
    }
}
