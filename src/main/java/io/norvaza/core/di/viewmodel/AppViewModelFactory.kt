/*
 * The lookup happens in create(). It tries the exact class key first, then any key whose class is
 * a subtype of the requested one, and throws if neither is found; the chosen provider then builds
 * the instance.
 */
package io.norvaza.core.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes each view model through the provider the component maps its class to.
 */
class AppViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // When the request names a supertype and several bound classes match, the first entry the
        // map iterates wins.
        val provider = viewModels[modelClass]
            ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model bound for $modelClass")
        return provider.get() as T
    }
}
