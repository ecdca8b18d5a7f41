/*
 * Saves a paused purchaseQuickEntries run; resuming stores the result, flags the label and
 * re-enters that method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation class for AccountingDownloader.purchaseQuickEntries(Continuation)
internal class PurchaseQuickEntriesContinuation(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Keeps a value across pauses for the method to read back after resuming.
     */
    var pendingStage: Any? = null
    var lastResult: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        labelBits = labelBits or Int.MIN_VALUE
        return downloader.purchaseQuickEntries(this)
    }
}
