package app.sync2

internal class SalesCreditNotesSaver(
    private val downloader: AccountingDownloader
) {
    /**
     * Stores credit notes, which arrive as charge entities, in the local cache.
     */
    suspend operator fun invoke(items: List<com.zenvonor.accounting.charges.entities.ApiCharge>) {
        downloader.localCache.saveSalesCreditNotes(items)
    }
}
