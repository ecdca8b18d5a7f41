/*
 * Holds two fixed lists of VAT rule objects for purchase documents, built once on first access of
 * the object. Each list keeps the order written here, so any code that applies them in sequence
 * meets the consignment rule first and the Northern Ireland rest-of-world supplier rule last.
 */
package app.documents.tax

import app.vat.rules.ConsignmentVatRule
import app.vat.rules.EuCustomerWithVatRule
import app.vat.rules.EuCustomerWithoutVatRule
import app.vat.rules.EuSupplierNotImporterRule
import app.vat.rules.NiEuCustomerWithVatRule
import app.vat.rules.NiEuSupplierNoVatRule
import app.vat.rules.NiRestOfWorldSupplierRule
import app.vat.rules.RestOfWorldSupplierRule

object PurchaseStepLists {
    val initialSteps = listOf(
        ConsignmentVatRule.rule,
        NiEuCustomerWithVatRule.rule,
        EuCustomerWithoutVatRule.rule,
        EuCustomerWithVatRule.rule
    )

    /**
     * Four supplier-side rules; the list shares no entry with initialSteps.
     */
    val finalSteps = listOf(
        EuSupplierNotImporterRule.rule,
        RestOfWorldSupplierRule.rule,
        NiEuSupplierNoVatRule.rule,
        NiRestOfWorldSupplierRule.rule
    )
}
