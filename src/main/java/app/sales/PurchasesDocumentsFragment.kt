/*
 * Shows the purchase invoices list, with invoice filtering turned off, its own empty-state texts
 * and screen name. It reports filter changes to analytics.
 */
package app.sales

import androidx.annotation.StringRes
import app.document.filter.DocumentFilter
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import invoice.status.InvoiceTypeFilter
import java.util.Locale

class PurchasesDocumentsFragment : BaseDocumentsFragment() {
    override val documentGroup: InvoiceTypeFilter = InvoiceTypeFilter.PurchaseInvoice

    override fun isInvoiceFilterEnabled(): Boolean {
        return false
    }

    @StringRes
    override fun getEmptyTitleResId(): Int {
        return R.string.purchases_empty_information_title
    }

    @StringRes
    override fun getEmptyDescriptionResId(): Int {
        return R.string.sales_empty_description
    }

    override fun notifyScreenName(listener: DocumentsFragmentListener?) {
        listener?.setScreenName("PurchasesFragment")
    }

    override fun trackFilterChange(documentFilter: DocumentFilter) {
        val correctiveFilter: String
        // For ES, a corrective status of None is reported as "All". Other countries send the
        // status name unchanged.
        if (countryCode == Country.Code.ES) {
            correctiveFilter = (if ((documentFilter.correctiveFilterStatus.name != "None"))
                documentFilter.correctiveFilterStatus.name
            else
                "All")
        } else {
            correctiveFilter = documentFilter.correctiveFilterStatus.name
        }
        analytics.onCorrectiveFilterAdded(
            documentFilter.documentGroup.typeCode,
            (if ((documentFilter.documentFilterStatus.name != "None"))
                documentFilter.documentFilterStatus.name
            else
                "All").lowercase(
                Locale.getDefault()
            ),
            correctiveFilter
        )
    }

    /**
     * Returns the purchases title string resource, whatever the country code.
     */
    override fun getCountryPosition(code: Country.Code): Int = R.string.title_purchases
}
