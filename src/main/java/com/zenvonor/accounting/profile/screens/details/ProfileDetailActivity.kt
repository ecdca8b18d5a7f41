/*
 * Hosts the profile detail fragment full-screen and acts as its callback. onCreate builds the
 * fragment from the launching intent's arguments, registers this activity as its callback and adds
 * it to the content container. Dialog results come back keyed by id. For the business-change
 * confirmation, a negative answer is only reported to analytics. A cancel switches the app to the
 * business the fragment has selected, if that id is set and found in its list.
 */
package com.zenvonor.accounting.profile.screens.details

import app.activity.BaseActivity
import android.os.Bundle
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import profile.detail.ProfileDetailArgs
import profile.detail.ProfileDetailFragment

class ProfileDetailActivity : BaseActivity(), ProfileDetailFragment.ProfileDetailCallback {
  private lateinit var profileFragment: ProfileDetailFragment

  /**
   * No toolbar status layout is provided for this screen.
   */
  override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
    return null
  }

  override fun onFinished() {
    finish()
  }

  /**
   * Any other dialog id is ignored.
   */
  override fun onNegativeAction(dialogId: String) {
    if (dialogId == "confirm_change_business") {
      profileFragment.analytics.onChangeBusinessDeclined()
    }
  }

  /**
   * Blank or null selections return early. An id missing from businessesData also switches
   * nothing.
   */
  override fun onCancelled(dialogId: String) {
    if (dialogId == "confirm_change_business") {
      val selectedBusinessId = profileFragment.selectedBusinessId

      if (selectedBusinessId.isNullOrBlank()) {
        return
      }

      profileFragment.businessesData.firstOrNull {
        it.id == profileFragment.selectedBusinessId
      }?.let { business ->
        val application = profileFragment.activity!!.application as AccountingApplication
        application.businessSwitcher.switchTo(business)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val application = application as AccountingApplication
    val component = application.applicationComponent

    // Analytics is assigned before the fragment is created and added.
    analytics = component.analyticsProvider.get()

    setContentView(R.layout.dialog_screen)

    val fragmentTransaction = supportFragmentManager.beginTransaction()

    profileFragment = ProfileDetailFragment()
    profileFragment.arguments = ProfileDetailArgs(intent).toBundle()
    profileFragment.callback = this

    fragmentTransaction.add(R.id.content_view, profileFragment, null)
    fragmentTransaction.commit()
  }
}
