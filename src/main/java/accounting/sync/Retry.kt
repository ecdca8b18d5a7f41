/*
 * Runs a suspending block up to maxRetries times, retrying only socket timeouts and HTTP 503, 504
 * or 401 as the flags allow, with growing delays between tries.
 */
package accounting.sync

import retrofit2.HttpException
import java.net.SocketTimeoutException

suspend fun <T> retryIO(
    retryOn401: Boolean = false,
    retryOnTimeout: Boolean = true,
    maxRetries: Int = 3,
    initialDelayMillis: Long = 100,
    maxDelayMillis: Long = 1000,
    backoffFactor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelayMillis
    // With maxRetries 3 this loop makes two guarded tries and the final call is the third; at 1 or
    // less the loop is skipped and the block runs once.
    repeat(maxRetries - 1) {
        try {
            return block()
        } catch (e: Throwable) {
            val shouldRetry = when (e) {
                is SocketTimeoutException -> retryOnTimeout
                is HttpException -> {
                    when (e.code()) {
                        503 -> true
                        504 -> retryOnTimeout
                        401 -> retryOn401
                        else -> false
                    }
                }
                else -> false
            }
            if (!shouldRetry) {
                throw e
            }
            kotlinx.coroutines.delay(currentDelay)
            // With the defaults the waits are 100 ms, then 200 ms; growth stops at maxDelayMillis.
            currentDelay = (currentDelay * backoffFactor).toLong().coerceAtMost(maxDelayMillis)
        }
    }
    // Last attempt: any failure propagates to the caller
    return block()
}
