/*
 * Hosts the quote filter fragment as a full-screen dialog and receives its result through
 * SalesQuotesFilterView.ResultCallback. onCreate resolves analytics and the business id, creates
 * the preference store, then adds the fragment with the filter from the launching intent. When the
 * filter is applied, it is saved as this business's default or clears a matching stored default.
 * It is then returned under the "SalesQuotesFilter" extra with RESULT_OK, and the screen closes
 * with a slide-down transition.
 */
package com.zenvonor.accounting.documents.quote.screens.filter

import android.content.Intent
import android.os.Bundle
import app.activity.BaseActivity
import app.data.FilterPreferenceStore
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import quote.filter.SalesQuotesFilter
import quote.filter.SalesQuotesFilterFragment

class SalesQuotesFilterActivity : BaseActivity(), SalesQuotesFilterView.ResultCallback {
    lateinit var businessId: String
    private lateinit var quoteFilterCache: FilterPreferenceStore

    /**
     * Needs onCreate to have run first, because businessId and quoteFilterCache are lateinit.
     */
    override fun onApply(
        filter: SalesQuotesFilter,
        saveAsDefault: Boolean
    ) {
        if (saveAsDefault) {
            val quoteStatusKey = filter.quoteStatus.key
            quoteFilterCache.setQuotesFilter(filter, businessId)
            analytics.onStatusFilterAdded(quoteStatusKey)
        } else {
            // When the switch is off and the applied filter equals the stored default, the default
            // is reset to a new SalesQuotesFilter(). A stored default that differs is kept.
            if (filter == quoteFilterCache.getQuotesFilter(businessId)) {
                quoteFilterCache.setQuotesFilter(SalesQuotesFilter(), businessId)
            }
        }

        // The caller reads the result under this key, the same key used for the incoming filter in
        // onCreate.
        val result = Intent().apply { putExtra("SalesQuotesFilter", filter) };
        setResult(RESULT_OK, result)
        onBackPressed()
    }

    override fun onCancel() {
        onBackPressed()
    }

    /**
     * Every close path, both apply and cancel, comes through here, so each gets the same exit
     * animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.page_slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponentProvider = accountingApplication.component as AppComponent
        analytics = applicationComponentProvider.analyticsProvider.get()
        // Provision is resolved from the module, its result is not kept
        ApiServiceProvider.provide(applicationComponentProvider.applicationModule)
        businessId = ApiServiceProvider.provideBusinessId(applicationComponentProvider.applicationModule)
        quoteFilterCache = FilterPreferenceStore(this, 3)
        setContentView(R.layout.dialog_screen)

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // or replaying the enter animation is skipped.
        if (savedInstanceState != null) return
        overridePendingTransition(R.anim.page_slide_up, R.anim.nothing)
        supportFragmentManager.beginTransaction().apply {
            val fragment = SalesQuotesFilterFragment()
            fragment.arguments =
                Bundle().apply { putParcelable("SalesQuotesFilter", intent.getParcelableExtra("SalesQuotesFilter")) }
            add(R.id.content_view, fragment, null)
            commit()
        }
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null
}
