package display

/**
 * Lets a view's error state be set and read back.
 */
interface ErrorToggle {
	fun setShowError(error: Boolean)
	fun getError(): Boolean
}
