/*
 * Callback that receives the key of the item the user chose.
 */
package picker

interface PickerListener {
    fun onItemChosen(key: String)
}
