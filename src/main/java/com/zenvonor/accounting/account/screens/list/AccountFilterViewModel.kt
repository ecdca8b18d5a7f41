/*
 * Holds the filter chosen on the filter screen as LiveData, starting from the constructor value;
 * the activity writes to and observes it.
 */
package com.zenvonor.accounting.account.screens.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvonor.accounting.account.screens.list.AccountFilterActivity.FilterStatus

open class AccountFilterViewModel(filter: FilterStatus) : ViewModel() {
    val selectedFilter: MutableLiveData<FilterStatus>
    init {
        selectedFilter = MutableLiveData(filter)
    }
}
