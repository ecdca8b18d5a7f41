// The coroutine base classes are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    sourceFile = "AccountingDownloader.kt",
    lineNumbers = [574],
    methodName = "invokeSuspend",
    className = "com.zenvonor.accounting.synchronization.AccountingDownloader\$productsServices\$4"
)
/**
 * Fetches one page of products, 200 per request from offset, passing "all" and the shared query on
 * each call.
 */
internal class ProductsServicesFetchLambda(
    private val owner: AccountingDownloader,
    private val query: String?,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var offset: Int = 0

    operator fun invoke(offset: Int, completion: Continuation<Any?>?): Any? {
        // The query is carried into the new instance so every page uses the same filter.
        val lambda = ProductsServicesFetchLambda(owner, query, completion)
        lambda.offset = offset
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return invoke((value as Number).toInt(), completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val response: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val currentOffset = offset
                // Set before the call. If the call suspends, branch 1 returns the resumed result
                // without a second request.
                label = 1
                response = owner.service.getProducts(currentOffset, 200, "all", query, this)
                if (response === suspended) return suspended
            }
            1 -> response = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return response
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val lambda = ProductsServicesFetchLambda(owner, query, completion as Continuation<Any?>)
        lambda.offset = (value as Number).toInt()
        return lambda as Continuation<Unit>
    }
}
