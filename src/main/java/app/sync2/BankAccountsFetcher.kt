package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches one page of 200 bank accounts with all nested attributes.
 */
internal class BankAccountsFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getBankAccounts(page, 200, AttributeLists.joinAttributes(AttributeLists.bankAccountFields), "all")
}
