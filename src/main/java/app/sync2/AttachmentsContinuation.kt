// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [676, 684],
    methodName = "attachments",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader"
)
/**
 * Frame for the downloader's attachments. Each resumption re-enters that method with this same
 * object, so its fields persist.
 */
internal class AttachmentsContinuation(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    ContinuationImpl(completion) {
    var savedState: Any? = null

    var result: Result<Any?> = Result.success(null)
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept here for the downloader to read after re-entry, including a failure.
        this.result = result
        // The sign bit tells the downloader that this call resumes a suspension.
        this.flags = this.flags or Int.MIN_VALUE
        return owner.attachments(this)
    }
}
