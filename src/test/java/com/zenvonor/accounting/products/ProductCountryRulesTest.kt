/*
 * Checks that the product form chooses its tax rates by the business's country. The Spanish form
 * preselects the rate stored in its own Realm file and never calls the rate service. The French
 * form asks fetchTaxRates for sales rates and then purchase rates. A java.lang.reflect.Proxy
 * implements DocumentApiService, recording each Dto given to persistDto in sent and each TaxUsage
 * asked of fetchTaxRates in asked. serviceRates, set before form is called, decides what
 * fetchTaxRates answers. JUnit builds a fresh instance per test, so these lists start empty and
 * each test gets its own database.
 */
package com.zenvonor.accounting.products

import accounting.sync.ApiError
import api.cache.Result
import app.carriage.CarriageInput
import app.product.create.RealmProductContextFactory
import app.sync2.SyncRequestResult
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.screens.model.CreateProductServiceViewModel
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.start.Screens
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.TaxRatesParams
import com.zenvonor.accounting.taxes.entities.TaxUsage
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * The product form's tax rules by country (job 41): a GB, ES or IE business offers the VAT rates
 * kept in its database; any other country's form asks the tax determination service for the
 * domestic sales and purchase rates of the day, and when the service fails it shows the error and
 * saves nothing (the save-without-taxes error) rather than send an item without its tax.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProductCountryRulesTest {
    /**
     * The random UUID in the file name gives each test its own database, so rows written by form
     * in one test never show up in another.
     */
    private val config = RealmConfiguration.Builder().name("country-${UUID.randomUUID()}.realm").build()
    private val sent = mutableListOf<Dto>()
    /**
     * Filled in call order, so a test can check both which usages were asked for and in what
     * sequence.
     */
    private val asked = mutableListOf<TaxUsage>()

    /** What the tax determination service answers; null: it fails. */
    private var serviceRates: List<RealmTaxRate>? = null

    /**
     * Only persistDto and fetchTaxRates get an answer; any other method of the interface answers
     * null. persistDto reports success and hands back the same Dto it was given.
     */
    private val api = DocumentApiService::class.java.let { type ->
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when (method.name) {
                "persistDto" -> {
                    sent += args[0] as Dto
                    SyncRequestResult(true, args[0] as Dto, null)
                }
                "fetchTaxRates" -> {
                    asked += (args[0] as TaxRatesParams).usage
                    // With serviceRates left null the call fails with NO_INTERNET, the error the
                    // second test expects to find in tdeError.
                    serviceRates?.let { Result.Success(it) } ?: Result.Failure(ApiError.NO_INTERNET)
                }
                else -> null
            }
        })
    }

    @After
    fun delete() {
        // Realm.deleteRealm will not delete a file that still has open instances, which is why
        // form closes its own instance with use before it returns.
        Realm.deleteRealm(config)
    }

    /** A VAT-registered business of the country, whose database keeps one rate of its own. */
    private fun form(country: Country.Code): CreateProductServiceViewModel {
        // Both calls to form in the first test write to the same file; because the ids are the
        // same, insertOrUpdate replaces the rows instead of adding a second business or rate.
        Realm.getInstance(config).use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(RealmBusiness(id = "business", name = "Boulon", userRoles = "business_owner"))
                it.insertOrUpdate(RealmFinancialSettings(id = "settings", baseCurrency = "EUR", isTaxRegistered = true))
                it.insertOrUpdate(RealmLedgerAccount(id = "sales", nominalCode = 7000, label = "Ventes", visibleSalesInvoices = true,
                    type = RealmLedgerAccountType(id = "Sales")))
                it.insertOrUpdate(RealmLedgerAccount(id = "purchases", nominalCode = 6000, label = "Achats", visiblePurchases = true,
                    type = RealmLedgerAccountType(id = "Expense")))
                // sortIndex 0 makes this the first stored rate, the one a Spanish form is expected
                // to preselect.
                it.insertOrUpdate(RealmTaxRate(id = "STORED", name = "Stored 21%", percentage = "21", sortIndex = 0))
            }
        }
        val viewModel = CreateProductServiceViewModel(country, false,
            RealmProductContextFactory(config, AccountingEdition.ACCOUNTING, country, CarriageInput(ProductServiceType.NON_STOCK), api))
        // LiveData computes derived values only while it has an active observer, so these empty
        // observers keep the values current for the assertions that read .value.
        listOf(viewModel.itemCode, viewModel.selectedSalesTaxRateName, viewModel.showErrors, viewModel.tdeError,
            viewModel.saveWithoutTaxesError, viewModel.uploadedProduct).forEach { it.observeForever { } }
        Screens.await("the form to load") { viewModel.initialized.value == true }
        return viewModel
    }

    private fun CreateProductServiceViewModel.fillIn() {
        itemCode.value = "BOLT"
        description.value = "Boulon"
        salesPrice.value = 2.4
    }

    @Test
    fun aSpanishBusinessOffersItsStoredRatesAndAFrenchOneTheServiceRates() {
        serviceRates = listOf(RealmTaxRate(id = "FR_STANDARD", name = "Normal 20%", percentage = "20"))
        val spain = form(Country.Code.ES)
        // The stored rate's name shows that ES took its rates from the database, and the empty
        // asked list shows that the service was never called.
        assertEquals("Stored 21%", spain.selectedSalesTaxRateName.value)
        assertTrue(asked.isEmpty())

        val france = form(Country.Code.FR)
        assertEquals("Normal 20%", france.selectedSalesTaxRateName.value)
        // The French form is expected to ask for both usages while loading, Sales first and then
        // Purchase.
        assertEquals(listOf(TaxUsage.Sales, TaxUsage.Purchase), asked)
        france.fillIn()
        france.save()
        Screens.await("the upload") { france.uploadedProduct.value != null }
        // single() also checks that exactly one item was sent, and that it carries the service
        // rate's id rather than the stored one.
        assertEquals("FR_STANDARD", (sent.single() as Product).salesTaxRate?.id)
    }

    @Test
    fun withoutTheServiceRatesAFrenchItemIsNotSaved() {
        val france = form(Country.Code.FR)
        // serviceRates is never set in this test, so the proxy's failure must reach the form as
        // NO_INTERNET.
        assertEquals(ApiError.NO_INTERNET, france.tdeError.value)

        france.fillIn()
        france.save()
        // The item is filled in exactly as in the successful case, yet it must not be sent: sent
        // stays empty once the save-without-taxes flag is raised.
        Screens.await("the save-without-taxes error") { france.saveWithoutTaxesError.value == true }
        assertTrue(sent.isEmpty())
    }
}
