/*
 * Callbacks from DatePickerController, and each date arrives as a string made by
 * DateFormatter.format.
 */
package datepicker

interface DatePickerListener {

    fun onDateAccepted(date: String)

    fun onDateSelected(date: String)

    fun onDialogCancelled()
}
