package app.profile.edit

/**
 * Receives a single selected integer value.
 */
internal interface IntCallback {
  fun onSelected(value: Int)
}
