package io.norvaza.core.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that use cases switch to, behind an interface so a caller can hand in others.
 */
interface CoroutineSchedulers {
    val io: CoroutineDispatcher
}
