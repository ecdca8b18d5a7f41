package app.sync2

import com.zenvonor.accounting.transactions.entities.ApiBankTransfer

/**
 * Stores a page of bank transfers in the local cache.
 */
internal class BankTransfersSaver(private val downloader: AccountingDownloader) {
    suspend operator fun invoke(items: List<ApiBankTransfer>) {
        downloader.localCache.saveBankTransfers(items)
    }
}
