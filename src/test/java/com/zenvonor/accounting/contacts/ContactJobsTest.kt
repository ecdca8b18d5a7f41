package com.zenvonor.accounting.contacts

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import app.contactimport.ContactImportNotification
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.contacts.screens.contactssearch.ContactsSearchActivity
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity
import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressActivity
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity
import com.zenvonor.accounting.contacts.screens.importcontacts.service.ImportContactsService
import com.zenvonor.accounting.contacts.screens.selectcontact.SelectContactActivity
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.start.Screens.json
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import server.standin.AccountingServer

/** Jobs 36-40: contacts, from the main screen and from the forms that pick one, on the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactJobsTest {

    private val server: AccountingServer = Screens.startServer()
    private val businessId = server.signUp("ann@example.com", "Ann", "GB")[1].also(::salesAccount)

    /** What every business has on the server: a sales ledger account. */
    private fun salesAccount(id: String) {
        server.put(id, "ledger_accounts", json("""{"id": "L4000", "displayed_as": "Sales (4000)", "display_name": "Sales", "nominal_code": 4000,
            "ledger_account_type": {"id": "SALES"}, "visible_in_sales": true, "fixed_tax_rate": false, "cis_materials": false, "cis_labour": false}"""))
    }

    @After
    fun stop() = server.stop()

    /** A contact of the business on the server (customer or supplier), with its main person. */
    private fun contact(id: String, company: String, type: String, person: String = "", email: String = "", phone: String = "", mobile: String = "") =
        server.put(businessId, "contacts", json("""{"id": "$id", "displayed_as": "$company", "name": "$company", "reference": "${id.uppercase()}",
            "contact_types": [{"id": "$type", "displayed_as": "$type"}], "is_active": true,
            "main_contact_person": {"id": "p$id", "displayed_as": "$person", "name": "$person", "email": "$email", "telephone": "$phone", "mobile": "$mobile"}}"""))

    private fun realm() = Realm.getInstance(Screens.app.appComponent().realmConfiguration())

    /** The main screen's create button, then the sheet's option with this text. */
    private fun create(main: Activity, option: Int): Activity {
        Screens.sheetOption(main, main.getString(option))
        return Screens.next()
    }

    /** The drawer's contacts page of the main screen, its customers' rows laid out. */
    private fun contactsPage(main: MainActivity): View {
        main.navigationView.menu.performIdentifierAction(R.id.menu_contacts, 0)
        Screens.idle()
        return main.window.decorView
    }

    /** Job 36: the contacts page lists the business's customers, and its suppliers on the second tab. */
    @Test
    fun browseCustomersAndSuppliers() {
        contact("c1", "Acme Ltd", "CUSTOMER", person = "Zoe Brown")
        contact("s1", "Paper Co", "VENDOR", person = "Sam Green")
        val page = contactsPage(Screens.signIn(server, "ann@example.com") as MainActivity)

        assertTrue(Screens.texts(page).toString(), Screens.texts(page).any { it.contains("Zoe Brown") })
        Screens.click(page, page.context.getString(R.string.contact_type_suppliers).uppercase())
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).any { it.contains("Sam Green") })
    }

    /** Job 37: a contact typed into the create screen (whose business and labelled address sections open) is saved, sent to the server and stored. */
    @Test
    fun addContactFromTheMainScreen() {
        val main = Screens.signIn(server, "ann@example.com") as MainActivity
        val screen = create(main, R.string.fab_create_contact) as CreateContactActivity
        Screens.tap(screen.binding.detailsButton)
        assertEquals("EditContactBusinessActivity", Screens.next().javaClass.simpleName)
        Screens.tap(screen.binding.titleSelect)
        val addressForm = Screens.next() as EditContactAddressActivity
        val form = addressForm.window.decorView
        val address = Screens.fields(form).map { it.hint?.toString() }
        assertTrue(address.toString(), address.containsAll(listOf("Address line 1", "Address line 2", "City", "County", "Postcode")))
        assertTrue(Screens.texts(form).toString(), Screens.texts(form).containsAll(listOf("Country", "Address label same as main address")))
        // "Same as main address" (on for a new contact) switched off shows the delivery fields too; switched on again hides them.
        Screens.tap(addressForm.binding.switchField.switchView)
        assertEquals(10, Screens.fields(form).size)
        Screens.tap(addressForm.binding.switchField.switchView)
        val shown = Screens.fields(form).map { it.hint.toString() }
        assertEquals(shown.toString(), listOf("Address line 1", "Address line 2", "City", "County", "Postcode"), shown.sorted())
        screen.binding.businessNameField.editText.setText("Acme Ltd")
        screen.binding.contactNameField.editText.setText("Zoe Brown")
        Screens.idle()
        shadowOf(screen).clickMenuItem(R.id.action_contact_save)
        Screens.idle(80)

        val sent = server.list(businessId, "contacts").single()
        assertEquals("Acme Ltd", sent.get("name").asString)
        assertTrue(screen.isFinishing)
        realm().use { realm ->
            val stored = realm.where(RealmContact::class.java).equalTo("id", sent.get("id").asString).findFirst()!!
            assertEquals("Acme Ltd" to "Zoe Brown", stored.company to stored.name)
        }
        // Listed on the contacts page (job 36).
        val page = contactsPage(main)
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).any { it.contains("Zoe Brown") })
    }

    /** Job 37: a Canadian customer's delivery Province lists the provinces, and the one picked (BC) is sent as its delivery address's region. */
    @Test
    fun aCanadianCustomersDeliveryProvince() {
        val canadian = server.signUp("cal@example.com", "Cal", "CA")[1].also(::salesAccount)
        val main = Screens.signIn(server, "cal@example.com", Country.Code.CA) as MainActivity
        val screen = create(main, R.string.fab_create_contact) as CreateContactActivity
        Screens.tap(screen.binding.titleSelect)
        val addressForm = Screens.next() as EditContactAddressActivity
        Screens.tap(addressForm.binding.switchField.switchView)
        Screens.type(Screens.fields(addressForm.window.decorView)[4], "1 Main Street")
        Screens.tap(addressForm.binding.regionSelectField)
        val provinces = Screens.next()
        Screens.click(provinces, "British Columbia")
        Screens.finish(provinces, addressForm)
        assertEquals(listOf("Province", "British Columbia"), Screens.texts(addressForm.binding.regionSelectField))
        addressForm.onBackPressed()
        Screens.finish(addressForm, screen)
        screen.binding.businessNameField.editText.setText("Maple Ltd")
        Screens.idle()
        shadowOf(screen).clickMenuItem(R.id.action_contact_save)
        Screens.idle(80)
        val delivery = server.list(canadian, "contacts").single().getAsJsonObject("delivery_address")
        assertEquals("BC", delivery.get("region").asString)
    }

    /** Job 37: a VAT-registered business's customer with an address in its own country is edited from its page; the change reaches the server. */
    @Test
    fun editAContactOfAVatRegisteredBusiness() {
        server.put(businessId, "\$settings", json("""{"id":"financial_settings","multi_currency_enabled":false,
            "base_currency":{"id":"GBP","displayed_as":"GBP"},"tax_scheme":{"id":"STANDARD","displayed_as":"Standard"}}"""))
        server.put(businessId, "contacts", json("""{"id":"c1","displayed_as":"Acme Ltd","name":"Acme Ltd","reference":"C1",
            "contact_types":[{"id":"CUSTOMER","displayed_as":"CUSTOMER"}],"is_active":true,"main_address":{"id":"A1",
            "address_line_1":"1 High St","city":"Leeds","postal_code":"LS1 1AA","country":{"id":"GB","displayed_as":"United Kingdom"}},
            "main_contact_person":{"id":"pc1","displayed_as":"Zoe Brown","name":"Zoe Brown"}}"""))
        val page = contactsPage(Screens.signIn(server, "ann@example.com") as MainActivity)
        Screens.click(page, "Zoe Brown")
        Screens.tapAction(Screens.next(), R.id.action_save)
        val screen = Screens.next() as CreateContactActivity
        screen.binding.businessNameField.editText.setText("Acme Trading Ltd")
        Screens.idle()
        // The first save asks to confirm the postal code warning; its Ok saves again.
        shadowOf(screen).clickMenuItem(R.id.action_contact_save)
        Screens.idle(80)
        val confirm = screen.supportFragmentManager.findFragmentByTag("postalCodeConfirmation") as androidx.fragment.app.DialogFragment
        Screens.click(confirm.requireDialog().window!!.decorView, "Ok")
        Screens.idle(80)
        assertEquals("Acme Trading Ltd", server.list(businessId, "contacts").single().get("name").asString)
    }

    /** Job 37: a contact's edit screen deletes it, once confirmed; the server no longer has it. */
    @Test
    fun deleteAContact() {
        server.put(businessId, "contacts", json("""{"id":"c1","displayed_as":"Acme Ltd","name":"Acme Ltd","reference":"C1","deletable":true,
            "contact_types":[{"id":"CUSTOMER","displayed_as":"CUSTOMER"}],"is_active":true,"main_contact_person":{"id":"pc1","displayed_as":"Zoe Brown","name":"Zoe Brown"}}"""))
        val page = contactsPage(Screens.signIn(server, "ann@example.com") as MainActivity)
        Screens.click(page, "Zoe Brown")
        Screens.tapAction(Screens.next(), R.id.action_save)
        val screen = Screens.next() as CreateContactActivity
        Screens.click(screen, "Delete")
        val confirm = screen.supportFragmentManager.findFragmentByTag("confirmDeleteDialog") as DialogFragment
        Screens.click(confirm.requireDialog().window!!.decorView, "Ok")
        Screens.idle(80)
        assertEquals(emptyList<JsonObject>(), server.list(businessId, "contacts"))
        assertTrue(screen.isFinishing)
    }

    /** Job 38: a contact opened from the contacts page shows its business details; its person's e-mail and phone start a mail and a call, its call icon a call to the number picked on the phone sheet. */
    @Test
    fun viewContactThenMailAndCallIt() {
        contact("c1", "Acme Ltd", "CUSTOMER", person = "Zoe Brown", email = "zoe@acme.example", phone = "0113 496 0000", mobile = "07700 900777")
        val page = contactsPage(Screens.signIn(server, "ann@example.com") as MainActivity)
        Screens.click(page, "Zoe Brown")
        val detail = Screens.next() as ContactDetailActivity
        Screens.tap(ReflectionHelpers.getField(detail.binding.nameField, "endDrawableView"))
        val sheet = detail.supportFragmentManager.findFragmentByTag("ContactDetailActivity") as DialogFragment
        Screens.click(sheet.requireDialog().window!!.decorView, "Mobile (07700 900777)")
        assertEquals("tel:07700%20900777", shadowOf(Screens.app).nextStartedActivity?.dataString)
        sheet.dismiss()
        Screens.tap(detail.binding.detailsField)
        val business = Screens.texts(Screens.next().window.decorView)
        assertTrue(business.toString(), business.containsAll(listOf("Acme Ltd", detail.getString(R.string.business_details))))

        Screens.click(detail, "Zoe Brown")
        val person = Screens.next()
        Screens.click(person, "zoe@acme.example")
        val mail = shadowOf(Screens.app).nextStartedActivity
        assertTrue(mail.toString(), mail.action == Intent.ACTION_SENDTO || mail.action == Intent.ACTION_CHOOSER)
        Screens.click(person, "0113 496 0000")
        val call = shadowOf(Screens.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:0113%20496%200000", call.action to call.dataString)
    }

    /** Job 39: a new sales invoice's contact field opens the picker; a search narrows it and a picked row fills the field. */
    @Test
    fun pickASearchedContactForASalesInvoice() {
        contact("c1", "Acme Ltd", "CUSTOMER", person = "Zoe Brown")
        contact("c2", "Brick Co", "CUSTOMER", person = "Adam Clark")
        Screens.onWifi()
        val invoice = create(Screens.signIn(server, "ann@example.com"), R.string.title_sales_invoice)
        Screens.tap(invoice.findViewById(R.id.attachFieldRelativeLayout))
        val picker = Screens.next() as SelectContactActivity
        assertTrue(Screens.texts(picker.window.decorView).toString(), Screens.texts(picker.window.decorView).containsAll(listOf("Acme Ltd", "Brick Co")))

        Screens.tapAction(picker, R.id.action_search)
        picker.searchController!!.searchView.setQuery("zzz", false)
        Screens.idle()
        assertEquals(listOf("Empty list same filter"), Screens.texts(picker.binding.root).filter { it.startsWith("Empty") })
        picker.searchController!!.searchView.setQuery("brick", false)
        Screens.idle()
        val shown = Screens.texts(picker.window.decorView)
        assertTrue(shown.toString(), "Brick Co" in shown && "Acme Ltd" !in shown)

        Screens.click(picker, "Brick Co")
        assertTrue(picker.isFinishing)
        shadowOf(invoice).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Screens.idle()
        assertTrue(Screens.texts(invoice.window.decorView).toString(), "Brick Co" in Screens.texts(invoice.window.decorView))
    }

    /** Job 39: the contacts page's search finds customers and suppliers; a found row opens the contact. */
    @Test
    fun searchContactsFromTheContactsPage() {
        contact("c1", "Acme Ltd", "CUSTOMER", person = "Zoe Brown")
        contact("s1", "Acme Paper", "VENDOR", person = "Sam Green")
        contact("c2", "Brick Co", "CUSTOMER", person = "Adam Clark")
        val main = Screens.signIn(server, "ann@example.com") as MainActivity
        contactsPage(main)
        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = Screens.next() as ContactsSearchActivity
        search.binding.searchView.setQuery("acme", false)
        Screens.idle()
        val shown = Screens.texts(search.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Zoe Brown", "Sam Green")) && "Adam Clark" !in shown)

        Screens.click(search, "Sam Green")
        assertEquals("ContactDetailActivity", Screens.next().javaClass.simpleName)
    }

    /** Job 40: the create sheet's import reads the phone's contacts; a tapped row is chosen (import shows once one is), only the chosen reach the server, and a notification tells the result. */
    @Test
    fun importContactsFromThePhone() {
        Robolectric.setupContentProvider(ContactImportTest.PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Screens.onWifi()
        val main = Screens.signIn(server, "ann@example.com") as MainActivity
        val types = create(main, R.string.fab_import_from_phone)
        Screens.click(types, "Customer")
        val import = Screens.next()
        assertEquals(View.GONE, import.findViewById<View>(R.id.action_import).visibility)
        Screens.click(import, "Alice Smith")
        assertEquals(View.VISIBLE, import.findViewById<View>(R.id.action_import).visibility)
        Screens.tapAction(import, R.id.action_import)

        val started = shadowOf(Screens.app).nextStartedService
        assertEquals(ImportContactsService::class.java.name, started.component?.className)
        Robolectric.buildService(ImportContactsService::class.java, started).create().startCommand(0, 1)
        Screens.idle(80)

        assertEquals(listOf("Alice Smith"), server.list(businessId, "contacts").map { it.get("name").asString })
        val notice = shadowOf(Screens.app.getSystemService(NotificationManager::class.java)).getNotification(293)
        assertEquals(Screens.app.getString(R.string.contact_import_notification_complete_success), shadowOf(notice).contentText)
        val page = contactsPage(main)
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).any { it.contains("Alice Smith") })
    }

    /** The import notification, tapped, starts the launcher, which opens the main screen on the contacts page. */
    @Test
    fun theImportNotificationOpensTheContactsPage() {
        Screens.signIn(server, "ann@example.com")
        ContactImportNotification(Screens.app, 1)
        shadowOf(Screens.app.getSystemService(NotificationManager::class.java)).getNotification(293).contentIntent.send()
        Screens.idle()
        Screens.nextOf("LaunchActivity")
        val main = Screens.next() as MainActivity
        assertEquals(MainActivity.PAGES[R.id.menu_contacts], main.supportFragmentManager.findFragmentById(R.id.main_content)?.javaClass?.name)
    }
}
