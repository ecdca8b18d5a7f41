package accounting.sync

import android.util.Log
import app.analytics2.AnalyticsTracker
import auth.TokenManager
import com.zenvonor.accounting.entities.definitions.ApiList
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Helper class used for common API call logic
 *
 * - Retry mechanism for pending refresh token
 * - Paginated requests in parallel
 *
 */

open class AccountingServiceCaller(
    private val tokenManager: TokenManager,
    private val analytics: AnalyticsTracker?) {

    // Null items are dropped, and logged when any are found
    fun <T> validateItems(entity: String, items: List<T>): List<T> {
        // Items typed as non-null can still arrive as null from the server.
        if (items.any { it == null }) Log.w("SYNCHRO", "Sync $entity: null items dropped")
        return items.filterNotNull()
    }

    suspend fun <T> syncPagesInParallel(
        name: String,
        load: suspend (page: Int) -> ApiList<T>,
        save: suspend (List<T>) -> Unit) {
        syncPagesWithPageInfoInParallel(name, load) {
            items, _, _ -> save(items)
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
            retryIO(maxRetries = retriesOnError) {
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
        name: String,
        load: suspend (page: Int) -> ApiList<T>,
        save: suspend (List<T>, loadedPage: Int, itemsPerPage: Int) -> Unit
    ) {
        val started = System.nanoTime()
        val firstResponse = callServer {
            retryIO {
                load(1)
            }
        }
        save(validateItems(name, firstResponse.items), firstResponse.page, firstResponse.itemsPerPage)
        if (firstResponse.next == null) return

        // Page 1 is fetched alone first because its response is what tells how many pages remain.
        val totalPages = firstResponse.pagesToSync()

        coroutineScope {
            // All remaining pages are requested at once, so save may run concurrently and in
            // any page order; it must tolerate that.
            withContext(Dispatchers.IO) {
                (2..totalPages).map { page ->
                    async {
                        val response = callServer {
                            retryIO {
                                load(page)
                            }
                        }
                        save(validateItems(name, response.items), response.page, response.itemsPerPage)
                    }
                }.awaitAll()
            }
        }
    }

    protected suspend fun <T> callServer(request: suspend () -> T): T {
        // If there is another request to refresh
        // the token, wait for it then do the request
        tokenManager.refreshToken()
        return request()
    }
}
