/*
 * Turns each keystroke in the search field into a new value of the view model's query and hands
 * the resulting customer and supplier matches to a ScreenObserver built on this activity. onCreate
 * must take the country code and the store configuration from the application component before it
 * builds the view model, because the factory needs both. A picked contact opens
 * ContactDetailActivity, and nothing comes back to this screen. Declining a pick does nothing.
 */
package com.zenvonor.accounting.contacts.screens.contactssearch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import accounts.list.callbacks.ScreenObserver
import app.activity.BaseActivity
import app.contacts.card.ContactsCardListener
import app.contacts.list.ContactsViewModelFactory
import app.databinding.ContactsSearchBinding
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.setBackNavigation
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import contacts.ContactOption
import io.realm.RealmConfiguration

/**
 * Searches the customers and the suppliers (opened from the contacts list's search bar); a picked
 * contact opens its details.
 */
class ContactsSearchActivity : BaseActivity(), ContactsCardListener {

    lateinit var viewModel: ContactsSearchViewModel
    lateinit var binding: ContactsSearchBinding
    lateinit var countryCode: Country.Code
    lateinit var financialSettings: FinancialSettings
    private lateinit var realmConfig: RealmConfiguration

    /**
     * binding is lateinit, so calling this before onCreate has bound the layout throws
     * UninitializedPropertyAccessException.
     */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarStatusLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent =
            (application as AccountingApplication).applicationComponent as AppComponent
        analytics = applicationComponent.analyticsProvider.get()
        countryCode = CountryCodeProvider.getCountryCode(applicationComponent.countryCodeSource)
        financialSettings = applicationComponent.financialSettings()
        realmConfig = applicationComponent.realmConfigProvider.get()

        val view = layoutInflater.inflate(R.layout.activity_contacts_search, null, false)
        binding = ContactsSearchBinding.bind(view)
        // The layout is inflated with no parent, bound, and only then set as content, so binding
        // is in place before anything reads the toolbar layout.
        setContentView(view)
        binding.toolbarStatusLayout.toolbar.setBackNavigation()
        // The back arrow just finishes the screen; the search text is not kept.
        binding.toolbarStatusLayout.toolbar.setNavigationOnClickListener { finish() }
        binding.contactsList.layoutManager = LinearLayoutManager(this)

        // ViewModelProvider returns the same view model after a configuration change, so the query
        // and results survive rotation; the factory is used only on first creation.
        viewModel = ViewModelProvider(this, ContactsViewModelFactory(countryCode, realmConfig))
            .get(ContactsSearchViewModel::class.java)

        binding.searchView.setIconifiedByDefault(false)
        binding.searchView.queryHint = getString(R.string.search_something)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true marks the submit as handled, so the SearchView does not run its
                // own submit action. Setting the same text again still reruns the search, because
                // every set reaches the mapping in the view model.
                viewModel.query.value = query
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.query.value = newText
                return true
            }
        })
        // Results reach the observer only while this activity is at least started.
        viewModel.results.observe(this, ScreenObserver(this))
    }

    override fun onContactSelected(contact: Contact, option: ContactOption) {
        // This uses startActivity rather than startActivityForResult, so isSelect goes as false;
        // the option argument is not used.
        val intent = Intent(this, ContactDetailActivity::class.java)
        intent.putExtra("contactId", contact.id)
        intent.putExtra("isSelect", false)
        startActivity(intent)
    }

    override fun onNoContactSelected() {}
}
