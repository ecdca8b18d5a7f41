/*
 * Builds the quotes and estimates overview card. The init block fills the card's list with an
 * empty-state view and two status rows and routes their clicks to OverviewClickListener with
 * indices 0 to 2. setup must run before anything reads the lateinit fields: it takes the services
 * from the application component, titles the card for the country and starts observing
 * quotesEnabled. Until some observer changes the visibility, only the empty view shows.
 */
package app.overview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.document.quotesEstimatesTitle
import app.documents.summary.OverviewFragment.OverviewCallbacks
import app.realm2.ApiServiceProvider
import app.realm2.CountryCodeProvider
import app.ui.lineitems.InvoiceStatusView
import cardview.CardTitleView
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.settings.entities.FinancialSettings

class QuotesCardView
/**
 * attributeSet is not passed on; CardTitleView receives null together with the card's content
 * layout and default title resource.
 */
constructor(context: Context, attributeSet: AttributeSet?) :
    CardTitleView(context, null, R.layout.card_invoices_content, R.string.title_quotes_estimates) {

    // These are assigned only in setup, and reading any of them earlier throws
    // UninitializedPropertyAccessException.
    lateinit var overviewSectionsClickListener: OverviewCallbacks
    lateinit var overviewModel: OverviewViewModel
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var application: AccountingApplication
    lateinit var countryCode: Country.Code
    lateinit var currencyCode: String
    lateinit var financialSettings: FinancialSettings
    lateinit var accountingApi: DocumentApiService
    lateinit var analytics: AnalyticsTracker

    // All three child views are created with the card so the init block can wire and add them.
    // @JvmField exposes them to Java as plain fields.
    @JvmField val quotesView = InvoiceStatusView(context)
    @JvmField val estimatesView = InvoiceStatusView(context)
    @JvmField val emptyView = NewInvoiceView(context)

    init {
        // The container comes from the content layout that CardTitleView inflates. The cast throws
        // if the id is missing or is not a LinearLayout.
        with(findViewById(R.id.cardInvoicesList) as LinearLayout) {
            // The index tells the shared listener which view was clicked: 0 is the quotes row, 1
            // the estimates row and 2 the new-quote button.
            quotesView.setOnClickListener(OverviewClickListener(this@QuotesCardView, 0))
            estimatesView.setOnClickListener(OverviewClickListener(this@QuotesCardView, 1))
            emptyView.newInvoiceButton.setOnClickListener(OverviewClickListener(this@QuotesCardView, 2))

            // The card starts with only the empty view showing; GONE rows take no space in the
            // list.
            emptyView.visibility = View.VISIBLE
            quotesView.visibility = View.GONE
            estimatesView.visibility = View.GONE
            // The order of these calls sets the order on screen: empty view first, then quotes,
            // then estimates.
            addView(emptyView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(quotesView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(estimatesView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
    }

    override fun setup(
        activity: FragmentActivity,
        lifeCycleOwner: LifecycleOwner,
        model: OverviewViewModel,
        overviewClickListener: OverviewCallbacks,
        savedInstanceState: Bundle?
    ) {
        overviewSectionsClickListener = overviewClickListener
        overviewModel = model
        lifecycleOwner = lifeCycleOwner
        // The cast expects AccountingApplication; any other application type throws
        // ClassCastException here.
        application = activity.application as AccountingApplication
        val accountingComponent = application.applicationComponent
        accountingApi = ApiServiceProvider.provideAccountingApi(accountingComponent.apiModule)
        analytics = accountingComponent.analyticsProvider.get()
        countryCode = CountryCodeProvider.provideCountryCode(accountingComponent.countryCodeSource)
        financialSettings = accountingComponent.createFinancialSettings()
        // The title and the empty-view texts come from the country read once here, so they change
        // only if setup runs again.
        setTitle(countryCode.quotesEstimatesTitle())
        emptyView.setCountryCode(countryCode)
        // This must follow the creation of financialSettings above, or the lateinit read throws.
        currencyCode = financialSettings.baseCurrency
        // Only quotesEnabled is subscribed here. Tying it to lifecycleOwner lets LiveData drop the
        // observer when that owner is destroyed.
        model.quotesEnabled.observe(lifecycleOwner, quotesEnabledObserver)
    }

    override fun reset() {
        // This only asks the callbacks to open sync; it clears no card state.
        overviewSectionsClickListener.openSync()
    }

    // The card's three observers are OverviewObserver kinds: 0 the network status (enables the new
    // quote button), 1 the quotes summary (pending and recently expired rows), 2 quotesEnabled
    // (attaches or removes the other two and shows or hides the card).
    @JvmField
    val quotesObserver = OverviewObserver(this, 0)

    @JvmField
    val overviewObserver = OverviewObserver(this, 1)

    // This observer is private, while the other two are public fields.
    private val quotesEnabledObserver = OverviewObserver(this, 2)
}
