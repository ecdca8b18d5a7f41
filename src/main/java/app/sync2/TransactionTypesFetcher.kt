@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class TransactionTypesFetcher(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var page = 0
    private var stage = 0

    /**
     * The page arrives boxed; a non-Number value fails with ClassCastException before any request
     * is made.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val p = (value as Number).toInt()
        val r = TransactionTypesFetcher(downloader, completion as Continuation<Any?>)
        r.page = p
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val SUSPENDED = COROUTINE_SUSPENDED
        // Rethrows a failure passed in on resume.
        var out = result.getOrThrow()
        // stage 0 requests the page, stage 1 resumes with the response
        when (stage) {
            0 -> {
                val p = page
                stage = 1
                // Unlike the other fetchers, no page size is passed here. Stage is already 1, so a
                // resume returns the response.
                out = downloader.service.getTransactionTypes(p, this)
                if (out === SUSPENDED) return SUSPENDED
            }
            1 -> {
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return out
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = TransactionTypesFetcher(downloader, completion as Continuation<Any?>)
        r.page = (value as Number).toInt()
        return r
    }
}
