/*
 * Declares what a sales quote filter view must handle: showing the whole filter, enabling its
 * buttons from the changed and reset flags, and displaying the selected type and status.
 */
package app.quotes.filter

import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter
import quote.filter.SalesQuotesFilter

interface FilterView {
    fun showFilter(filter: SalesQuotesFilter)
    fun setButtonsEnabled(isChanged: Boolean, isReset: Boolean)

    fun setType(type: QuoteEstimateType)
    fun setQuoteStatus(quoteStatus: SalesQuoteStatusFilter)
}
