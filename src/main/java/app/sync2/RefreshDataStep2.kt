package app.sync2

import app.remote.DataFetcher

/**
 * Private to this file, so only code in this file can call it.
 */
private suspend fun refreshDataStep2(repository: DataFetcher) {
    // Step 2: fetch bank accounts
    repository.syncBankAccounts()
}
