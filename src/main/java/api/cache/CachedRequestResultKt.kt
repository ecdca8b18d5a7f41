/*
 * Unwraps a result into its data list; on failure it reports the error, or UNKNOWN when there is
 * none, to the optional callback and returns an empty list.
 */
package api.cache

import accounting.sync.ApiError

suspend fun <T>Result<T>.returnEmptyOnError(onError: (suspend (ApiError) -> Unit)?): List<T> {
    return when (this) {
        is Result.Success -> data
        is Result.Failure -> {
            onError?.invoke(error ?: ApiError.UNKNOWN)
            emptyList()
        }
    }
}
