package app.sync2

/**
 * Fetches one page of transaction types.
 */
internal class TransactionTypesFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getTransactionTypes(page)
}
