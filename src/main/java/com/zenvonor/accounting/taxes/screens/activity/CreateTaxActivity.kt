/*
 * Hosts a TaxEditFragment in a dialog-style screen for creating a tax, and turns each fragment
 * outcome into an analytics event, an activity result and finishing the screen.
 */
package com.zenvonor.accounting.taxes.screens.activity

import android.os.Bundle
import accounting.sync.ApiError
import app.activity.CoroutineActivity
import app.realm2.AppComponent
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import taxrateedit.TaxEditFragment

class CreateTaxActivity : CoroutineActivity(), TaxEditFragment.TaxEditListener {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    analytics = (accountingApplication.component() as AppComponent).analyticsProvider.get()
    setContentView(R.layout.dialog_screen)
    // The fragment is added only on a fresh start, so a recreated activity does not stack a second
    // copy on top of the one the fragment manager restores.
    if (savedInstanceState == null) {
      val ft = supportFragmentManager.beginTransaction()
      val fragment = TaxEditFragment()
      fragment.resultListener = this
      ft.add(R.id.content_view, fragment, null)
      ft.commit()
    }
  }

  override fun onCancel() {
    analytics.trackTaxCreationCancelled()
    finish()
  }

  override fun onSaved() {
    analytics.trackTaxCreated()
    setResult(RESULT_OK)
    finish()
  }

  /**
   * Logs the same cancellation event as onCancel, but also sets RESULT_CANCELED explicitly.
   */
  override fun onGenericError() {
    analytics.trackTaxCreationCancelled()
    setResult(RESULT_CANCELED)
    finish()
  }

  /**
   * API errors go to handleError and do not finish the screen here.
   */
  override fun onError(error: ApiError) {
    handleError(error)
  }

  /**
   * This screen has no status toolbar.
   */
  override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
    return null
  }
}
