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
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$contacts\$3"
)
internal class ContactsSaveLambda(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var items: List<Any?>? = null

    /**
     * Saves the list at once and returns Unit without suspending. The new instance only holds the
     * items, and invokeSuspend is never run on this path.
     */
    operator fun invoke(value: Any?, completion: Continuation<Any?>?): Any? {
        // A null list passes through to saveContacts; any non-list value throws ClassCastException
        // here.
        val list = value as List<Any?>?
        val lambda = ContactsSaveLambda(owner, completion)
        lambda.items = list
        val unit: Any = Unit
        owner.localCache.saveContacts(lambda.items)
        return unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return invoke(value, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resumption rethrows before anything is saved.
        result.getOrThrow()
        owner.localCache.saveContacts(items)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ContactsSaveLambda(owner, completion as Continuation<Any?>)
        lambda.items = value as List<Any?>?
        return lambda as Continuation<Unit>
    }
}
