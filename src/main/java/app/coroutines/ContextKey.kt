/*
 * Because key returns the object itself, context[ContextKey] yields ContextKey when present and
 * null otherwise.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * 标记元素，自身即为其键。
 */
internal object ContextKey : CoroutineContext.Element, CoroutineContext.Key<ContextKey> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
