/*
 * Exercises the products and services screens end to end. Each test starts an AccountingServer,
 * signs up a GB business on it, seeds rows with server.put, and then drives the real activities
 * under Robolectric. Afterwards it checks what server.list, the app's Realm or the visible texts
 * hold. In paused looper mode, posted main-thread work runs only when the looper is idled, so
 * steps that start work are followed by Screens.idle or Screens.await before anything is read.
 * Screens opened by a tap are fetched with Screens.next, and Screens.finish is given the screen to
 * leave and the screen to return to.
 */
package com.zenvonor.accounting.products

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemActivity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonObject
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.MainActivity
import app.productservice.listeners.ProductServiceListFragment
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.screens.activity.CreateProductServiceActivity
import com.zenvonor.accounting.productservice.screens.activity.StockAdjustmentActivity
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import com.zenvonor.accounting.screens.views.numberfield.NumberField
import io.realm.Realm
import org.robolectric.Shadows.shadowOf
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.start.Screens.json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import server.standin.AccountingServer

/**
 * Job 41, products and services, through the program: signed in, the main screen's drawer opens
 * the products page, whose rows and create button lead to the item screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProductsJobTest {

    /**
     * Started during construction, so each test method, which JUnit runs on a fresh instance, gets
     * its own server; stop shuts it down.
     */
    private val server: AccountingServer = Screens.startServer()
    /**
     * Index 1 of signUp's result serves as the business id for every put and list below.
     */
    private val businessId = server.signUp("pat@example.com", "Pat", "GB")[1]

    @After
    fun stop() = server.stop()

    /** The sales and purchase accounts that a new business's chart of accounts has. */
    private fun seedLedgerAccounts(business: String = businessId) {
        // nominal_code 4000 is the sales account that a product created from the page is expected
        // to link to; each test that creates an item calls this first.
        server.put(business, "ledger_accounts", json("""{"displayed_as":"Sales (4000)","display_name":"Sales","nominal_code":4000,
            "ledger_account_type":{"id":"SALES","displayed_as":"Sales"},"visible_in_sales":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        server.put(business, "ledger_accounts", json("""{"displayed_as":"Cost of sales (5000)","display_name":"Cost of sales","nominal_code":5000,
            "ledger_account_type":{"id":"DIRECT_EXPENSES","displayed_as":"Direct expenses"},"visible_in_expenses":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
    }

    /** Signs in and opens the products page from the main screen's drawer. */
    private fun productsPage(email: String = "pat@example.com", country: Country.Code = Country.Code.GB): MainActivity {
        val main = Screens.signIn(server, email, country) as MainActivity
        val drawer = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_view)
        // Invokes the drawer's products entry as a tap would, then idles the looper so the page is
        // on screen before the caller reads it.
        drawer.menu.performIdentifierAction(R.id.menu_products_services, 0)
        Screens.idle()
        return main
    }

    @Test
    fun theProductsPageShowsTheBusinessItems() {
        // A product and a service are seeded in separate collections, and the page is expected to
        // list both.
        server.put(businessId, "products", json("""{"item_code":"BOLT","description":"Steel bolt","active":true}"""))
        server.put(businessId, "services", json("""{"item_code":"FIT","description":"Fitting","active":true}"""))

        val main = productsPage()

        val shown = Screens.texts(main.window.decorView)
        assertTrue(shown.toString(), shown.contains("Steel bolt"))
        assertTrue(shown.toString(), shown.contains("Fitting"))
    }

    /** The products page's own create button (the one option of its create sheet). */
    private fun createButton(main: MainActivity): View =
        main.supportFragmentManager.findFragmentByTag(ProductServiceListFragment::class.java.name)!!
            .requireView().findViewById<FabSheetGroup>(R.id.fab_sheet_group).fab

    /** The create button's item form, loaded. */
    private fun createForm(main: MainActivity): CreateProductServiceActivity {
        // The form is taken only after the click has been idled, and the test waits for
        // initialized before typing so that loading cannot overwrite the fields.
        createButton(main).performClick()
        Screens.idle()
        val form = Screens.next() as CreateProductServiceActivity
        Screens.await("the form to load") { form.viewModel.initialized.value == true }
        return form
    }

    @Test
    fun aProductCreatedFromThePageIsStoredAndUploaded() {
        seedLedgerAccounts()
        val main = productsPage()
        val form = createForm(main)

        // customCodeField holds the text that the upload carries as description, as the assertions
        // below show.
        form.binding.itemCodeField.setText("BOLT")
        form.binding.customCodeField.setText("Steel bolt")
        // Typed as "2.40" and uploaded as the number 2.4 in the first entry of sales_prices.
        Screens.type(form.binding.salesPriceField, "2.40")
        Screens.tapAction(form, R.id.action_save)
        Screens.await("the form to close") { form.isFinishing }

        // single() also checks that the save sent exactly one product.
        val uploaded = server.list(businessId, "products").single()
        assertEquals("BOLT", uploaded.get("item_code").asString)
        assertEquals("Steel bolt", uploaded.get("description").asString)
        assertEquals(2.4, uploaded.getAsJsonArray("sales_prices")[0].asJsonObject.get("price").asDouble, 0.0)
        // Reads the app's own database to check that the item was also stored locally and linked
        // to the seeded 4000 sales account.
        Realm.getInstance(Screens.app.appComponent().realmConfiguration()).use { realm ->
            val stored = realm.where(RealmProduct::class.java).equalTo("code", "BOLT").findFirst()!!
            assertEquals("Steel bolt", stored.description)
            assertEquals(4000, stored.salesLedgerAccount?.nominalCode)
        }
        assertTrue(form.isFinishing)
    }

    /** A service typed with its rate is uploaded with that rate, of the business's first service rate type, and listed at it. */
    @Test
    fun aServiceCreatedFromThePageCarriesItsRate() {
        seedLedgerAccounts()
        val main = productsPage()
        val form = createForm(main)
        // Changes the item type through the picker screen: the type field opens the picker, the
        // service option is clicked by its string resource, and finish returns to the form.
        Screens.tap(form.binding.itemTypeField)
        val picker = Screens.next()
        Screens.click(picker, form.getString(R.string.service_title))
        Screens.finish(picker, form)

        form.binding.itemCodeField.setText("CONS")
        form.binding.customCodeField.setText("Design consultation")
        Screens.type(form.binding.salesPriceField, "65.00")
        Screens.tapAction(form, R.id.action_save)
        Screens.await("the form to close") { form.isFinishing }

        // A service's price goes out as its one sales rate: the typed 65.00 becomes 65.0, with the
        // HOURLY rate type.
        val rate = server.list(businessId, "services").single().getAsJsonArray("sales_rates").single().asJsonObject
        assertEquals(65.0 to "HOURLY", rate.get("rate").asDouble to rate.get("service_rate_type_id").asString)
        Screens.idle()
        // Back on the list, the rate is expected in pounds with two decimals, matching the GB
        // business.
        assertTrue(Screens.texts(main.window.decorView).toString(), Screens.texts(main.window.decorView).contains("£65.00"))
        // Its detail labels the OSS value and shows no cost or purchase heading, which a service lacks, nor an empty Notes.
        Screens.click(main, "Design consultation")
        val shown = Screens.texts(Screens.next().window.decorView)
        // The detail screen must show the "Oss used" label and none of the cost, purchase or Notes
        // texts.
        assertTrue(shown.toString(), "Oss used" in shown && shown.none { it == "Cost price" || it == "Notes" || it.startsWith("Purchase") })
    }

    @Test
    fun aRowOpensTheItemDetail() {
        // The ids are given so that the row and its price have fixed values that the detail screen
        // can load.
        server.put(businessId, "products", json("""{"id":"p1","displayed_as":"Steel bolt","item_code":"BOLT","description":"Steel bolt",
            "sales_prices":[{"id":"sp1","price":2.4,"price_includes_tax":false}],"active":true}"""))
        val main = productsPage()

        Screens.click(main, "Steel bolt")

        val detail = Screens.next()
        // A tap on the row must open the detail screen, checked here by the activity's simple
        // class name.
        assertEquals("ProductsServicesDetailActivity", detail.javaClass.simpleName)
        val shown = Screens.texts(detail.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("BOLT", "Steel bolt")))
    }

    @Test
    fun aStockItemIsAdjustedFromItsDetail() {
        // The item starts with quantity_in_stock 10, so the adjustment of 4 below must leave 14.
        server.put(businessId, "stock_items", json("""{"id":"s1","displayed_as":"Brass nut","item_code":"NUT","description":"Brass nut",
            "quantity_in_stock":10.0,"cost_price":"0.5","sales_prices":[{"id":"sp2","price":"1.0","price_includes_tax":false}],"active":true}"""))
        val main = productsPage()
        Screens.click(main, "Brass nut")
        val detail = Screens.next()

        // The same action id opens the adjustment from the detail menu and then submits it on the
        // adjustment screen.
        Screens.tapAction(detail, R.id.action_adjust_stock)
        val adjust = Screens.next() as StockAdjustmentActivity
        Screens.type(adjust.binding.stockAdjustmentModifyBy, "4")
        Screens.tapAction(adjust, R.id.action_adjust_stock)
        Screens.await("the adjustment to close") { adjust.isFinishing }

        val movement = server.list(businessId, "stock_movements").single()
        // The movement is uploaded as the change, 4, and not as the new total.
        assertEquals(4.0, movement.get("quantity").asDouble, 0.0)
        // Back on the item: its stock moved by the adjustment.
        Screens.finish(adjust, detail)
        // The detail screen has to refresh after the adjustment closes, so the test waits for the
        // new total instead of reading the texts once.
        Screens.await("the item's new stock") { "Product in stock 14" in Screens.texts(detail.window.decorView) }
    }

    @Test
    fun aDocumentLineTakesAnItemFromTheProductPicker() {
        seedLedgerAccounts()
        server.put(businessId, "tax_rates", json("""{"id":"GB_STANDARD","displayed_as":"Standard 20%","name":"Standard","percentage":"20.0","is_visible":true}"""))
        server.put(businessId, "products", json("""{"id":"p1","displayed_as":"Steel bolt","item_code":"BOLT","description":"Steel bolt",
            "sales_prices":[{"id":"sp1","price":2.4,"price_includes_tax":false}],"active":true}"""))
        // Set before signing in; this test signs in by itself instead of through productsPage,
        // because it goes to a sales invoice rather than the products page.
        Screens.onWifi()
        val main = Screens.signIn(server, "pat@example.com") as MainActivity
        Screens.sheetOption(main, "Title sales invoice")
        val invoice = Screens.next()
        // The label with the asterisk is the invoice's add-item row.
        Screens.click(invoice.window.decorView, "Add item*")
        val line = Screens.next() as CreateLineItemActivity

        line.binding.detailsButton.performClick()
        Screens.idle()
        val picker = Screens.next()
        assertEquals("ProductsServicesPickerActivity", picker.javaClass.simpleName)
        Screens.click(picker, "Steel bolt")
        assertTrue(picker.isFinishing)
        // Robolectric does not hand the finished picker's result back on its own, so receiveResult
        // passes the picker's intent, result code and data to the line screen.
        shadowOf(line).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Screens.idle()

        val shown = Screens.texts(line.window.decorView)
        // The line is expected to show the picked item's description and its price formatted with
        // two decimals.
        assertTrue(shown.toString(), shown.containsAll(listOf("Steel bolt", "2.40")))
    }
}
