/*
 * Passes a page of businesses to the local cache's saveBusinessIds, then records their ids.
 */
package app.sync2

import android.util.Log
import com.zenvonor.accounting.profile.entities.ApiBusiness

class SaveBusinesses(private val downloader: AccountingDownloader, private val businessIds: MutableList<String>)
{
    suspend operator fun invoke( businesses : List<ApiBusiness> )
    {
        Log.i("SYNCHRO", "saveBusinesses ${businesses.size}")
        downloader.localCache.saveBusinessIds(businesses)
        // The caller's list keeps growing across calls and is never cleared here.
        businessIds.addAll(businesses.map { it.id })
    }
}
