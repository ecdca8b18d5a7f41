/*
 * Field list with the RecargoRule field placed ahead of MoneyTransactionMapper's default fields.
 */
package accounting.transactions.create

import app.contact.rules.FieldDescriptor
import app.contact.rules.RecargoRule

object PaymentRows {
    val rows: List<FieldDescriptor> = listOf(RecargoRule.rule) + MoneyTransactionMapper.defaultFields
}
