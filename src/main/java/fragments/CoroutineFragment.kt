package fragments

import am.f0_2
import am.g_2
import am.o0_2
import fj.f_2

abstract class CoroutineFragment : OfflineAwareFragment(), f0_2 {
    private val jobLazy = lazy { g_2.a(null, 1, null) }
    private val dispatcherLazy = lazy { o0_2.b }

    override val coroutineContext: f_2
        get() = jobLazy.value + dispatcherLazy.value

    // Cancels the job of this scope before the base lifecycle callback runs.
    override fun i0() {
        // Cancels the job first so that no coroutine in this scope runs past this lifecycle point.
        jobLazy.value.X(null)
        super.i0()
    }
}
