/*
 * Serves the transaction details screen by querying one transaction and its attachments by the
 * same transactionId on the realm from RealmViewModel, then exposing them merged as
 * transactionData. All three query-backed properties are lazy, so no query runs until one of them
 * is first read. Apart from config, the constructor arguments are only handed to
 * TransactionDataUpdater, which reads transactions and attachments back through this model.
 */
package com.zenvonor.accounting.transactions.screens.details

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.attachments.data.RealmAttachmentRepository
import app.ledger.TransactionsRepository
import app.realm.livedata.addMergeSources
import app.realm.livedata.asLiveObject
import app.tax.model.TaxOptions
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import io.realm.RealmConfiguration
import io.realm.RealmResults

class ViewMoneyModel(
    transactionId: String,
    transactionType: TransactionTypeEnum,
    financialSettings: FinancialSettings,
    countryCode: Country.Code,
    config: RealmConfiguration
) : RealmViewModel(config) {
    private val transactionsRepository = TransactionsRepository(realm)
    private val attachmentsRepository = RealmAttachmentRepository(realm)
    /**
     * These are internal so TransactionDataUpdater can read their current values when it is
     * triggered.
     */
    internal val transactions by lazy { transactionsRepository.getByIdAsync(transactionId).asLiveObject() }
    internal val attachments by lazy { attachmentsRepository.queryByTransactionId(transactionId).asLiveObject() }
    /**
     * Inside apply, this is the mediator itself, so the updater writes into the same LiveData that
     * is exposed here; both sources share one updater.
     */
    val transactionData: LiveData<TransactionData> by lazy {
        MediatorLiveData<TransactionData>().apply {
            addMergeSources(
                transactions, attachments,
                action = TransactionDataUpdater(
                    this@ViewMoneyModel,
                    this,
                    countryCode,
                    financialSettings,
                    transactionType
                )
            )
        }
    }

    /**
     * When the query returns no transaction, the transaction field and the fields derived from it
     * are null. Attachments is non-null, and notEditableMessage is a string resource id.
     */
    data class TransactionData(
        val transaction: RealmTransaction?,
        val transactionTypeId: TransactionTypeId?,
        val taxStrategy: TaxOptions?,
        val attachments: RealmResults<RealmAttachment>,
        val editable: Boolean,
        @StringRes val notEditableMessage: Int,
        val contextualMessageData: ContextualMessageData?
    )
}
