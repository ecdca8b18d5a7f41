/*
 * Lets the user choose phone contacts to import and hands the choice to ImportContactsService.
 * Building the view shows a wait dialog and posts a ContactsLoadRunnable built on this fragment
 * 100 ms later. loadPhoneContacts gathers the stored contacts, contact type, business, countries,
 * regions and sales settings from Realm and passes them, with the content resolver, to
 * ContactsLoadTask. onContactsLoaded fills the adapter and restores any saved selection.
 * selectedContacts is one list shared with the adapter and changed by taps, the select-all row and
 * sorting. The selection survives recreation as positions in contactItems.
 */
package app.contacts.selection

import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.attachment.ScreenArgs
import app.contacts.card.ContactsCardListener
import app.contacts.view.ContactPickerAdapter
import app.contacts.view.ContactTypeArgs
import app.contacts.view.ContactsLoadTask
import app.contacts.view.ImportContact
import app.databinding.TransactionsFragmentBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.setBackNavigation
import app.util2.setCloseNavigation
import business.BusinessRepository
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactSortingCriteria
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.getIds
import com.zenvonor.accounting.contacts.screens.importcontacts.service.ImportContactsService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.recyclerviews.AlphabetizedRecyclerView
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import actiondialog.ModalWaitDialog
import contacts.ContactOption
import fragments.OfflineAwareFragment
import io.realm.RealmConfiguration
import java.util.ArrayList
import java.util.Comparator
import app.countries.RealmCountryRepository
import app.contactimport.LoadBusinessSettings
import app.format.RealmDtoMapper
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.settings.entities.BusinessSettings
import contactdata.ContactTypeRepository
import io.realm.Realm
import kotlin.jvm.internal.Ref

class ImportContactsFragment : OfflineAwareFragment(), ContactsCardListener, ContactsLoadTask.ContactsListener {

    interface ImportContactsListener {
        fun onImportRequested()
        fun onBackRequested()
        fun onNoContactsFound()
    }

    private lateinit var contactType: ContactType.Type
    private lateinit var binding: TransactionsFragmentBinding
    private lateinit var cachedImportContactsData: ContactTypeArgs
    private lateinit var realm: RealmConfiguration
    /**
     * This same list instance is given to the adapter in onContactsLoaded, so adding or removing
     * here changes what the adapter sees after the next notifyDataSetChanged.
     */
    private val selectedContacts: ArrayList<Contact> = ArrayList()
    /**
     * Passed to the adapter's constructor and refilled in place on each load; saved selection
     * indices are positions in this list.
     */
    private val contactItems: MutableList<ImportContact> = mutableListOf()
    private lateinit var adapter: ContactPickerAdapter
    private lateinit var fragmentResultListener: ImportContactsListener
    private val handler = Handler()
    private lateinit var modalWaitDialog: ModalWaitDialog
    /**
     * The toolbar's import action view; it is hidden while nothing is selected and disabled while
     * the offline bar shows.
     */
    private lateinit var importMenuItem: View
    private lateinit var countryCode: Country.Code
    private lateinit var accountingApi: DocumentApiService
    private lateinit var dataComponent: BusinessRepository

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener is set only when the host activity implements ImportContactsListener;
        // otherwise the lateinit stays unset and any later call through it throws
        // UninitializedPropertyAccessException.
        when (activity) {
            is ImportContactsListener -> fragmentResultListener = activity as ImportContactsListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires the host application to be an AccountingApplication whose component is an
        // AppComponent; any other type makes these casts throw ClassCastException.
        val accountingApplication: AccountingApplication = activity?.application as AccountingApplication
        val component = accountingApplication.applicationComponent as AppComponent
        accountingApi = ApiServiceProvider.provideAccountingApi(component.apiModule)
        countryCode = CountryCodeProvider.provideCountryCode(component.countryModule)
        realm = component.realmConfigProvider.get()
        dataComponent = component.dataComponent()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.activity_import_contacts, container, false)

        binding = TransactionsFragmentBinding(
            view as LinearLayout,
            findRequiredView(view, R.id.contacts_list),
            findRequiredView(view, R.id.import_all_checkbox),
            findRequiredView(view, R.id.import_contacts_view),
            findRequiredView(view, R.id.progress_bar_container),
            findRequiredView(view, R.id.select_all_contacts_layout),
            findRequiredView(view, R.id.select_all_text_view),
            findRequiredView(view, R.id.toolbar_status_layout))

        // Saved state takes precedence over the fragment arguments, so a recreated fragment
        // restores the selection written by onSaveInstanceState rather than the initial one.
        val safeSavedInstanceState: Bundle? = savedInstanceState ?: arguments

        cachedImportContactsData = ContactTypeArgs(safeSavedInstanceState)

        modalWaitDialog = ModalWaitDialog(requireContext())

        // The adapter shares contactItems and gets this fragment as its listener; it is built only
        // while the fragment is attached to an activity.
        activity?.let {
            adapter = ContactPickerAdapter(
                it,
                contactItems,
                this)

            binding.contactsList.adapter = adapter
        }

        contactType = cachedImportContactsData.contactType

        binding.toolbarStatusLayout.toolbar.inflateMenu(R.menu.menu_import_contacts)

        binding.toolbarStatusLayout.toolbar.setTitle(R.string.title_import_contacts)

        // A phone import shows a close icon, any other import type a back arrow.
        if ((cachedImportContactsData as ScreenArgs).mode === ScreenArgs.ScreenType.PHONE) {
            binding.toolbarStatusLayout.toolbar.setCloseNavigation()
        }
        else {
            binding.toolbarStatusLayout.toolbar.setBackNavigation()
        }

        binding.toolbarStatusLayout.toolbar.setNavigationOnClickListener { fragmentResultListener.onBackRequested() }

        binding.toolbarStatusLayout.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }

        importMenuItem = binding.toolbarStatusLayout.toolbar.findViewById(R.id.action_import)

        // Import stays hidden until updateSelectionState sees at least one selected contact.
        setImportMenuVisible(false)

        modalWaitDialog.show()

        // The wait dialog stays up until onContactsLoaded hides it after a non-empty load; loading
        // is posted 100 ms later rather than run inline.
        handler.postDelayed(ContactsLoadRunnable(this), 100)

        // The checkbox is flipped before toggleSelectAll runs, because its new state decides
        // whether every contact is added or the selection is cleared.
        binding.selectAllContactsLayout.setOnClickListener {
            binding.importAllCheckbox.isChecked = !binding.importAllCheckbox.isChecked
            toggleSelectAll()
        }

        return binding.root
    }

    // Fails the same way as generated view bindings when the layout lacks an expected child.
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onContactsLoaded(contacts: List<Contact>) {
        activity?.let {

            binding.progressBarContainer.visibility = View.GONE

            binding.importContactsView.visibility = View.VISIBLE

            // An empty result goes straight to the host and returns before the selection is
            // restored or the wait dialog is hidden.
            if (contacts.isEmpty()) {
                fragmentResultListener.onNoContactsFound()
                return
            }

            Log.d(TAG, "onContactsRead: Begin")

            contactItems.clear()
            contactItems.addAll(contacts.map { ImportContact(it) })

            adapter.setItems(contactItems)
            adapter.notifyDataSetChanged()
            // Hands over the same selectedContacts list, so later changes to it show after
            // notifyDataSetChanged without setting it again.
            adapter.selectedContacts = selectedContacts

            if (cachedImportContactsData.selectAll) {
                // Force array to contain all entries.
                toggleSelectAll()
            }
            else {
                // Saved positions index into the freshly loaded contactItems, and a position at or
                // past its size is skipped: with 3 contacts and saved [0, 5], only the first
                // contact is selected.
                val indices = cachedImportContactsData.contactIds ?: ArrayList(0)

                selectedContacts.clear()
                for (index in indices) {
                    if (index < contactItems.size) {
                        selectedContacts.add(contactItems[index].contact)
                    }
                }
                adapter.notifyDataSetChanged()
            }

            updateSelectionState()

            modalWaitDialog.hide()

            Log.d(TAG, "onContactsRead: End")
        }
    }

    override fun onContactSelected(contact: Contact, action: ContactOption) {
        Log.d(TAG, "onContactClicked: " + contact.nameOrCompany() + " action=" + action)
        // A tap toggles membership. Removing a contact clears the select-all box, and adding the
        // last unselected one checks it; for example, picking the third of 3 contacts brings the
        // count to 3. Setting isChecked here does not run toggleSelectAll, because only the
        // select-all row's click listener calls it.
        if (selectedContacts.contains(contact)) {
            selectedContacts.remove(contact)

            if (binding.importAllCheckbox.isChecked) {
                binding.importAllCheckbox.isChecked = false
            }
        }
        else {
            selectedContacts.add(contact)

            if (selectedContacts.size == contactItems.size) {
                binding.importAllCheckbox.isChecked = true
            }
        }

        updateSelectionState()

        adapter.notifyDataSetChanged()
    }

    override fun onNoContactSelected() {
        // Not supported here.
    }

    /**
     * Reports every item as handled, including ids not matched below.
     */
    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                fragmentResultListener.onBackRequested()
                return true
            }
            R.id.action_import -> {
                importSelectedContacts()
                return true
            }
        }
        return true
    }

    /**
     * Any connection type hides the offline bar and re-enables import, undoing showOfflineBar;
     * connectionType itself is not checked.
     */
    override fun onConnectivityChanged(connectionType: ConnectionType) {
        getToolbarStatusLayout().isOfflineBarVisible = false

        importMenuItem.isEnabled = true
    }

    override fun showOfflineBar() {
        super.showOfflineBar()

        importMenuItem.isEnabled = false
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatusLayout
    }

    /**
     * Valid only after onCreate has set accountingApi.
     */
    fun getAccountingApi(): DocumentApiService {
        return accountingApi
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Starts from the original arguments rather than cachedImportContactsData, so only the
        // selection fields set below differ from the first launch.
        val contactTypeArgs = ContactTypeArgs(arguments)

        contactTypeArgs.selectAll = binding.importAllCheckbox.isChecked

        // Positions are written only when select-all is off, because with it on the restore step
        // reselects everything. They follow selection order, so picking the items at 2 and then 0
        // saves [2, 0].
        if (!binding.importAllCheckbox.isChecked) {
            val indices: ArrayList<Int> = ArrayList(selectedContacts.size)

            for (contact in selectedContacts) {
                indices.add(contactItems.indexOfFirst { it.contact == contact })
            }

            contactTypeArgs.contactIds = indices
        }

        contactTypeArgs.toBundle(outState)
    }

    private fun toggleSelectAll() {
        // When checked, this adds only contacts not already present and keeps earlier picks in
        // their order; when unchecked, it empties the list.
        if (binding.importAllCheckbox.isChecked) {
            selectedContacts.addAll(contactItems.filterNot { selectedContacts.contains(it.contact) }.map { it.contact })
        }
        else {
            selectedContacts.clear()
        }

        updateSelectionState()

        adapter.notifyDataSetChanged()
    }

    fun importSelectedContacts() {
        Log.d(TAG, "importConfirmed: Begin")

        binding.progressBarContainer.visibility = View.GONE

        binding.importContactsView.visibility = View.VISIBLE

        modalWaitDialog.show()

        // Sorts the shared list in place, so the adapter's reference to the selection sees the new
        // order before the ids are taken.
        selectedContacts.sortWith(ContactNameComparator())

        val contactIdsToImport = selectedContacts.getIds()

        modalWaitDialog.hide()

        // The service receives the contact type's enum name and the ids in name order; the host is
        // notified right after the start request, without waiting for the service.
        val importContactsActivityIntent = Intent(context, ImportContactsService::class.java)
        importContactsActivityIntent.putExtra("contactTypeId", contactType.name)
        importContactsActivityIntent.putStringArrayListExtra("contactsToImport", contactIdsToImport)
        activity?.startService(importContactsActivityIntent)

        fragmentResultListener.onImportRequested()

        Log.d(TAG, "importConfirmed: End ${contactIdsToImport.size}")
    }

    /**
     * Reads the phone's contacts off the main thread, leaving out those already stored; what the
     * reader needs from the store is gathered as [ImportContactsTask] gathers it for the import.
     */
    internal fun loadPhoneContacts() {
        // Nothing is loaded when the fragment is detached or the store has no business. The
        // finally block closes the Realm both on that early return and on a normal exit.
        val activity = activity ?: return
        val store = Realm.getInstance(realm)
        try {
            // Falls back to a new ContactType with the same name when the store has none.
            val type = ContactTypeRepository(store).getById(contactType.name)
                ?.let { RealmDtoMapper.realmToDto(it) as ContactType? } ?: ContactType(contactType.name)
            val business = BusinessRepository(store).findBusiness() ?: return
            val countries = RealmDtoMapper.realmListToDtos(RealmCountryRepository(store).getAll().filterNotNull()).filterIsInstance<Country>()
            val regions = RealmDtoMapper.realmListToDtos(store.where(RealmAddressRegion::class.java).findAll()).filterIsInstance<AddressRegion>()
            val stored = RealmDtoMapper.realmListToDtos(store.where(RealmContact::class.java).findAll()).filterIsInstance<Contact>()
            // The holder is given to LoadBusinessSettings inside a transaction and read after it
            // returns; if it is still empty, the task receives null sales settings.
            val settings = Ref.ObjectRef<BusinessSettings?>()
            store.executeTransaction { LoadBusinessSettings(settings).invoke(it) }
            // The task reads its parameters as a ContentResolver[], the array its typed form passes.
            @Suppress("UNCHECKED_CAST")
            (ContactsLoadTask(this, stored, type, business, countryCode, countries, regions, settings.element?.sales)
                as android.os.AsyncTask<ContentResolver, Any?, Any?>).execute(activity.contentResolver)
        } finally {
            store.close()
        }
    }

    /**
     * The label reads deselect-all while the box is checked, and import shows only when at least
     * one contact is selected.
     */
    private fun updateSelectionState() {
        val importAllChecked = binding.importAllCheckbox.isChecked

        binding.selectAllTextView.setText(if (importAllChecked) R.string.deselect_all else R.string.select_all)

        setImportMenuVisible(selectedContacts.isNotEmpty())
    }

    private fun setImportMenuVisible(visible: Boolean) {
        importMenuItem.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0

        private const val TAG = "ImportContactsFragment"
    }

    private class ContactNameComparator : Comparator<Contact?> {

        override fun compare(first: Contact?, second: Contact?): Int {
            // When exactly one argument is null, the null one sorts first (-1 when first is null,
            // 1 when second is). Otherwise names are compared ignoring case, so "anna" sorts
            // before "Bob".
            return if (second == null != (first == null))
                if (first == null) -1 else 1
            else
                first!!.getSortFieldValue(ContactSortingCriteria.BY_NAME).compareTo(second!!.getSortFieldValue(ContactSortingCriteria.BY_NAME), ignoreCase = true)
        }
    }
}
