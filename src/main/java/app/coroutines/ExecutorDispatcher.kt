/*
 * Wraps an Executor as a coroutine dispatcher. For a ScheduledThreadPoolExecutor it tries to
 * invoke a cached reflective method with true and records whether that worked in
 * removeOnCancelSet.
 */
package app.coroutines

import app.coroutines.support.ReflectionCache
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

class ExecutorDispatcher(override val executor: Executor) : CoroutineDispatcher() {
    init {
        // 仅对 ScheduledThreadPoolExecutor 通过反射以 true 调用该方法，成功时记为 true
        removeOnCancelSet = try {
            if (executor is ScheduledThreadPoolExecutor) {
                val m = ReflectionCache.removeOnCancelMethod
                if (m != null) {
                    m.invoke(executor, true)
                    true
                } else false
            } else false
        } catch (e: Throwable) {
            false
        }
    }
}
