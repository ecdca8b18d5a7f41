package fragments

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class CoroutineFragment : OfflineAwareFragment(), CoroutineScope {
    private val jobLazy = lazy { Job() }
    private val dispatcherLazy = lazy { Dispatchers.Main }

    override val coroutineContext: CoroutineContext
        get() = jobLazy.value + dispatcherLazy.value

    // Cancels the job of this scope before the base lifecycle callback runs.
    override fun onDestroy() {
        // Cancels the job first so that no coroutine in this scope runs past this lifecycle point.
        jobLazy.value.cancel(null)
        super.onDestroy()
    }
}
