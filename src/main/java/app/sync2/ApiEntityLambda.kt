/*
 * Wraps a suspending call so every invocation runs it inside retryIO.
 */
package app.sync2

import accounting.sync.retryIO

internal class ApiEntityLambda<T>(
    private val apiEntity: suspend () -> T
) : suspend () -> T {
    override suspend fun invoke(): T = retryIO {
        apiEntity()
    }
}
