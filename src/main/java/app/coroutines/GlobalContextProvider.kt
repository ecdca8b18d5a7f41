/*
 * A singleton scope whose coroutineContext getter returns EmptyCoroutineContext on every call, so
 * the scope context has no elements.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public object GlobalContextProvider : CoroutineScope {
    /**
     * [空协程上下文][EmptyCoroutineContext]
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
