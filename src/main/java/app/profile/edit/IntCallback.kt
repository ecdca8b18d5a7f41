/*
 * Callback that receives one selected Int through onSelected.
 */
package app.profile.edit

interface IntCallback {
  fun onSelected(value: Int)
}
