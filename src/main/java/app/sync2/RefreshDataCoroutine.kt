/*
 * Refreshes data by running only the fetcher's tax profile sync.
 */
package app.sync2

import app.remote.DataFetcher

internal suspend fun refreshData(refresher: DataFetcher) {
    refresher.syncTaxProfiles()
}
