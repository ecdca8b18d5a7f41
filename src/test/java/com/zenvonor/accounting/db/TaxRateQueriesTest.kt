package com.zenvonor.accounting.db

import app.taxes.repository.RealmTaxRateRepository
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.UUID

/**
 * The tax rates a document or money form offers come from RealmTaxRateRepository: CIS and
 * destination-VAT rates are kept apart, the rest follow their sort index, and the contact decides
 * between the zero rate and the normal rates.
 */
class TaxRateQueriesTest {
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun open() {
        config = RealmConfiguration.Builder().name("tax-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
    }

    @After
    fun close() {
        realm.close()
        Realm.deleteRealm(config)
    }

    private fun store(vararg rates: RealmTaxRate) = realm.executeTransaction { r -> rates.forEach { r.insertOrUpdate(it) } }

    private fun rate(id: String, sortIndex: Int, cis: Boolean = false, destination: Boolean = false) =
        RealmTaxRate(id = id, name = id, sortIndex = sortIndex, isCisTaxRate = cis, isDestinationVat = destination)

    @Test
    fun documentRatesLeaveOutCisAndDestinationRatesAndTheContactPicksTheZeroRate() {
        store(rate("GB_STANDARD", 2), rate("GB_ZERO", 1), rate("GB_CIS_20", 0, cis = true), rate("FR_STANDARD", 3, destination = true))
        val repository = RealmTaxRateRepository(realm)

        assertEquals(listOf("GB_ZERO", "GB_STANDARD"), repository.getStandardTaxRates().map { it.id })
        assertEquals(listOf("GB_CIS_20"), repository.listTaxRates(org.threeten.bp.LocalDate.now()).map { it.id })
        // A contact outside the EU gets the zero rate; an unknown contact country the normal rates.
        assertEquals(listOf("GB_ZERO"), repository.getCountryTaxRates(Country.Code.GB, isContactNonEU = true).map { it.id })
        assertEquals(listOf("GB_ZERO", "GB_STANDARD"), repository.getCountryTaxRates(Country.Code.GB, isContactNonEU = null).map { it.id })
    }

    @Test
    fun exemptDocumentsGetTheCombinedRetailerRatesOrTheExemptAndNoTaxRates() {
        val retailer = RealmTaxRate(id = "ES_RE_21", name = "RE", sortIndex = 3, isCombinedRate = true,
            subTaxRates = RealmList(RealmSubTaxRate(id = "ES_RE_5", retailer = true)))
        val combined = RealmTaxRate(id = "ES_COMBINED", name = "Combined", sortIndex = 0, isCombinedRate = true,
            subTaxRates = RealmList(RealmSubTaxRate(id = "ES_SUB", retailer = false)))
        // A destination-VAT copy of an exempt id is left out.
        store(retailer, combined, rate("ES_NO_TAX", 2, destination = true), rate("ES_EXEMPT", 1), rate("ES_STANDARD", 0))

        val rates = RealmTaxRateRepository(realm).getExemptOrNoTaxRates(Country.Code.ES)

        assertEquals(listOf("ES_EXEMPT", "ES_RE_21"), rates.map { it.id })
    }
}
