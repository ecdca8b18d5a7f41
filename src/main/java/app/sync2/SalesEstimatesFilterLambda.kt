// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import com.zenvonor.accounting.documents.quote.entities.ApiSalesEstimate
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$salesEstimates\$3"
)
internal class SalesEstimatesFilterLambda(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var items: List<Any?>? = null

    operator fun invoke(items: List<Any?>?, completion: Continuation<Any?>?): Any? {
        val lambda = SalesEstimatesFilterLambda(owner, completion)
        lambda.items = items
        val unit: Any = Unit
        // Runs the filter and save synchronously. Its return value is dropped and Unit is
        // returned.
        lambda.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return invoke(value as List<Any?>?, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // This cast is unchecked: only the list itself is checked, so a wrong element type fails
        // inside the filter. A null list throws here.
        val estimates = items as List<ApiSalesEstimate>
        // Estimates whose status id equals DRAFT's name are skipped, and a null status is kept.
        // For example, statuses DRAFT, null and another value save the last two.
        owner.localCache.saveSalesEstimates(estimates.filter { estimate -> estimate.status?.id != QuoteDocumentStatus.DRAFT.name })
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = SalesEstimatesFilterLambda(owner, completion as Continuation<Any?>)
        lambda.items = value as List<Any?>?
        return lambda as Continuation<Unit>
    }
}
