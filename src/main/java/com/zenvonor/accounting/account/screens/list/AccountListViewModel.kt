/*
 * Exposes the accounts that match the selected filter as LiveData, read from this view model's
 * Realm. Setting selectedFilter makes switchMap drop the old query and observe a new one from
 * AccountsRepository. isFilterActive is stored as given, and nothing here reads it.
 */
package com.zenvonor.accounting.account.screens.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.screens.list.AccountFilterActivity.FilterStatus
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import io.realm.RealmConfiguration
import io.realm.RealmResults
import app.realm.livedata.asLiveObject
import accounts.AccountsRepository

class AccountListViewModel(config: RealmConfiguration, filter: FilterStatus, isFilterActive: Boolean) : RealmViewModel(config) {
    private val accountsRepository: AccountsRepository
    val accounts: LiveData<RealmResults<RealmAccount>>
    val selectedFilter: MutableLiveData<FilterStatus>
    val isFilterActive: MutableLiveData<Boolean>
    init {
        selectedFilter = MutableLiveData(filter)
        this.isFilterActive = MutableLiveData(isFilterActive)
        accountsRepository = AccountsRepository(realm)
        // The lambda reads accountsRepository, set on the line above; it runs once accounts gets
        // an observer.
        accounts = Transformations.switchMap(selectedFilter) { filter -> accountsForFilter(this@AccountListViewModel, filter) }
    }

    companion object {
        private fun accountsForFilter(viewModel: AccountListViewModel, filter: FilterStatus): LiveData<RealmResults<RealmAccount>> {
            // ALL queries every account; ACTIVE and INACTIVE map to getAccountsForStatus(true) and
            // getAccountsForStatus(false).
            return (if (filter == FilterStatus.ALL) viewModel.accountsRepository.allAccounts
            else viewModel.accountsRepository.getAccountsForStatus(filter == FilterStatus.ACTIVE)).asLiveObject()
        }
    }

}
