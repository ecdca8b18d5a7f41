/*
 * Gives activities a coroutine scope on the main dispatcher whose job is cancelled in onDestroy,
 * so coroutines launched in this scope stop when the activity is destroyed.
 */
package app.activity

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class CoroutineActivity : BaseActivity(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = job + dispatcher

    val job: Job by lazy { Job() }

    private val dispatcher: CoroutineDispatcher by lazy { Dispatchers.Main }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}
