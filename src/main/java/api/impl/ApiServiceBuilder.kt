/*
 * Builds an AccountingApiCache each time it is invoked: Realm is prepared, the main configuration
 * for this user and business is opened, and the cache gets its mapper from a RealmSaver over that
 * configuration.
 */
package api.impl

import com.zenvonor.accounting.database.realm.RealmSageOne
import com.zenvonor.accounting.database.realm.operation.RealmSaver
import com.zenvonor.accounting.profile.entities.oAuthRegion
import api.cache.AccountingApiCache
import util.prepareRealm

internal class ApiServiceBuilder(
        private val args: AccountingApiServiceImpl
) : () -> AccountingApiCache {
    override fun invoke(): AccountingApiCache {
        val context = args.context
        val region = args.businessData.oAuthRegion()
        // Runs before getMainConfig, so Realm is set up by the time the configuration is built.
        prepareRealm(args.context)
        val appRealmConfiguration = RealmSageOne.getMainConfig(context, region, args.user.id, args.businessData.id, true, 135_000_427)
        val appRealmSaver = RealmSaver(args.context, args.businessData, appRealmConfiguration)
        val apiMapper = appRealmSaver.getMapper()
        return AccountingApiCache(context, args.analytics, args.apiService, apiMapper, args.tokenManager)
    }
}
