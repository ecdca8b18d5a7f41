@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import com.zenvonor.accounting.documents.email.entities.ApiEmailSettings
import kotlin.coroutines.Continuation

internal class EmailSettingsSaver(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * A non-ApiEmailSettings argument fails with ClassCastException here, before anything is
     * saved.
     */
    override fun invoke(emailSettings: Any?, completion: Any?): Any? {
        val r = EmailSettingsSaver(downloader, completion as Continuation<Any?>)
        r.pendingEmailSettings = emailSettings as ApiEmailSettings
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val capturedEmailSettings = pendingEmailSettings
        // Settings are saved as given; this never suspends, so it always completes with Unit.
        downloader.localCache.saveEmailSettings(capturedEmailSettings)
        return Unit
    }

    /**
     * Returns the coroutine unstarted with its settings already bound.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = EmailSettingsSaver(downloader, completion as Continuation<Any?>)
        r.pendingEmailSettings = value as ApiEmailSettings
        return r
    }

    private var pendingEmailSettings: ApiEmailSettings? = null
}
