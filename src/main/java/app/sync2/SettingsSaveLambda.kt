// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import com.zenvonor.accounting.profile.entities.ApiBusinessCisSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$settings\$7"
)
internal class SettingsSaveLambda(
    private val owner: AccountingDownloader,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var settings: ApiBusinessCisSettings? = null

    /**
     * Saves the settings immediately and returns Unit. This path never suspends and never runs
     * invokeSuspend.
     */
    operator fun invoke(settings: ApiBusinessCisSettings?, completion: Continuation<Any?>?): Any? {
        val lambda = SettingsSaveLambda(owner, completion)
        lambda.settings = settings
        val unit: Any = Unit
        owner.localCache.saveBusinessCisSettings(lambda.settings)
        return unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // A value of another type throws ClassCastException here, while create below turns it into
        // null.
        return invoke(value as ApiBusinessCisSettings?, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        owner.localCache.saveBusinessCisSettings(settings)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SettingsSaveLambda(owner, completion as Continuation<Any?>)
        // A value of any other type becomes null, and null is what gets saved.
        lambda.settings = value as? ApiBusinessCisSettings
        return lambda as Continuation<Unit>
    }
}
