package postcodes

import app.vat.VatCountryRules.isNorthernIrelandCode

/**
 * Postcode rules of the profile form.
 */
object PostcodeRules {

    /** A Northern Irish (BT) postcode: a GB business there has its own VAT rules. */
    @JvmStatic
    fun isIrishPostcode(postcode: String): Boolean = postcode.isNorthernIrelandCode()
}
