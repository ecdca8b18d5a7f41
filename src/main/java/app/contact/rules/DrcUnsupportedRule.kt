/*
 * Pairs a domestic reverse charge check with a state change that raises a blocking dialog. The
 * validator passes any contact for which isDomesticReverseCharge is false. The state function
 * picks the dialog title and message from the transaction type and subscription type in
 * CreateMoneyState, then stores both in showDRCBlockedDialog.
 */
package app.contact.rules

import app.messages.rules.MessageData
import app.money.CreateMoneyState
import app.money.MoneyState
import app.subscription.SubscriptionTypeUtils
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

object DrcUnsupportedRule {

    val rule = FieldDescriptor(
        validator = DomesticReverseChargeAbsent,
        state = DrcNotSupportedState,
    )

    object DomesticReverseChargeAbsent : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean =
            !contact.isDomesticReverseCharge()
    }

    object DrcNotSupportedState : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            // Any transaction type other than INCOME, not only expenses, takes the supplier and
            // money-out or payment wording.
            val isIncome = resources.intentConfiguration.transactionType == TransactionTypeEnum.INCOME
            val titleRes = if (isIncome) {
                R.string.message_drc_customer_not_supported_title
            } else {
                R.string.message_drc_supplier_not_supported_title
            }
            // Uses isStartType: a start subscription gets the money in/out wording and every other
            // subscription gets the other receipts/payments wording; e.g. non-start with INCOME
            // gives the other-receipts message.
            val messageRes = if (SubscriptionTypeUtils.isStartType(resources.subscriptionType)) {
                if (isIncome) R.string.message_drc_money_in_not_supported else R.string.message_drc_money_out_not_supported
            } else {
                if (isIncome) R.string.message_drc_other_receipts_not_supported else R.string.message_drc_other_payments_not_supported
            }
            // Only showDRCBlockedDialog changes; every other field of the state is carried over by
            // copy.
            return state.copy(showDRCBlockedDialog = MessageData(titleRes, messageRes))
        }
    }
}
