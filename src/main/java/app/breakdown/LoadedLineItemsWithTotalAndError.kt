package app.breakdown

/**
 * Loaded line items together with their total data and the total error flags.
 */
data class LoadedLineItemsWithTotalAndError(
    val loadedLines: List<LoadedLineItem>,
    val totalData: TotalBreakDownData,
    val totalError: Boolean,
    val totalGreaterThanBalanceError: Boolean,
    val hasCisLabour: Boolean,
)
