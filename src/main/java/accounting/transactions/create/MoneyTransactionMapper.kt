/*
 * Maps the money-transaction editing state onto a transaction DTO and supplies the default rule
 * set used while editing. `defaultState` wires in the base-currency field rule and a tax-rate
 * editability check. `toTransaction` starts from the stored transaction if one exists, or
 * otherwise from an empty one of the requested type and currency. It then overwrites the totals,
 * lines and header fields from the state. Related entities are converted with `RealmDtoMapper` and
 * a safe cast, so a missing entity or a failed cast leaves that field null.
 */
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
import app.analytics.DateFormatter
import app.format.RealmDtoMapper
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.PaymentMethod
import com.zenvonor.accounting.transactions.entities.Transaction

object MoneyTransactionMapper {

    val defaultFields = listOf<FieldDescriptor>(
        BaseCurrencyRule.rule
    )

    /**
     * The check is passed as a function reference, so it is evaluated against the state and
     * resources of each call rather than once at startup.
     */
    val defaultState: Logic = Logic(
        calculated = CalculatedSet(
            taxRateEditable = this::taxRateEditable
        ),
        contactValidationsRules = MoneyTransactionMapper.defaultFields,
        contextualMessageRules = emptyList(),
    )

    /**
     * Only the first payment line's ledger account is consulted, and `first()` throws if there are
     * no lines. The result is true only with more than one tax and either `canEdit()` true or no
     * fixed-rate lock. For example, with two taxes, a fixed-rate account, `canDelete()` true and
     * `canEdit()` false, the result is false.
     */
    private fun taxRateEditable(state: MoneyState, resources: CreateMoneyState): Boolean {
        val line = state.paymentLines.first()
        val ledgerAccount = resources.ledgerRepository.getById(line.ledgerAccountId)

        val isFixed = ledgerAccount?.fixedTaxRate ?: false
        val fixedDisabled = resources.taxOptions.canDelete()
        val lockedByFixedRate = isFixed && fixedDisabled
        val disabled = resources.taxOptions.canEdit()

        return state.taxes.size > 1 && (disabled || !lockedByFixedRate)
    }

    fun toTransaction(
        transactionTypeEnum: TransactionTypeEnum,
        loadedPaymentLines: List<LoadedPaymentLine>,
        calculatedSet: CalculatedSet,
        state: MoneyState,
        entitySet: CreateMoneyState,
    ): Dto {
        // The type is stored as the enum position, so reordering the enum constants changes the
        // stored value.
        val transactionType = transactionTypeEnum.ordinal
        val currencyCode = entitySet.currencyCode
        // When the stored transaction does not convert to `Transaction`, a new empty one is used
        // instead of failing.
        return ((entitySet.transaction?.let { RealmDtoMapper.realmToDto(it) as? Transaction }) ?: emptyTransaction(
            type = transactionType,
            currencyCode = currencyCode
        )).copy(
            totalAmount = Amount(calculatedSet.totalAmount(state).toDouble(), currencyCode),
            paymentLines = loadedPaymentLines.map {
                // Each line's ledger account is resolved by id, and its tax rate is matched from
                // `state.taxes`. When no match is found, the field is null.
                PaymentLine(
                    id = it.line.id,
                    // Lines with a "fakefake" id still have to be created remotely
                    sync = if (it.line.id.contains("fakefake")) {
                        SyncStatus.NEEDS_SYNC_CREATE
                    } else {
                        SyncStatus.SYNC_SUCCESS
                    },
                    ledgerAccount = entitySet.ledgerRepository.getById(it.line.ledgerAccountId)?.let { RealmDtoMapper.realmToDto(it) as? LedgerAccount },
                    details = it.line.details,
                    taxRate = state.taxes.find { t -> t.id == it.line.taxRateId }?.let { RealmDtoMapper.realmToDto(it) as? TaxRate },
                    totalAmount = it.line.amount,
                )
            },
            type = transactionType,
            date = DateFormatter.formatDate(state.date),
            reference = state.reference,
            contact = state.contact?.let { RealmDtoMapper.realmToDto(it) as? Contact },
            accountSource = state.accountSource?.let { RealmDtoMapper.realmToDto(it) as? Account },
            accountDest = state.accountDest?.let { RealmDtoMapper.realmToDto(it) as? Account },
            paymentMethod = state.paymentMethod?.let { RealmDtoMapper.realmToDto(it) as? PaymentMethod },
            taxAddressRegion = state.taxAddressRegion?.let { RealmDtoMapper.realmToDto(it) as? AddressRegion },
        )
    }
}
