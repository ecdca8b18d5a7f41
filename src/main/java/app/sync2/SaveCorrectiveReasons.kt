package app.sync2

class SaveCorrectiveReasons(private val downloader: AccountingDownloader) {

    /**
     * Stores the list as given. Elements are untyped here.
     */
    suspend operator fun invoke(reasons: List<*>) {
        downloader.localCache.saveCorrectiveReasons(reasons)
    }
}
