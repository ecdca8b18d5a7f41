/*
 * Saves a paused productServiceUpdates run and, on resume, records the result and calls that
 * method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation class for AccountingDownloader.productServiceUpdates(Continuation)
internal class ProductServiceUpdatesContinuation(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var downloadState: Any? = null
    var lastResult: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // Setting only the sign bit keeps the stored label: 2 becomes 0x80000002.
        labelBits = labelBits or Int.MIN_VALUE
        return downloader.productServiceUpdates(this)
    }
}
