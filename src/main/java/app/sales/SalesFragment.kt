/*
 * Sales invoice list screen: it fixes the document group to sales invoices and names the screen
 * SalesFragment. It also reports filter changes to analytics and supplies the sales empty-state
 * texts.
 */
package app.sales

import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import app.document.filter.DocumentFilter
import invoice.status.InvoiceTypeFilter
import java.util.Locale

class SalesFragment : BaseDocumentsFragment() {
    override val documentGroup: InvoiceTypeFilter = InvoiceTypeFilter.SalesInvoice

    override fun notifyScreenName(documentsFragmentListener: BaseDocumentsFragment.DocumentsFragmentListener?) {
        documentsFragmentListener?.setScreenName("SalesFragment")
    }

    override fun trackFilterChange(filter: DocumentFilter) {
        val countryCode = this.countryCode

        // A status of None is reported as All, and the result is lowercased, so None becomes all.
        val status = if (filter.documentFilterStatus.name != "None") {
            filter.documentFilterStatus.name
        } else {
            "All"
        }

        var correctiveType = filter.correctiveFilterStatus.name
        // Only for ES is a None corrective filter turned into All. Elsewhere the raw name, None
        // included, is sent, and it is never lowercased.
        if (countryCode == Country.Code.ES) {
            correctiveType =
                if (filter.correctiveFilterStatus.name != "None") {
                    filter.correctiveFilterStatus.name
                } else {
                    "All"
                }
        }

        analytics.onInvoiceFilterAdded(filter.documentGroup.typeCode, status.lowercase(Locale.getDefault()), correctiveType)
    }

    override fun getEmptyDescriptionResId(): Int {
        return R.string.sales_empty_description
    }

    override fun getEmptyTitleResId(): Int {
        return R.string.sales_empty_title
    }

    override fun isInvoiceFilterEnabled(): Boolean {
        return true
    }

    /**
     * The same title resource is returned for every country.
     */
    override fun getCountryPosition(countryCode: Country.Code): Int {
        return R.string.title_sales
    }
}
