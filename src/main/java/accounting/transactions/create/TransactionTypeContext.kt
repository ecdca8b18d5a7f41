/*
 * Holds a transaction type together with optional tax options; both values are read-only.
 */
package accounting.transactions.create

import app.tax.model.TaxOptions
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

class TransactionTypeContext(
	val type: TransactionTypeEnum,
	val rateSource: TaxOptions?,
)
