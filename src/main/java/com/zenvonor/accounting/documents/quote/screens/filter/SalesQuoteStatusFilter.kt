/*
 * Lists the quote status filter choices, each with its label, key, sort order and grid column
 * span.
 */
package com.zenvonor.accounting.documents.quote.screens.filter

import com.zenvonor.accounting.R

enum class SalesQuoteStatusFilter(
    val labelRes: Int,
    val key: String,
    val sortOrder: Int,
    val columnSpan: Int
) {
    /**
     * Declaration order differs from sortOrder. A columnSpan above 1 makes SalesQuotesFilterView
     * inflate the two-column option layout, as for None, AboutToExpire and RecentlyExpired.
     */
    None(R.string.all_masc, "all", 0, 2),
    AboutToExpire(R.string.about_to_expire_status_masc, "about_to_expire", 1, 2),
    Pending(R.string.pending_status_masc, "pending", 4, 1),
    Converted(R.string.invoiced_masc, "converted", 3, 1),
    Expired(R.string.expired_masc, "expired", 5, 1),
    Declined(R.string.declined_masc, "declined", 6, 1),
    RecentlyExpired(R.string.recently_expired_status_masc, "recently_expired", 2, 2),
}
