/*
 * Hosts the contact import fragment on a dialog-style screen and turns its callbacks into activity
 * results. onCreate inflates the layout and builds an indefinite error snackbar. On a fresh start
 * only, it adds the fragment with contact type arguments read from the launching intent. The
 * listener methods then either finish the screen or reuse that snackbar.
 */
package com.zenvonor.accounting.contacts.screens.importcontacts.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import app.activity.BaseActivity
import androidx.core.content.ContextCompat
import app.contacts.selection.ImportContactsFragment
import app.contacts.view.ContactTypeArgs
import app.util2.styleSnackbar
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

class ImportContactsActivity : BaseActivity(), ImportContactsFragment.ImportContactsListener {

	lateinit var errorSnackbar: Snackbar

	override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

	override fun onImportRequested() {
		// The caller gets RESULT_OK with no data, while onBackRequested finishes without setting a
		// result, so the caller sees the default cancelled result.
		setResult(Activity.RESULT_OK)
		finish()
	}

	override fun onBackRequested() {
		finish()
	}

	override fun onNoContactsFound() {
		Log.d(ImportContactsActivity::class.java.simpleName, "No contacts to import")

		val message = getString(R.string.contact_import_no_contacts)
		errorSnackbar.setText(message)
		errorSnackbar.duration = 4000
		errorSnackbar.styleSnackbar()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.dialog_screen)
		// This must exist before any listener callback, because onNoContactsFound reuses this
		// snackbar rather than creating its own.
		errorSnackbar = Snackbar.make(findViewById(R.id.content_view), getString(R.string.message_something_went_wrong), Snackbar.LENGTH_INDEFINITE)
		errorSnackbar.setActionTextColor(ContextCompat.getColor(this, R.color.primary))

		// After recreation the fragment manager restores the existing fragment, so adding another
		// here would stack a duplicate.
		if (savedInstanceState != null) return

		supportFragmentManager.beginTransaction().apply {
			add(R.id.content_view, ImportContactsFragment().apply {
				arguments = ContactTypeArgs(intent).toBundle()
			})
		}.commit()
	}

	override fun onSaveInstanceState(savedInstanceState: Bundle) {
		super.onSaveInstanceState(savedInstanceState)
		ContactTypeArgs(intent).toBundle(savedInstanceState)
	}
}
