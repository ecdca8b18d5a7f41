/*
 * Requests a business sync from the repository, suspending until it returns.
 */
package app.sync2

import app.remote.DataFetcher

private suspend fun refreshDataStep5(repository: DataFetcher) {
    // Step 5: fetch businesses
    repository.syncBusinesses()
}
