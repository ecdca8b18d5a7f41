/*
 * An immutable snapshot of summary totals and counts, filled by DocumentsSummaryUpdater, with
 * equals, hashCode and copy supplied by the data class.
 */
package app.documents.summary

data class DocumentsSummary2(
    val unpaidTotal: Double,
    val overdueTotal: Double,
    val creditNotesTotal: Double,
    val unpaidAmount: Int,
    val overdueAmount: Int,
    val creditNotesAmount: Int,
    val documentsAmount: Int
) {
    /**
     * Prints the type name DocumentsSummary followed by all seven fields in declaration order.
     */
    override fun toString(): String {
        return "DocumentsSummary(unpaidTotal=$unpaidTotal, overdueTotal=$overdueTotal, creditNotesTotal=$creditNotesTotal, unpaidAmount=$unpaidAmount, overdueAmount=$overdueAmount, creditNotesAmount=$creditNotesAmount, documentsAmount=$documentsAmount)"
    }
}
