/*
 * Supplies a new MultipleKeyEventCounter on every call, never a shared one.
 */
package io.norvaza.tvstartupshow.ui.activity

import io.norvaza.tvcoreui.utils.MultipleKeyEventCounter

private object MultipleKeyEventCounterInitializer : () -> MultipleKeyEventCounter {
    override fun invoke(): MultipleKeyEventCounter = MultipleKeyEventCounter()
}
