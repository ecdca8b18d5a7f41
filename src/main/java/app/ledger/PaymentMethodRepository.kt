/*
 * Query contract for payment method rows with no members beyond DtoQuery.
 */
package app.ledger

import app.data.access.DtoQuery
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod

interface PaymentMethodRepository : DtoQuery<RealmPaymentMethod>
