package app.sync2

import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmSubscription

/**
 * Stores a fetched business with its subscription and hands both to the callback.
 */
internal class BusinessSaver(
    private val downloader: AccountingDownloader,
    private val onSaved: (Pair<RealmBusiness, RealmSubscription>?) -> Unit,
) : suspend (ApiBusiness) -> Unit {
    override suspend fun invoke(business: ApiBusiness) {
        onSaved(downloader.localCache.saveCompleteBusiness(business))
    }
}
