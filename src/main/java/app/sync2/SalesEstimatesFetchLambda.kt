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
    lineNumbers = [783],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$salesEstimates\$2"
)
/**
 * Fetches one page of sales estimates starting at offset. The query is copied into every new
 * instance, so all pages share it.
 */
internal class SalesEstimatesFetchLambda(
    private val owner: AccountingDownloader,
    private val query: String?,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var offset: Int = 0

    operator fun invoke(offset: Int, completion: Continuation<Any?>?): Any? {
        val lambda = SalesEstimatesFetchLambda(owner, query, completion)
        lambda.offset = offset
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Any Number is accepted and truncated by toInt, e.g. 100L gives 100 and 2.9 gives 2.
        return invoke((value as Number).toInt(), completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val response: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val offset = offset
                // Set before the call so a resumption lands in branch 1 and returns the response
                // instead of calling again.
                label = 1
                // Pages of 50 here, unlike the 200 used by the other fetches.
                response = owner.service.getSalesEstimates(
                    offset,
                    50,
                    AttributeLists.joinAttributes(AttributeLists.estimateFields),
                    query,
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
        val lambda = SalesEstimatesFetchLambda(owner, query, completion as Continuation<Any?>)
        lambda.offset = (value as Number).toInt()
        return lambda as Continuation<Unit>
    }
}
