/*
 * Checks contact rules with a RealmContact, a fixed MoneyState and a CreateMoneyState built as a
 * reflection proxy. Each rule pairs a condition with a transform. The assertions record which
 * contacts make the condition true or false. They also check that the transform returns form.copy
 * with a single field set, so any other change to the form fails the comparison.
 * OverseasRestriction also has withRestriction, which sets the dialog on the form without a
 * contact.
 */
package com.zenvonor.accounting.contacts

import android.content.Intent
import app.contact.rules.BaseCurrencyRule
import app.contact.rules.CanadaProvinceRule
import app.contact.rules.ImporterRule
import app.contact.rules.OverseasRestriction
import app.contact.rules.RecargoRule
import app.contact.rules.VatRegisteredRule
import app.money.CreateMoneyState
import app.money.IntentConfiguration
import app.money.MoneyState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import java.lang.reflect.Proxy

/**
 * The rules a money transaction's contact must pass (the contact picked from the picker, job 39):
 * each stops a contact the transaction can't take and sets the dialog that tells why, leaving the
 * rest of the form as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactRulesTest {

    /**
     * The form every rule starts from; its reference and date must come back unchanged from each
     * transform.
     */
    private val form = MoneyState(reference = "R1", date = LocalDate.of(2024, 3, 1))

    /** What the money screen hands the rules: only the members they read. */
    private fun screen(
        country: Country.Code = Country.Code.GB,
        type: TransactionTypeEnum = TransactionTypeEnum.INCOME,
        edition: AccountingEdition = AccountingEdition.ACCOUNTING,
        settings: RealmFinancialSettings = RealmFinancialSettings(baseCurrency = "GBP"),
        taxProfile: RealmTaxProfileCA? = null,
        regions: List<Pair<String, String>> = emptyList(),
    ): CreateMoneyState {
        // Getter names mapped to the values the rules read. The transaction type travels as its
        // ordinal in an intent extra wrapped by IntentConfiguration.
        val members = mapOf(
            "getCountryCode" to country, "getSubscriptionType" to edition, "getFinancialSettings" to settings,
            "getTaxProfile" to taxProfile, "getAddressRegions" to regions,
            "getIntentConfiguration" to IntentConfiguration(Intent().putExtra("transactionType", type.ordinal)),
        )
        // Proxy needs CreateMoneyState to be an interface. Each call is answered by method name
        // alone, with arguments ignored, so any getter missing from the map returns null.
        return Proxy.newProxyInstance(CreateMoneyState::class.java.classLoader, arrayOf(CreateMoneyState::class.java)) { _, method, _ ->
            members[method.name]
        } as CreateMoneyState
    }

    /**
     * Main address with the given region and a country whose id, code and name are all the same
     * code. The tax number defaults to empty, which the tests below treat as unregistered.
     */
    private fun contactIn(country: String, region: String? = null, taxNumber: String = "") =
        RealmContact(taxNumber = taxNumber, mainAddress = RealmAddress(region = region, country = RealmCountry(country, code = country, name = country)))

    @Test
    fun aContactInAnotherCurrencyNeedsMulticurrency() {
        // A EUR contact under GBP settings makes the condition true without multicurrency and
        // false with it. A blank currency is true even with multicurrency on. The transform sets
        // only showMulticurrencyDialog.
        val rule = BaseCurrencyRule.rule
        val euros = RealmContact(currencyCode = "EUR")
        val multicurrency = screen(settings = RealmFinancialSettings(baseCurrency = "GBP", multiCurrencyEnabled = true))

        assertTrue(rule.condition(euros, form, screen()))
        assertTrue(rule.condition(RealmContact(currencyCode = ""), form, multicurrency))
        assertFalse(rule.condition(euros, form, multicurrency))
        assertEquals(form.copy(showMulticurrencyDialog = true), rule.transform!!(euros, form, multicurrency))
    }

    @Test
    fun importerAndRecargoContactsGetTheirDialogs() {
        // importer = true makes ImporterRule's condition false, and taxCalculation retailer makes
        // RecargoRule's false. Each transform sets just its own dialog flag.
        val importer = RealmContact(importer = true)
        val retailer = RealmContact(taxCalculation = "retailer")

        assertTrue(ImporterRule.rule.condition(retailer, form, screen()))
        assertFalse(ImporterRule.rule.condition(importer, form, screen()))
        assertEquals(form.copy(showImporterDialog = true), ImporterRule.rule.transform!!(importer, form, screen()))

        assertTrue(RecargoRule.rule.condition(RealmContact(taxCalculation = "cash"), form, screen()))
        assertFalse(RecargoRule.rule.condition(retailer, form, screen()))
        assertEquals(form.copy(showRecargoDialog = true), RecargoRule.rule.transform!!(retailer, form, screen()))
    }

    @Test
    fun aCanadianProvinceNeedsItsTaxNumberInTheTaxProfile() {
        val rule = CanadaProvinceRule.rule
        val quebec = contactIn("CA", region = "CA-QC")
        val regions = listOf("CA-QC" to "Quebec (QC)", "CA-ON" to "Ontario (ON)")
        // A CA screen whose tax profile collects federal and QC tax but holds no QC tax number.
        // regions maps region codes to labels.
        val noQst = screen(Country.Code.CA, taxProfile = RealmTaxProfileCA(collectFederalTax = true, federalTaxNumber = "123", collectQCTax = true), regions = regions)

        assertFalse(rule.condition(quebec, form, noQst))
        // The stored name drops the bracketed code: the label Quebec (QC) becomes Quebec.
        assertEquals(form.copy(invalidTaxProfileRegion = "Quebec"), rule.transform!!(quebec, form, noQst))
        // The delivery address's province is the one taxed in Canada.
        val deliveredToOntario = contactIn("CA", region = "CA-QC").apply {
            // The main address stays in CA-QC and only the delivery address moves to CA-ON, yet
            // the condition turns true.
            deliveryAddress = RealmAddress(region = "CA-ON", country = RealmCountry("CA", code = "CA", name = "Canada"))
        }
        assertTrue(rule.condition(deliveredToOntario, form, noQst))
        // A US address passes under the same CA screen and tax profile.
        assertTrue(rule.condition(contactIn("US", region = "US-NY"), form, noQst))
    }

    @Test
    fun aVatRegisteredContactInAnotherVatCountryIsStopped() {
        val rule = VatRegisteredRule.rule
        // Under the default GB screen, an FR contact with a tax number is false. GB with a number,
        // FR without one and US with one are all true.
        val french = contactIn("FR", taxNumber = "FR123")

        assertFalse(rule.condition(french, form, screen()))
        assertEquals(form.copy(showVATRegisteredDialog = true), rule.transform!!(french, form, screen()))
        assertTrue(rule.condition(contactIn("GB", taxNumber = "GB123"), form, screen()))
        assertTrue(rule.condition(contactIn("FR"), form, screen()))
        assertTrue(rule.condition(contactIn("US", taxNumber = "US123"), form, screen()))
    }

    @Test
    fun overseasContactsGetTheRestrictionThatNamesTheTransaction() {
        val unregisteredGerman = contactIn("DE")
        // Differs from the default screen only in the transaction type: EXPENSE instead of INCOME.
        val expense = screen(type = TransactionTypeEnum.EXPENSE)

        // A purchase from an unregistered contact in another VAT country; a sale to it passes.
        assertFalse(OverseasRestriction.incomeRule.condition(unregisteredGerman, form, expense))
        // incomeRule stops the unregistered DE contact on the EXPENSE screen but passes it on the
        // default INCOME screen.
        assertTrue(OverseasRestriction.incomeRule.condition(unregisteredGerman, form, screen()))
        // After the transition only home contacts pass the overseas rule.
        assertFalse(OverseasRestriction.overseasRule.condition(unregisteredGerman, form, screen()))
        assertTrue(OverseasRestriction.overseasRule.condition(contactIn("GB"), form, screen()))
        // A destination-VAT sale to an unregistered EU contact is not taken here.
        val destinationVat = screen(settings = RealmFinancialSettings(destinationVat = true))
        // Under destination VAT, expenseRule is false for the unregistered DE contact and true for
        // a DE contact with a tax number.
        assertFalse(OverseasRestriction.expenseRule.condition(unregisteredGerman, form, destinationVat))
        assertTrue(OverseasRestriction.expenseRule.condition(contactIn("DE", taxNumber = "DE1"), form, destinationVat))
        // foreignRule is false for a US contact on the default GB screen.
        assertFalse(OverseasRestriction.foreignRule.condition(contactIn("US"), form, screen()))

        // The dialog's message depends on the transaction: the EXPENSE screen gives the
        // other-payment message.
        assertEquals(R.string.message_cant_create_other_payment_for_contact,
            OverseasRestriction.incomeRule.transform!!(unregisteredGerman, form, expense).showOverseasDialog!!.message)
        // withRestriction sets the dialog on the form without any contact. The START edition on
        // the default INCOME screen gives the money-in message.
        assertEquals(R.string.message_cant_create_money_in_for_contact,
            OverseasRestriction.withRestriction(form, screen(edition = AccountingEdition.START)).showOverseasDialog!!.message)
    }
}
