/*
 * Wraps a Kotlin function as an androidx Observer and passes each onChanged value to that function
 * unchanged.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An adapter which emit the [Observer.onChanged] to the given function [function].
 */
internal class ObserverAdapter<T : Any?>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function, so a new adapter around the same function matches one
     * added earlier; hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
