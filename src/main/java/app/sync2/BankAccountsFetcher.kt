package app.sync2

import accounting.sync.AttributeLists

/**
 * Fetches bank accounts with the bank account field list; the search phrase is the literal "all",
 * not a query.
 */
internal class BankAccountsFetcher(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(page: Int) = downloader.service.getBankAccounts(
        page = page,
        pageSize = 200,
        attributes = AttributeLists.joinAttributes(AttributeLists.bankAccountFields),
        searchPhrase = "all",
    )
}
