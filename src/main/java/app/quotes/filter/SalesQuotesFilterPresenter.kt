/*
 * Keeps a mutable SalesQuotesFilter in step with a FilterView. Each setter writes to the filter,
 * recomputes the button flags against the initial filter, then echoes the stored value to the
 * view. Attaching a view populates its options and then pushes the flags, type and status. Setters
 * called with no view attached still change the filter.
 */
package app.quotes.filter

import api.impl.isNotSpainChecked
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter
import com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView
import quote.filter.SalesQuotesFilter

class SalesQuotesFilterPresenter(
    private val filter: SalesQuotesFilter,
    private val initialFilter: SalesQuotesFilter,
    countryCode: Country.Code
) : FilterPresenter {
    private var view: FilterView? = null

    private val hasQuoteSupport = countryCode.isNotSpainChecked()

    private fun updateFilterState() {
        val default = filter.run {
            type == QuoteEstimateType.All && quoteStatus == SalesQuoteStatusFilter.None
        }

        // True unless both filters are at the default; for example, current All/None with initial
        // All/None gives false, and any other status in either filter gives true.
        val isChanged = initialFilter.run {
            !default || quoteStatus != SalesQuoteStatusFilter.None || type != QuoteEstimateType.All
        }
        // True only when the current type and status both equal the initial ones.
        val isReset = filter.run {
            type == initialFilter.type && quoteStatus == initialFilter.quoteStatus
        }

        view?.setButtonsEnabled(isChanged, isReset)
    }

    override fun refresh() {
        view?.showFilter(filter)
    }

    override fun setType(type: QuoteEstimateType) {
        filter.type = type
        updateFilterState()
        view?.setType(filter.type)
    }

    override fun attachView(view: FilterView?) {
        this.view = view
        // The cast requires any non-null view to be a SalesQuotesFilterView.
        if (view != null) {
            (view as SalesQuotesFilterView).populateOptions(
                showTypes = hasQuoteSupport
            )
            updateFilterState()
            view.setType(filter.type)
            view.setQuoteStatus(filter.quoteStatus)
        }
    }

    override fun setQuoteStatus(quoteStatus: SalesQuoteStatusFilter) {
        filter.quoteStatus = quoteStatus
        updateFilterState()
        view?.setQuoteStatus(filter.quoteStatus)
    }
}
