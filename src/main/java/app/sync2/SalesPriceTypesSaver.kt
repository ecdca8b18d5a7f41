package app.sync2

/**
 * Saves under year - 1, so year 2024 is stored as 2023 for the same period.
 */
suspend fun AccountingDownloader.SalesPriceTypesSaver(items: List<Any>, year: Int, period: Int) =
    (localCache.saveSalesPriceTypes(items, year - 1, period))
