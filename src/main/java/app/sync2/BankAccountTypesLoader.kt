package app.sync2

/**
 * Fetches one page of bank account types.
 */
internal class BankAccountTypesLoader(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getBankAccountTypes(page)
}
