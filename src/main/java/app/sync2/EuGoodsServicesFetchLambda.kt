// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [343],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$syncOneOffs\$21"
)
/**
 * Fetches one page of EU goods and services types, 200 per request from offset, with "all" passed
 * as given.
 */
internal class EuGoodsServicesFetchLambda(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var offset: Int = 0

    operator fun invoke(offset: Int, completion: Continuation<Any?>?): Any? {
        val lambda = EuGoodsServicesFetchLambda(owner, completion)
        lambda.offset = offset
        // Starts the state machine directly. The return is either the page or COROUTINE_SUSPENDED,
        // which the caller must pass on.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return invoke((value as Number).toInt(), completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val response: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val offset = offset
                // Set before the call so a resumption returns the result in branch 1 rather than
                // requesting again.
                label = 1
                response = owner.service.getEuGoodsServicesTypes(offset, 200, "all", this)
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
        val lambda = EuGoodsServicesFetchLambda(owner, completion as Continuation<Any?>)
        lambda.offset = (value as Number).toInt()
        return lambda as Continuation<Unit>
    }
}
