/*
 * Builds the details-screen state for one transaction by combining the current values of the
 * transactions and attachments queries into a single TransactionData and setting it on a mediator.
 * ViewMoneyModel registers an instance as the action for both sources, so each run rereads both
 * values from the model. Nothing is published until both values exist. The first transaction, if
 * there is one, supplies the type id, tax options, editability and an optional
 * part-recoverable-tax message; with no transaction those stay null or false, but the attachments
 * are still published.
 */
package com.zenvonor.accounting.transactions.screens.details

import androidx.lifecycle.MediatorLiveData
import app.money.TaxOptionsFactory
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import com.zenvonor.accounting.transactions.screens.details.ViewMoneyModel.TransactionData
import app.tax.model.TaxOptions

/**
 * Implementing a no-argument function lets an instance be passed as a plain callback, and it reads
 * the model's live values on every call instead of capturing them once.
 */
class TransactionDataUpdater(
    val model: ViewMoneyModel,
    val transactionDataLiveData: MediatorLiveData<TransactionData>,
    val countryCode: Country.Code,
    val financialSettings: FinancialSettings,
    val transactionType: TransactionTypeEnum
) : () -> Unit {
    override fun invoke() {
        val transactions = model.transactions.value
        val attachments = model.attachments.value
        // If either source has not produced a value yet, no new value is set and the mediator
        // keeps whatever it held before.
        if (null != transactions && null != attachments) {
            // Only the first result is used; an empty result still produces a TransactionData,
            // with a null transaction.
            val transaction = transactions.firstOrNull()
            var transactionTypeId: TransactionTypeId? = null
            var taxStrategy: TaxOptions? = null
            var contextualMessageData: ContextualMessageData? = null
            var editable = false
            if (null != transaction) {
                val countryCode = this.countryCode
                val financialSettings = this.financialSettings
                val transactionType = this.transactionType
                // The stored type id is converted first because the tax options lookup below needs
                // it.
                transactionTypeId = TransactionTypeId.valueOf(transaction.transactionTypeId)
                taxStrategy = TaxOptionsFactory.forTransactionType(
                    countryCode,
                    financialSettings.taxRegistered,
                    transactionType,
                    transactionTypeId
                )
                editable = transaction.isEditable(transactionType)
                // The contextual message is built only when the transaction reports recoverable
                // tax for this country; otherwise it stays null.
                if (transaction.hasRecoverableTax(countryCode)) {
                    val contextId = R.string.contextual_part_recoverable_taxes
                    val summaryId =
                        R.string.contextual_some_items_may_be_subject_to_part_recoverable_taxes
                    contextualMessageData = ContextualMessageData(contextId, summaryId, false, true)
                }
            }
            // The footer message is chosen even when editable is true. An inactive contact wins
            // over inactive accounts, and the general footer is the fallback, including when there
            // is no transaction.
            val notEditableMessage = when {
                transaction != null && transaction.hasInactiveContact() -> R.string.footer_inactive_contact_edition
                transaction != null && transaction.hasInActiveAccounts() -> R.string.footer_inactive_account
                else -> R.string.footer_transactions
            }

            val transactionData = TransactionData(
                transaction, transactionTypeId,
                taxStrategy,   attachments, editable, notEditableMessage, contextualMessageData
            )
            // LiveData requires setValue to run on the main thread.
            transactionDataLiveData.value = transactionData
        }
    }
}
