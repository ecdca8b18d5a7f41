package app.sync2

/**
 * Despite the name, this fetches tax profiles, paged from offset.
 */
suspend fun AccountingDownloader.SettingsFetch(offset: Int) =
    (service.getTaxProfiles(offset))
