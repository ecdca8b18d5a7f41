/*
 * Lists the quote type filter choices, each pairing a label string resource with a key.
 */
package com.zenvonor.accounting.documents.quote.screens.filter

import com.zenvonor.accounting.R

enum class QuoteEstimateType(val labelRes: Int, key: String) {
    All(R.string.all_masc, "all"),
    Quotes(R.string.title_quotes, "quote"),
    Estimates(R.string.estimates, "estimate")
}
