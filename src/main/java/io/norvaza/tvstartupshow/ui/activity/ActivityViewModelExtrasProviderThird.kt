/*
 * Supplies view model creation extras, taking them from a given producer when present, else from
 * the activity's defaults.
 */
package io.norvaza.tvstartupshow.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProviderThird(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A producer's result is used as is; the activity's default extras are read only when the
     * producer is null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
