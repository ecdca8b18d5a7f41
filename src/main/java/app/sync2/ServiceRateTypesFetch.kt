package app.sync2

/**
 * Pages of 200 service rate types; "all" is passed as the third argument.
 */
suspend fun AccountingDownloader.ServiceRateTypesFetch(offset: Int) =
    (service.getServiceRateTypes(offset, 200, "all"))
