@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation

internal class OtherPaymentsSaver(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * A fresh instance per call keeps pendingPayments separate between runs of the same lambda.
     */
    override fun invoke(list: Any?, completion: Any?): Any? {
        val r = OtherPaymentsSaver(downloader, completion as Continuation<Any?>)
        r.pendingPayments = list as List<*>
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val capturedPayments = pendingPayments
        // The list is saved as given; this never suspends, so it always completes with Unit.
        downloader.localCache.saveOtherPayments(capturedPayments)
        return Unit
    }

    /**
     * Returns the coroutine unstarted with its payments already bound.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = OtherPaymentsSaver(downloader, completion as Continuation<Any?>)
        r.pendingPayments = value as List<*>
        return r
    }

    private var pendingPayments: List<*>? = null
}
