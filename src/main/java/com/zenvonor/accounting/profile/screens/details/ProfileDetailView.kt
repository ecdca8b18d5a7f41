/*
 * Profile screen view showing the user's name, email and initials, plus a business card,
 * subscription type and a change-business entry. The constructor inflates the layout, fills a
 * shared generic binding whose slots are read back through the typed extension getters above, and
 * gives four tappable views click listeners that each carry a distinct index. Callers push data in
 * through setUser and setBusiness. Both recompute the initials, so whichever is set later settles
 * them. Listeners for phone actions and navigation are also set from outside; the contact listener
 * is forwarded to the nested business card.
 */
package com.zenvonor.accounting.profile.screens.details

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.getInitials
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.user.entities.User
import contactactions.ContactDataListener
import app.databinding.ScreenLayoutBinding
import profile.detail.ProfileDetailClickListener
import userformat.fullName
import app.util2.setVisible
import android.widget.TextView
import com.zenvonor.accounting.contacts.screens.views.NameInitialsView
import com.zenvonor.accounting.screens.views.sectionfield.SectionField
import com.zenvonor.accounting.screens.views.selectfield.SelectField

// The profile detail's views (variant 8 of the shared binding), by their ids.
private val ScreenLayoutBinding.businessDetailView get() = contentLayout as BusinessDetailView
/**
 * Each getter casts a generic slot; it only works if ScreenLayoutBinding's constructor stores each
 * view in the slot that getter reads, otherwise access throws ClassCastException.
 */
private val ScreenLayoutBinding.notEditable get() = headerView as TextView
private val ScreenLayoutBinding.profileChangeBusinessSection get() = extraView as SectionField
private val ScreenLayoutBinding.profileDetailShareButton get() = detailView as TextView
private val ScreenLayoutBinding.profileDetailUserEmail get() = actionView as TextView
private val ScreenLayoutBinding.profileDetailUsername get() = footerView as TextView
private val ScreenLayoutBinding.profileInitials get() = tertiaryView as NameInitialsView
private val ScreenLayoutBinding.profileSubscriptionSection get() = secondaryView as SelectField

class ProfileDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
  LinearLayout(context, attrs) {
  @JvmField var contactDataListener: ContactDataListener? = null
  @JvmField var navigationListener: ProfileNavigationListener? = null
  private val binding: ScreenLayoutBinding
  /**
   * Set by setUser; when present, its initials take priority over the business's.
   */
  @JvmField var user: User? = null
  /**
   * Set by setBusiness; its name supplies initials only while no user is set.
   */
  @JvmField var business: Business? = null

  init {
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.profile_detail_view, this, false)

    addView(view)

    val binding = ScreenLayoutBinding(
      view as LinearLayout,
      view.requireChild<BusinessDetailView>(R.id.business_detail_view),
      view.requireChild<TextView>(R.id.notEditable),
      view.requireChild<SectionField>(R.id.profile_change_business_section),
      view.requireChild<TextView>(R.id.profile_detail_share_button),
      view.requireChild<TextView>(R.id.profile_detail_user_email),
      view.requireChild<TextView>(R.id.profile_detail_username),
      view.requireChild<NameInitialsView>(R.id.profile_initials),
      view.requireChild<SelectField>(R.id.profile_subscription_section)
    )

    this.binding = binding

    orientation = VERTICAL

    // Indexes: email 0, share button 1, subscription section 2, change-business section 3. The
    // listener receives this view and the index to tell the taps apart.
    with(binding) {
      profileDetailUserEmail.setOnClickListener(
        ProfileDetailClickListener(this@ProfileDetailView, ProfileDetailView.DEFAULT_INDEX)
      )

      profileDetailShareButton.setOnClickListener(
        ProfileDetailClickListener(this@ProfileDetailView, 1)
      )

      profileSubscriptionSection.setOnClickListener(
        ProfileDetailClickListener(this@ProfileDetailView, 2)
      )

      profileChangeBusinessSection.setOnClickListener(
        ProfileDetailClickListener(this@ProfileDetailView, 3)
      )
    }
  }

  private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

  interface ProfileNavigationListener {
    fun onEditRequested()

    fun onShareRequested()
  }

  /**
   * Falls back from user initials to the business name's initials, then to an empty string. For
   * example, with no user and a business named "Acme", the business name is used.
   */
  fun refreshInitials() {
    val initialsSource = user?.initials()
      ?: business?.name?.getInitials() ?: ""

    binding.profileInitials.setNameAndInitials(initialsSource, null, false)
  }

  fun setBusiness(business: Business) {
    // Logs the whole business object on every call.
    Log.d("ProfileDetailView", "[setBusiness] $business")

    this.business = business

    binding.businessDetailView.setBusiness(business)

    refreshInitials()
  }

  fun setChangeBusinessVisible(visible: Boolean) {
    binding.profileChangeBusinessSection.setVisible(visible)
  }

  /**
   * Stored here and also passed to the business card, since the phone taps happen there.
   */
  fun setContactDataActionListener(listener: ContactDataListener) {
    contactDataListener = listener
    binding.businessDetailView.setListener(listener)
  }

  fun setNotEditableVisibility(visible: Boolean) {
    binding.notEditable.setVisible(visible)
  }

  fun setProfileNavigationListener(listener: ProfileNavigationListener) {
    navigationListener = listener
  }

  fun setSubscriptionType(subscriptionType: String) {
    binding.profileSubscriptionSection.text = subscriptionType
  }

  /**
   * An empty email hides the email row; a non-empty one sets it and makes it visible again. The
   * email row is also a click target (index 0).
   */
  fun setUser(user: User) {
    this.user = user

    binding.profileDetailUsername.text = user.fullName

    val userEmail = user.email

    if (userEmail.isEmpty()) {
      binding.profileDetailUserEmail.visibility = View.GONE
    } else {
      binding.profileDetailUserEmail.text = userEmail
      binding.profileDetailUserEmail.visibility = View.VISIBLE
    }

    refreshInitials()
  }

  companion object {
    /**
     * Click index used for the email row.
     */
    const val DEFAULT_INDEX = 0
  }
}
