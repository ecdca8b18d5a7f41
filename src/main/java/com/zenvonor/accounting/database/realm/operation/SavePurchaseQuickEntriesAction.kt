/*
 * Turns a batch of API purchase quick entries into new Realm records and stores them in a Realm
 * the caller already has open. SavePurchaseQuickEntriesAction is a function over Realm: invoke
 * builds one record per entry, fills absent amounts, rates, texts and enum values with fixed
 * defaults, and links the contact, tax rate and ledger account by looking up their ids in that
 * same Realm. The mapped list is then logged, passed to RealmSaver.save and used to update cache
 * timestamps, in that order.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.database.realm.RealmRepository

import app.format.updateCacheTimestamps
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.documents.quickentry.entities.ApiPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntryType
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.toDate
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import io.realm.Realm
import io.realm.RealmList

/**
 * Maps the API purchase quick entries to Realm entities, saves them and updates the cache timestamps.
 */
internal class SavePurchaseQuickEntriesAction(
    private val quickEntries: List<ApiPurchaseQuickEntry>,
    private val saver: RealmSaver
) : (Realm) -> Unit {
    /**
     * Lookups read from realm, so links resolve only to records already in it; an empty input list
     * still reaches save and the timestamp update.
     */
    override fun invoke(realm: Realm) {
        val realmQuickEntries = RealmList<RealmPurchaseQuickEntry>()
        realmQuickEntries.addAll(
            quickEntries.map {
        RealmPurchaseQuickEntry().apply {
            id = it.id
            // The sync state is stored as the SyncStatus ordinal, so reordering that enum's
            // constants would change what saved rows mean.
            sync = SyncStatus.SYNC_SUCCESS.ordinal
            creationDate = it.createdAt.toDate()
            updateDate = it.updatedAt.toDate()
            displayAs = it.displayAs

            // Missing net and tax amounts become 0.0; these locals shadow the record's own
            // netAmount and taxAmount properties inside apply.
            val netAmount = it.netAmount ?: 0.0
            val taxAmount = it.taxAmount ?: 0.0
            val totalsTransaction =
                    TaxNetTotal(
                            taxAmount = taxAmount,
                            netAmount = netAmount,
                            totalAmount = it.totalAmount,
                            currencyCode = it.currency.toString()
                    )

            // Each base-currency amount falls back to its transaction-currency value; for example,
            // taxAmount 20.0 with no baseCurrencyTaxAmount gives a local of 20.0.
            val baseCurrencyTaxAmount = it.baseCurrencyTaxAmount ?: taxAmount
            val baseCurrencyNetAmount = it.baseCurrencyNetAmount ?: netAmount
            val baseCurrencyTotalAmount = it.baseCurrencyTotalAmount ?: it.totalAmount
            val totalsBaseCurrency =
                    TaxNetTotal(
                            taxAmount = baseCurrencyTaxAmount,
                            netAmount = baseCurrencyNetAmount,
                            totalAmount = baseCurrencyTotalAmount,
                            currencyCode = it.currency.toString()
                    )

            totalAmount = totalsTransaction.totalAmount
            // this@apply is required because the locals above share these names; without it the
            // assignment would target a read-only local and not compile.
            this@apply.netAmount = totalsTransaction.netAmount
            this@apply.taxAmount = totalsTransaction.taxAmount
            currencyCode = it.currency?.id ?: saver.mapper.currencyCode

            this@apply.baseCurrencyTotalAmount = totalsBaseCurrency.totalAmount
            this@apply.baseCurrencyNetAmount = totalsBaseCurrency.netAmount
            this@apply.baseCurrencyTaxAmount = totalsBaseCurrency.taxAmount
            // A missing rate becomes 1.0, which matches the base-currency amounts falling back to
            // the transaction amounts.
            exchangeRate = it.exchangeRate ?: 1.0

            // The status is saved as the enum name string; when fromString returns null, including
            // for a null status id, it is saved as UNPAID.
            status = (PayableDocumentStatus.fromString(it.status?.id) ?: PayableDocumentStatus.UNPAID).name
            reference = it.reference ?: ""
            date = it.date
            notes = it.notes ?: ""
            termsAndConditions = it.termsAndConditions ?: ""
            sent = it.sent ?: false
            // The contact is linked only when the API gives an id; otherwise the new record keeps
            // its default contact.
            it.contact?.id?.let { contactId ->
                contact = RealmRepository.findById(realm, contactId, RealmContact::class.java)
            }
            // mapNotNull drops analysis lines that the mapper returns as null, and a null list
            // yields an empty RealmList.
            taxAnalysis = RealmList<RealmTaxAnalysis>().apply {
                addAll(
                    it.taxAnalysis?.mapNotNull { taxAnalysis ->
                        saver.mapper.toRealmTaxAnalysis(taxAnalysis, realm)
                    }.orEmpty()
                )
            }
            withholdingTaxAmount = it.withholdingTaxAmount ?: 0.0
            withholdingTaxRate = it.withholdingTaxRate ?: 0.0
            mainAddress = it.mainAddress?.let {
                saver.mapper.toRealmAddress(it)
            }
            deliveryAddress = it.deliveryAddress?.let {
                saver.mapper.toRealmAddress(it)
            }
            amountOutstanding = it.amountOutstanding ?: 0.0
            baseCurrencyAmountOutstanding = it.baseCurrencyAmountOutstanding ?: 0.0
            // Like status, the type is saved by name and defaults to INVOICE when fromString
            // returns null.
            quickEntryType = (QuickEntryType.fromString(it.quickEntryType?.id) ?: QuickEntryType.INVOICE).name
            details = it.details ?: ""
            it.taxRate?.id?.let { taxRateId ->
                taxRate = RealmRepository.findById(realm, taxRateId, RealmTaxRate::class.java)
            }
            // Unlike contact and tax rate, the ledger account id is read with no null check, so
            // every API entry must carry a ledger account.
            ledgerAccount = RealmRepository.findById(realm, it.ledgerAccount.id, RealmLedgerAccount::class.java)
        }
            })
        logPurchaseQuickEntries(realmQuickEntries)
        saver.save(realmQuickEntries, realm)
        realmQuickEntries.updateCacheTimestamps(realm)
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.savePurchaseQuickEntriesAction(quickEntries: List<ApiPurchaseQuickEntry>, realm: Realm) = SavePurchaseQuickEntriesAction(quickEntries, this).invoke(realm)
