/*
 * Fetches domestic tax rates with their history, starting at the given offset.
 */
package app.sync2

suspend fun AccountingDownloader.TaxesFetch(offset: Int) =
    (service.getDomesticTaxRatesWithHistory(offset))
