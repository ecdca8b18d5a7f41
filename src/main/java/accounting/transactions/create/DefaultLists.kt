/*
 * Builds two field lists that each start with one rule's descriptor, followed by shared default
 * fields.
 */
package accounting.transactions.create

import app.contact.rules.DrcUnsupportedRule
import app.contact.rules.FieldDescriptor

object DefaultLists {
	val defaultCategories = listOf<FieldDescriptor>(DrcUnsupportedRule.rule) +
		MoneyTransactionMapper.defaultFields
	val secondaryCategories = listOf(DrcUnsupportedRule.rule) +
		ExpenseLogic.expenseCategories
}
