package app.sync2

import accounting.sync.AttributeLists

/**
 * Pages of 50 payments, like allocations, narrowed by the caller's filter string.
 */
suspend fun AccountingDownloader.ContactPaymentsFetch(offset: Int, filter: String) =
    (service.getContactPayments(offset, 50, AttributeLists.joinAttributes(AttributeLists.paymentFields), filter))
