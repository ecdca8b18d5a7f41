@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation

internal class BankAccountTypesSaver(
    private val downloader: AccountingDownloader,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * A fresh instance per call keeps pendingAccountTypes separate between runs of the same
     * lambda.
     */
    override fun invoke(list: Any?, completion: Any?): Any? {
        val r = BankAccountTypesSaver(downloader, completion as Continuation<Any?>)
        r.pendingAccountTypes = list as List<*>
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val capturedAccountTypes = pendingAccountTypes
        // The list is saved as given, even if empty; there is no suspension, so the result is
        // always Unit.
        downloader.localCache.saveBankAccountTypes(capturedAccountTypes)
        return Unit
    }

    /**
     * Returns the coroutine unstarted with its argument already bound.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val r = BankAccountTypesSaver(downloader, completion as Continuation<Any?>)
        r.pendingAccountTypes = value as List<*>
        return r
    }

    private var pendingAccountTypes: List<*>? = null
}
