/*
 * Checks the French, German and Spanish tax profile forms and the VAT registration state without a
 * device. Each form gets a DocumentApiService built from nested dynamic Proxies: the service hands
 * out a DtoRepository, which serves the schemes, the business and the return frequencies held
 * here, plus a DAO provider whose financial settings DAO returns the stored settings. Every other
 * call answers null. The forms read their defaults, such as the starting scheme or frequency, from
 * these objects, and each test sets fields, then asks which are missing, invalid or complete.
 */
package com.zenvonor.accounting.settings

import app.data.access.DtoRepository
import app.profile.BusinessProfileForm
import app.profile.FrenchTaxValidator
import app.profile.FrenchTaxValidator.FrenchField
import app.profile.GermanTaxValidator
import app.profile.GermanTaxValidator.GermanField
import app.profile.TaxSettingsState
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.realm.RealmDaoProvider
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.TaxScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import settings.realm.FinancialSettingsDao
import java.lang.reflect.Proxy

/**
 * The tax profile forms of France, Germany and Spain and the VAT registration settings: which
 * fields a save needs and which tax numbers pass, as the forms read them from the stored
 * business, financial settings, schemes and frequencies.
 */
class TaxProfileRulesTest {

    /**
     * The two schemes the store lists, with not registered first.
     */
    private val notRegistered = TaxScheme(id = TaxScheme.NOT_REGISTERED, name = "Not registered")
    private val cash = TaxScheme(id = TaxScheme.CASH, name = "Cash accounting")
    /**
     * The settings stored when a test passes none: euro, an empty tax number and not registered.
     */
    private val settings = FinancialSettings(baseCurrency = "EUR", taxNumber = "", taxRegistered = false)
    /**
     * The only stored business, marked current, with a Lyon address.
     */
    private val business = Business(name = "Atelier", website = "", telephone = "", mobile = "",
        address = Address(streetOne = "1 rue Haute", city = "Lyon", postCode = "69001"), current = true, userRoles = emptyList())

    /** The app's service as the forms use it: its store holds these objects. */
    private fun service(stored: FinancialSettings = settings): DocumentApiService {
        // Only getFinancialSettings answers, with stored, so a test can pass other settings in.
        val dao = proxy(FinancialSettingsDao::class.java) { name, _ -> if (name == "getFinancialSettings") stored else null }
        val daos = proxy(RealmDaoProvider::class.java) { name, _ -> if (name == "financialSettings") dao else null }
        // Lists are served by class: TaxScheme gives both schemes in this order, and the
        // frequencies come as monthly, then quarterly.
        val all = mapOf(TaxScheme::class.java to listOf(notRegistered, cash), Business::class.java to listOf(business),
            TaxReturnFrequency::class.java to listOf(TaxReturnFrequency(TaxReturnFrequency.MONTHLY), TaxReturnFrequency(TaxReturnFrequency.QUARTERLY)))
        // getDefault takes an id first and a class second, and only a scheme or frequency with
        // that id matches. For example, (TaxScheme.CASH, TaxScheme::class.java) gives cash, and a
        // Business never matches.
        val store = proxy(DtoRepository::class.java) { name, args ->
            when (name) {
                "getAllDefault" -> all[args[0]]
                "getDefault" -> all[args[1]]?.firstOrNull { (it as? TaxScheme)?.id == args[0] || (it as? TaxReturnFrequency)?.id == args[0] }
                "getDataSources" -> daos
                else -> null
            }
        }
        // The forms reach the repository through getStore or storeProperty, and both give the same
        // store.
        return proxy(DocumentApiService::class.java) { name, _ -> if (name == "getStore" || name == "storeProperty") store else null }
    }

    /**
     * Builds an interface instance whose calls go to answer by method name. Proxy passes null args
     * for a call with no arguments, which becomes an empty array here.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: emptyArray()) })

    @Test
    fun frenchProfileNeedsAnAddressAndAValidNumberOnlyWhenRegistered() {
        val form = FrenchTaxValidator(service())
        // The address is filled in so that only the tax fields decide the result.
        form.street = "1 rue Haute"; form.city = "Lyon"; form.postalCode = "69001"
        // Not registered by default: no tax number needed.
        assertEquals(TaxScheme.NOT_REGISTERED, form.taxScheme.id)
        assertFalse(form.isFieldMissing(FrenchField.TAX_NUMBER))
        assertTrue(form.isValid())

        // Switching to cash accounting makes the tax number required.
        form.taxScheme = cash
        assertTrue(form.isFieldMissing(FrenchField.TAX_NUMBER))
        form.taxNumber = "123"
        // "123" is present but invalid, so the error is field_is_invalid rather than required;
        // null means the field passes.
        assertEquals(R.string.field_is_invalid, form.validateField(FrenchField.TAX_NUMBER))
        form.taxNumber = "FR 40 303265045"
        assertNull(form.validateField(FrenchField.TAX_NUMBER))
        assertTrue(form.isValid())

        // A four-digit postcode fails, a blank street counts as missing, and either one makes the
        // whole form invalid.
        form.postalCode = "6900"
        assertEquals(R.string.field_is_invalid, form.validateField(FrenchField.POSTAL_CODE))
        form.postalCode = "69001"; form.street = "  "
        assertEquals(R.string.field_is_required, form.validateField(FrenchField.STREET_ONE))
        assertFalse(form.isValid())
    }

    @Test
    fun germanProfileStartsOnCashAccountingAndChecksTheGermanNumber() {
        val form = GermanTaxValidator(service())
        form.street = "Hauptstr. 1"; form.city = "Berlin"; form.postalCode = "10115"
        // The German form starts on cash accounting, so an empty tax number already fails as
        // invalid.
        assertEquals(TaxScheme.CASH, form.taxScheme.id)
        assertEquals(R.string.field_is_invalid, form.validateField(GermanField.TAX_NUMBER))
        // DE followed by nine digits passes, and eight digits fail.
        form.taxNumber = "DE123456789"
        assertTrue(form.isValid())
        form.taxNumber = "DE12345678"
        assertFalse(form.isValid())

        // Moving to not registered drops the tax number rule.
        form.taxScheme = notRegistered
        assertFalse(form.isFieldMissing(GermanField.TAX_NUMBER))
        assertNull(form.validateField(GermanField.TAX_NUMBER))
    }

    @Test
    fun spanishProfileNeedsAValidNifAndFiveDigitPostcode() {
        val form = BusinessProfileForm(service())
        form.street = "Calle Mayor 1"; form.city = "Madrid"; form.postalCode = "28013"
        // With no NIF the form fails even though the address is complete.
        assertFalse(form.isValid())
        form.nif = "12345678Z"
        assertTrue(form.isValid())
        form.nif = "1234"
        assertFalse(form.isValid())
        // Both fields change at once here, so this check does not show which one fails.
        form.nif = "A1234567B"; form.postalCode = "2801"
        assertFalse(form.isValid())
    }

    @Test
    fun vatRegistrationIsCompleteOnlyWhenChangedAndARegisteredNumberIsValid() {
        // With null settings the state is not registered, with frequency NONE.
        val unregistered = TaxSettingsState(service(), Country.Code.GB, null)
        assertFalse(unregistered.isTaxRegistered)
        assertEquals(TaxReturnFrequency.NONE, unregistered.taxSubmissionFrequency)
        // Nothing was changed yet.
        assertFalse(unregistered.isComplete())
        // dirty marks a change, and an unregistered state is complete only after one.
        unregistered.dirty = true
        assertTrue(unregistered.isComplete())

        // Settings with the cash scheme make the state registered and give it the first stored
        // frequency.
        val registered = TaxSettingsState(service(), Country.Code.GB, settings.copy(taxScheme = cash))
        registered.dirty = true
        // A registered business gets the first frequency and needs its VAT number.
        assertEquals(TaxReturnFrequency.MONTHLY, registered.taxSubmissionFrequency)
        assertFalse(registered.isComplete())
        registered.taxNumber = "GB123456789"
        assertTrue(registered.isComplete())
        // buildSettings carries the VAT number exactly as typed.
        assertEquals("GB123456789", registered.buildSettings().taxNumber)
    }
}
