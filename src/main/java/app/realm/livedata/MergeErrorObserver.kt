/*
 * Runs the merge action on every source change and logs the stack trace of a
 * KotlinNullPointerException instead of rethrowing it; other exceptions propagate.
 */
package app.realm.livedata

import android.util.Log
import androidx.lifecycle.Observer
import kotlin.KotlinNullPointerException

class MergeErrorObserver<T>(private val action: () -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        try {
            action()
        } catch (ex: KotlinNullPointerException) {
            Log.e("LiveData Merge", "Error merging livedata sources\n${ex.stackTrace.joinToString("\n")}")
        }
    }
}
