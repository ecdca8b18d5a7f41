/*
 * Groups four contact rules that block creating a transaction for contacts abroad, each pairing a
 * validator with a state function. All four state functions delegate to withRestriction with its
 * default title, so the rules differ only through their validators. withRestriction picks the
 * message from transaction type and subscription and stores it in showOverseasDialog. The
 * validators compare the contact's tax country against resources.countryCode, check VAT-country
 * and transition status at state.date, or apply reverse charge rules. Go by each constructor call
 * to see which validator a val holds; e.g. expenseRule uses ForeignTaxCheck.
 */
package app.contact.rules

import app.messages.rules.MessageData
import app.money.CreateMoneyState
import app.money.MoneyState
import app.subscription.SubscriptionTypeUtils
import app.vat.EuReverseChargeRules
import app.vat.VatCountryRules
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

object OverseasRestriction {

    // Sets the restriction message matching the transaction type and subscription
    fun withRestriction(
        state: MoneyState,
        resources: CreateMoneyState,
        title: Int = R.string.message_overseas_title,
    ): MoneyState {
        val income = resources.intentConfiguration.transactionType == TransactionTypeEnum.INCOME
        // This uses isStart, not the isStartType used by DrcUnsupportedRule.
        val start = SubscriptionTypeUtils.isStart(resources.subscriptionType)

        // The when covers all four combinations; the else is the non-start, non-income case, e.g.
        // a non-start subscription with EXPENSE gives the other-payment message.
        val messageRes = when {
            start && income -> R.string.message_cant_create_money_in_for_contact
            start && !income -> R.string.message_cant_create_money_out_for_contact
            !start && income -> R.string.message_cant_create_other_receipt_for_contact
            else -> R.string.message_cant_create_other_payment_for_contact
        }
        return state.copy(showOverseasDialog = MessageData(title = title, message = messageRes))
    }

    val overseasRule = FieldDescriptor(
        validator = ExpenseVatCheck,
        state = OverseasTitleStateDefault,
    )

    val foreignRule = FieldDescriptor(
        validator = TaxCountryPresence,
        state = OverseasTitleStateOther,
    )

    val expenseRule = FieldDescriptor(
        validator = ForeignTaxCheck,
        state = OverseasTitleState,
    )

    val incomeRule = FieldDescriptor(
        validator = NonVatExpenseCheck,
        state = OverseasTitleStateIncome,
    )

    object ExpenseVatCheck : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean {

            val countryForTax = contact.countryForTaxRules(resources.countryCode)
            // A contact taxed in the business country always passes. Otherwise it passes only if
            // it is not VAT-registered and state.date is not after the transition; e.g. an
            // unregistered foreign contact before the transition passes, a registered one fails.
            return if (countryForTax == resources.countryCode.name) {
                true
            } else {
                !contact.isVatRegistered && !VatCountryRules.isAfterTransition(state.date)
            }
        }
    }

    object ForeignTaxCheck : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean {

            val countryForTaxRules = contact.countryForTaxRules(resources.countryCode)
            val isIncome = resources.intentConfiguration.transactionType == TransactionTypeEnum.INCOME

            // financialSettings must be set before this validator runs; the !! throws on null.
            val vatSetting = resources.financialSettings!!.destinationVat

            // A null tax country is passed as an empty string; the Northern Ireland flag and the
            // transaction date also feed the reverse charge decision.
            val drcAllowed = EuReverseChargeRules.isReverseCharge(
                vatSetting,
                isIncome,
                resources.countryCode,
                contact.isVatRegistered,
                countryForTaxRules.orEmpty(),
                contact.isNorthernIreland,
                state.date,
            )
            // Fails exactly when reverse charge applies, so those cases get the overseas dialog.
            return !drcAllowed
        }
    }

    object OverseasTitleState : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            return withRestriction(state, resources)
        }
    }

    object OverseasTitleStateOther : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            return withRestriction(state, resources)
        }
    }

    object OverseasTitleStateIncome : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            return withRestriction(state, resources)
        }
    }

    object OverseasTitleStateDefault : (RealmContact, MoneyState, CreateMoneyState) -> MoneyState {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): MoneyState {
            return withRestriction(state, resources)
        }
    }

    object TaxCountryPresence : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean {
            val countryForTaxRules = contact.countryForTaxRules(resources.countryCode)
            // Passes only when the contact's tax country counts as a VAT country at the
            // transaction date; a null country is checked as an empty string.
            return VatCountryRules.isVatCountry(countryForTaxRules.orEmpty(), state.date)
        }
    }

    object NonVatExpenseCheck : (RealmContact, MoneyState, CreateMoneyState) -> Boolean {
        override fun invoke(contact: RealmContact, state: MoneyState, resources: CreateMoneyState): Boolean {

            val countryForTaxRules = contact.countryForTaxRules(resources.countryCode)

            // All four conditions must hold to fail: an EXPENSE, an unregistered contact, a tax
            // country that is a VAT country at the date, and one different from the business
            // country; e.g. an INCOME transaction always passes.
            val nonEUExpenseFlow =
                resources.intentConfiguration.transactionType == TransactionTypeEnum.EXPENSE &&
                    !contact.isVatRegistered && VatCountryRules.isVatCountry(countryForTaxRules.orEmpty(), state.date) &&
                    countryForTaxRules != resources.countryCode.name

            return !nonEUExpenseFlow
        }
    }
}
