package app.transactions.list

/**
 * The kinds of row in the transactions list: a date header or a transaction. A row's view type is
 * its ordinal.
 */
enum class RowType {
    DATE, TRANSACTION;

    companion object {
        val rowTypes: Array<RowType> = values()
    }
}
