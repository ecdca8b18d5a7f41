/*
 * Decides whether a purchase document must be booked under the reverse charge. It uses the
 * business and contact countries, their VAT registration and Ni flags, the importer flag, the
 * document date and the transaction's goods-or-services type. All of these except the type are
 * fixed at construction. isReverseChargeRequired applies shared preconditions, then picks the
 * first matching branch: a DE business, a date before the transition, a GB business, an FR
 * business, a GB contact, or the generic rule. VatCountryRules.isVatCountry is always asked with
 * the document date, so a country's status can depend on when the document is dated.
 */
package app.accounting.reversecharge

import app.vat.VatCountryRules
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

data class ReverseChargeDelegate(
    private val documentType: DocumentType,
    private val businessCountryId: String,
    private val isBusinessNi: Boolean,
    private val contactCountryId: String?,
    private val isContactNi: Boolean,
    private val isBusinessVatReg: Boolean,
    private val isContactVatReg: Boolean,
    private val isImporter: Boolean,
    private val date: LocalDate
) {
    /**
     * Returns false unless every gate below passes: the contact country is set and differs from
     * the business country (a DE business never counts as same-country), the business is not an
     * importer and is VAT registered, the document is one of the three purchase types, and,
     * outside DE, a transaction type is given. The DE branch is tested before the transition
     * check, so DE never uses isReverseChargeForType.
     */
    fun isReverseChargeRequired(transactionType: String?, ledgerAccount: RealmLedgerAccount?): Boolean {
        val isGB = businessCountryId == Country.Code.GB.name
        val isDE = businessCountryId == Country.Code.DE.name
        val isContactGB = contactCountryId == Country.Code.GB.name
        val isFR = businessCountryId == Country.Code.FR.name
        val isPurchaseDocument = when (documentType) {
            DocumentType.PURCHASE_INVOICE, DocumentType.PURCHASE_CREDIT_NOTE,
            DocumentType.PURCHASE_CORRECTIVE_INVOICE -> true
            else -> false
        }
        val isSameCountry = !isDE && businessCountryId == contactCountryId
        val isMissingTransactionType = !isDE && transactionType.isNullOrEmpty()

        return if (!isSameCountry && contactCountryId != null && !isImporter && isBusinessVatReg && isPurchaseDocument && !isMissingTransactionType) {
            // orEmpty is needed because a DE business can reach here with a null transaction type;
            // the DE branch never reads the parsed value.
            val getTransactionType = EuGoodsServicesTypeId.fromString(transactionType.orEmpty())
            if (isDE) {
                val isVatCountry = contactCountryId?.let { VatCountryRules.isVatCountry(it, date) } == true
                val isContactInsideEU = isVatCountry && isContactVatReg && contactCountryId != Country.Code.DE.name
                val isContactNonEU = contactCountryId?.let { VatCountryRules.isVatCountry(it, date).not() } == true
                val isContactNiWithoutVat = isContactNi && !isContactVatReg
                // After the transition, a contact outside the VAT countries that is flagged Ni but
                // not VAT registered no longer counts as outside the EU.
                val isContactOutsideEU = if (VatCountryRules.isBeforeTransition(date)) {
                    isContactNonEU
                } else {
                    isContactNonEU && !isContactNiWithoutVat
                }
                if (isContactInsideEU || isContactOutsideEU) {
                    // A DE contact can never meet the inside-EU case, so otherwise the ledger
                    // account's isHomeReverseCharge decides, and a missing account means no
                    // reverse charge.
                    true
                } else ledgerAccount?.isHomeReverseCharge ?: false
            } else if (VatCountryRules.isBeforeTransition(date)) {
                isReverseChargeForType(getTransactionType)
            } else if (isGB) {
                // Example: a GB business not flagged Ni buying from an FR contact gets true
                // whatever the contact's registration; only a Ni business with a contact in a VAT
                // country needs the contact to be VAT registered.
                if (isBusinessNi && contactCountryId?.let { VatCountryRules.isVatCountry(it, date) } == true) {
                    isContactVatReg
                } else true
            } else if (isFR) {
                if (isContactNi) {
                    isContactVatReg
                } else {
                    // Goods from a contact outside the VAT countries count only for dates strictly
                    // after endOfTransitionDate; the services case below has no date limit.
                    val isExport = contactCountryId?.let { VatCountryRules.isVatCountry(it, date) }
                        ?.let { isVatCountry ->
                            isVatCountry.not() && getTransactionType == EuGoodsServicesTypeId.GOODS && date.isAfter(
                                endOfTransitionDate)
                        } == true

                    // Example: an FR business with a GB contact and SERVICES gives true here even
                    // if the contact is not VAT registered.
                    val isFRService =
                        isContactGB && getTransactionType == EuGoodsServicesTypeId.SERVICES

                    val isReverseCharge = contactCountryId?.let {
                        VatCountryRules.isVatCountry(it, date)
                    } == true &&
                            isContactVatReg

                    val isFRExport =
                        contactCountryId?.let { VatCountryRules.isVatCountry(it, date) }?.let { isVatCountry ->
                            isVatCountry.not() && getTransactionType == EuGoodsServicesTypeId.SERVICES
                        } == true

                    isExport || isFRService || isFRExport || isReverseCharge
                }
            } else if (isContactGB) {
                // Reached only by businesses other than DE, GB and FR after the transition. Both
                // cases need the business country to be a VAT country on the date; a Ni contact
                // also needs VAT registration, and any other GB contact counts only for services.
                if (isContactNi) {
                    VatCountryRules.isVatCountry(
                        businessCountryId,
                        date
                    ) && isContactVatReg
                } else {
                    VatCountryRules.isVatCountry(
                        businessCountryId,
                        date
                    ) && getTransactionType == EuGoodsServicesTypeId.SERVICES
                }
            } else {
                isReverseChargeForType(getTransactionType)
            }
        } else {
            false
        }
    }

    /**
     * True when both sides are VAT registered in VAT countries, or when a business in a VAT
     * country buys services from a contact outside them; a null contact country gives false.
     */
    private fun isReverseChargeForType(getTransactionType: EuGoodsServicesTypeId): Boolean {
        val isDomesticVatReverse = VatCountryRules.isVatCountry(
            businessCountryId,
            date
        ) && isBusinessVatReg && (contactCountryId?.let { VatCountryRules.isVatCountry(it, date) }
            ?: false) && isContactVatReg
        val isExport =
            (VatCountryRules.isVatCountry(businessCountryId, date) && (contactCountryId?.let {
                VatCountryRules.isVatCountry(
                    it,
                    date
                ).not()
            }) ?: false) && getTransactionType == EuGoodsServicesTypeId.SERVICES
        return isDomesticVatReverse || isExport
    }

    companion object {
        /**
         * Compared with isAfter, so only the days following it count as past the transition.
         */
        val endOfTransitionDate: LocalDate = LocalDate.of(2021, Month.DECEMBER, 31)
    }
}
