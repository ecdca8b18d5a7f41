/*
 * Writes a page of bank accounts to the local cache and records their ids for later steps.
 */
package app.sync2

import android.util.Log
import com.zenvonor.accounting.account.entities.ApiBankAccount

class SaveBankAccounts(private val downloader: AccountingDownloader, private val bankAccountIds: MutableList<String>)
{
    suspend operator fun invoke( bankAccounts : List<ApiBankAccount> )
    {
        Log.i("SYNCHRO", "saveBankAccounts ${bankAccounts.size}")
        downloader.localCache.saveBankAccounts(bankAccounts)
        // Ids are appended to the caller's list after the cache write, so repeated pages
        // accumulate without duplicate checks.
        bankAccountIds.addAll(bankAccounts.map { it.id })
    }
}
