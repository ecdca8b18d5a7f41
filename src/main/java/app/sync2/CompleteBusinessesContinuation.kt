/*
 * Saves a paused completeBusinesses run and, on resume, passes itself back to that method with a
 * null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation class for AccountingDownloader.completeBusinesses(Continuation)
internal class CompleteBusinessesContinuation(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * The list, current business and iterator are kept across pauses so the loop resumes at the
     * same item.
     */
    var businessesList: Any? = null
    var pendingBusiness: Any? = null
    var iterator: Any? = null
    var lastResult: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        labelBits = labelBits or Int.MIN_VALUE
        return downloader.completeBusinesses(null, this)
    }
}
