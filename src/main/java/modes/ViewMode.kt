package modes

/**
 * How a list row is shown: as inflated, editable (also while creating), or read only with no
 * options button.
 */
enum class ViewMode {
    Viewing,
    Editing,
    Creating,
    ReadOnly
}
