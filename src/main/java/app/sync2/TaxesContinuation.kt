/*
 * Saves a paused taxes run; resuming stores the result, flags the label and calls taxes again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation class for AccountingDownloader.taxes(Continuation)
internal class TaxesContinuation(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * The taxes list, current tax and iterator survive pauses so the loop goes on from the same
     * tax.
     */
    var taxesList: Any? = null
    var pendingTax: Any? = null
    var iterator: Any? = null
    var lastResult: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        labelBits = labelBits or Int.MIN_VALUE
        return downloader.taxes(this)
    }
}
