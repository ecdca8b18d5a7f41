// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [653, 654, 655, 656, 657, 658, 659, 660, 661, 662, 663, 664, 665, 666, 667, 668, 669],
    methodName = "allTransactionTypes",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader"
)
/**
 * Frame for the downloader's allTransactionTypes. Every resumption re-enters that method with this
 * same object, so fields written there survive suspensions.
 */
internal class AllTransactionTypesContinuation(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    ContinuationImpl(completion) {
    var savedState: Any? = null

    var result: Result<Any?> = Result.success(null)
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so the downloader reads the resumed value, or the failure, from
        // here.
        this.result = result
        // The sign bit tells the downloader that this call resumes a suspension.
        this.flags = this.flags or Int.MIN_VALUE
        return owner.allTransactionTypes(this)
    }
}
