package io.norvaza.tvcoreui.ui.base

/**
 * An activity with a category spinner: a visible fragment tells it whether the spinner may take
 * focus.
 */
interface FocusSpinnerController {
    var shouldFocusSpinner: Boolean
}
