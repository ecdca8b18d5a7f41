package app.sync2

import accounting.sync.AttributeLists

/**
 * Pages of 200 service updates with the same deletable field list as products.
 */
suspend fun AccountingDownloader.ServiceUpdatesFetch(offset: Int) =
    (service.getServiceUpdates(offset, 200, AttributeLists.joinAttributes(AttributeLists.deletableFields)))
