package accounting.transactions.create

import app.money.IMoneyResources
import app.money.LoadedPaymentLine
import com.zenvonor.accounting.taxes.entities.taxIsRecoverable
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Checks whether any payment line carries recoverable tax. The receiver is nullable and is never
 * used, because invoke looks only at the lines and the resources.
 */
class RecoverableTaxChecker(private val receiver: Any?) :
  Function2<List<LoadedPaymentLine>, IMoneyResources, Boolean> {
  override fun invoke(t1: List<LoadedPaymentLine>, t2: IMoneyResources): Boolean {
    // True when a line with a positive amount uses a recoverable tax rate on a tax-recoverable ledger account
    return t1.any { line ->
      val ledgerAccount = t2.ledgerRepository.getById(line.line.ledgerAccountId)
      val taxIsRecoverable = line.line.taxRateId.taxIsRecoverable()
      val hasRecoverableTaxes = ledgerAccount?.taxRecoverable == true
      // All three conditions must hold. For example, a line of 0.0 or a refund of -10.0 never
      // counts. An empty list returns false.
      hasRecoverableTaxes && taxIsRecoverable && line.line.amount > 0.0
    }
  }
}
