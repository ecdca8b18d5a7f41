package app.sync2

class SaveCisTaxes(private val downloader: AccountingDownloader) {

    /**
     * Stores the list as given. Elements are untyped here.
     */
    suspend operator fun invoke(taxes: List<*>) {
        downloader.localCache.saveCisTaxes(taxes)
    }
}
