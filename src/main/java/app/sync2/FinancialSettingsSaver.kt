@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import com.zenvonor.accounting.settings.entities.ApiFinancialSettings
import kotlin.coroutines.Continuation

internal class FinancialSettingsSaver(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Each invocation builds a fresh instance bound to the given completion, so one lambda object
     * can run several times without sharing pendingSettings.
     */
    override fun invoke(settings: Any?, completion: Any?): Any? {
        val r = FinancialSettingsSaver(downloader, completion as Continuation<Any?>)
        r.pendingSettings = settings as ApiFinancialSettings
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val capturedSettings = pendingSettings
        // The settings are passed through to localCache exactly as received; this lambda never
        // suspends, so it always completes with Unit.
        downloader.localCache.saveFinancialSettings(capturedSettings)
        return Unit
    }

    /**
     * Like invoke, but returns the new coroutine unstarted so the caller decides when it runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = FinancialSettingsSaver(downloader, completion as Continuation<Any?>)
        r.pendingSettings = value as ApiFinancialSettings
        return r
    }

    private var pendingSettings: ApiFinancialSettings? = null
}
