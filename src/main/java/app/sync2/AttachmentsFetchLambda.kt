// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import accounting.sync.AttributeLists
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [678],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$attachments\$2"
)
/**
 * Fetches one page of attachments, 200 per request from offset, with the attachment field list and
 * the shared query.
 */
internal class AttachmentsFetchLambda(
    private val owner: AccountingDownloader,
    private val query: String?,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var offset: Int = 0

    operator fun invoke(offset: Int, completion: Continuation<Any?>?): Any? {
        val lambda = AttachmentsFetchLambda(owner, query, completion)
        lambda.offset = offset
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // A null value fails at !! with NullPointerException. Other Numbers are truncated, e.g.
        // 600L gives 600.
        return invoke((value as Number?)!!.toInt(), completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val response: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val currentOffset = offset
                // Set before the call so a resumption returns the page from branch 1 without a
                // second request.
                label = 1
                response = owner.service.getAttachments(currentOffset,
                    200,
                    AttributeLists.joinAttributes(AttributeLists.attachmentFields),
                    query,
                    this)
                if (response === suspended) return suspended
            }
            1 -> response = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return response
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = AttachmentsFetchLambda(owner, query, completion as Continuation<Any?>)
        // Same conversion as invoke: null throws and fractions are truncated.
        lambda.offset = (value as Number?)!!.toInt()
        return lambda as Continuation<Unit>
    }
}
