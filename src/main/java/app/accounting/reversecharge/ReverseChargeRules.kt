package app.accounting.reversecharge

import api.impl.isGreatBritain
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country
import org.threeten.bp.LocalDate

object ReverseChargeRules {

    /**
     * CIS contacts get the domestic reverse charge only on or after this date.
     */
    private val cisCutoffDate = LocalDate.of(2021, 3, 1)

    /**
     * The cutoff day itself counts as on or after.
     */
    fun isOnOrAfterCutoff(date: LocalDate): Boolean =
        !date.isBefore(cisCutoffDate)

    /**
     * Whether the domestic reverse charge applies to [contact] on [date]; a CIS contact
     * only qualifies from the cutoff date on.
     */
    fun isReverseChargeApplicable(
        countryCode: Country.Code,
        contact: Contact?,
        date: LocalDate
    ): Boolean {
        // With no contact the charge never applies.
        if (contact == null) return false

        // A CIS contact dated before the cutoff is excluded even if flagged domestic reverse
        // charge.
        val isCisBeforeCutoff = contact.isCis() && !isOnOrAfterCutoff(date)
        return countryCode.isGreatBritain() &&
            contact.isDomesticReverseCharge() && !isCisBeforeCutoff
    }
}
