@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import accounting.sync.AttributeLists
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Fetches one page of purchase quick entries
internal class PurchaseQuickEntriesFetcher(
    private val downloader: AccountingDownloader,
    private val filter: String?,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var page = 0
    private var stage = 0

    /**
     * Builds a fresh coroutine per page; filter is carried over from this instance so every page
     * uses the same query.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val p = (value as Number).toInt()
        val r = PurchaseQuickEntriesFetcher(downloader, filter, completion as Continuation<Any?>)
        r.page = p
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val SUSPENDED = COROUTINE_SUSPENDED
        // Rethrows a failure delivered on resume.
        var out = result.getOrThrow()
        // stage 0 requests the page, stage 1 resumes with the response
        when (stage) {
            0 -> {
                val p = page
                // Stage is moved to 1 before the call so a later resume takes the branch that
                // returns the response.
                stage = 1
                // Requests 50 entries per page, limited to the quick-entry attribute list; filter
                // may be null.
                out = downloader.service.getPurchaseQuickEntries(
                    p,
                    50,
                    AttributeLists.joinAttributes(AttributeLists.quickEntryFields),
                    filter,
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
        val r = PurchaseQuickEntriesFetcher(downloader, filter, completion as Continuation<Any?>)
        r.page = (value as Number).toInt()
        return r
    }
}
