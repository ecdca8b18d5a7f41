package app.documents

/**
 * Enum is used to categorise the various states of a document's due date.
 */
enum class OverdueState {

    OVERDUE,
    ABOUT_TO_EXPIRE,
    RECENTLY_EXPIRED
}
