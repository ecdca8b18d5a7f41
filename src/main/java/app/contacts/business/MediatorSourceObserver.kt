package app.contacts.business

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * The CIS sources of the business details form: kind 0 shows the CIS section while the contact is
 * CIS registered, kind 1 shows the deduction rate once one is set.
 */
class MediatorSourceObserver<T>(
    private val target: MediatorLiveData<Boolean>,
    private val kind: Int
) : Observer<T> {

    override fun onChanged(value: T) {
        target.value = when (kind) {
            0 -> value == true
            else -> !(value as? String).isNullOrEmpty()
        }
    }
}
