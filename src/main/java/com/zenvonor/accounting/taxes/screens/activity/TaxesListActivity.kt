/*
 * Shows the tax rate list with a detail pane above it, both built in code. loadTaxRates fills
 * taxRates by running UserTaxesUpdater against a short-lived Realm and hands the list to the
 * adapter. Selecting a rate puts a detail fragment in the container; the fragment reports back
 * through TaxDetailListener. A delete's result arrives through the DtoResultListener methods here,
 * which close the detail and reload on success. Creating a rate goes through CreateTaxActivity and
 * reloads only on RESULT_OK.
 */
package com.zenvonor.accounting.taxes.screens.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accounting.sync.ApiError
import app.activity.BaseActivity
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.taxes.entities.TaxRate
import io.realm.Realm
import taxrateedit.TaxDetailFragment
import taxes.list.adapter.TaxRatesAdapter
import taxes.update.UserTaxesUpdater

/**
 * The business's standard tax rates; a tapped rate opens its detail ([TaxDetailFragment]) over the
 * list, and the add item opens [CreateTaxActivity], after which the list is read again; a rate
 * deleted from its detail closes the detail and leaves the list.
 */
class TaxesListActivity : BaseActivity(), TaxRatesAdapter.TaxRateSelectListener, TaxDetailFragment.TaxDetailListener,
    DocumentApiService.DtoResultListener {

    /** Filled by [UserTaxesUpdater]. */
    val taxRates: MutableList<TaxRate> = ArrayList()

    /**
     * Created with the activity as its selection listener, so taps arrive at onTaxRateSelected.
     */
    private val adapter = TaxRatesAdapter(this)
    private lateinit var detailContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        detailContainer = FrameLayout(this)
        // Fragment transactions need a container id, so one is generated for this view.
        detailContainer.id = View.generateViewId()
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(toolbar)
        // The detail container sits above the list in the same vertical layout.
        content.addView(detailContainer)
        content.addView(list)
        setContentView(content)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.menu_taxes)
        loadTaxRates()
    }

    private fun loadTaxRates() {
        // Cleared first because the updater fills this same list; without it, each reload would
        // add every rate again.
        taxRates.clear()
        val config = (application as AccountingApplication).applicationComponent.realmConfig
        // use closes the Realm as soon as the updater returns.
        Realm.getInstance(config).use { UserTaxesUpdater(this).invoke(it) }
        // The adapter always receives the same list instance.
        adapter.setTaxRates(taxRates)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_taxes_list, menu)
        menu.findItem(R.id.action_tax_button)?.setTitle(R.string.title_tax_create)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            // The create screen is opened for a result so onActivityResult can decide whether to
            // reload.
            R.id.action_tax_button -> startActivityForResult(Intent(this, CreateTaxActivity::class.java), REQUEST_CREATE_TAX)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed create reloads; a cancelled one leaves the list as it was.
        if (requestCode == REQUEST_CREATE_TAX && resultCode == Activity.RESULT_OK) {
            loadTaxRates()
        }
    }

    override fun onTaxRateSelected(taxRate: TaxRate) {
        val fragment = TaxDetailFragment()
        fragment.listener = this
        val args = Bundle()
        args.putString("arg_tax_rate_id", taxRate.id)
        fragment.arguments = args
        // replace swaps out any open detail instead of stacking a second one; the tag lets onBack
        // and onCancelled find it.
        supportFragmentManager.beginTransaction()
            .replace(detailContainer.id, fragment, TaxDetailFragment.TAG)
            .commit()
    }

    override fun onBack() {
        // When no detail is open there is nothing to remove.
        supportFragmentManager.findFragmentByTag(TaxDetailFragment.TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /** The detail's Delete asks to confirm; its Ok is reported here. */
    override fun onCancelled(dialogId: String) {
        // Other dialog ids are ignored; the detail's delete gets this activity as its result
        // listener, so onSuccess or onError below receives the outcome.
        if (dialogId == "confirmDeleteDialog") (supportFragmentManager.findFragmentByTag(TaxDetailFragment.TAG) as? TaxDetailFragment)?.delete(this)
    }

    override fun onSuccess(model: Dto) {
        // The detail of the deleted rate is closed before the list is read again.
        onBack()
        loadTaxRates()
    }

    /**
     * Failures go to handleError and leave the detail open.
     */
    override fun onError(dto: Dto?, error: ApiError) = handleError(error)

    companion object {
        // The value only needs to match between the start call and onActivityResult.
        private const val REQUEST_CREATE_TAX = 5311
    }
}
