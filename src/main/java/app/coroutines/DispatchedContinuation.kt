/*
 * Resumes a wrapped continuation after first restoring any thread context saved on it, then runs
 * the resumption under the continuation's own thread context. The constructor adds ContextKey only
 * when it is missing, so the marker appears once. The saved pair is cleared on the next resume or
 * by clearSavedState. A nested wrapper's clearSavedState decides whether the outer frame restores.
 */
package app.coroutines

import app.coroutines.support.DispatchedTask
import app.coroutines.support.ThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * 上下文中带有 [ContextKey] 标记的连续；恢复前还原已保存的线程上下文。
 */
internal class DispatchedContinuation<in T>(
    context: CoroutineContext,
    continuation: Continuation<T>
) : DispatchedTask<T>(if (context[ContextKey] == null) context + ContextKey else context, continuation) {

    /** 已保存的线程上下文及其状态，在下一次恢复时还原。 */
    var threadContext: CoroutineContext? = null

    var threadState: Any? = null

    override fun resumeInContext(result: Any?) {
        // threadState is read before both fields are cleared so that restore still receives it.
        val state = threadState
        if (threadContext != null) {
            ThreadContext.restore(threadContext!!, state)
            threadContext = null
            // Clearing the pair keeps a later resume from restoring the same saved context a
            // second time.
            threadState = null
        }
        val result = recoverResult(result, continuation)

        val context = continuation.context
        val undispatchedCompletion = ThreadContext.update(context, null)
        // A wrapper is looked up only when update returns something other than UNDEFINED.
        val undispatchedWrapper = if (undispatchedCompletion !== ThreadContext.UNDEFINED) {
            updateUndispatched<T>(continuation, context, undispatchedCompletion)
        } else {
            null
        }
        try {
            continuation.resumeWith(result)
        } finally {
            // 仅当没有其他连续接管已保存的状态时才在此还原
            if (undispatchedWrapper == null || undispatchedWrapper.clearSavedState()) {
                // Example: a null wrapper restores here. A wrapper with saved state clears it and
                // restores here. A wrapper with nothing saved skips this restore. Because it runs
                // in finally, it also runs when resumeWith throws.
                ThreadContext.restore(context, undispatchedCompletion)
            }
        }
    }

    /**
     * Clears both fields and returns true only if a context was saved, so a second call returns
     * false.
     */
    fun clearSavedState(): Boolean = when {
        threadContext == null -> false
        else -> {
            threadContext = null
            threadState = null
            true
        }
    }
}
