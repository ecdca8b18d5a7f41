/*
 * Checks the destination-VAT rules in EuReverseChargeRules and GoodsServicesDelegate against one
 * fixed baseline case per rule. Each test builds a local helper whose defaults give the single
 * combination expected to pass. Each assertion then overrides one argument by name and expects the
 * verdict to flip. The tests share only the two dates, so they can run in any order.
 */
package com.zenvonor.accounting.docstax

import app.tax.rules.GoodsServicesDelegate
import app.vat.EuReverseChargeRules
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

/**
 * The rules a document's tax rates rest on: when the EU one-stop shop's destination VAT applies to
 * a sale, which lines then take the customer country's rates, and when a corrective document
 * corrects intra-EU VAT.
 */
class DestinationVatRulesTest {
    /**
     * Every passing case uses after, including the delegate test; before is used only to show that
     * the date check can fail.
     */
    private val after = LocalDate.of(2022, 3, 1)
    private val before = LocalDate.of(2021, 6, 30)

    /**
     * The defaults are a French business that has opted in, making a sale to an unregistered
     * German customer who is not Northern Irish, dated after. That is the one case expected to be
     * true, and they are passed in the order isDestinationVat takes them.
     */
    private fun destinationVat(
        optedIn: Boolean = true, sales: Boolean = true, business: Code = Code.FR,
        registered: Boolean = false, country: String? = "DE", ni: Boolean = false, date: LocalDate = after
    ) = EuReverseChargeRules.isDestinationVat(optedIn, sales, business, registered, country, ni, date)

    @Test
    fun destinationVatNeedsAnOptedInSaleToAnUnregisteredCustomerInAnotherEuCountry() {
        assertTrue(destinationVat())
        assertFalse("business did not opt in", destinationVat(optedIn = false))
        assertFalse("purchase", destinationVat(sales = false))
        assertFalse("VAT-registered customer", destinationVat(registered = true))
        assertFalse("customer in the business's country", destinationVat(country = "FR"))
        assertFalse("customer outside the EU", destinationVat(country = "US"))
        // With ni left false, a GB customer is refused like any other non-EU country.
        assertFalse("GB customer", destinationVat(country = "GB"))
        assertFalse("before the one-stop shop began", destinationVat(date = before))
        // The ni flag makes a GB customer qualify only when the business is Irish; the next
        // assertion shows the same customer refused for a GB business.
        assertTrue("Northern Irish customer of an Irish business", destinationVat(business = Code.IE, country = "GB", ni = true))
        assertFalse("Northern Irish customer of a GB business", destinationVat(business = Code.GB, country = "GB", ni = true))
    }

    @Test
    fun destinationRatesApplyToConsignedGoodsAndOneStopShopServices() {
        // The defaults are French goods, consigned, with destination VAT needed, destination rates
        // in use and oss off. Each assertion varies from this passing case.
        fun taxable(business: Code = Code.FR, ni: Boolean = false, needed: Boolean = true, oss: Boolean = false,
                    consignment: Boolean = true, type: EuGoodsServicesTypeId = EuGoodsServicesTypeId.GOODS, notInUse: Boolean = false) =
            EuReverseChargeRules.isTaxableInEU(business, ni, needed, oss, consignment, type, notInUse)

        assertTrue(taxable())
        assertFalse("goods not sent to the customer's country", taxable(consignment = false))
        assertFalse("destination VAT does not apply", taxable(needed = false))
        assertFalse("destination rates not in use", taxable(notInUse = true))
        assertFalse("goods from Great Britain", taxable(business = Code.GB))
        // The ni flag turns the GB business back into a passing case, in contrast to the assertion
        // above.
        assertTrue("goods from Northern Ireland", taxable(business = Code.GB, ni = true))
        // Services pass without consignment when oss is true, while goods fail without it; the
        // next line shows that services without oss fail.
        assertTrue("service sold through the one-stop shop", taxable(type = EuGoodsServicesTypeId.SERVICES, oss = true, consignment = false))
        assertFalse("other service", taxable(type = EuGoodsServicesTypeId.SERVICES, oss = false))
    }

    @Test
    fun correctiveDocumentsCorrectVatOnlyBetweenRegisteredPartiesInTwoCountries() {
        // Only the contact's country and registration vary; the business country FR, the date and
        // the remaining flags stay fixed across the three checks.
        fun delegate(contactCountry: String, contactRegistered: Boolean) =
            GoodsServicesDelegate("FR", true, true, contactCountry, contactRegistered, false, after, false, false, false)

        assertTrue(delegate("DE", true).canCorrectVat())
        assertFalse("unregistered customer", delegate("DE", false).canCorrectVat())
        assertFalse("customer in the same country", delegate("FR", true).canCorrectVat())
    }
}
