/*
 * Shows the first accounts from the overview view model in a CardAccountsList inside a titled
 * card. setup must run before any click or reset. It takes the API service, analytics tracker,
 * country code and financial settings from the application component, sets this view as the list's
 * click listener, and starts observing viewModel.firstAccounts for the given lifecycle owner.
 * Account clicks and reset are passed on to the OverviewCallbacks given to setup.
 */
package overview.card

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.contacts.business.AccountsObserver
import app.documents.summary.OverviewFragment.OverviewCallbacks
import app.realm2.ApiServiceProvider
import app.realm2.CountryCodeProvider
import cardview.CardTitleView
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.overview.card.accounts.CardAccountsList
import com.zenvonor.accounting.settings.entities.FinancialSettings

/**
 * The incoming attrs is not used: CardTitleView receives null along with the content layout and
 * title resource.
 */
@SuppressLint("ViewConstructor")
class AccountsCardView(context: Context, attrs: AttributeSet?) : CardTitleView(context, null, R.layout.card_accounts_view_content,
    R.string.menu_accounts), CardAccountsList.AccountClickListener {

    /**
     * These lateinit fields are set only in setup; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountingApi: DocumentApiService
    lateinit var analytics: AnalyticsTracker
    lateinit var countryCode: Country.Code
    lateinit var financialSettings: FinancialSettings
    lateinit var overviewSectionsClickListener: OverviewCallbacks

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setup(activity: FragmentActivity, lifecycleOwner: LifecycleOwner, viewModel: OverviewViewModel, overviewSectionsClickListener: OverviewCallbacks,
              savedState: Bundle?) {

        val list = findViewById<CardAccountsList>(R.id.cardAccountsList)

        // Assumes the application is an AccountingApplication; any other application class makes
        // this cast throw.
        val component = (activity.application as AccountingApplication).applicationComponent
        this.accountingApi = ApiServiceProvider.provide(component.apiService)
        this.analytics = component.analyticsProvider.get()
        this.countryCode = CountryCodeProvider.provide(component.countryCodeSource)
        this.financialSettings = component.financialSettings()
        this.overviewSectionsClickListener = overviewSectionsClickListener
        list.accountClickListener = this
        // The listener and country code are set before observing, so the list is already set up
        // when AccountsObserver first updates it.
        list.countryCode = countryCode

        viewModel.firstAccounts.observe(lifecycleOwner, AccountsObserver(list, this))
    }

    override fun onAccountClick(accountId: String) {
        // The clicked account's id is passed straight to showMessage.
        overviewSectionsClickListener.showMessage(accountId)
    }

    override fun reset() {
        // Records the view-all-accounts analytics event before opening reports.
        analytics.onViewAllAccounts()
        overviewSectionsClickListener.openReports()
    }
}
