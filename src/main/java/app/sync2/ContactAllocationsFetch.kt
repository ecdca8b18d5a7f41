package app.sync2

import accounting.sync.AttributeLists

/**
 * Pages of 50 allocations, starting at offset, narrowed by the caller's filter string.
 */
suspend fun AccountingDownloader.ContactAllocationsFetch(offset: Int, filter: String) =
    (service.getContactAllocations(offset, 50, AttributeLists.joinAttributes(AttributeLists.allocationFields), filter))
