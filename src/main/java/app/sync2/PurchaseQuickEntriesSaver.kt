@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation

// Coroutine to save data (lambda created in purchaseQuickEntries)
internal class PurchaseQuickEntriesSaver(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * A fresh instance per call keeps pendingEntries separate between runs of the same lambda.
     */
    override fun invoke(list: Any?, completion: Any?): Any? {
        val r = PurchaseQuickEntriesSaver(downloader, completion as Continuation<Any?>)
        r.pendingEntries = list as List<*>
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val capturedEntries = pendingEntries
        // Entries are saved as given, even if empty; no suspension, so the result is always Unit.
        downloader.localCache.savePurchaseQuickEntries(capturedEntries)
        return Unit
    }

    /**
     * Returns the coroutine unstarted with its entries already bound.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = PurchaseQuickEntriesSaver(downloader, completion as Continuation<Any?>)
        r.pendingEntries = value as List<*>
        return r
    }

    private var pendingEntries: List<*>? = null
}
