package io.norvaza.tvcoreplayer.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.tvshow.Season
import io.norvaza.tvcoreplayer.dialog.UserRatingDialog
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.TURN_OFF
import io.norvaza.tvcoreui.utils.createOkDialog
import java.util.concurrent.TimeUnit

// The player dialogs that DialogManager keeps: each helper builds its dialog, shows it and returns
// it, since the manager only stores what its builder returns.

private val NO_TIME = Time(0, TimeUnit.MINUTES)

private const val NO_CHECKED_ITEM = -1

/**
 * Nothing is marked as chosen; a pick (-1 dislike, 0 like, 1 awesome) goes to onRate.
 */
fun createUserRatingDialog(context: Context, onRate: (rating: Int) -> Unit): Dialog =
    UserRatingDialog(context, null, onRate).apply { show() }

/**
 * onSelect gets the index of the picked subtitle in subtitles, or TURN_OFF (-1) for the "disable"
 * row above them. Each subtitle shows by its name, the second of its pair.
 */
fun createSubtitlesDialog(
    context: Context,
    subtitles: List<Pair<String, String>>,
    onSelect: (index: Int) -> Unit
): Dialog = showSubtitlesDialog(
    context,
    NO_CHECKED_ITEM,
    subtitles.map { it.second },
    onSelect
) { onSelect(TURN_OFF) }

/**
 * onSelect gets the index of the picked track in audioTracks.
 */
fun createAudioTracksDialog(
    context: Context,
    audioTracks: List<String>,
    onSelect: (index: Int) -> Unit
): Dialog = showAudioTracksDialog(context, NO_CHECKED_ITEM, audioTracks, onSelect)

/**
 * Asks whether the viewer is still watching. Not cancelable, so exactly one of onContinue or onExit
 * runs.
 */
fun createContinueWatchingDialog(
    context: Context,
    onContinue: () -> Unit,
    onExit: () -> Unit
): Dialog {
    val dialog = Alert(context)
        .setTitle(io.norvaza.tvcoreui.R.string.continue_watching_question)
        .setPositiveButton(io.norvaza.tvcoreui.R.string.continue_watching) { _: DialogInterface, _: Int ->
            onContinue()
        }
        .setNegativeButton(io.norvaza.tvcoreui.R.string.back) { _: DialogInterface, _: Int ->
            onExit()
        }
        .setCancelable(false)
        .show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
    return dialog
}

/**
 * onChoose gets null for "turn off" (the first row), otherwise the picked option.
 */
fun createSleepTimerDialog(
    context: Context,
    options: List<Time>,
    onChoose: (time: Time?) -> Unit
): Dialog = showSleepTimerDialog(context, options) { pos ->
    onChoose(options.getOrNull(pos))
}

/**
 * Lists the seasons with the current one checked; onSelect gets the picked season.
 */
fun createSeasonsDialog(
    context: Context,
    currentSeason: Season,
    seasons: List<Season>,
    onSelect: (season: Season) -> Unit
): Dialog {
    val items = seasons.map {
        context.getString(io.norvaza.tvcoreui.R.string.season_dropdown, it.title)
    }
    val dialog = Alert(context)
        .setSingleChoiceItems(
            items.toTypedArray(),
            seasons.indexOfFirst { it.number == currentSeason.number }
        ) { dialog, i ->
            onSelect(seasons[i])
            dialog.dismiss()
        }
        .create()
    dialog.show()
    return dialog
}

fun createSleepSoonDialog(context: Context, onTurnOff: () -> Unit): Dialog =
    showSleepSoonDialog(context, onTurnOff)

/**
 * The first row turns the timer off (TimerState.OFF), the second runs it till the end of the movie
 * (TimerState.TILL_THE_END), the others start it for the picked option (TimerState.IN_PROGRESS).
 * The first two come with a zero time.
 */
fun getSleepTimerDialog(
    context: Context,
    options: List<Time>,
    onChoose: (time: Time, state: TimerState) -> Unit
): Dialog = showSleepTimerMovieDialog(context, options) { pos ->
    when (pos) {
        -2 -> onChoose(NO_TIME, TimerState.OFF)
        -1 -> onChoose(NO_TIME, TimerState.TILL_THE_END)
        else -> onChoose(options[pos], TimerState.IN_PROGRESS)
    }
}

/**
 * onRate gets the pick (-1, 0 or 1), or null when the dialog is cancelled without one.
 */
fun getRateTitleDialog(context: Context, onRate: (rate: Int?) -> Unit): Dialog =
    UserRatingDialog(context, null, onRate).apply {
        setOnCancelListener { onRate(null) }
        show()
    }

/**
 * Lists the subtitles by name (the second of each pair) with the current one checked. onSelect
 * gets the picked subtitle, or null when the dialog is cancelled without a pick.
 */
fun getSubtitleDialog(
    context: Context,
    subtitle: Pair<String, String>?,
    subtitlesList: List<Pair<String, String>>,
    onSelect: (subtitle: Pair<String, String>?) -> Unit
): Dialog = createChoiceDialog(
    context,
    context.getString(io.norvaza.tvcoreui.R.string.dialog_subtitles),
    subtitlesList.map { it.second },
    subtitlesList.indexOf(subtitle)
) { index -> onSelect(index?.let { subtitlesList[it] }) }

/**
 * Lists the audio tracks with the current one checked. onSelect gets the picked track, or null when
 * the dialog is cancelled without a pick.
 */
fun getAudioTrackDialog(
    context: Context,
    currentAudioTrack: String?,
    audioTrackList: List<String>,
    onSelect: (audioTrack: String?) -> Unit
): Dialog = createChoiceDialog(
    context,
    context.getString(io.norvaza.tvcoreui.R.string.dialog_audio_title),
    audioTrackList,
    audioTrackList.indexOf(currentAudioTrack)
) { index -> onSelect(index?.let { audioTrackList[it] }) }

/**
 * The sleep timer's warning that playback stops soon, with the given text and an OK button.
 */
fun getSleepTimerAlertDialog(context: Context, message: String): Dialog {
    val dialog = createOkDialog(context, message)
    dialog.show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
    return dialog
}

private fun createChoiceDialog(
    context: Context,
    title: String,
    items: List<String>,
    checkedItem: Int,
    onSelect: (index: Int?) -> Unit
): Dialog {
    val dialog = Alert(context)
        .setTitle(title)
        .setSingleChoiceItems(items.toTypedArray(), checkedItem) { dialog, i ->
            onSelect(i)
            // Dismissed, not cancelled, so the cancel listener below does not report a second time.
            dialog.dismiss()
        }
        .setOnCancelListener { onSelect(null) }
        .create()
    dialog.show()
    return dialog
}
