package accounting.transactions.create

import app.contact.rules.FieldDescriptor
import app.money.CreateMoneyState
import app.money.MoneyState

object UsLogic {
	val contactState = MoneyTransactionMapper.defaultState.copy(setContact = ::setContact)
	private suspend fun setContact(
		contactId: String,
		fields: List<FieldDescriptor>,
		state: MoneyState,
		calculated: CalculatedSet,
		resources: CreateMoneyState
	): MoneyState {
		var res = TransactionFormLogic.setContact(contactId, fields, state, calculated, resources)
		// If the shared step did not end up holding the requested contact, nothing else is
		// changed.
		if (res.contact?.id != contactId) return res
		// The tax region is applied before the single-line check, so it also happens when there
		// are several lines.
		res = with(Canada) { res.applyDefaultTaxRegion(resources) }
		if (res.paymentLines.size > 1) return res // with more than one line the tax rate is left as it is
		// a single line takes the contact's default sales tax rate when it differs from the current one
		val defaultTaxRate = res.contact?.defaultSalesTaxRate
		if (defaultTaxRate == null || res.paymentLines[0].taxRateId == defaultTaxRate.id) return res
		return res.copy(paymentLines = listOf(res.paymentLines[0].copy(taxRateId = defaultTaxRate.id)))
	}
}
