/*
 * Holds two fixed lists of VAT rule objects for sales documents, created once on first access of
 * the object. The initial list has three entries and the final list eight, and each keeps the
 * order written here for any code that applies them in sequence.
 */
package app.documents.tax

import app.vat.rules.EuCustomerNotRegisteredRules
import app.vat.rules.EuTaxRegisteredRules
import app.vat.rules.EuSupplierNotRegisteredRules
import app.vat.rules.EuTaxRegisteredRule
import app.vat.rules.ImporterRule
import app.vat.rules.NiNoVatRule
import app.vat.rules.NonGbNorthernIrelandVatRule
import app.vat.rules.RestOfWorldNonIrishRule
import app.vat.rules.RestOfWorldTaxRule
import app.vat.rules.UkImporterRule
import app.contacts.cis.CisSupplierRules

object SalesStepLists {
    val initialSteps = listOf(
        RestOfWorldTaxRule.rule,
        EuCustomerNotRegisteredRules.rule,
        EuTaxRegisteredRules.rule
    )

    /**
     * The first entry comes from CisSupplierRules.cisSupplierRule, whereas every other entry in
     * both lists is the rule member of its object.
     */
    val finalSteps = listOf(
        CisSupplierRules.cisSupplierRule,
        ImporterRule.rule,
        RestOfWorldNonIrishRule.rule,
        EuSupplierNotRegisteredRules.rule,
        EuTaxRegisteredRule.rule,
        NonGbNorthernIrelandVatRule.rule,
        NiNoVatRule.rule,
        UkImporterRule.rule
    )
}
