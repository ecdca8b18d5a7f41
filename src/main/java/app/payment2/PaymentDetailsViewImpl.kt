/*
 * Writes a payment's details into the view binding and passes taps on: contact taps go to the
 * presenter, item-row taps go to the navigator, and the edit item goes to the replaceable
 * listener. Item rows are built fresh as TalreLiaItemView objects, with this object as their
 * listener. The enabled state of the edit menu item is worked out only when editable is set, from
 * that flag and from whether a presenter is attached. For this reason the presenter and the menu
 * item must be assigned before editable is set.
 */
package app.payment2

import android.app.Activity
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.databinding.ActivityViewTalreLiaBinding
import app.util2.setVisible
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.Payment
import talrelia.TalreLiaItemView

/**
 * The payment view screen's surface: PaymentDetailsPresenter fills it from PaymentDetailsModel,
 * and its clicks go to the [navigator] (the activity).
 */
class PaymentDetailsViewImpl(
    val binding: ActivityViewTalreLiaBinding,
    val activity: Activity,
    val navigator: PaymentNavigator,
    val analytics: AnalyticsTracker
) : PaymentDetailsView, TalreLiaItemView.Listener {

    /** The toolbar's edit item; by default it opens the payment's edit screen through the navigator. */
    interface Listener {
        fun onEditPaymentClicked()
    }

    /**
     * The listener can be replaced so that a screen can handle the edit tap itself; by default the
     * tap goes to navigator.openAllocations.
     */
    var listener: Listener = object : Listener {
        override fun onEditPaymentClicked() = navigator.openAllocations()
    }

    /**
     * While this is null, contact taps do nothing and hasPayment stays false.
     */
    var presenter: PaymentDetailsPresenter? = null
    /**
     * While this is null, setting editable only stores the flag.
     */
    var editMenuItem: MenuItem? = null
    // The screen attaches a presenter only once its payment is found.
    val hasPayment: Boolean get() = presenter != null
    // The setters' JVM names differ from the view interface's setEditable/setDeletable.
    @set:JvmName("assignEditable")
    var editable = false
        set(value) {
            field = value
            // The enabled state is recomputed only here, so a menu item or presenter assigned
            // later has no effect until editable is set again.
            editMenuItem?.isEnabled = value && hasPayment
        }
    /**
     * The flag is only stored; nothing in this class reads it.
     */
    @set:JvmName("assignDeletable")
    var deletable = false

    /**
     * The empty state reuses the not-editable message view, so showEmpty, hideEmpty and setTitle
     * all act on that one view.
     */
    override fun showEmpty() = binding.notEditableMessage.setVisible(true)

    override fun hideEmpty() = binding.notEditableMessage.setVisible(false)

    override fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    override fun setDeletable(deletable: Boolean) {
        this.deletable = deletable
    }

    /**
     * The title goes into the not-editable message, not the toolbar; setHeader sets the toolbar
     * title.
     */
    override fun setTitle(@StringRes title: Int) {
        binding.notEditableMessage.setText(title)
    }

    fun setHeader(@StringRes title: Int, @ColorRes toolbarColor: Int, @ColorRes statusBarColor: Int) {
        binding.toolbarStatusLayout.toolbar.setTitle(title)
        binding.toolbarStatusLayout.toolbar.setBackgroundResource(toolbarColor)
        // The colour resource is turned into a colour value first, because window.statusBarColor
        // takes a colour, not a resource id.
        activity.window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
    }

    fun showAmount(@ColorRes color: Int, amount: Double, currency: String, countryCode: Country.Code) {
        binding.paymentAmount.setTextColor(ContextCompat.getColor(activity, color))
        binding.paymentAmount.formatAmount(amount, currency, countryCode)
    }

    // Transfers and other payments without a contact show neither the contact row nor its amount colour.
    fun showNonContactLayout() {
        binding.paymentContact.setVisible(false)
    }

    fun showContact(contact: Contact) {
        binding.paymentContact.setVisible(true)
        binding.paymentContact.text = contact.companyOrName()
        // The lambda asks the presenter when the tap happens, so a presenter attached after this
        // call still receives the tap.
        binding.paymentContact.setOnClickListener { presenter?.onContactClick(this) }
    }

    fun showDate(date: String) {
        binding.paymentDate.text = date
    }

    /**
     * The label and account name are set even when show is false, so the row is filled before it
     * is shown.
     */
    fun showPaidLabel(show: Boolean, @StringRes label: Int, accountName: String) {
        binding.paymentAccount.setVisible(show)
        binding.paymentAccount.label = activity.getString(label)
        binding.paymentAccount.text = accountName
    }

    fun showReference(show: Boolean, reference: String) {
        binding.paymentReference.setVisible(show)
        binding.paymentReference.text = reference
    }

    fun showPaymentMethod(show: Boolean, method: String) {
        binding.paymentMethod.setVisible(show)
        binding.paymentMethod.text = method
    }

    /**
     * Clears the earlier rows first, so this item is the only row afterwards.
     */
    fun showSingleItem(item: TalreLiaItemModel) {
        binding.paymentItems.removeAllViews()
        addItem(item)
    }

    /**
     * Appends without clearing, so rows from an earlier call stay; showItems clears them first.
     */
    fun showPaymentItems(items: List<TalreLiaItemModel>) = items.forEach { addItem(it) }

    fun showItems(items: List<TalreLiaItemModel>) {
        binding.paymentItems.removeAllViews()
        items.forEach { addItem(it) }
    }

    private fun addItem(item: TalreLiaItemModel) {
        val row = TalreLiaItemView(activity, this)
        // Rows whose dto is neither a Document nor a Payment are shown as a payment on account
        // with only the item value.
        when (val dto = item.dto) {
            is Document -> row.bindDocument(dto, item.item)
            is Payment -> row.bindPayment(dto, item.item)
            else -> row.setPaymentOnAccount(item.item)
        }
        binding.paymentItems.addView(row)
    }

    /**
     * The item rows call this because addItem gives each row this object as its listener.
     */
    override fun onDocumentClicked(document: Document) = navigator.openDocument(document)

    override fun onPaymentClicked(payment: Payment) = navigator.openPayment(payment)
}
