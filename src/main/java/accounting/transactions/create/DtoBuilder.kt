/*
 * Turns the form state into the transaction DTO that is saved, and supplies the
 * destination-required check used by both form logic sets. dto starts from the transaction being
 * edited, or from an empty one, and overwrites amount, reference, date, accounts, type and payment
 * method. All other fields come from that base.
 */
package accounting.transactions.create

import app.analytics.DateFormatter
import app.format.RealmDtoMapper
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.transactions.entities.PaymentMethod
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.emptyTransaction
import app.money.IMoneyResources
import app.money.LoadedPaymentLine
import app.money.MoneyState

object DtoBuilder {
    /**
     * True when no destination account is chosen, which blocks saving in both logic sets.
     */
    fun destAccountRequiredError(money: MoneyState): Boolean {
        return money.accountDest == null
    }

    fun dto(
        lines: List<LoadedPaymentLine>,
        calculated: CalculatedSet,
        money: MoneyState,
        resources: IMoneyResources
    ): Dto {
        val source = money.accountSource
        // A cash source makes this a deposit; any other source, or none, makes it a transfer.
        val isCash = source?.accountType?.isCashAccount() == true
        val type = if (isCash) TransactionTypeEnum.BANK_DEPOSIT.ordinal else TransactionTypeEnum.BANK_TRANSFER.ordinal
        val maybeTransaction = resources.transaction
        val currencyCode = resources.currencyCode
        // If there is no existing transaction, or it does not map to a Transaction, a fresh one is
        // built with the derived type and currency.
        val baseTransaction = maybeTransaction?.let { RealmDtoMapper.realmToDto(it) as? Transaction } ?: emptyTransaction(type, currencyCode)
        // Falls back to a default description depending on the transaction type
        val reference = when {
            money.reference.isNotEmpty() -> money.reference
            // An empty user reference with a cash source therefore gets the deposit text.
            type == TransactionTypeEnum.BANK_DEPOSIT.ordinal -> resources.defaultDepositDescription
            else -> resources.defaultTransferDescription
        }
        return baseTransaction.copy(
            totalAmount = Amount(calculated.totalAmount(money).toDouble(), currencyCode),
            reference = reference,
            date = DateFormatter.toDateString(money.date),
            accountSource = source?.let { RealmDtoMapper.realmToDto(it) as? Account },
            accountDest = money.accountDest?.let { RealmDtoMapper.realmToDto(it) as? Account },
            type = type,
            paymentMethod = money.paymentMethod?.let { RealmDtoMapper.realmToDto(it) as? PaymentMethod }
        )
    }
}
