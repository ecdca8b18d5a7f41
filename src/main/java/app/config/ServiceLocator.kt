/*
 * Supplies the coroutine dispatchers, Main for UI work and IO for background work, each created
 * lazily on first use. The two open methods are the override points: a subclass that returns other
 * dispatchers changes every alias below too, because each alias calls them.
 */
package app.config

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class ServiceLocator {
    /**
     * Lazy, so Dispatchers.Main is only resolved when a caller first asks for it.
     */
    val mainDispatcherLazy: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Main }
    val backgroundDispatcherLazy: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO }

    open fun backgroundDispatcher(): CoroutineDispatcher = backgroundDispatcherLazy.value

    open fun mainDispatcher(): CoroutineDispatcher = mainDispatcherLazy.value

    // The names the API, sync and token classes use for the same two dispatchers.
    val main: CoroutineDispatcher get() = mainDispatcher()
    fun main(): CoroutineDispatcher = mainDispatcher()
    fun getMainDispatcher(): CoroutineDispatcher = mainDispatcher()
    fun getScope(): CoroutineDispatcher = mainDispatcher()
    val io: CoroutineDispatcher get() = backgroundDispatcher()
    fun io(): CoroutineDispatcher = backgroundDispatcher()
    fun getDispatcher(): CoroutineDispatcher = backgroundDispatcher()
    fun getService(): CoroutineDispatcher = backgroundDispatcher()
}
