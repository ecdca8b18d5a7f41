/*
 * Shows the contact type selection fragment in the shared dialog layout and reports its outcome to
 * the caller. Success returns RESULT_OK with a contactsImported flag set to true, and cancellation
 * just finishes.
 */
package com.zenvonor.accounting.contacts.screens.importcontacts.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.activity.BaseActivity
import app.contacts.selection.SelectContactTypeFragment
import app.contacts.view.RevealArgs
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

class SelectContactTypeActivity : BaseActivity(), SelectContactTypeFragment.ImportResultListener {

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onImportSucceeded() {
        val data = Intent()
        data.putExtra("contactsImported", true)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onImportCancelled() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_screen)
        // A restored instance already has its fragment back from the fragment manager, so the
        // fragment is added only on a fresh start.
        if (savedInstanceState != null) return

        supportFragmentManager.beginTransaction().apply {
            add(R.id.content_view, SelectContactTypeFragment().apply {
                arguments = RevealArgs(intent).toBundle()
            })
        }.commit()
    }

}
