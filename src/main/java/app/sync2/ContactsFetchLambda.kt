// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import accounting.sync.AttributeLists
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [534],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$contacts\$4"
)
/**
 * Fetches one page of contact updates, 200 per request from offset. The two 1 arguments are passed
 * through unchanged.
 */
internal class ContactsFetchLambda(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var offset: Int = 0

    operator fun invoke(offset: Int, completion: Continuation<Any?>?): Any? {
        val lambda = ContactsFetchLambda(owner, completion)
        lambda.offset = offset
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Any Number is accepted and truncated, e.g. 400L gives offset 400. A null or non-number
        // value throws.
        return invoke((value as Number).toInt(), completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val response: Any?
        when (label) {
            0 -> {
                // A failure handed in on first entry is rethrown before any request is made.
                result.getOrThrow()
                val currentOffset = offset
                // Set before the call so a resumption returns the response from branch 1. Any
                // other label throws.
                label = 1
                response = owner.service.getContactUpdates(currentOffset,
                    200,
                    AttributeLists.joinAttributes(AttributeLists.contactStatusFields),
                    1,
                    1,
                    this)
                if (response === suspended) return suspended
            }
            1 -> response = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return response
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = ContactsFetchLambda(owner, completion as Continuation<Any?>)
        lambda.offset = (value as Number).toInt()
        return lambda as Continuation<Unit>
    }
}
