/*
 * Configures the expense form by copying the mapper's default state and replacing its calculated
 * callbacks and its contact handler. Each callback gets the CalculatedSet, the current MoneyState
 * and the CreateMoneyState resources, and the callbacks call one another: isReadyToSave asks the
 * error callbacks, and defaultLedgerAccount falls back to categories. Choosing a contact first
 * runs the shared form logic and then moves a single payment line to the contact's purchase ledger
 * account.
 */
package accounting.transactions.create

import app.contact.rules.FieldDescriptor
import app.contact.rules.ImporterRule
import app.money.CreateMoneyState
import app.money.LoadedPaymentLine
import app.money.MoneyState
import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

object ExpenseLogic {
	val expenseCategories = listOf<FieldDescriptor>(ImporterRule.rule) +
		MoneyTransactionMapper.defaultFields
	private val defaultState = MoneyTransactionMapper.defaultState
	private val baseCalculated = defaultState.calculated
	private val calculatedState = baseCalculated.copy(
		categories = { resources ->
			resources.ledgerRepository.findMoneyOutAccounts()
		},
		isReadyToSave = ExpenseLogic::isReadyToSave,
		dto = ExpenseLogic::dto,
		defaultLedgerAccount = ExpenseLogic::defaultLedgerAccount,
		defaultSourceAccount = { resources -> resources.contactRepository.findAccounts(AccountType.Type.Current, limit = 1).firstOrNull() },
		defaultPaymentMethod = { calculated, resources -> calculated.defaultSourceAccount(resources)?.paymentMethod },
		sourceAccountRequiredError = { state -> state.accountSource == null },
	)
	val expenseState = defaultState.copy(
		calculated = calculatedState,
		setContact = ExpenseLogic::setContact,
	)
	/**
	 * Precedence: the contact's purchase account, then the business's otherPayment, then the first
	 * money-out category, otherwise null.
	 */
	private fun defaultLedgerAccount(calculated: CalculatedSet, state: MoneyState, resources: CreateMoneyState): RealmLedgerAccount? {
		return state.contact?.defaultPurchaseLedgerAccount
			?: resources.businessSettings.otherPayment
			?: calculated.categories(resources).firstOrNull()
	}
	/**
	 * An empty line list passes the amount check. A single line with amount 0.0 blocks saving even
	 * when no error callback reports.
	 */
	private fun isReadyToSave(
		paymentLines: List<LoadedPaymentLine>,
		calculated: CalculatedSet,
		state: MoneyState,
		resources: CreateMoneyState,
	) = paymentLines.all { it.line.amount > 0.0 } &&
		!calculated.amountError(calculated, state) &&
		!calculated.taxesNotLoadedError(paymentLines, state, resources) &&
		!calculated.sourceAccountRequiredError(state)
	private fun dto(
		paymentLines: List<LoadedPaymentLine>,
		calculated: CalculatedSet,
		state: MoneyState,
		resources: CreateMoneyState,
	) = MoneyTransactionMapper.toTransaction(TransactionTypeEnum.EXPENSE, paymentLines, calculated, state, resources)
	private suspend fun setContact(
		contactId: String,
		fields: List<FieldDescriptor>,
		state: MoneyState,
		calculated: CalculatedSet,
		resources: CreateMoneyState,
	): MoneyState {
		val res = TransactionFormLogic.setContact(contactId, fields, state, calculated, resources)
		// If the shared logic did not apply this contact, its result is returned without the
		// purchase-account defaults.
		if (res.contact?.id != contactId) return res
		return res.applyDefaultPurchaseAccount(resources)
	}
	// a single line takes the contact's default purchase ledger account, and its fixed tax code when tax can be edited
	fun MoneyState.applyDefaultPurchaseAccount(resources: CreateMoneyState): MoneyState {
		// Lines stay as they are when there are several; the code below reads paymentLines[0].
		if (paymentLines.size > 1) return this
		val defaultLedgerAccount = contact?.defaultPurchaseLedgerAccount ?: return this
		// The state is unchanged when the line already has this account, or when the account is
		// not among the money-out accounts.
		if (paymentLines[0].ledgerAccountId == defaultLedgerAccount.id ||
			!resources.ledgerRepository.existsMoneyOut(defaultLedgerAccount.id)) return this
		// The account's tax code replaces the line's rate only when tax is editable, the rate is
		// fixed and the code is non-empty.
		val taxRateId = if (resources.taxOptions.canEdit() && defaultLedgerAccount.fixedTaxRate && defaultLedgerAccount.taxCodeId.isNotEmpty()) {
			defaultLedgerAccount.taxCodeId
		} else paymentLines[0].taxRateId
		return copy(paymentLines = listOf(paymentLines[0].copy(ledgerAccountId = defaultLedgerAccount.id, taxRateId = taxRateId)))
	}
}
