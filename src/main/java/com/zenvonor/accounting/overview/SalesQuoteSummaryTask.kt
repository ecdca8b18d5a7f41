/*
 * Collects the pending quote total, recently expired quote total and quote amount from the view
 * model into a QuotesSummary set on the given MediatorLiveData.
 */
package com.zenvonor.accounting.overview

import androidx.lifecycle.MediatorLiveData

class SalesQuoteSummaryTask(
    private val viewModel: OverviewViewModel,
    private val summary: MediatorLiveData<OverviewViewModel.QuotesSummary>
) : () -> Unit {

    override fun invoke() {

        val pendingTotal = viewModel.pendingSalesQuoteTotal.value
        val expiredTotal = viewModel.recentlyExpiredSalesQuotesTotal.value
        val quoteAmount = viewModel.salesQuoteAmount.value

        // Publishes only once all three values are present; otherwise the last summary is kept.
        if (pendingTotal != null && expiredTotal != null && quoteAmount != null) {

            summary.value = OverviewViewModel.QuotesSummary(pendingTotal, expiredTotal, quoteAmount)
        }
    }
}
