package accounting.sync

import android.util.Log
import am.o0_2
import com.zenvonor.accounting.entities.definitions.ApiList
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import network.HttpClient
import storage.AppSQLCache

/**
 * Helper class used for common API call logic
 *
 * - Retry mechanism for pending refresh token
 * - Paginated requests in parallel
 *
 */

class AccountingServiceCaller internal constructor(
    private val serverClient: HttpClient,
    private val cache: AppSQLCache) {

    // Null items are dropped; the entity is flagged in the cache when any are found
    fun <T> validateItems(entity: String, items: List<T>): List<T> {
        // Items typed as non-null can still arrive as null from the server.
        if (items.any { it == null }) cache.invalidateEntity(entity)
        return items.filterNotNull()
    }

    suspend fun <T> syncPagesInParallel(
        entity: String,
        pageFetcher: suspend (page: Int) -> ApiList<T>,
        onItems: suspend (List<T>) -> Unit) {
        syncPagesWithPageInfoInParallel(entity, pageFetcher) {
            items, _, _ -> onItems(items)
        }
    }

    suspend fun <T> syncPagesRecursive(
        entity: String,
        onPage: suspend (Int) -> ApiList<T>,
        onItems: suspend (List<T>) -> Unit,
        page: Int = 1,
        retriesOnError: Int = 3,
    ) {

        val response = callServer {
            retryIO(retries = retriesOnError) {
                onPage(page)
            }
        }
        if (page == 1) Log.d("SYNCHRO", "Sync $entity total=${response.total} (page=$page)")
        onItems(validateItems(entity, response.items))
        // Pages are fetched one after another until the response has no next page; recursion depth
        // grows by one per page.
        if (response.next == null) return
        // Each recursive call passes only the page number, so later pages fall back to the default
        // of 3 retries whatever retriesOnError the first call was given.
        syncPagesRecursive(entity, onPage, onItems, page+1)
    }

    suspend fun <T> syncPagesWithPageInfoInParallel(
        entity: String,
        pageFetcher: suspend (page: Int) -> ApiList<T>,
        onItems: suspend (List<T>, loadedPage: Int, itemsPerPage: Int) -> Unit
    ) {
        val started = System.nanoTime()
        val firstResponse = callServer {
            retryIO {
                pageFetcher(1)
            }
        }
        onItems(validateItems(entity, firstResponse.items), firstResponse.page, firstResponse.itemsPerPage)
        if (firstResponse.next == null) return

        // Page 1 is fetched alone first because its response is what tells how many pages remain.
        val totalPages = firstResponse.pagesToSync()

        coroutineScope {
            // All remaining pages are requested at once, so onItems may run concurrently and in
            // any page order; it must tolerate that.
            withContext(o0_2.c) {
                (2..totalPages).map { page ->
                    async {
                        val response = callServer {
                            retryIO {
                                pageFetcher(page)
                            }
                        }
                        onItems(validateItems(entity, response.items), response.page, response.itemsPerPage)
                    }
                }.awaitAll()
            }
        }
    }

    private suspend fun <T> callServer(request: suspend () -> T): T {
        // If there is another request to refresh
        // the token, wait for it then do the request
        serverClient.refreshToken()
        return request()
    }
}
