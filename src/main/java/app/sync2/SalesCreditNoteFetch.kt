/*
 * Fetches a single sales credit note by id, asking for the credit-note CIS attributes.
 */
package app.sync2

import accounting.sync.AttributeLists

suspend fun AccountingDownloader.SalesCreditNoteFetch(id: String) =
    (service.getSalesCreditNote(id, AttributeLists.joinAttributes(AttributeLists.creditNoteCisFields), true, "all"))
