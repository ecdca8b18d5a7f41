package accounting.transactions.create

import app.contact.rules.BaseCurrencyRule
import app.contact.rules.FieldDescriptor
import app.money.CreateMoneyState
import app.money.LoadedPaymentLine
import app.money.MoneyState
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.emptyTransaction
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine
import mappers.formatDate
import mappers.toAccount
import mappers.toAddressRegion
import mappers.toContact
import mappers.toLedgerAccount
import mappers.toModel
import mappers.toPaymentMethod
import mappers.toTaxRate

object MoneyTransactionMapper {

    val defaultFields = listOf<FieldDescriptor>(
        BaseCurrencyRule.rule
    )

    /**
     * Tax selection visibility is computed per state through taxRateEditable.
     */
    val defaultState: Logic = Logic(
        calculated = CalculatedSet(
            taxRateEditable = this::taxRateEditable
        ),
        contactValidationsRules = MoneyTransactionMapper.defaultFields,
        contextualMessageRules = emptyList(),
    )

    private fun taxRateEditable(state: MoneyState, resources: CreateMoneyState): Boolean {
        // Only the first payment line decides; an empty paymentLines list throws here.
        val line = state.paymentLines.first()
        val ledgerAccount = resources.ledgerRepository.getById(line.ledgerAccountId)

        // An account missing from the repository counts as not fixed, so it never locks the rate.
        val isFixed = ledgerAccount?.fixedTaxRate ?: false
        val fixedDisabled = resources.selraRia.canDelete()
        val lockedByFixedRate = isFixed && fixedDisabled
        val disabled = resources.selraRia.canEdit()

        // Taxes are selectable only when more than one rate exists, and only if the policy is
        // disabled or the line's ledger account doesn't lock a fixed rate.
        return state.taxes.size > 1 && (disabled || !lockedByFixedRate)
    }

    fun toTransaction(
        transactionTypeEnum: TransactionTypeEnum,
        loadedPaymentLines: List<LoadedPaymentLine>,
        calculatedSet: CalculatedSet,
        state: MoneyState,
        entitySet: CreateMoneyState,
    ): Dto {
        // The enum ordinal is stored as the type, so reordering TransactionTypeEnum changes
        // persisted values.
        val transactionType = transactionTypeEnum.ordinal
        val currencyCode = entitySet.currencyCode
        // An existing transaction is edited in place through copy; otherwise a blank one of this
        // type and currency is the base.
        return (entitySet.transaction?.toModel() ?: emptyTransaction(
            type = transactionType,
            currencyCode = currencyCode
        )).copy(
            amount = Amount(calculatedSet.totalAmount(state).toDouble(), currencyCode),
            paymentLines = loadedPaymentLines.map {
                // Each loaded line is rebuilt; a ledger account or tax rate that can't be found
                // leaves that field null.
                PaymentLine(
                    id = it.line.id,
                    // Lines with a "fakefake" id still have to be created remotely
                    syncStatus = if (it.line.id.contains("fakefake")) {
                        SyncStatus.NEEDS_SYNC_CREATE
                    } else {
                        // Any id without the marker is treated as already known remotely.
                        SyncStatus.SYNC_SUCCESS
                    },
                    ledgerAccount = entitySet.ledgerRepository.getById(it.line.ledgerAccountId)?.toLedgerAccount(),
                    note = it.line.note,
                    taxRate = state.taxes.find { t -> t.id == it.line.taxRateId }?.toTaxRate(),
                    amount = it.line.amount,
                )
            },
            transactionType = transactionType,
            date = formatDate(state.date),
            reference = state.reference,
            contact = state.contact?.toContact(),
            accountSource = state.accountSource?.toAccount(),
            accountDest = state.accountDest?.toAccount(),
            paymentMethod = state.paymentMethod?.toPaymentMethod(),
            addressRegion = state.taxAddressRegion?.toAddressRegion(),
        )
    }
}
