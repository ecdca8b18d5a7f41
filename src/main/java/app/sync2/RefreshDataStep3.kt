/*
 * Requests an invoice sync from the repository, suspending until it returns.
 */
package app.sync2

import app.remote.DataFetcher

private suspend fun refreshDataStep3(repository: DataFetcher) {
    // Step 3: fetch invoices
    repository.syncInvoices()
}
