/*
 * Decides from both parties' countries, VAT registrations and NI flags whether VAT applies to a
 * document. isVatApplicable answers for a goods or services type with a fixed formula, and
 * canCorrectVat tries both types. resolveRule instead screens out unsupported combinations, then
 * picks one VatRule by country, transition date and reverse charge, and returns that rule's
 * appliesTo.
 */
package app.tax.rules

import app.vat.EuReverseChargeRules
import app.vat.VatCountryRules
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import org.threeten.bp.LocalDate

data class GoodsServicesDelegate(
    val businessCountryId: String,
    private val isBusinessVatReg: Boolean,
    private val isSales: Boolean,
    private val contactCountryId: String?,
    private val isContactVatReg: Boolean?,
    private val isContactImporter: Boolean,
    private val date: LocalDate,
    private val isBusinessNi: Boolean,
    private val isContactNi: Boolean,
    private val financialSettingsDestinationVat: Boolean
) {
    fun isVatApplicable(id: EuGoodsServicesTypeId?): Boolean {

        // A NI business counts as being in a VAT country even when VatCountryRules does not list
        // its country.
        val isBusinessCountryVatReg =
            isBusinessVatReg &&
                (isBusinessNi || VatCountryRules.isVatCountry(businessCountryId, date))

        // A null registration counts as unregistered, and a null contact country fails unless the
        // contact is NI.
        val isContactCountryVatReg =
            isContactVatReg == true &&
                (isContactNi || contactCountryId?.let { VatCountryRules.isVatCountry(it, date) } == true)

        val condition1 =
            isSales &&
                isBusinessCountryVatReg &&
                isContactCountryVatReg &&
                businessCountryId != contactCountryId

        val isGoods = id == EuGoodsServicesTypeId.GOODS

        val condition3 =
            (isBusinessNi && isContactCountryVatReg) ||
                (isContactNi &&
                    listOf(Code.IE.name, Code.ES.name, Code.FR.name).contains(businessCountryId))

        // Goods pass on condition1 alone; services and a null id also need condition3 to be false.
        // Example: a VAT-registered "IE" business, with IE a VAT country on the date, selling to a
        // registered NI contact in another country gives condition1 true and condition3 true, so
        // the result is false for services and true for goods.
        return condition1 && (isGoods || !condition3)
    }

    /** A corrective document corrects the VAT of a sale that VAT applies to, goods or services. */
    fun canCorrectVat(): Boolean =
        isVatApplicable(EuGoodsServicesTypeId.GOODS) || isVatApplicable(EuGoodsServicesTypeId.SERVICES)

    fun resolveRule(): Boolean {

        // Checks for specific UK rules
        val isBusinessGB = businessCountryId == Code.GB.name
        val isContactGB = contactCountryId == Code.GB.name
        val isBusinessVatCountry = VatCountryRules.isVatCountry(businessCountryId, date)
        val isDestinationCountry = isBusinessVatCountry || isBusinessGB

        // After this guard, contactCountryId and isContactVatReg are smart-cast to non-null, which
        // the rule constructors below require.
        if (!isDestinationCountry ||
            !isBusinessVatReg ||
            businessCountryId == contactCountryId ||
            isContactImporter ||
            contactCountryId == null ||
            isContactVatReg == null
        ) {
            return false
        }

        val isAfterDate = VatCountryRules.isAfterTransition(date)
        val isReverseCharge = EuReverseChargeRules.isReverseCharge(
            isBusinessRegistered = financialSettingsDestinationVat,
            isEuSupplier = isSales,
            businessCountryCode = Code.fromString(businessCountryId),
            isVatExempt = false,
            contactCountryCode = contactCountryId,
            isTaxRegistered = isContactVatReg || isContactNi,
            documentDate = date
        )
        // Branches are tried in order and the first match picks the rule, so reverse charge
        // outranks the GB checks and a GB business outranks a GB contact. For example, a GB
        // business not listed as a VAT country, selling after the transition, gets
        // AlwaysApplicableRule and therefore true.
        return when {
            isBusinessVatCountry && isReverseCharge ->
                EuBusinessSalesEUVatReformRule(businessCountryId, contactCountryId, isContactVatReg, date)

            isBusinessGB && isAfterDate ->
                if (isSales) {
                    AlwaysApplicableRule()
                } else {
                    UkBusinessPurchaseRule(isBusinessNi, contactCountryId, isContactVatReg, date)
                }

            isContactGB && isAfterDate ->
                if (isSales) {
                    UkContactSalesRule(businessCountryId, isContactVatReg, isContactNi)
                } else {
                    UkContactPurchaseRule(businessCountryId, isContactVatReg, isContactNi, date)
                }

            isSales ->
                EuBusinessSalesRule(businessCountryId, contactCountryId, isContactVatReg, date)

            else ->
                EuBusinessPurchasesRule(contactCountryId, isContactVatReg, date)

        }.appliesTo()
    }
}
