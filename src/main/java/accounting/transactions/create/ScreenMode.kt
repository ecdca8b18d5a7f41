package accounting.transactions.create

/**
 * Whether the transaction screen creates a new record, edits an existing one or shows one.
 */
enum class ScreenMode {
    CREATE,
    EDIT,
    VIEW
}
