/*
 * Combines the view model's latest recent payments and recent transactions into one
 * TransactionsSummary and sets it on the given MediatorLiveData.
 */
package com.zenvonor.accounting.overview

import androidx.lifecycle.MediatorLiveData

class RecentActivityTask(
    private val viewModel: OverviewViewModel,
    private val recentActivity: MediatorLiveData<OverviewViewModel.TransactionsSummary>
) : () -> Unit {

    override fun invoke() {

        val payments = viewModel.recentPayments.value
        val transactions = viewModel.recentTransactions.value

        // Nothing is published until both sources hold a value, so the previous summary stays in
        // place.
        if (payments == null || transactions == null) {

            return

        } else {

            recentActivity.value = OverviewViewModel.TransactionsSummary(payments, transactions)
        }
    }
}
