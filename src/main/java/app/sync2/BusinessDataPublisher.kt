/*
 * Runs one business publish as a two-argument suspend lambda: each invoke builds a fresh instance
 * on the caller's continuation and runs the body straight away, which passes the business to the
 * downloader's switcher and returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.profile.entities.RealmBusiness
import kotlin.coroutines.Continuation

// Publishes the data of the given business
internal class BusinessDataPublisher(
    private val downloader: AccountingDownloader,
    private val business: RealmBusiness,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val r = BusinessDataPublisher(downloader, business, completion as Continuation<Any?>)
        return r.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A null country code becomes an empty string, so the business is still published.
        val countryCode = business.countryCode ?: ""
        downloader.businessSwitcher.onBusiness(
            BusinessData(business.id, business.name, countryCode)
        )
        return Unit
    }

    /**
     * The value argument is ignored; only the completion is bound.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        return BusinessDataPublisher(downloader, business, completion as Continuation<Any?>)
    }
}
