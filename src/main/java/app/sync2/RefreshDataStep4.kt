/*
 * Requests a transfer sync from the repository, suspending until it returns.
 */
package app.sync2

import app.remote.DataFetcher

private suspend fun refreshDataStep4(repository: DataFetcher) {
    // Step 4: fetch transfers
    repository.syncTransfers()
}
