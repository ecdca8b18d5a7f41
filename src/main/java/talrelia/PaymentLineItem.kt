package talrelia

import com.zenvonor.accounting.country.entities.Country

data class PaymentLineItem(
    val titleStr: String,
    val subtitleStr: String,
    val amountPaid: Double,
    val currencyCode: String,
    val countryCode: Country.Code,
    val dateStr: String?
) {
    /**
     * Lists all six fields, but under the label TalreLiaItem rather than the class name.
     */
    override fun toString(): String {
        return "TalreLiaItem(titleStr=$titleStr, subtitleStr=$subtitleStr, amountPaid=$amountPaid, " +
            "currencyCode=$currencyCode, countryCode=$countryCode, dateStr=$dateStr)"
    }
}
