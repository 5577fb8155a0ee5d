package io.norvaza.core.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Values that one screen leaves for another, under string keys: the player saves the channel it
 * ended on and the grid that started it reads that when it comes back. All buffers share one
 * store, which lives while at least one screen that took a buffer is alive; when the last one is
 * destroyed the store is cleared, so values never outlast the app's screens.
 */
class LifecycleBuffer private constructor() {

    fun save(key: String, value: Any?) {
        synchronized(values) { values[key] = value }
    }

    fun get(key: String): Any? = synchronized(values) { values[key] }

    fun remove(key: String) {
        synchronized(values) { values.remove(key) }
    }

    companion object {
        private val values = mutableMapOf<String, Any?>()
        private val owners = mutableSetOf<LifecycleOwner>()
        private val buffer = LifecycleBuffer()

        /**
         * Registers [owner] as a user of the store until it is destroyed. An owner that is
         * already destroyed still gets the buffer but keeps nothing alive.
         */
        fun get(owner: LifecycleOwner): LifecycleBuffer {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED && synchronized(values) { owners.add(owner) }) {
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        synchronized(values) {
                            owners.remove(owner)
                            if (owners.isEmpty()) values.clear()
                        }
                    }
                })
            }
            return buffer
        }
    }
}

/**
 * The value under [key] when it is a [T], else null.
 */
inline fun <reified T> LifecycleBuffer.get(key: String): T? = get(key) as? T

/**
 * A buffer for this screen, taken on first use.
 */
fun LifecycleOwner.lifecycleBuffer(): Lazy<LifecycleBuffer> = lazy { LifecycleBuffer.get(this) }
