package app.sync2

import com.zenvonor.accounting.account.entities.ApiBankAccountType

/**
 * Stores a page of bank account types in the local cache.
 */
internal class BankAccountTypesSaver(
    private val downloader: AccountingDownloader,
) {
    suspend operator fun invoke(items: List<ApiBankAccountType>) {
        downloader.localCache.saveBankAccountTypes(items)
    }
}
