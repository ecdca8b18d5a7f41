/*
 * Shows the most recent contacts as a titled overview card, switching between a contact list and
 * an empty state. setup must run first: it injects the services, stores the callbacks, wires the
 * add and import buttons and starts observing the view model's latest contacts. Each update from
 * that observation drives the visibility switch. A click on a contact is looked up through the
 * injected api's contact data source and reaches the callbacks as either a selected or a
 * no-selection event.
 */
package app.contacts.card

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.documents.summary.OverviewFragment.OverviewCallbacks
import cardview.CardTitleView
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.screens.views.LastContactsView
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import contacts.ContactOption
import io.realm.RealmResults
import javax.inject.Inject

class ContactsCardView(context: Context, attrs: AttributeSet?) : CardTitleView(
        context, null, R.layout.card_last_contacts_content, R.string.title_contacts) , LastContactsView.Callback {

    private val lastContactsView: LastContactsView = findViewById(R.id.lastContactsView)
    private val emptyStateView: LinearLayout = findViewById(R.id.emptyState)
    @JvmField
    val addNewContactButton: TextView = findViewById(R.id.addNewContact)
    @JvmField
    val importContactButton: TextView = findViewById(R.id.importContact)

    /**
     * These lateinit fields stay unset until setup injects them, so onContactClicked with a
     * non-empty id, or reset, throws if called before setup.
     */
    @Inject
    lateinit var accountingApi: DocumentApiService
    private var listener: OverviewCallbacks? = null
    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var countryCode: Country.Code

    /**
     * Copies the results into a list. With zero contacts the empty state is shown and the list
     * hidden; with, say, three contacts the list is shown and given all three.
     */
    private val latestContactsObserver = Observer<RealmResults<RealmContact>> { contacts ->
        val datasource = ArrayList(contacts)
        if (datasource.isEmpty()) {
            emptyStateView.visibility = LinearLayout.VISIBLE
            lastContactsView.visibility = View.GONE
        } else {
            lastContactsView.visibility = View.VISIBLE
            emptyStateView.visibility = LinearLayout.GONE
            lastContactsView.updateContacts(datasource)
        }
    }

    /** The last contacts' slots. */
    val latestContacts: LastContactsView get() = lastContactsView

    init {
        // Kept hidden until the first non-empty update, so the card does not show an empty list
        // before data arrives.
        lastContactsView.visibility = View.GONE
        lastContactsView.callback = this
    }

    /**
     * An empty id, or an id the contact source cannot find, ends in onNoContactSelected. A found
     * contact is passed on with CONTACT_SELECTED. If no listener is stored yet, nothing is called.
     */
    override fun onContactClicked(contactId: String) {
        when {
            contactId.isNullOrEmpty() -> listener?.onNoContactSelected()
            else -> accountingApi.store.dataSources.contacts().findById(contactId)
                    ?.let { listener?.onContactSelected(it, ContactOption.CONTACT_SELECTED) }
                    ?: listener?.onNoContactSelected()
        }
    }

    /**
     * Injection happens here, so this call must come before any use of the injected fields. The
     * observation of latest contacts lasts as long as the given lifecycle owner allows.
     */
    override fun setup(activity: FragmentActivity, request: LifecycleOwner, viewModel: OverviewViewModel, listener: OverviewCallbacks, savedInstanceState: Bundle?) {
        (activity.application as AccountingApplication).applicationComponent.inject(this)
        this.listener = listener

        // Both buttons use the same click listener type and are told apart by index: 0 for adding
        // a contact, 1 for importing.
        addNewContactButton.setOnClickListener(OverviewSectionClickListener(listener, 0))
        importContactButton.setOnClickListener(OverviewSectionClickListener(listener, 1))

        viewModel.latestContacts.observe(request, latestContactsObserver)
    }

    /**
     * Logs a view-all-contacts analytics event and then asks the callbacks to open help.
     */
    override fun reset() {
        analytics.onViewAllContacts()
        listener?.openHelp()
    }
}
