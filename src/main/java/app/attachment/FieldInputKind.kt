package app.attachment

/**
 * How should a field be edited on the screen?
 *
 * - NONE = field isn't available for editing
 * - TEXT = enter free text
 * - PICKER = choose one of a list of predefined values
 *
 * @see [inputModeFor]
 */
enum class FieldInputKind {
    /**
     * Used for Spain, where the field cannot be edited.
     */
    NONE,
    TEXT,
    PICKER
}
