/*
 * Tests the VAT rule objects through helper functions whose defaults form one passing case, so
 * each later assertion changes a single argument and its message names what that change breaks.
 * Fixed days on either side of the transition and of the EU goods deadline select which rules
 * apply. The last test builds RealmDocument and DocumentResources as dynamic proxies that answer
 * each method by name.
 */
package app.vat

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.tax.rules.GoodsServicesDelegate
import app.vat.rules.ContactDocumentRule
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.profile.entities.RealmBusiness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import java.lang.reflect.Proxy

/**
 * The VAT rules a document's tax treatment rests on: which countries count as VAT countries, when
 * EU reverse charge applies, what is taxable for an EU supplier, and the goods/services rule that
 * the line items take, and what a refused change of contact tells the user.
 */
class VatRulesTest {
    /**
     * This day lies past both the transition and the EU goods deadline, so the helpers' defaults
     * use the later rules.
     */
    private val after = LocalDate.of(2021, 9, 1)
    /**
     * Reverse charge is refused on this day, the deadline day itself, so the rule needs a later
     * date.
     */
    private val beforeEuGoodsDeadline = LocalDate.of(2021, 6, 30)

    @Test
    fun vatCountriesAndTheTransition() {
        // with brings VatCountryRules' String.isVatCountry member extension into scope; the IE
        // check uses the plain two-argument form.
        with(VatCountryRules) {
            assertTrue("FR".isVatCountry(after))
            assertFalse("US".isVatCountry(after))
            assertTrue(VatCountryRules.isVatCountry("IE", LocalDate.of(2020, 6, 1)))
        }
        // The transition begins between these two adjacent days, and isBeforeTransition holds on
        // the earlier one.
        assertFalse(VatCountryRules.isAfterTransition(LocalDate.of(2020, 12, 31)))
        assertTrue(VatCountryRules.isAfterTransition(LocalDate.of(2021, 1, 1)))
        assertTrue(VatCountryRules.isBeforeTransition(LocalDate.of(2020, 12, 31)))
    }

    @Test
    fun reverseChargeNeedsAnotherCountryARegisteredSupplierAndTheDeadline() {
        // The business is in IE, and the two unnamed flags are fixed at true and false. With no
        // arguments this is an FR contact past the deadline, which gets reverse charge.
        fun reverseCharge(registered: Boolean = true, exempt: Boolean = false, contact: String = "FR", date: LocalDate = after) =
            EuReverseChargeRules.isReverseCharge(registered, true, Country.Code.IE, exempt, contact, false, date)

        assertTrue(reverseCharge())
        assertFalse("same country as the business", reverseCharge(contact = "IE"))
        assertFalse("on the deadline day itself", reverseCharge(date = beforeEuGoodsDeadline))
        assertFalse("business not registered", reverseCharge(registered = false))
        assertFalse("business VAT exempt", reverseCharge(exempt = true))
        assertFalse("contact outside the VAT countries and not registered", reverseCharge(contact = "US"))
    }

    @Test
    fun taxableInEuByCountryAndKind() {
        // The third argument is the EU supplier flag, which the helper fixes at true and the
        // not-an-EU-supplier case sets to false.
        fun taxable(country: Country.Code, kind: EuGoodsServicesTypeId, registered: Boolean = false, servicesTaxable: Boolean = false, zeroRated: Boolean = false) =
            EuReverseChargeRules.isTaxableInEu(country, registered, true, servicesTaxable, zeroRated, kind, false)

        // For GB goods, registration or zero rating makes them taxable; with neither, they are
        // not.
        assertTrue(taxable(Country.Code.GB, EuGoodsServicesTypeId.GOODS, registered = true))
        assertTrue(taxable(Country.Code.GB, EuGoodsServicesTypeId.GOODS, zeroRated = true))
        assertFalse(taxable(Country.Code.GB, EuGoodsServicesTypeId.GOODS))
        assertTrue(taxable(Country.Code.FR, EuGoodsServicesTypeId.GOODS))
        assertFalse(taxable(Country.Code.FR, EuGoodsServicesTypeId.SERVICES))
        assertTrue(taxable(Country.Code.ES, EuGoodsServicesTypeId.SERVICES, servicesTaxable = true))
        // The same registered goods that are taxable for GB are not taxable for DE, so the country
        // changes the outcome, not only the flags.
        assertFalse(taxable(Country.Code.DE, EuGoodsServicesTypeId.GOODS, registered = true))
        assertFalse("not an EU supplier", EuReverseChargeRules.isTaxableInEu(Country.Code.GB, true, false, true, true, EuGoodsServicesTypeId.GOODS, false))
        assertFalse("VAT exempt", EuReverseChargeRules.isGoodsTaxable(Country.Code.IE, true, true, false, true))
    }

    @Test
    fun goodsServicesRuleForEuSalesAndPurchases() {
        // The defaults are an IE business selling to a VAT registered FR contact that is not an
        // importer, with neither side in Northern Ireland, past the deadline.
        fun delegate(business: String = "IE", sales: Boolean = true, contact: String? = "FR", contactVat: Boolean? = true, importer: Boolean = false,
                     businessNi: Boolean = false, contactNi: Boolean = false) =
            GoodsServicesDelegate(business, true, sales, contact, contactVat, importer, after, businessNi, contactNi, false)

        assertTrue("EU sale to a VAT registered contact", delegate().resolveRule())
        assertFalse("EU sale to an unregistered contact", delegate(contactVat = false).resolveRule())
        assertTrue("ES sale outside the VAT countries", delegate(business = "ES", contact = "US", contactVat = false).resolveRule())
        assertFalse("same country", delegate(contact = "IE").resolveRule())
        assertFalse("importer contact", delegate(importer = true).resolveRule())
        assertFalse("no contact country", delegate(contact = null).resolveRule())
        assertTrue("EU purchase from outside the VAT countries", delegate(sales = false, contact = "US", contactVat = false).resolveRule())
        assertFalse("EU purchase from an unregistered EU supplier", delegate(sales = false, contactVat = false).resolveRule())

        // For an IE seller with a Northern Ireland contact, goods carry VAT and services do not.
        assertTrue(delegate().isVatApplicable(EuGoodsServicesTypeId.SERVICES))
        assertFalse("services to a Northern Ireland contact from IE", delegate(contact = "GB", contactNi = true).isVatApplicable(EuGoodsServicesTypeId.SERVICES))
        assertTrue("goods to a Northern Ireland contact from IE", delegate(contact = "GB", contactNi = true).isVatApplicable(EuGoodsServicesTypeId.GOODS))
        assertFalse("purchases", delegate(sales = false).isVatApplicable(EuGoodsServicesTypeId.GOODS))
    }

    @Test
    fun refusedContactChangeAsksForWhatTheDocumentsContactNeeds() {
        // Proxy needs an interface type. Every call returns byName of the method name, so a method
        // with a primitive return that gets null would throw NullPointerException.
        fun <T> answer(type: Class<T>, byName: (String) -> Any?) =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> byName(method.name) })
        fun message(germanContactOnDocument: Boolean): Int? {
            // The inner lambda ignores its own argument, so it is the method name: only
            // isGermanTaxRules returns the flag, and every other call returns null.
            val document = answer(RealmDocument::class.java) { germanContactOnDocument.takeIf { _ -> it == "isGermanTaxRules" } }
            val resources = answer(DocumentResources::class.java) {
                when (it) { "getBusiness" -> RealmBusiness(); "getDocumentIfValid" -> document; else -> null }
            }
            // invalidChangeDialog is the string id the refused change shows; here it varies only
            // with the document's isGermanTaxRules answer.
            return ContactDocumentRule.rule.propagateError(RealmContact(), DocumentState(), resources).invalidChangeDialog
        }

        assertEquals(R.string.message_must_select_german_customer_or_not_vat_registered, message(germanContactOnDocument = true))
        assertEquals("a VAT registered EU contact on the document",
            R.string.message_must_select_customer_in_eu_that_is_vat_registered, message(germanContactOnDocument = false))
    }
}
