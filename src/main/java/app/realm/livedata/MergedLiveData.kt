/*
 * Publishes the first non-null value among a directly set value, the first source and the second
 * source, checked in that order. Any change re-runs the selection. When all three are null, the
 * last chosen value remains.
 */
package app.realm.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

open class MergedLiveData<T>(liveData1: LiveData<T>, liveData2: LiveData<T>) : MediatorLiveData<T>() {

    private val ownSource = MediatorLiveData<T>()
    private val sources = arrayOf(ownSource, liveData1, liveData2)
    private var currentValue: T? = null

    /**
     * Reports the selected value.
     */
    override fun getValue(): T? = currentValue

    override fun setValue(value: T?) {
        ownSource.value = value
        selectActiveSource()
    }

    init {
        for (i in sources.indices) {
            addSource(sources[i], Observer { selectActiveSource() })
        }
    }

    open fun selectActiveSource() {
        sources.firstOrNull { it.value != null }?.let {
            currentValue = it.value
            super.setValue(currentValue)
        }
    }
}
