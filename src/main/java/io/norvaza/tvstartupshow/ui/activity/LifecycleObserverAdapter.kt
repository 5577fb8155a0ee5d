/*
 * Wraps a Kotlin function as a lifecycle Observer whose equality and hash follow the wrapped
 * function.
 */
package io.norvaza.tvstartupshow.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST", "PackageDirectoryMismatch")
private class LifecycleObserverAdapter<T>(
    val function: (T?) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, not only
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
