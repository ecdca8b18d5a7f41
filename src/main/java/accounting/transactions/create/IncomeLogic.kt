/*
 * Supplies the income rules for a money-in transaction form: which ledger categories and accounts
 * to offer, the defaults for a new entry, when the form may be saved and how it becomes a
 * transaction. These functions are wired into the shared form definition at the bottom, so the
 * generic form code reaches them through the calculated set. Date and contact changes go through
 * the common transaction form logic first, and then get income-specific handling.
 */
package accounting.transactions.create

import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import app.analytics.DateFormatter
import app.money.CreateMoneyState
import app.money.LoadedPaymentLine
import app.money.MoneyState
import app.contact.rules.FieldDescriptor
import app.contact.rules.OverseasRestriction
import app.vat.EuReverseChargeRules

object IncomeLogic {
    fun categories(resources: CreateMoneyState) = resources.ledgerRepository.findMoneyInAccounts()

    fun defaultPaymentMethod(calculated: CalculatedSet, resources: CreateMoneyState) =
        calculated.defaultDestAccount(resources)?.let { it.paymentMethod }

    /**
     * Tries the contact's default sales ledger account, then the business's other-receipt setting,
     * then the first money-in category. The result is null only if all three are missing.
     */
    fun defaultLedgerAccount(
        calculated: CalculatedSet,
        state: MoneyState,
        resources: CreateMoneyState,
    ) = state.contact?.defaultSalesLedgerAccount
        ?: resources.businessSettings.otherReceipt
        ?: calculated.categories(resources).firstOrNull()

    /**
     * Takes at most one current account from the repository, so the first one returned becomes the
     * default destination.
     */
    fun defaultDestAccount(resources: CreateMoneyState) =
        resources.contactRepository.accountsOfType(AccountType.Type.Current, 1).firstOrNull()

    /**
     * Saving is allowed only when every line has a positive amount and none of the three
     * calculated error checks is set. Any single failing check blocks the save.
     */
    fun isReadyToSave(
        lines: List<LoadedPaymentLine>,
        calculated: CalculatedSet,
        state: MoneyState,
        resources: CreateMoneyState,
    ) = lines.all { it.line.amount > 0 } &&
        !calculated.amountError(calculated, state) &&
        !calculated.taxesNotLoadedError(lines, state, resources) &&
        !calculated.destAccountRequiredError(state)

    fun dto(
        lines: List<LoadedPaymentLine>,
        calculated: CalculatedSet,
        state: MoneyState,
        resources: CreateMoneyState,
    ) = MoneyTransactionMapper.toTransaction(TransactionTypeEnum.INCOME, lines, calculated, state, resources)

    // Shows the overseas message when reverse charge applies to the contact on the new date;
    // otherwise the taxes are reloaded for the new date.
    suspend fun setDate(
        date: String,
        calculated: CalculatedSet,
        state: MoneyState,
        resources: CreateMoneyState,
    ): MoneyState {
        val selectedDate = DateFormatter.parse(date)
        val contact = state.contact
        // With no contact there is nothing to test for reverse charge, so the new date is saved
        // straight away and the calculated flag is refreshed.
        return if (contact == null) {
            TransactionFormLogic.withCalculatedFlag(
                state.copy(date = selectedDate).save(calculated, resources),
                calculated,
                resources,
            )
        } else if (
            EuReverseChargeRules.isReverseCharge(
                isBusinessRegistered = resources.financialSettings.destinationVat,
                isEuSupplier = resources.intentConfiguration.transactionType == TransactionTypeEnum.INCOME,
                businessCountryCode = resources.countryCode,
                isVatExempt = contact.isVatRegistered,
                contactCountryCode = contact.countryForTaxRules(resources.countryCode) ?: "",
                isTaxRegistered = contact.isNorthernIreland,
                documentDate = selectedDate,
            )
        ) {
            OverseasRestriction.withRestriction(state, resources, R.string.message_overseas_with_date_title)
        } else {
            TransactionFormLogic.withCalculatedFlag(
                calculated.loadTaxes(null, state.copy(date = selectedDate), resources),
                calculated,
                resources,
            )
        }
    }

    suspend fun setContact(
        contactId: String,
        contacts: List<FieldDescriptor>,
        state: MoneyState,
        calculated: CalculatedSet,
        resources: CreateMoneyState,
    ): MoneyState {
        val next = TransactionFormLogic.setContact(contactId, contacts, state, calculated, resources)
        // The sales ledger account is applied only when the contact really became the requested
        // id. Otherwise the state from the shared logic is returned unchanged.
        return if (next.contact?.id == contactId) next.withSalesLedgerAccount(resources) else next
    }

    fun MoneyState.withSalesLedgerAccount(resources: CreateMoneyState): MoneyState {
        // Entries with more than one line keep their own accounts, so only a single-line entry
        // takes the contact default.
        if (paymentLines.size > 1) return this
        val account = contact?.defaultSalesLedgerAccount ?: return this
        val line = paymentLines[0]
        // Nothing changes when the line already uses this account, or when the account is not a
        // money-in account in the ledger.
        if (line.ledgerAccountId == account.id || !resources.ledgerRepository.existsMoneyIn(account.id)) return this
        // For example, with default tax options and an account that has a fixed tax rate and tax
        // code "T20", the line takes "T20". If any of the three conditions fails, the line keeps
        // its current rate.
        val taxRateId = if (
            resources.taxOptions.isDefault() &&
            account.fixedTaxRate &&
            account.taxCodeId.isNotEmpty()
        ) {
            account.taxCodeId
        } else {
            line.taxRateId
        }
        return copy(paymentLines = listOf(line.copy(ledgerAccountId = account.id, taxRateId = taxRateId)))
    }

    /**
     * Starts from the mapper's default state and swaps in this object's functions, so the shared
     * form behaves as an income form.
     */
    val definition = MoneyTransactionMapper.defaultState.copy(
        setContact = ::setContact,
        calculated = MoneyTransactionMapper.defaultState.calculated.copy(
            categories = ::categories,
            isReadyToSave = ::isReadyToSave,
            dto = ::dto,
            defaultLedgerAccount = ::defaultLedgerAccount,
            defaultDestAccount = ::defaultDestAccount,
            defaultPaymentMethod = ::defaultPaymentMethod,
            destAccountRequiredError = DtoBuilder::destAccountRequiredError,
        ),
    )
}
