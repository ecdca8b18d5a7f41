package accounting.transactions.create

/**
 * Whether the transaction screen creates a new record or edits an existing one.
 */
enum class ScreenMode {
    CREATE,
    EDIT
}
