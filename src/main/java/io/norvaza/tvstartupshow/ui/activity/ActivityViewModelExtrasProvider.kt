/*
 * Supplies creation extras for the activity's view models, preferring a caller-given producer over
 * the activity's default extras.
 */
package io.norvaza.tvstartupshow.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The fallback applies only when no producer was given, because a producer always returns
     * non-null extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
