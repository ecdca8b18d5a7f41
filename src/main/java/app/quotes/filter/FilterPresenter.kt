/*
 * Declares the presenter side of the sales quote filter: attaching a view, refreshing it, and
 * setting the estimate type and quote status.
 */
package app.quotes.filter

import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter

interface FilterPresenter {
    fun attachView(view: FilterView?)
    fun refresh()
    fun setType(type: QuoteEstimateType)
    fun setQuoteStatus(quoteStatus: SalesQuoteStatusFilter)
}
