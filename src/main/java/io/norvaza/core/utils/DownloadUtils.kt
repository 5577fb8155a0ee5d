/*
 * Downloaded subtitles sit in the media file's directory, named as a language code, a double
 * underscore, then the file name. They are found again by listing that directory and parsed back
 * into Subtitles.
 */
package io.norvaza.core.utils

import android.content.Context
import android.os.Environment
import io.norvaza.data.entity.Subtitles
import io.norvaza.data.interfaces.Downloadable
import java.io.File

const val INTERNAL_STORAGE_INDEX = 0
const val SD_CARD_INDEX = 1
private const val LANGUAGE_DELIMITER = "__"

/**
 * Every file beside the media file, except the media file itself, is treated as subtitles; an
 * empty path yields an empty list.
 */
fun <T> getSubtitlesFromStorage(item: T): List<Subtitles> where T : Downloadable = item
    .pathToFile.orEmpty()
    .let { file ->
        File(file).parent.orEmpty() to File(file).name
    }
    .let { (dirName, filename) ->
        File(dirName).filterSubtitles(filename)
    }
    .map {
        it.mapSubtitles()
    }

fun File.mapSubtitles(): Subtitles {
    // A file named "en__movie.srt" gives "en"; a name without the delimiter is used whole.
    val languageCode = name
        .substringBefore(LANGUAGE_DELIMITER)
    return Subtitles(
        language = languageCode,
        url = absolutePath,
    )
}

fun getSubtitleFileNameWithLanguageCode(subtitles: Subtitles): String {
    val subtitlePathName = File(subtitles.url).name
    val language = subtitles.language.decryptLanguageCode()
    return "$language$LANGUAGE_DELIMITER$subtitlePathName"
}

fun File.filterSubtitles(movieTitle: String): List<File> = listFiles { _, name ->
    name != movieTitle
}?.toMutableList() ?: mutableListOf()

fun getDownloadDirPath(
    context: Context,
    isSdCard: Boolean,
): String? {
    // Null volumes are dropped first, so index 1 means the second available one. If it is missing,
    // the primary downloads directory is used.
    return (
        context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS).filterNotNull().getOrNull(if (isSdCard) SD_CARD_INDEX else INTERNAL_STORAGE_INDEX)
            ?: context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        )?.absolutePath
}
