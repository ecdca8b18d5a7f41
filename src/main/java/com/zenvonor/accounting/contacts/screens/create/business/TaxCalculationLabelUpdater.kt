/*
 * Picks the VAT calculation method label: each call reads the view model's taxCalculation value
 * and sets methodLabel to the on-payment string resource when it equals the PAYMENT type,
 * otherwise to the on-invoice one.
 */
package com.zenvonor.accounting.contacts.screens.create.business

import androidx.lifecycle.MutableLiveData
import com.zenvonor.accounting.R
import com.zenvonor.accounting.settings.entities.FinancialSettings

class TaxCalculationLabelUpdater(
    private val viewModel: EditContactBusinessViewModel,
    private val methodLabel: MutableLiveData<Int>
) : () -> Unit {
    override fun invoke() {
        val taxCalculationType = viewModel.taxCalculation.value
        if (taxCalculationType != null) {
            methodLabel.setValue(
                if (taxCalculationType == FinancialSettings.TaxCalculationType.PAYMENT.type)
                    R.string.vat_calculation_method_on_payment
                else
                    R.string.vat_calculation_method_on_invoice
            )
        } else {
            // An unset value also gets the on-invoice label, the same as any non-payment type.
            methodLabel.setValue(R.string.vat_calculation_method_on_invoice)
        }
    }
}
