/*
 * Shows one account's details by hosting an AccountDetailFragment in the dialog_screen layout and
 * passing it the launching intent's extras. The activity registers itself as the fragment's
 * callback receiver. Each callback closes the activity. An error is handled first, and a cancel
 * returns RESULT_CANCELED. A finish returns RESULT_OK with flags telling the caller whether the
 * account changed and whether it was deleted.
 */
package com.zenvonor.accounting.account.screens.details

import app.account.state.AccountDetailFragment
import app.activity.BaseActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import accounting.sync.ApiError
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.realm2.AppComponent

class AccountDetailActivity : BaseActivity(), AccountDetailFragment.AccountDetailCallbacks {
    /**
     * No result is set on this path, so the caller gets Android's default RESULT_CANCELED unless
     * one was set earlier.
     */
    override fun onError(error: ApiError) {
        handleError(error)
        finish()
    }

    override fun onCancelled() {
        this.setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_screen)
        val app = application as AccountingApplication
        // The cast assumes applicationComponent is an AppComponent; any other type throws
        // ClassCastException here.
        analytics = (app.applicationComponent as AppComponent).analyticsProvider.get()
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val f = AccountDetailFragment()
        f.callbacks = this
        f.setArguments(intent.extras)
        // savedInstanceState is not checked, so every onCreate, including after recreation, puts a
        // fresh fragment with callbacks set into content_view.
        ft.replace(R.id.content_view, f, null)
        ft.commit()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return null
    }

    /**
     * isAccountCreatedUpdatedDeleted is always true on this path; accountDeleted is what separates
     * a deletion from a create or update.
     */
    override fun onFinished(accountDeleted:Boolean) {
        val intent = Intent()
        intent.putExtra("489tuibriuu", 0)
        intent.putExtra("isAccountCreatedUpdatedDeleted", true)
        intent.putExtra("isAccountDeleted", accountDeleted)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Any other dialog id is ignored and the activity stays open.
     */
    override fun onCancelled(dialogId: String) {
        if (dialogId == "accountNotFoundDialog") {
            this.setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
