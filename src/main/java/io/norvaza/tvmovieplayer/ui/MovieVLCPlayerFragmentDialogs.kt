package io.norvaza.tvmovieplayer.ui

import android.content.DialogInterface

import io.norvaza.tvcoreplayer.utils.PlayerError
import io.norvaza.tvcoreplayer.utils.showPlayerErrorAlert
import io.norvaza.tvcoreui.utils.Alert
import io.norvaza.tvmovieplayer.R

/**
 * An alert titled with the description. Its one button, OK unless buttonText is given, runs
 * buttonAction. Nothing is shown while the fragment has no context.
 */
internal fun MovieVLCPlayerFragment.showErrorDialog(
    description: String,
    buttonText: String? = null,
    buttonAction: () -> Unit = {}
) {
    val context = context ?: return
    Alert(context)
        .setTitle(description)
        .setPositiveButton(buttonText ?: getString(R.string.ok)) { _: DialogInterface, _: Int -> buttonAction() }
        .show()
        .getButton(DialogInterface.BUTTON_POSITIVE)?.requestFocus()
}

/**
 * The player's source error alert; its retry button runs retryAction.
 */
internal fun MovieVLCPlayerFragment.showRetryDialog(retryAction: () -> Unit) {
    context?.let { showPlayerErrorAlert(it, PlayerError.SOURCE, retryAction) }
}
