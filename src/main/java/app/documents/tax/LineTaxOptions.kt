/*
 * Holds validation rule lists: four base rules for item, contact, document and EU registration,
 * and a full list with the address section types placed before them.
 */
package app.documents.tax

import app.vat.rules.ContactDocumentRule
import rules.ContactVatRule
import app.vat.rules.EuVatRegistrationRule
import rules.ItemVatRule
import app.vat.rules.ValidationRule

object LineTaxOptions {
    val baseOptions: List<ValidationRule> =
        listOf(
            ItemVatRule,
            ContactVatRule,
            ContactDocumentRule,
            EuVatRegistrationRule,
        )

    val getAllOptions: List<ValidationRule> =
        DocumentAddressLogic.addressSectionTypes + baseOptions
}
