/*
 * Rejects a candidate contact when the document's current contact follows EU tax rules and the two
 * contacts differ in VAT registration. The error lambda picks its dialog message from the current
 * contact's registration and stores it on the state copy.
 */
package app.vat.rules

import app.analytics.DateFormatter
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import org.threeten.bp.LocalDate

internal object EuVatRegistrationRule {

    val rule = ValidationRule(
        isValid = { contact: RealmContact, _: DocumentState, resources: DocumentResources ->
            val documentDate = resources.documentIfValid?.date?.let {
                // When there is no parseable document date, the value from LocalDate.now() is used as the
                // date for the EU tax-rule check.
                DateFormatter.parse(it)
            } ?: LocalDate.now()

            val business = resources.business
            resources.documentIfValid?.contact?.let {
                // Both clauses need the current contact under EU rules, so together they mean the
                // VAT flags differ. Example: a registered EU contact replaced by an unregistered
                // one gives false, and two registered contacts give true.
                !(it.isEUTaxRules(business, documentDate)
                        && it.isVatRegistered
                        && !contact.isVatRegistered
                        // or
                        || it.isEUTaxRules(business, documentDate)
                        && !it.isVatRegistered
                        && contact.isVatRegistered)

            } ?: true
        },
        propagateError = { _: RealmContact, state: DocumentState, resources: DocumentResources ->
            val contact = resources.documentIfValid?.contact
            val errorMessage =
                if (contact?.isVatRegistered == true) {
                    R.string.message_must_select_customer_in_eu_that_is_vat_registered
                } else {
                    // Also reached when the document has no contact.
                    R.string.message_must_select_german_customer_or_not_vat_registered
                }

            state.copy(
                invalidChangeDialog = errorMessage
            )
        }
    )
}
