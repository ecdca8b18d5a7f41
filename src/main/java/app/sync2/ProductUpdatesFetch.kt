package app.sync2

import accounting.sync.AttributeLists

/**
 * Pages of 200 product updates, requesting only the deletable field list.
 */
suspend fun AccountingDownloader.ProductUpdatesFetch(offset: Int) =
    (service.getProductUpdates(offset, 200, AttributeLists.joinAttributes(AttributeLists.deletableFields)))
