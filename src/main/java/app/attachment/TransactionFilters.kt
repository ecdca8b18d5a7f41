package app.attachment

/**
 * The filter a date-grouped transaction list was built with.
 */
typealias TransactionFilters = Filter
