/*
 * Carries either a list of fetched items or a possibly null ApiError.
 */
package api.cache

import accounting.sync.ApiError

sealed class Result<out Type> {

    data class Success<out Type>(val data: List<Type>) : Result<Type>()

    data class Failure(val error: ApiError?) : Result<Nothing>()
}
