@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class EmailSettingsFetcher(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(1, completion), Function1<Any?, Any?> {
    private var stage = 0

    /**
     * Takes no argument besides the completion; a fresh instance per call lets the lambda run more
     * than once.
     */
    override fun invoke(completion: Any?): Any? {
        val r = EmailSettingsFetcher(downloader, completion as Continuation<Any?>)
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val SUSPENDED = COROUTINE_SUSPENDED
        // A failed request is rethrown here on resume.
        var out = result.getOrThrow()
        // stage 0 requests the settings, stage 1 resumes with the response
        when (stage) {
            0 -> {
                stage = 1
                // If the service suspends, stage is already 1, so the resume falls through to
                // return the response passed in.
                out = downloader.service.getEmailSettings(this)
                if (out === SUSPENDED) return SUSPENDED
            }
            1 -> {
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return out
    }

    override fun create(completion: Continuation<*>): Continuation<Unit?> {
        return EmailSettingsFetcher(downloader, completion as Continuation<Any?>)
    }
}
