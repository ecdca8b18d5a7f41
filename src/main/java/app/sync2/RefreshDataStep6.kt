/*
 * Requests an email-settings sync from the repository, suspending until it returns.
 */
package app.sync2

import app.remote.DataFetcher

private suspend fun refreshDataStep6(repository: DataFetcher) {
    repository.syncEmailSettings()
}
