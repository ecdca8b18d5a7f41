/*
 * Declares the queries that find, list, match and delete stored tax rates, on top of the generic
 * DTO query contract.
 */
package app.taxes.repository

import app.contacts.address.AddressPair
import app.data.access.DtoQuery
import app.taxes.rules.PostponedSettings
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import io.realm.OrderedRealmCollection
import io.realm.RealmList
import io.realm.RealmResults
import org.threeten.bp.LocalDate

interface TaxRateRepository : DtoQuery<RealmTaxRate> {

    /**
     * Defaults cover date (today), goods type, document type and postponed settings; the business,
     * contact, recargo and exempt flags, address pair, sales flag and VAT-registration flag must
     * always be passed, though contact, address pair and the two flags may be null.
     */
    fun queryTaxRates(
        defaultCountryCode: Country.Code,
        business: RealmBusiness,
        contact: RealmContact?,
        isRecargo: Boolean?,
        isExempt: Boolean?,
        addressPair: AddressPair?,
        date: LocalDate = LocalDate.now(),
        useAddressRegion: Boolean = false,
        goodsServicesType: EuGoodsServicesTypeId = EuGoodsServicesTypeId.GOODS,
        isSales: Boolean,
        documentType: DocumentType? = null,
        isBusinessVatReg: Boolean,
        postponedSettings: PostponedSettings = PostponedSettings()
    ): RealmList<RealmTaxRate>

    /**
     * Returns a plain list rather than live Realm results.
     */
    fun listTaxRates(date: LocalDate): List<RealmTaxRate>

    /**
     * The two flags widen the result to expired or inactive rates; date is nullable.
     */
    fun queryTaxRatesByCode(code: String, date: LocalDate?, includeExpired: Boolean, includeInactive: Boolean):
            RealmResults<RealmTaxRate>

    fun deleteTaxRate(taxRate: RealmTaxRate)

    fun queryMatchingTaxRates(taxRate: RealmTaxRate): OrderedRealmCollection<RealmTaxRate>
}
