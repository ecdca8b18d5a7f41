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
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$productsServices\$5"
)
internal class NonStockItemsSaveLambda(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var items: List<Any?>? = null

    /**
     * Saves the list at once and returns Unit without suspending. The new instance only holds the
     * items, and invokeSuspend is skipped.
     */
    operator fun invoke(items: List<Any?>?, completion: Continuation<Any?>?): Any? {
        val lambda = NonStockItemsSaveLambda(owner, completion)
        lambda.items = items
        val unit: Any = Unit
        owner.localCache.saveNonStockItems(lambda.items)
        return unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // A null list reaches saveNonStockItems unchanged; a non-list value throws
        // ClassCastException.
        return invoke(value as List<Any?>?, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resumption rethrows before anything is saved.
        result.getOrThrow()
        owner.localCache.saveNonStockItems(items)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = NonStockItemsSaveLambda(owner, completion as Continuation<Any?>)
        lambda.items = value as List<Any?>?
        return lambda as Continuation<Unit>
    }
}
