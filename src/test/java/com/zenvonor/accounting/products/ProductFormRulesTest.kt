/*
 * Drives CreateProductServiceViewModel directly against a file-backed Realm and a proxy server.
 * The GB business is set up before every test with sales and purchase ledger accounts and two tax
 * rates. form builds the view model with a RealmProductContextFactory that carries the config and
 * the proxy, observes the LiveData the tests read, and waits until initialized is true. Only after
 * that do the tests set field values and call save. Each Dto passed to persistDto is added to sent
 * in order, so the assertions read what would have been uploaded.
 */
package com.zenvonor.accounting.products

import app.carriage.CarriageInput
import app.product.create.RealmProductContextFactory
import app.sync2.SyncRequestResult
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.productservice.screens.model.CreateProductServiceViewModel
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * The product form's rules (job 41), for a VAT-registered GB business: a new item needs a code
 * and a description and takes the first VAT rate of the business; it is sent with its price and
 * whether that includes VAT; a stock item's opening stock follows the stored product; a stock
 * code longer than 30 characters is cleared when the item becomes a stock item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProductFormRulesTest {
    /**
     * Each test instance gets one randomly named file, removed in delete, so the rows written in
     * business never outlive the test.
     */
    private val config = RealmConfiguration.Builder().name("products-${UUID.randomUUID()}.realm").build()
    private val sent = mutableListOf<Dto>()

    /** The server as the form uses it: persistDto stores the item and returns it. */
    private val api = DocumentApiService::class.java.let { type ->
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "persistDto") {
                // Recorded in call order; the stock test relies on the product arriving before its
                // opening stock movement.
                sent += args[0] as Dto
                SyncRequestResult(true, args[0] as Dto, null)
            } else null
        })
    }

    /**
     * Runs before each test and so before form builds the view model, which means the rows are in
     * place when the form loads.
     */
    @Before
    fun business() {
        Realm.getInstance(config).use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(RealmBusiness(id = "business", name = "Bolt & Co", userRoles = "business_owner"))
                it.insertOrUpdate(RealmFinancialSettings(id = "settings", baseCurrency = "GBP", isTaxRegistered = true))
                it.insertOrUpdate(RealmLedgerAccount(id = "sales", nominalCode = 4000, label = "Sales", visibleSalesInvoices = true,
                    type = RealmLedgerAccountType(id = "Sales")))
                it.insertOrUpdate(RealmLedgerAccount(id = "purchases", nominalCode = 5000, label = "Purchases", visiblePurchases = true,
                    type = RealmLedgerAccountType(id = "Expense")))
                // sortIndex orders the rates: GB_STANDARD at 0 is the rate a new item is expected
                // to take, and GB_ZERO, given no percentage, sorts after it.
                it.insertOrUpdate(RealmTaxRate(id = "GB_STANDARD", name = "Standard 20%", percentage = "20", sortIndex = 0))
                it.insertOrUpdate(RealmTaxRate(id = "GB_ZERO", name = "Zero rated", sortIndex = 1))
            }
        }
    }

    @After
    fun delete() {
        // Realm.deleteRealm will not delete a file that still has open instances; business closes
        // its instance with use for this reason.
        Realm.deleteRealm(config)
    }

    private fun form(type: ProductServiceType): CreateProductServiceViewModel {
        val viewModel = CreateProductServiceViewModel(Country.Code.GB, false,
            RealmProductContextFactory(config, AccountingEdition.ACCOUNTING, Country.Code.GB, CarriageInput(type), api))
        // LiveData computes derived values only while observed, so these empty observers keep
        // itemCodeError, showStockSection and the rest current for the assertions.
        listOf(viewModel.itemCode, viewModel.itemCodeError, viewModel.selectedSalesTaxRateName, viewModel.showErrors,
            viewModel.uploadedProduct, viewModel.showStockSection, viewModel.itemType).forEach { it.observeForever { } }
        Screens.await("the form to load") { viewModel.initialized.value == true }
        return viewModel
    }

    @Test
    fun aNewItemNeedsACodeAndADescriptionAndIsSentWithItsPriceAndVatRate() {
        val viewModel = form(ProductServiceType.NON_STOCK)
        // Before anything is typed, the form has already chosen the rate with sortIndex 0.
        assertEquals("Standard 20%", viewModel.selectedSalesTaxRateName.value)
        // Saving an empty form must raise showErrors and itemCodeError and send nothing.
        viewModel.save()
        Screens.await("the errors") { viewModel.showErrors.value == true }
        assertEquals(true, viewModel.itemCodeError.value)
        assertTrue(sent.isEmpty())

        viewModel.itemCode.value = "BOLT"
        viewModel.description.value = "Steel bolt"
        viewModel.salesPrice.value = 2.4
        // taxIncluded is expected to travel as includesTax on the product's single price.
        viewModel.taxIncluded.value = true
        viewModel.save()
        Screens.await("the upload") { viewModel.uploadedProduct.value != null }
        val product = sent.single() as Product
        assertEquals("BOLT", product.code)
        // A delta of 0.0 requires the exact value, and single() also checks that the product
        // carries one price, not several.
        assertEquals(2.4, product.prices.single().price, 0.0)
        assertEquals(true, product.prices.single().includesTax)
        assertEquals("GB_STANDARD", product.salesTaxRate?.id)
    }

    @Test
    fun aStockItemKeepsAShortCodeAndSendsItsOpeningStock() {
        val viewModel = form(ProductServiceType.NON_STOCK)
        // 31 characters is one more than the 30 allowed for a stock code, so switching to a stock
        // item must clear the field to an empty string.
        viewModel.itemCode.value = "A".repeat(31)
        viewModel.setItemType(ProductServiceType.STOCK)
        Screens.await("the stock section") { viewModel.showStockSection.value == true }
        assertEquals("", viewModel.itemCode.value)

        viewModel.itemCode.value = "BOLT"
        viewModel.description.value = "Steel bolt"
        viewModel.quantityOnHand.value = 12.0
        viewModel.openingCostPrice.value = 1.5
        viewModel.save()
        // Two sends are expected, the Product first and then the StockMovement for its opening
        // stock; the indexes below assume this order.
        Screens.await("the item and its opening stock") { sent.size == 2 }
        val product = sent[0] as Product
        assertTrue(product.isStockItem)
        val opening = sent[1] as StockMovement
        // The opening movement carries the product's own id, which ties it to the item.
        assertEquals(product.id, opening.id)
        // The 12 on hand and the 1.5 cost typed into the form arrive unchanged as the movement's
        // quantity and cost price.
        assertEquals(12.0, opening.stockQuantity, 0.0)
        assertEquals(1.5, opening.costPrice, 0.0)
    }
}
