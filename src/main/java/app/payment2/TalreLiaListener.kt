/*
 * Contact click callbacks, each passed the view where the click happened.
 */
package app.payment2

interface TalreLiaListener {

    fun onContactClick(view: PaymentDetailsView)

    fun onAddContactClick(view: PaymentDetailsView)
}
