/*
 * Shows one business's name, address and up to two phone numbers in a read-only card. The
 * constructor inflates the layout and looks up the four fields. setBusiness then fills them in.
 * bindPhoneField shows or hides each phone field. Tapping the address opens a map. Tapping a phone
 * goes to whatever ContactDataListener was passed to setListener.
 */
package com.zenvonor.accounting.profile.screens.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.getDisplayAddress
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField
import contactactions.ContactActionType
import contactactions.ContactDataListener
import app.databinding.BusinessDetailViewBinding
import app.util2.openMap

class BusinessDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  LinearLayout(context, attrs) {
  private val binding: BusinessDetailViewBinding
  /**
   * Stays null until setListener is called, so phone taps before then do nothing.
   */
  private var listener: ContactDataListener? = null

  init {
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.business_detail_view, this, false)

    addView(view)

    val binding = BusinessDetailViewBinding(
      view as LinearLayout,
      view.requireChild(R.id.business_name),
      view.requireChild(R.id.profile_address),
      view.requireChild(R.id.profile_detail_phone1),
      view.requireChild(R.id.profile_detail_phone2)
    )

    this.binding = binding

    orientation = VERTICAL
  }

  /**
   * Throws if the inflated layout lacks the id, naming the missing resource, so a layout mismatch
   * fails at construction rather than at first use.
   */
  private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

  /**
   * A null field is skipped. An empty phone hides the field without touching its text or click
   * handler. A non-empty one sets the text, wires a call action for that exact number and shows
   * the field.
   */
  fun bindPhoneField(phoneField: ReadOnlyField?, phone: String) {
    if (phoneField == null) {
      return
    }

    if (phone.isNotEmpty()) {
      phoneField.text = phone
      phoneField.setOnFieldClickListener {
        listener?.onContactAction(phone, ContactActionType.CALL_TO_PHONE)
      }
    }

    phoneField.visibility = if (phone.isEmpty()) View.GONE else View.VISIBLE
  }

  /**
   * Examples: telephone "555", mobile "777" gives slot 1 = 555 and slot 2 = 777. Telephone empty,
   * mobile "777" gives 777 and a hidden slot 2. Both empty gives the no-phone text in slot 1 and a
   * hidden slot 2.
   */
  fun setBusiness(business: Business) {
    binding.run {
      businessName.text = business.name
      profileAddress.text = business.address.getDisplayAddress(resources)
      profileAddress.setOnFieldClickListener { address ->
        context.openMap(address)
      }

      // The mobile number takes the first slot when no telephone is set; the second slot is then left empty
      val hasTelephone = business.telephone.isNotEmpty()
      var phone1 = if (hasTelephone) {
        business.telephone
      } else {
        business.mobile
      }

      val hasMobile = business.mobile.isNotEmpty()
      var phone2 = if (hasTelephone && hasMobile) {
        business.mobile
      } else {
        ""
      }

      // Enabled is decided before the placeholder text is put in, so a business with no numbers
      // leaves slot 1 disabled.
      profilePhone1.isEnabled = phone1.isNotEmpty()

      if (phone1.isEmpty()) {
        phone1 = context.getString(R.string.profile_no_phone)
      }

      bindPhoneField(profilePhone1, phone1)
      bindPhoneField(profilePhone2, phone2)
    }
  }

  fun setListener(listener: ContactDataListener) {
    this.listener = listener
  }
}
