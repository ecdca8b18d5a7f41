/*
 * Small checks used for sales invoices: casting the original document and deciding whether
 * tax-area or importer handling applies to the contact.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice

/**
 * Helpers for sales invoice documents.
 */
object InvoiceHelpers {

    /**
     * Returns null when the original document is of another type.
     */
    fun asSalesInvoice(resources: DocumentResources): RealmSalesInvoice? =
        resources.originalDocument as? RealmSalesInvoice

    /**
     * Returns true only for a foreign non-importer contact when the business is not in Northern
     * Ireland. Having no contact returns false.
     */
    fun isOutsideTaxArea(state: DocumentState, resources: DocumentResources): Boolean {
        val contact = state.contact ?: return false
        return !(contact.countryForTaxRules(resources.countryCode) == resources.countryCode.name)
                && !contact.importer
                && !resources.business.isNorthernIreland()
    }

    /**
     * Requires both an importer contact and a tax-registered business.
     */
    fun isImporterChecked(state: DocumentState, resources: DocumentResources) =
        state.contact?.importer == true && resources.isTaxRegistered

    interface ResourcesCheck {
        fun check(resources: DocumentResources): Boolean
    }
}
