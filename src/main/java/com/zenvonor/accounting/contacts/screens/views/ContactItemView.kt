/*
 * Shows one contact row. The constructor inflates the row layout, looks up each child view by id
 * and wraps them in a FormBinding. Callers then fill the row with bindContact, for loose values,
 * or with bindRealmContact, for a RealmContact. Both write text and visibility through the same
 * binding fields, and any field that a call leaves alone keeps its earlier state. When a callback
 * is given, each bind method stores it and attaches click listeners to the row itself and to
 * binding.hintField.
 */
package com.zenvonor.accounting.contacts.screens.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.contacts.card.ContactsCardListener
import app.contacts.listeners.ContactClickListener
import app.contacts.listeners.ContactItemClickListener
import app.databinding.FormBinding
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView

class ContactItemView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    val binding : FormBinding

    /**
     * Only the bind methods set this, and only when a callback is passed; they never set it back
     * to null.
     */
    var callback : ContactsCardListener? = null

    init {
        // The layout is inflated unattached and then added, so its root sits as one child inside
        // this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.contact_view_content, this, false)
        addView(view)

        // Each lookup throws a NullPointerException naming the missing id, so a layout that lacks
        // any of these views fails as soon as the row is built.
        val avoidInfoButtonCutoff = ViewBindings.findChildViewById<Space>(view, R.id.avoid_info_button_cutoff)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avoid_info_button_cutoff))
        val cisIcon = ViewBindings.findChildViewById<TextView>(view, R.id.cis_icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cis_icon))
        val cisPillSpace = ViewBindings.findChildViewById<Space>(view, R.id.cis_pill_space)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cis_pill_space))
        val contactBalance = ViewBindings.findChildViewById<CurrencyTextView>(view, R.id.contact_balance)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_balance))
        val contactCompanyName = ViewBindings.findChildViewById<TextView>(view, R.id.contact_company)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_company))
        val contactInfoButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.contact_info_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_info_button))
        val contactName = ViewBindings.findChildViewById<TextView>(view, R.id.contact_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_name))
        val contactReference = ViewBindings.findChildViewById<TextView>(view, R.id.contact_reference)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contact_reference))
        // This cast throws a ClassCastException if the layout root is not a LinearLayout.
        val rootLayout = view as LinearLayout
        val noInfoButton = ViewBindings.findChildViewById<View>(view, R.id.noInfoButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.noInfoButton))

        // The root layout is bound twice: as the root and as its own titled field.
        binding = FormBinding(
            rootLayout,
            avoidInfoButtonCutoff,
            cisIcon,
            cisPillSpace,
            contactBalance,
            contactCompanyName,
            contactInfoButton,
            contactName,
            contactReference,
            rootLayout,
            noInfoButton
        )
    }

    /**
     * Fills the row from loose values, and only name is required. A default leaves its part of the
     * row hidden or as it was: no amount hides bottomField, no contact hides leftLabel, and no
     * callback leaves the earlier listeners in place.
     */
    fun bindContact(
        name: String,
        company: String?,
        showCurrency: Double? = null,
        currencyCode: String? = null,
        countryCode: Country.Code? = null,
        showInfoButton: Boolean = false,
        contact: Contact? = null,
        callback: ContactsCardListener? = null,
        showBottomPadding: Boolean = false
    ) {

        // Pads titleField with the edit margin on the left and small spacing on the right. Top and
        // bottom padding are equal, since vpml and vpms read the same dimension. When the flag is
        // false, padding and background are not reset.
        if (showBottomPadding) {
            val hp = resources.getDimensionPixelSize(R.dimen.edit_fields_horizontal_margin)
            val hs = resources.getDimensionPixelSize(R.dimen.horizontal_spacing_small)
            val vpml = resources.getDimensionPixelSize(R.dimen.vertical_spacing_medium_10)
            val vpms = resources.getDimensionPixelSize(R.dimen.vertical_spacing_medium_10)
            (binding.titleField as View).setPadding(hp, vpml, hs, vpms)
            (binding.titleField as View).background = ContextCompat.getDrawable(context, R.drawable.edit_field_rounded_top_background)
        }

        // Both values are needed because each listener is built with the contact. The two
        // listeners differ only in the last argument: 0 for hintField and 1 for the whole row.
        if (callback != null && contact != null) {
            this.callback = callback
            (binding.hintField as ImageButton).setOnClickListener(
                ContactItemClickListener(contact, callback, 0)
            )
            setOnClickListener(
                ContactItemClickListener(contact, callback, 1)
            )
        }

        (binding.lowerField as TextView).text = name

        // A null or empty company hides upperField, and the old text is left in place.
        if (company != null && company.isNotEmpty()) {
            (binding.upperField as TextView).text = company
            (binding.upperField as TextView).visibility = View.VISIBLE
        } else {
            (binding.upperField as TextView).visibility = View.GONE
        }

        // Showing the info button hides bottomField, whatever amount was passed.
        if (showInfoButton) {

            (binding.hintField as ImageButton).visibility = View.VISIBLE
            (binding.bottomField as CurrencyTextView).visibility = View.GONE
        } else {

            (binding.hintField as ImageButton).visibility = View.GONE

            // All three values are needed to format the amount; for example, 12.5 with a currency
            // code but a null countryCode hides bottomField.
            if (showCurrency != null && currencyCode != null  && countryCode != null) {
                (binding.bottomField as CurrencyTextView).formatAmount(
                    showCurrency,
                    currencyCode,
                    countryCode
                )
                (binding.bottomField as CurrencyTextView).visibility = View.VISIBLE
            } else {
                (binding.bottomField as CurrencyTextView).visibility = View.GONE
            }
        }

        (binding.leftLabel as TextView).visibility = if (contact != null && contact.cisRegistered == true) {
            // Only a cisRegistered value of exactly true shows leftLabel; a null contact or a null
            // flag hides it.
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Binds a stored RealmContact, so the contact is required. Unlike bindContact, it takes the
     * company from contact.company, always writes contact.reference into middleField and also
     * toggles footerField.
     */
    fun bindRealmContact(name: String, balance: Double?, currencyCodeString: String?, countryCode: Country.Code?, showInfoButton: Boolean = false, contact: RealmContact, callback: ContactsCardListener? = null) {

        // Only the callback is checked, because the contact is non-null here. The two listeners
        // use ContactClickListener's two argument orders, and that class decides what each click
        // reports.
        if (callback != null) {
            this.callback = callback
            (binding.hintField as ImageButton).setOnClickListener(
                ContactClickListener(contact, callback)
            )
            setOnClickListener(
                ContactClickListener(callback, contact)
            )
        }

        (binding.lowerField as TextView).text = name

        // contact.company is read as non-null here; an empty company hides upperField.
        if (contact.company.isNotEmpty()) {
            (binding.upperField as TextView).text = contact.company
            (binding.upperField as TextView).visibility = View.VISIBLE
        } else {
            (binding.upperField as TextView).visibility = View.GONE
        }

        (binding.middleField as TextView).text = contact.reference

        // With the info button shown, footerField and bottomField are hidden; otherwise
        // footerField is shown and bottomField depends on the three values below.
        if (showInfoButton) {
            (binding.hintField as ImageButton).setVisible(true)
            (binding.bottomField as CurrencyTextView).setVisible(false)
            (binding.footerField as View).setVisible(false)
        } else {
            (binding.hintField as ImageButton).setVisible(false)
            (binding.footerField as View).setVisible(true)
            // Only a null value hides the amount; for example, a balance of 0.0 with both codes
            // set is still shown.
            if (balance != null && currencyCodeString != null && countryCode != null) {
                (binding.bottomField as CurrencyTextView).formatAmount(
                    balance,
                    currencyCodeString,
                    countryCode
                )
                (binding.bottomField as CurrencyTextView).setVisible(true)
            } else {
                (binding.bottomField as CurrencyTextView).setVisible(false)
            }
        }

        (binding.leftLabel as TextView).visibility = if (contact.cisRegistered == true) {
            // As in bindContact, only a cisRegistered value of true shows leftLabel, and null
            // hides it.
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    companion object {
        /** The bind flags of a row when none are given (read by ContactItemClickListener). */
        const val DEFAULT_FLAGS = 0
    }
}
