/*
 * Screen contract for the empty state, edit and delete flags, and the title.
 */
package app.payment2

import androidx.annotation.StringRes

interface PaymentDetailsView {

    fun showEmpty()

    fun hideEmpty()

    fun setEditable(editable: Boolean)
    fun setDeletable(deletable: Boolean)

    fun setTitle(@StringRes title: Int)
}
