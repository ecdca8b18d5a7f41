@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class AddressRegionsFetcher(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var page = 0
    private var stage = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The page arrives boxed; a non-Number value fails with ClassCastException before any
        // request is made.
        val p = (value as Number).toInt()
        val r = AddressRegionsFetcher(downloader, completion as Continuation<Any?>)
        r.page = p
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val SUSPENDED = COROUTINE_SUSPENDED
        // Rethrows a failure passed in on resume, so a failed request surfaces here.
        var out = result.getOrThrow()
        // stage 0 requests the page, stage 1 resumes with the response
        when (stage) {
            0 -> {
                val p = page
                stage = 1
                // Requests up to 200 regions per page. If the service suspends, stage is already
                // 1, so the resume falls through and returns the response.
                out = downloader.service.getAddressRegions(p, 200, this)
                if (out === SUSPENDED) return SUSPENDED
            }
            1 -> {
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return out
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = AddressRegionsFetcher(downloader, completion as Continuation<Any?>)
        r.page = (value as Number).toInt()
        return r
    }
}
