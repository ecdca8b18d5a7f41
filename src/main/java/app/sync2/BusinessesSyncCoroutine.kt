/*
 * Suspending sync step whose only work is syncing currencies through the fetcher.
 */
package app.sync2

import app.remote.DataFetcher

suspend fun businesses(repository: DataFetcher) {
            repository.syncCurrencies()
            return
        }
