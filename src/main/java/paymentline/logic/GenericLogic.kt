package paymentline.logic

import app.analytics.DateFormatter
import app.taxes.rates.PaymentLineContext
import app.taxes.rates.PaymentLineData
import app.taxes.rates.PaymentLineState
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import java.util.UUID

object GenericLogic
{
    suspend fun init(calculated: CalculatedSet, resources: PaymentLineContext): PaymentLineState {

        val paymentLineData = resources.paymentLineData

        val defaultLedgerAccount = resources.ledgerAccounts.firstOrNull()

        val defaultState = PaymentLineState(
                details = paymentLineData?.details ?: "",
                amount = paymentLineData?.amount ?: 0.0,
                ledgerAccount = defaultLedgerAccount
        )

        // Taxes must be loaded before the ledger account and rate are applied, because both look
        // them up in state.taxes.
        val initialState = calculated.loadTaxes(defaultState, resources)

        // Saved line values win over transaction defaults; an empty id matches nothing and keeps
        // the current choice.
        val defaultTaxRateId = paymentLineData?.taxRateId ?: resources.transactionData.defaultTaxRateId ?: ""
        val defaultLedgerAccountId = paymentLineData?.ledgerAccountId ?: resources.transactionData.defaultLedgerAccountId ?: ""

        // The ledger account is set before the tax rate, so an explicit saved rate overrides the
        // account's fixed rate.
        val state2 = setLedgerAccount(defaultLedgerAccountId, initialState, resources)

        return setTaxRate(defaultTaxRateId, state2)
    }

    suspend fun loadTaxesFromDb(state: PaymentLineState, resources: PaymentLineContext): PaymentLineState {

        val transactionData = resources.transactionData

            val newState = state.copy(
                    taxes = resources.taxRepository.queryTaxRates(
                            resources.countryCode,
                            resources.business,
                            resources.contact,
                            false,
                            false,
                            transactionData.addresses,
                            DateFormatter.toLocalDate(transactionData.date),
                            isSales = transactionData.transactionType === TransactionTypeEnum.INCOME,
                            isBusinessVatReg = resources.financialSettings.isTaxRegistered
                    )
            )

            return newState
    }

    fun setLedgerAccount(ledgerAccountId:String, state: PaymentLineState, resources: PaymentLineContext): PaymentLineState {

        // An unknown id keeps the current account; this throws when the state has no account
        // either.
        val ledgerAccount = resources.ledgerAccounts.firstOrNull { it.id == ledgerAccountId } ?: state.ledgerAccount!!

        // When fixed tax rates are supported, the rate from the ledger account
        // is used over the rate from the transaction

        val taxRate =
                if (ledgerAccount.fixedTaxRate && resources.taxCalculator.canDelete())
                    // If the account's fixed code is not among the loaded taxes, the previous rate
                    // is kept.
                    state.taxes.firstOrNull { it.id == ledgerAccount.taxCodeId } ?: state.taxRate
                else
                    state.taxRate

        val nextState = state.copy(
                taxRate = taxRate,
                ledgerAccount = ledgerAccount
        )

        return nextState
    }

    fun setTaxRate(taxRateId:String, state: PaymentLineState): PaymentLineState {

            // An id not in the loaded list leaves the state unchanged, as does an empty id.
            val rateInList = state.taxes.firstOrNull { it.id == taxRateId }

            if(rateInList != null)
            {
                val nextState = state.copy(taxRate = rateInList)
                return nextState
            }

            return state
    }

    fun save(calculated: CalculatedSet, state: PaymentLineState, resources: PaymentLineContext): PaymentLineState {

            var result = state

            // A line is produced only for a positive amount with taxes loaded; a zero amount with
            // a load error only flags errors.
            if(state.amount > 0
                && !calculated.taxNotLoadedError(state, resources)) {
                val paymentLineData = resources.paymentLineData

                val paymentLineData2 = PaymentLineData(
                        id = paymentLineData?.id ?: "fakefake${UUID.randomUUID().toString().substring(8)}",
                        lineItemIndex = paymentLineData?.lineItemIndex ?: -1,
                        details = result.details,
                        amount = result.amount,
                        taxRateId = result.taxRate?.id ?: "",
                        ledgerAccountId = result.ledgerAccount!!.id
                )

                result = result.copy(result = paymentLineData2)

            } else if(calculated.taxNotLoadedError(state, resources)) {
                result = result.copy(showErrors = true)
            }

            // Marked saved even when no result was produced, so callers must check result as well.
            result = result.copy(saved = true)

            return result
    }

}
