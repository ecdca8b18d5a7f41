// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$productsServices\$3"
)
internal class ProductsServicesSaveLambda(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var items: List<Any?>? = null

    /**
     * Saves the list at once and returns Unit without suspending. The new instance only holds the
     * items, and invokeSuspend never runs on this path.
     */
    operator fun invoke(value: Any?, completion: Continuation<Any?>?): Any? {
        // A null list reaches saveStockItems unchanged; a non-list value throws
        // ClassCastException.
        val list = value as List<Any?>?
        val lambda = ProductsServicesSaveLambda(owner, completion)
        lambda.items = list
        val unit: Any = Unit
        owner.localCache.saveStockItems(lambda.items)
        return unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return invoke(value, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure handed in on resumption is rethrown, so nothing is saved.
        result.getOrThrow()
        owner.localCache.saveStockItems(items)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ProductsServicesSaveLambda(owner, completion as Continuation<Any?>)
        lambda.items = value as List<Any?>?
        return lambda as Continuation<Unit>
    }
}
