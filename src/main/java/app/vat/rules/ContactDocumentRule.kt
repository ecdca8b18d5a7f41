/*
 * Checks whether a newly picked contact may replace the contact already on the document, with
 * German tax rules set against EU tax rules. The validity lambda compares the existing contact
 * with the candidate at the document's date. The error lambda turns a failure into a dialog
 * message stored on a copy of the document state. A document with no contact accepts any
 * candidate.
 */
package app.vat.rules

import app.analytics.DateFormatter
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import org.threeten.bp.LocalDate

internal object ContactDocumentRule {

    /**
     * Example: the existing contact is under German rules and the candidate is a VAT-registered EU
     * contact outside German rules at the document date, so the first clause holds and the result
     * is false. A missing document or contact yields true.
     */
    internal val rule: ValidationRule = ValidationRule(
        isValid = { contact: RealmContact, _: DocumentState, resources: DocumentResources ->

            val business = resources.business

            val documentDate = resources.documentIfValid?.date?.let {
                // When there is no parseable document date, the value from LocalDate.now() is used as the
                // date for the EU tax-rule check.
                DateFormatter.parse(it)
            } ?: LocalDate.now()

            resources.documentIfValid?.contact?.let {
                // invalid when one contact uses German tax rules and the other is a
                // VAT-registered, non-German EU contact
                !(it.isGermanTaxRules(business)
                        && contact.isVatRegistered
                        && !contact.isGermanTaxRules(business)
                        && contact.isEUTaxRules(business, documentDate)
                        || !it.isGermanTaxRules(business)
                        && it.isEUTaxRules(business, documentDate)
                        && it.isVatRegistered
                        && contact.isGermanTaxRules(business))
            } ?: true
        },
        propagateError = { _: RealmContact, state: DocumentState, resources: DocumentResources ->
            val business = resources.business
            val isGermanCustomerPresent = resources.documentIfValid?.isGermanTaxRules(business)
                ?: false

            val errorMessage = if (isGermanCustomerPresent) {
                // Chosen when the document itself, not the candidate contact, follows German tax
                // rules.
                R.string.message_must_select_german_customer_or_not_vat_registered
            } else {
                R.string.message_must_select_customer_in_eu_that_is_vat_registered
            }

            state.copy(
                invalidChangeDialog = errorMessage
            )
        }
    )
}
