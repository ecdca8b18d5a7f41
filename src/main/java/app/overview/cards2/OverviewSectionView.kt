/*
 * Base card view that shows an empty-state panel and up to three item rows inside the list layout
 * of the card content. setup pulls the API service, country code and financial settings from the
 * application component and observes connectivity for the parent lifecycle. It then stores the
 * callbacks and only after that calls bindData. Taps on the empty action and on the rows go to
 * SectionClickListener with indices 0 to 3. The summary observer is built at construction from the
 * item and summary resource ids.
 */
package app.overview.cards2

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import accounts.list.callbacks.ScreenObserver
import cardview.CardTitleView
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.settings.entities.FinancialSettings
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import lineitems.InvoiceRowView
import app.ui.lineitems.ViewBindingFrameLayout
import app.documents.summary.OverviewFragment
import overview.OverviewSummary

abstract class OverviewSectionView(
    context: Context,
    attrs: AttributeSet?,
    titleResId: Int,
    emptyTextResId: Int,
    secondaryTextResId: Int,
    itemResId: Int,
    summaryResId: Int,
) : CardTitleView(
    context,
    attrs,
    R.layout.card_invoices_content,
    titleResId
) {
    /**
     * This is set only in setup, so reading it earlier, as getOverviewSectionsClickListener does,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var overviewSectionsClickListener: OverviewFragment.OverviewCallbacks
    val emptyView = ViewBindingFrameLayout(context)
    val firstItemView = InvoiceRowView(context)
    val secondItemView = InvoiceRowView(context)
    val thirdItemView = InvoiceRowView(context)
    lateinit var countryCode: Country.Code
    lateinit var financialSettings: FinancialSettings
    lateinit var accountingApi: DocumentApiService
    val summaryObserver: Observer<OverviewSummary> = SummaryObserver(this, itemResId, summaryResId)
    private val dataObserver = ScreenObserver(this)

    init {
        // The list container comes from the content layout passed to CardTitleView. The views are
        // appended in order, so the empty view sits above the three rows.
        val linearLayout = findViewById<LinearLayout>(R.id.cardInvoicesList)
        emptyView.binding.actionButton.setText(secondaryTextResId)
        emptyView.binding.titleView.setText(emptyTextResId)
        linearLayout.addView(
            emptyView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        linearLayout.addView(
            firstItemView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        linearLayout.addView(
            secondItemView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        linearLayout.addView(
            thirdItemView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Index 0 marks the empty-state action, and 1 to 3 mark the rows from top to bottom.
        emptyView.binding.actionButton.setOnClickListener(SectionClickListener(this, 0))
        firstItemView.setOnClickListener(SectionClickListener(this, 1))
        secondItemView.setOnClickListener(SectionClickListener(this, 2))
        thirdItemView.setOnClickListener(SectionClickListener(this, 3))
        // The three rows start gone, so they take no space until they are shown.
        firstItemView.setVisibility(View.GONE)
        secondItemView.setVisibility(View.GONE)
        thirdItemView.setVisibility(View.GONE)
    }

    override fun setup(
        fragmentActivity: FragmentActivity,
        parent: LifecycleOwner,
        overviewModel: OverviewViewModel,
        overviewCallbacks: OverviewFragment.OverviewCallbacks,
        savedInstanceState: Bundle?
    ) {
        // The cast throws ClassCastException if the application is not an AccountingApplication.
        val nsDashboardApplication = fragmentActivity.application as AccountingApplication
        val applicationComponent = nsDashboardApplication.applicationComponent as AppComponent
        accountingApi = ApiServiceProvider.get(applicationComponent.apiModule)
        countryCode = CountryCodeProvider.get(applicationComponent.appModule)
        financialSettings = applicationComponent.financialSettingsProvider()
        nsDashboardApplication.connectivity.observe(parent, dataObserver)
        this.overviewSectionsClickListener = overviewCallbacks
        // bindData runs last, after every lateinit field here is assigned, so subclasses can use
        // those fields while binding.
        bindData(overviewModel, parent)
    }

    /** The rows open the card's full list. */
    open fun onViewAll() {
    }

    /**
     * The JvmName avoids a JVM clash with the property's own getter
     * getOverviewSectionsClickListener. Each call wraps the stored callbacks in a new
     * OverviewSectionsClickListener.
     */
    @JvmName("sectionsClickListener")
    fun getOverviewSectionsClickListener(): OverviewSectionsClickListener =
        OverviewSectionsClickListener(this, overviewSectionsClickListener)

    /**
     * This is renamed for the same reason, because the summaryObserver property already has a
     * getSummaryObserver getter.
     */
    @JvmName("summaryObserverOf")
    fun getSummaryObserver(): Observer<OverviewSummary> = summaryObserver

    abstract fun onSectionClick(view: View)
    abstract fun refresh()
    abstract fun showEmptyState()
    abstract fun hideEmptyState()
    abstract fun bindData(overviewModel: OverviewViewModel, parent: LifecycleOwner)
}
