/*
 * Receives the screen's outcome: card descriptions on save, or a cancel.
 */
package app.editoverview

interface ResultListener {

    fun onResult(list: List<String>)

    fun onCancel()

}
