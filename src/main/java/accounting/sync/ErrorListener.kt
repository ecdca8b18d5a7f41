package accounting.sync

/**
 * Receives the enum constant itself, so its mutable fields are shared with every other holder of
 * it.
 */
interface ErrorListener {
    /**
     * notify an error emitted during sync
     * @param error the [ApiError] that occurred
     */
    fun onError(error: ApiError)

    /**
     * reset possible error state
     */
    fun reset()
}
