/*
 * Shows the stored tax profile as read-only regional tax lists and lets the user open an editor
 * for it. onCreate resolves the API service, loads the profile from the store and wraps it in a
 * validator-backed presenter. onResume then attaches this activity as the presenter's view and
 * pushes the presenter's table into the list view. A successful result from the editor reloads the
 * profile, rebuilds the presenter and redraws. Connectivity callbacks flip saveEnabled and force
 * the menu to be rebuilt, so the edit item follows the online state.
 */
package com.zenvonor.accounting.taxes.screens.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.activity.BaseActivity
import app.taxes.presenter.TaxProfileListPresenter
import app.network.ConnectionType
import app.profile.TaxProfileValidator
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.databinding.MultiLayoutBinding
import app.util2.styleSnackbar
import businessprofile.TaxListView
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView
import java.util.Hashtable

class ViewTaxProfileListActivity : BaseActivity(), TaxListView {
    lateinit var accountingApi: DocumentApiService
    lateinit var taxProfile: TaxProfileCA
    lateinit var presenter: TaxProfileListPresenter
    lateinit var binding: MultiLayoutBinding

    /**
     * Cleared by showOfflineBar and set again by onConnectionRestored; onPrepareOptionsMenu copies
     * it into the edit item's enabled state, so a change only shows after invalidateOptionsMenu
     * reruns that method.
     */
    private var saveEnabled = true

    override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatusLayout

    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        saveEnabled = true
        invalidateOptionsMenu()
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        saveEnabled = false
        invalidateOptionsMenu()
    }

    /**
     * The cast requires thirdView in this layout to be a TaxCanadaListView; any other view type
     * throws ClassCastException here.
     */
    override fun showTaxLists(hashtable: Hashtable<TaxProfileValidator.TaxProfileField, TaxCanadaListView.TaxData>) {
        (binding.thirdView as TaxCanadaListView).populateRegions(accountingApi, hashtable, false, null, null, null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_taxes_list, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_tax_button)
        item?.setTitle(R.string.edit)
        item?.isEnabled = saveEnabled
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            // onActivityResult checks for this same request code; only that code together with
            // RESULT_OK triggers a reload.
            R.id.action_tax_button -> startActivityForResult(
                Intent(this, EditTaxProfileListActivity::class.java),
                5122
            )
        }
        // Returns true for every item, including ids not handled above, so the superclass never
        // receives a menu selection.
        return true
    }

    override fun onResume() {
        super.onResume()
        // The view is reattached on every resume so the presenter points at this instance, and
        // then the lists are redrawn from the presenter's current table.
        presenter.view = this
        showTaxLists(presenter.tax)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = componentHolder().component() as AppComponent
        this.analytics = component.analyticsProvider.get()
        // Must run before loadTaxProfile, which reads the store through accountingApi; reading the
        // lateinit field earlier throws.
        accountingApi = ApiServiceProvider.provide(component.executor)

        // The binding has to exist before getToolbarStatusLayout is called, since that method
        // reads the toolbar from it.
        binding = MultiLayoutBinding.inflateTaxProfileList(this.layoutInflater)
        val root = binding.root
        setContentView(root)
        setSupportActionBar(getToolbarStatusLayout().toolbar)
        setTitle(R.string.menu_taxes)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        loadTaxProfile()
        // The presenter wraps the profile loaded just above; it is only rebuilt again in
        // onActivityResult after a saved edit.
        presenter = TaxProfileListPresenter(TaxProfileValidator(taxProfile))
    }

    fun loadTaxProfile() {
        val store = accountingApi.store

        // Replaces the cached profile; onCreate and onActivityResult both follow this call with a
        // new presenter built from the reloaded profile.
        taxProfile = store.dataSources.taxProfileCA().getTaxProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5122 && resultCode == Activity.RESULT_OK) {
            analytics.logTaxSettingsChanged()
            loadTaxProfile()
            // A freshly built presenter has no view, so the view is set again before the lists are
            // drawn.
            presenter = TaxProfileListPresenter(TaxProfileValidator(taxProfile))
            presenter.view = this
            showTaxLists(presenter.tax)

            // The confirmation is anchored to the first child of the window's content frame, and
            // no snackbar is made if that frame or child is missing; the duration argument is 4000
            // ms instead of a LENGTH constant.
            findViewById<View?>(android.R.id.content)?.let { contentView ->
                (contentView as? ViewGroup)?.let { container ->
                    container.getChildAt(0)?.let {
                        Snackbar.make(
                            it,
                            it.resources.getText(R.string.message_saved),
                            4000
                        ).styleSnackbar()
                    }
                }
            }
        }
    }
}
