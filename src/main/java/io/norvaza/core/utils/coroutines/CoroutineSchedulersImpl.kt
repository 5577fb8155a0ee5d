package io.norvaza.core.utils.coroutines

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * One instance serves the whole application component, so every use case shares these dispatchers.
 */
@Singleton
class CoroutineSchedulersImpl @Inject constructor() : CoroutineSchedulers {
    override val io: CoroutineDispatcher = Dispatchers.IO
}
