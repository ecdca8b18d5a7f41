package app.breakdown

import com.zenvonor.accounting.R

/**
 * Total break down variables.
 * @property  total total amount.
 * @property  discount sum of the discount.
 * @property  amountExVat sum of the amount excluding the vat.
 * @property  amountExVatLabel label resource for the amountExVat.
 * @property  vat sum of the vat
 * @property  vatLabel  label resource for the vat.
 * @property  cisDeduction sum of the CIS deduction.
 * @property  cisSubtitleText Subtitle for the CIS deduction.
 * @property  showVatFields flag to control the showing of the VAT fields.
 * @property  showCisBreakDown Flag to control the showing of the CIS fields.
 * @property  showPostponedBreakDown Flag to control the showing of the postponed amount.
 * @property  postponedVatAmount Variable for the VAT postponed amount.
 *
 */
data class TotalBreakDownData(
    val total: Double = 0.0,
    val discount: Double = 0.0,
    val amountExVat: Double = 0.0,
    val amountExVatLabel: Int = R.string.amount_ex_vat,
    val vat: Double = 0.0,
    val vatLabel: Int = R.string.vat,
    val cisDeduction: Double = 0.0,
    val cisSubtitleText: String = "",
    val amountAfterCis: Double = 0.0,
    val postponedVatAmount: Double = 0.0,
    val drcAmount: Double = 0.0,
    val irpfDeduction: Double = 0.0,
    val showVatFields: Boolean = true,
    val showDiscount: Boolean = false,
    val showCisBreakDown: Boolean = false,
    val showPostponedBreakDown: Boolean = false,
    val showDrcBreakDown: Boolean = false,
    val showIrpfBreakdown: Boolean = false,
    val showTotal: Boolean = true,
    val balance: Double = 0.0,
    val deposit: Double = 0.0,
    val showBalance: Boolean = false
)
