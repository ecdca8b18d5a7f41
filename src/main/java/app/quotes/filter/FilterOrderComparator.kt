/*
 * Orders elements by their SalesQuoteStatusFilter sortOrder; each element is cast, so any other
 * type throws ClassCastException.
 */
package app.quotes.filter

import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter

class FilterOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        (o1 as SalesQuoteStatusFilter).sortOrder,
        (o2 as SalesQuoteStatusFilter).sortOrder
    )
}
