@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation

internal class AddressRegionsSaver(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * A fresh instance per call keeps pendingRegions separate between runs of the same lambda.
     */
    override fun invoke(list: Any?, completion: Any?): Any? {
        val r = AddressRegionsSaver(downloader, completion as Continuation<Any?>)
        r.pendingRegions = list as List<*>
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val capturedRegions = pendingRegions
        // The regions are saved as given; no suspension, so the result is always Unit.
        downloader.localCache.saveAddressRegions(capturedRegions)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = AddressRegionsSaver(downloader, completion as Continuation<Any?>)
        r.pendingRegions = value as List<*>
        return r
    }

    private var pendingRegions: List<*>? = null
}
