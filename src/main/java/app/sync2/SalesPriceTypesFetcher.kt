@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class SalesPriceTypesFetcher(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var page = 0
    private var stage = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The page arrives boxed; a non-Number value fails with ClassCastException.
        val p = (value as Number).toInt()
        val r = SalesPriceTypesFetcher(downloader, completion as Continuation<Any?>)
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
                // Requests 200 price types per page with the "all" argument. If this suspends, the
                // resume takes stage 1 and returns the response.
                out = downloader.service.getSalesPriceTypes(
                    p,
                    200,
                    "all",
                    this
                )
                if (out === SUSPENDED) return SUSPENDED
            }
            1 -> { }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return out
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = SalesPriceTypesFetcher(downloader, completion as Continuation<Any?>)
        r.page = (value as Number).toInt()
        return r
    }
}
