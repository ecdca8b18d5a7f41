// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [227],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$settings\$8"
)
/**
 * One-argument variant: a single invoice settings request with no offset or paging.
 */
internal class InvoiceSettingsFetchLambda(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label: Int = 0

    override fun invoke(completion: Any?): Any? {
        val lambda = InvoiceSettingsFetchLambda(owner, completion as Continuation<Any?>?)
        // Returns the settings directly, or COROUTINE_SUSPENDED when the request suspends.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val response: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before the call so a resumption returns the result from branch 1. Any other
                // label throws.
                label = 1
                response = owner.service.getInvoiceSettings(this)
                if (response === suspended) return suspended
            }
            1 -> response = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return response
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return InvoiceSettingsFetchLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
