/*
 * Supplies creation extras for the activity's view models, using an optional producer first and
 * the activity's defaults otherwise.
 */
package io.norvaza.tvstartupshow.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProviderSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The elvis branch runs only for a null producer, since invoking a producer never yields null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
