/*
 * Builds and shows the player's dialogs: error alerts chosen by PlayerError, the continue-watching
 * prompt, sleep-timer choice lists, sleep-soon warnings, and subtitle and audio track pickers.
 * Most functions show the dialog themselves and return it, so the caller can dismiss it later.
 * Several request focus on the positive button after show(), because an AlertDialog's buttons
 * exist only once it has been shown. List callbacks get indices shifted by the number of fixed
 * rows placed before the caller's options, so negative values stand for those fixed rows.
 */
package io.norvaza.tvcoreplayer.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import io.norvaza.core.utils.enableTranslucency
import io.norvaza.data.entity.Time
import io.norvaza.data.enumes.MediaType
import io.norvaza.data.enumes.PlayerType
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.dialog.PlaybackErrorDialog
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvcoreui.utils.createCancelableDialog
import io.norvaza.tvcoreui.utils.createOkDialog
import timber.log.Timber

/**
 * Builds the dialog that matches the error and shows it. TIMEOUT gets an OK dialog with no
 * callback. REGION is not cancelable and offers retry plus "never show again", which is the only
 * use of onNeutralOption. The remaining handled kinds pass onAgree to createOkDialog or
 * createCancelableDialog. NETWORK, NO_ERROR and UNCHECKED_NETWORK have no branch, so they are only
 * logged and no dialog appears.
 */
fun showPlayerErrorAlert(
        context: Context,
        playerError: PlayerError,
        onAgree: (() -> Unit)? = null,
        onNeutralOption: (() -> Unit)? = null) {

    // Declared without a value; every branch that reaches show() assigns it, and the else branch
    // returns first, so the compiler accepts the later use.
    val dialog: AlertDialog
    when (playerError) {
        PlayerError.TIMEOUT -> {
            dialog = createOkDialog(context, context.getString(io.norvaza.tvcoreui.R.string.timeout_error))
        }
        PlayerError.SOURCE -> {
            dialog = createCancelableDialog(
                    context,
                    context.getString(io.norvaza.tvcoreui.R.string.player_error_source),
                    onAgree = onAgree,
                    positiveTestId = io.norvaza.tvcoreui.R.string.retry
            )
        }
        PlayerError.REGION -> {
            dialog = Alert(context)
                    .setTitle(context.getString(io.norvaza.tvcoreui.R.string.region_error))
                    .setCancelable(false)
                    .setPositiveButton(io.norvaza.tvcoreui.R.string.retry) { _: DialogInterface, _: Int ->
                        onAgree?.invoke()
                    }
                    .setNeutralButton(io.norvaza.tvcoreui.R.string.never_show_again) { _: DialogInterface, _: Int ->
                        onNeutralOption?.invoke()
                    }
                    .create()
        }
        PlayerError.AVI_ERROR -> {
            dialog = createOkDialog(context, context.getString(io.norvaza.tvcoreui.R.string.player_error_avi), false, onAgree)
        }
        PlayerError.REMOTE -> {
            dialog = createOkDialog(
                    context,
                    context.getString(io.norvaza.tvcoreui.R.string.player_error_remote),
                    true,
                    onAgree,
                    io.norvaza.tvcoreui.R.string.retry
            )
        }
        PlayerError.UNEXPECTED -> {
            dialog = createOkDialog(
                    context,
                    context.getString(io.norvaza.tvcoreui.R.string.player_error_unexpected),
                    true,
                    onAgree,
                    io.norvaza.tvcoreui.R.string.retry
            )
        }
        PlayerError.RENDERER -> {
            dialog = createOkDialog(
                    context,
                    context.getString(io.norvaza.tvcoreui.R.string.player_error_renderer),
                    false,
                    onAgree,
                    io.norvaza.tvcoreui.R.string.retry
            )
        }
        else -> {
            // Unhandled kinds return here, before show(), so the caller's callbacks are never
            // invoked for them.
            Timber.e("Player error: ${playerError}")
            return
        }
    }

    dialog.show()
    // Safe call, because getButton can return null when the chosen dialog has no positive button.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
}

/**
 * The title is formatted with tvShowTitle. setCancelable(false) stops Back or an outside tap from
 * closing it, so one of the two buttons always decides, through onAgree or onDecline.
 */
fun showContinueWatchingDialog(
        context: Context,
        tvShowTitle: String,
        onAgree: () -> Unit,
        onDecline: () -> Unit
): Dialog {
    val dialog =
            Alert(context)
                    .setTitle(
                            context.getString(
                                    io.norvaza.tvcoreui.R.string.continue_question,
                                    tvShowTitle
                            )
                    )
                    .setPositiveButton(
                            context.getString(io.norvaza.tvcoreui.R.string.continue_watching)
                    ) { _: DialogInterface, _: Int ->
                        onAgree()
                    }
                    .setNegativeButton(context.getString(io.norvaza.tvcoreui.R.string.back)) { _: DialogInterface, _: Int ->
                        onDecline()
                    }
                    .setCancelable(false)
                    .show()
    // The builder's show() has already created and displayed the dialog, so its buttons can take
    // focus right away.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
    return dialog
}

/**
 * The list is "turn off" followed by one row per option, each formatted from its duration. The
 * tapped row i reaches onChoose as i - 1, so "turn off" gives -1 and the options map to their own
 * list indices; for example, row 2 gives options[1]. With an empty list only "turn off" is
 * offered.
 */
fun showSleepTimerDialog(
        context: Context,
        options: List<Time>,
        onChoose: (pos: Int) -> Unit
): Dialog {
    val items = mutableListOf(context.getString(io.norvaza.tvcoreui.R.string.player_timer_turn_off))
    items.addAll(
            options.map {
                context.getString(io.norvaza.tvcoreui.R.string.player_timer_option, it.duration.toString())
            }
    )
    // A tap on a plain setItems row also dismisses the dialog, so the dialog needs no dismiss call
    // of its own.
    val dialog = Alert(context)
            .setTitle(io.norvaza.tvcoreui.R.string.player_timer_title)
            .setItems(items.toTypedArray()) { _, i ->
                // the first item is "turn off", so it maps to -1
                onChoose(i - 1)
            }
            .setOnDismissListener {}
            .show()
    return dialog
}

/**
 * One-button warning whose positive button, labelled with the turn-off text, runs onTurnOff.
 */
fun showSleepSoonDialog(context: Context, onTurnOff: () -> Unit): Dialog {
    val dialog = createOkDialog(
            context,
            context.getString(io.norvaza.tvcoreui.R.string.player_timer_sleep_soon),
            true,
            onTurnOff,
            io.norvaza.tvcoreui.R.string.player_timer_turn_off
    )
    dialog.show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
    return dialog
}

/**
 * Same warning as showSleepSoonDialog, but with two actions: onTurnOff and onCancelTimer go to
 * createCancelableDialog along with the close-app and turn-off labels.
 */
fun showSleepSoonInTheEndDialog(
        context: Context,
        onCancelTimer: () -> Unit,
        onTurnOff: () -> Unit
): Dialog {
    val dialog = createCancelableDialog(
            context,
            context.getString(io.norvaza.tvcoreui.R.string.player_timer_sleep_soon),
            false,
            onTurnOff,
            onCancelTimer,
            io.norvaza.tvcoreui.R.string.close_app_text,
            io.norvaza.tvcoreui.R.string.player_timer_turn_off
    )
    dialog.show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
    return dialog
}

/**
 * Two fixed rows, "turn off" and "till the end of the movie", come before the options, so onChoose
 * receives i - 2. "Turn off" gives -2, "till the end" gives -1, and row 3 gives options[1].
 */
fun showSleepTimerMovieDialog(
        context: Context,
        options: List<Time>,
        onChoose: (pos: Int) -> Unit
): Dialog {
    val items = mutableListOf(context.getString(io.norvaza.tvcoreui.R.string.player_timer_turn_off),
            context.getString(io.norvaza.tvcoreui.R.string.player_timer_movie_till_the_end_text))
    items.addAll(
            options.map {
                context.getString(io.norvaza.tvcoreui.R.string.player_timer_option, it.duration.toString())
            }
    )
    val dialog = Alert(context)
            .setTitle(io.norvaza.tvcoreui.R.string.player_timer_title)
            .setItems(items.toTypedArray()) { _, i ->
                // "turn off" maps to -2, "till the end" to -1
                onChoose(i - 2)
            }
            .setOnDismissListener {}
            .show()
    return dialog
}

/**
 * Same index mapping as the movie variant: -2 for turn off, -1 for till the end of the sport
 * event, 0 and up for options.
 */
fun showSleepTimerSportEventDialog(
        context: Context,
        options: List<Time>,
        onChoose: (pos: Int) -> Unit
): Dialog {
    val items = mutableListOf(context.getString(io.norvaza.tvcoreui.R.string.player_timer_turn_off),
            context.getString(io.norvaza.tvcoreui.R.string.player_timer_sport_till_the_end_text))
    items.addAll(
            options.map {
                context.getString(io.norvaza.tvcoreui.R.string.player_timer_option, it.duration.toString())
            }
    )
    val dialog = Alert(context)
            .setTitle(io.norvaza.tvcoreui.R.string.player_timer_title)
            .setItems(items.toTypedArray()) { _, i ->
                onChoose(i - 2)
            }
            .setOnDismissListener {}
            .show()
    return dialog
}

/**
 * Same index mapping as the movie variant, with the till-the-end row worded for an episode.
 */
fun showSleepTimerEpisodeDialog(
        context: Context,
        options: List<Time>,
        onChoose: (pos: Int) -> Unit
): Dialog {
    val items = mutableListOf(context.getString(io.norvaza.tvcoreui.R.string.player_timer_turn_off),
            context.getString(io.norvaza.tvcoreui.R.string.player_timer_episode_till_the_end_text))
    items.addAll(
            options.map {
                context.getString(io.norvaza.tvcoreui.R.string.player_timer_option, it.duration.toString())
            }
    )
    val dialog = Alert(context)
            .setTitle(io.norvaza.tvcoreui.R.string.player_timer_title)
            .setItems(items.toTypedArray()) { _, i ->
                onChoose(i - 2)
            }
            .setOnDismissListener {}
            .show()
    return dialog
}

/**
 * Row 0 is the "disable" entry, followed by the subtitles. selectedSubtitleIndex marks a row in
 * this combined list, so 0 means subtitles are off and 1 means subtitles[0]. A tap on row i >= 1
 * reports i - 1 to onSelect.
 */
fun showSubtitlesDialog(
        context: Context,
        selectedSubtitleIndex: Int,
        subtitles: List<String>,
        onSelect: (index: Int) -> Unit,
        onTurnOff: () -> Unit
): Dialog {
    val items = mutableListOf(context.getString(io.norvaza.tvcoreui.R.string.dialog_subtitles_disable))
    items.addAll(subtitles)
    val dialog = Alert(context)
            .setTitle(context.getString(io.norvaza.tvcoreui.R.string.dialog_subtitles))
            .setSingleChoiceItems(
                    items.toList().toTypedArray(),
                    selectedSubtitleIndex
            ) { dialog, i ->
                // index 0 is the "disable" entry
                if (i == 0) {
                    onTurnOff()
                } else {
                    onSelect(i - 1)
                }
                // A tap on a single-choice row does not close the dialog by itself, so it is
                // dismissed explicitly after the callback.
                dialog.dismiss()
            }
            .create()
    dialog.show()
    return dialog
}

/**
 * Has no extra row, so selectedAudioTrackIndex and the reported index both refer directly to
 * positions in audioTracks.
 */
fun showAudioTracksDialog(
        context: Context,
        selectedAudioTrackIndex: Int,
        audioTracks: List<String>,
        onSelect: (which: Int) -> Unit
): Dialog {
    val dialog = Alert(context)
            .setTitle(context.getString(io.norvaza.tvcoreui.R.string.dialog_audio_title))
            .setSingleChoiceItems(
                    audioTracks.toTypedArray(),
                    selectedAudioTrackIndex
            ) { dialog, which ->
                onSelect(which)
                dialog.dismiss()
            }
            .create()
            .apply { enableTranslucency() }

    dialog.show()
    return dialog
}

/**
 * Returns null without showing anything when the fragment has no context. The expected media type
 * is TS for the EXO player and AVI for the others. If the current media matches it, or
 * showFromOtherPlayer is true, the SOURCE alert runs onAlternativeCallback on retry. Otherwise
 * PlaybackErrorDialog is shown, with a callback that finishes the activity. For example, EXO
 * playing AVI with showFromOtherPlayer false gets PlaybackErrorDialog.
 */
fun AbsFragment.showPlaybackErrorDialog(
        playerType: PlayerType,
        currentMediaType: MediaType,
        showFromOtherPlayer: Boolean,
        onPositiveCallback: (Boolean) -> Unit,
        onAlternativeCallback: () -> Unit
) = context?.let { ctx ->
    if (currentMediaType == (if (playerType == PlayerType.EXO) MediaType.TS else MediaType.AVI) || showFromOtherPlayer) {
        showPlayerErrorAlert(ctx, PlayerError.SOURCE, onAlternativeCallback)
    } else {
        PlaybackErrorDialog(ctx, playerType, onPositiveCallback) { activity?.finish() }.show()
    }
}
