/*
 * Gathers the payment screen's derived values and checks into one value, each held as a function
 * that defaults to a PaymentCalculator rule or an inline lambda, so a caller can swap a single
 * rule with copy(). Rules that take a CalculatedSet are handed the set itself and reach their
 * sibling rules through it, so a replaced rule also changes every rule built on it.
 */
package payment.create

import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.entities.Dto
import app.payment.PaymentResources
import app.payment.PaymentState

/**
 * showAmountError holds when either amount check fails. amountErrorMessage tests amountMaxError
 * first, so when both fail the balance message is shown. amountRequiredError holds only for an
 * amount of exactly 0.0. showDiscount is false for refunds and for CIS.
 */
data class CalculatedSet(
    val toolbarTitle: (payment: PaymentState, resources: PaymentResources) -> Int = PaymentCalculator::toolbarTitle,
    val dateLabel: (payment: PaymentState) -> Int = PaymentCalculator::dateLabel,
    val accountLabel: (payment: PaymentState) -> Int = PaymentCalculator::accountLabel,
    val amountOutstanding: (PaymentResources) -> Double = PaymentCalculator::amountOutstanding,
    val defaultAccount: (PaymentResources) -> RealmAccount? = PaymentCalculator::defaultAccount,
    val isReadyToSave: (calculations: CalculatedSet, payment: PaymentState, resources: PaymentResources) -> Boolean = PaymentCalculator::isReadyToSave,
    val dto: (payment: PaymentState, resources: PaymentResources) -> Dto = PaymentCalculator::dto,
    val showAmountError: (calculations: CalculatedSet, payment: PaymentState, resources: PaymentResources) -> Boolean = { calculations, payment, resources -> calculations.amountRequiredError(payment) || calculations.amountMaxError(calculations, payment, resources) },
    val amountErrorMessage: (calculations: CalculatedSet, payment: PaymentState, resources: PaymentResources) -> Int = { calculations, payment, resources -> if (calculations.amountMaxError(calculations, payment, resources)) R.string.field_balance_must_not_be_less_than_zero else R.string.field_amount_must_be_greater_than_0 },
    val discountError: (calculations: CalculatedSet, payment: PaymentState, resources: PaymentResources) -> Boolean = PaymentCalculator::discountError,
    val amountMaxError: (calculations: CalculatedSet, payment: PaymentState, resources: PaymentResources) -> Boolean = PaymentCalculator::amountMaxError,
    val amountRequiredError: (payment: PaymentState) -> Boolean = { payment ->
        payment.amount == 0.0
    },
    val showDiscount: (PaymentResources) -> Boolean =
        { resources -> !resources.intentConfiguration.refund && !resources.isCis },
)
