package io.norvaza.spinner

/**
 * A screen that works with the spinner its parent hands it (for example to sort or filter by the
 * spinner's choice).
 */
interface ISpinnerHandler {
    var spinner: Spinner?
}
