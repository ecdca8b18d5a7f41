/*
 * Chooses which stored tax rates apply to a sale or purchase, and also lists and deletes
 * RealmTaxRate rows. queryTaxRates first works out the business country and a country-prefixed tax
 * region. It then tries a post-Brexit cross-border branch. Next it decides whether reverse charge,
 * exemption or zero rating forces home treatment, and maps the contact's tax treatment to a rate
 * set. If that set is empty, it falls back to per-country legacy rules. The country helpers all
 * reduce to a few base queries built from the filterDestinationVat and excludeCisRates query
 * extensions. Each list queryTaxRates returns is sorted by sortIndex and then filtered by date.
 */
package app.taxes.repository

import android.util.Log
import app.accounting.reversecharge.ReverseChargeDelegate
import app.contacts.address.AddressPair
import app.analytics.DateFormatter
import app.taxes.rules.ExemptionRules
import app.taxes.rules.PostponedSettings
import org.threeten.bp.LocalDate
import app.vat.VatCountryRules
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.addCountryCodePrefix
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.filterValidTaxes
import com.zenvonor.accounting.taxes.entities.mapPercentageByDate
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

/**
 * Every query runs on the realm held by RealmRepository, and no method here opens or closes it, so
 * the returned RealmResults stay usable only while that realm is open.
 */
class RealmTaxRateRepository : RealmRepository<RealmTaxRate>, TaxRateRepository {

    /**
     * The repository can be backed by a configuration or by an already opened Realm; either one is
     * passed unchanged to the base class.
     */
    constructor(config: RealmConfiguration) : super(config)

    constructor(realm: Realm) : super(realm)

    override fun realmClass(): Class<RealmTaxRate> {
        return RealmTaxRate::class.java
    }
    /**
     * query the tax rates for a customer/supplier
     */
    override fun queryTaxRates(
        defaultCountryCode: Country.Code,
        business: RealmBusiness,
        contact: RealmContact?,
        isRecargo: Boolean?,
        isExempt: Boolean?,
        addressPair: AddressPair?,
        date: LocalDate,
        useAddressRegion: Boolean,
        goodsServicesType: EuGoodsServicesTypeId,
        isSales: Boolean,
        documentType: DocumentType?,
        isBusinessVatReg: Boolean,
        postponedSettings: PostponedSettings,
    ): RealmList<RealmTaxRate> {

        val address = business.address(defaultCountryCode)
        val code = address.country?.code ?: ""
        val addressCountry = Country.Code.fromString(code)
        // When the address country parses to OTHER, defaultCountryCode is used instead, so
        // businessCountry is OTHER only when defaultCountryCode itself is OTHER.
        val businessCountry =
            addressCountry.takeIf { it != Country.Code.OTHER } ?: defaultCountryCode
        // With useAddressRegion, the region from addressPair's address for businessCountry wins,
        // falling back to the business address region. The chosen region is prefixed with the
        // country code name, and no region at all gives an empty string, so taxRegion is never
        // null.
        val taxRegion = if (useAddressRegion) {
            addressPair?.addressFor(businessCountry)?.region ?: address.region
        } else {
            address.region
        }?.let {
            it.addCountryCodePrefix(businessCountry.name)
        } ?: ""


        // post-Brexit sales to a contact whose tax rules country differs from the business country
        if (isSales && contact != null) {
            val isPostBrexit = VatCountryRules.isAfterTransition(date)
            val businessCountryTaxRules = businessCountry.name

            // This branch only applies when the contact's tax-rules country, resolved against
            // businessCountry, differs from the business country name.
            if (isPostBrexit && businessCountryTaxRules != contact.countryForTaxRules(businessCountry)) {
                // && binds tighter than ||. The condition therefore reads: not exempt, and either
                // a GB business with an EU-rules contact, or a business in a VAT country (per
                // VatCountryRules on date) with a UK-rules contact.
                if (isExempt != true &&
                    (businessCountry == Country.Code.GB && contact.isEUTaxRules(business, date) ||
                        VatCountryRules.isVatCountry(businessCountryTaxRules, date) &&
                        contact.isUKTaxRules(business))
                ) {
                    val isNorthernIrelandContact =
                        contact.isNorthernIreland || business.isNorthernIreland()
                    // The first match wins. A DE business always gets getStandardTaxRates.
                    // Otherwise, a VAT-registered contact, or a goods sale where neither party is
                    // Northern Irish, gets the country's single zero-rate id. Only services or
                    // Northern Ireland sales to unregistered contacts fall through to the home
                    // rates.
                    val taxRates = when {
                        // Treat Germany comparisons like local transactions (Return regular Tax rates)
                        businessCountry == Country.Code.DE -> getStandardTaxRates()
                        contact.isVatRegistered -> getZeroRateTaxRates(businessCountry)
                        goodsServicesType != EuGoodsServicesTypeId.SERVICES &&
                            !isNorthernIrelandContact -> getZeroRateTaxRates(businessCountry)
                        else -> getTaxRatesByCountry(
                            businessCountry,
                            isRecargo == true,
                            isExempt == true,
                            taxRegion,
                            isSales,
                            date,
                        )
                    }
                    val contactCountry = contact.countryForTaxRules(addressCountry)
                    Log.w("TAXING POST BREXIT","businessCountry=${addressCountry} contactCountry=$contactCountry\n${taxRates.map { it.id }}")
                    // This returns early, so the reverse-charge and treatment logic below never
                    // runs for these cross-border sales.
                    return taxRates.sortBySortIndex().filterValidTaxes(DateFormatter.toDate(date))
                }
            }
        }

        // reverse charged, exempt or zero rated documents use the home tax rates
        val isZeroRated = if (isExempt == true) true else {
            val documentCountry = contact?.addressForTaxRules(business)?.country
            val documentCountryCode = documentCountry?.id
            val isNorthernIrelandContact = contact?.isNorthernIreland ?: false
            // The rules are consulted only when a document type is known and the contact's
            // tax-rules country is not DE. A null contact leaves documentCountryCode null, which
            // still passes this test.
            if (documentType != null && documentCountryCode != Country.Code.DE.name) {
                val reverseChargeDelegate = ReverseChargeDelegate(
                    documentType = documentType,
                    businessCountryId = businessCountry.name,
                    isBusinessNi = business.isNorthernIreland(),
                    contactCountryId = documentCountryCode,
                    isContactNi = isNorthernIrelandContact,
                    isBusinessVatReg = isBusinessVatReg,
                    isContactVatReg = contact?.isVatRegistered ?: false,
                    isImporter = contact?.importer ?: false,
                    date = date
                )
                // Reverse charge is decided from the goods/services type name alone, with no
                // ledger account.
                val isReverseCharged = reverseChargeDelegate.isReverseChargeRequired(
                    transactionType = goodsServicesType.name,
                    ledgerAccount = null,
                )
                val exemptionRules = ExemptionRules(
                    documentType = documentType,
                    businessCountry = businessCountry.name,
                    businessIsNorthernIreland = business.isNorthernIreland(),
                    documentCountry = documentCountryCode,
                    documentIsNorthernIreland = isNorthernIrelandContact,
                    businessIsVATRegistered = isBusinessVatReg,
                    exempted = isExempt ?: false,
                    postponedInvoices = postponedSettings.postponedInvoices,
                    postponedCreditNotes = postponedSettings.postponedCredits,
                    postponedPayments = postponedSettings.postponedPayments,
                    date = date,
                )
                // Any one of reverse charge, exemption or zero rating marks the document as zero
                // rated.
                isReverseCharged ||
                    exemptionRules.isExempt(goodsServicesType.name) ||
                    exemptionRules.isZeroRated(goodsServicesType.name)
            } else {
                false
            }
        }
        // Zero-rated documents and calls without a contact use HOME_TAX, whose rates come from
        // getTaxRatesByCountry with isRecargo and isExempt passed through.
        val treatment = if (isZeroRated || contact == null) {
            "HOME_TAX"
        } else {
            contact.taxTreatment
        }
        // taxTreatment strings are matched exactly. Any unlisted value gives an empty result,
        // which then triggers the fallback below.
        var taxRates = when (treatment) {
            "HOME_TAX", "EU_NOT_TAX_REGISTERED" -> getTaxRatesByCountry(
                businessCountry,
                isRecargo == true,
                isExempt == true,
                taxRegion,
                isSales,
                date,
            )
            "EU_TAX_REGISTERED" -> getZeroRateTaxRates(businessCountry)
            "REST_OF_WORLD_TAX" -> {
                // This when must list every Code constant, so a new country code needs a branch
                // here and in getTaxRatesByCountry. OTHER throws, and businessCountry can only be
                // OTHER when defaultCountryCode is OTHER.
                when (businessCountry) {
                    Country.Code.GB,
                    Country.Code.IE,
                    Country.Code.ES,
                    Country.Code.FR,
                    Country.Code.DE
                    -> getZeroRateTaxRates(businessCountry)

                    Country.Code.US -> getUsTaxRates()
                    Country.Code.CA -> getCanadaTaxRates()
                    Country.Code.OTHER -> throw IllegalArgumentException("Can not calculate taxes for country code OTHER!")
                }
            }
            else -> {
                // alwaysFalse builds a query that matches nothing, giving an empty managed result
                // rather than null.
                realm.where(RealmTaxRate::class.java).alwaysFalse().findAll()
            }
        }
        // An empty set, whether from an unknown treatment or from a zero-rate id with no row,
        // switches to the legacy per-country rules.
        if (taxRates.isEmpty()) {
            val contactIsEU = addressPair?.countryId(businessCountry)
                ?.let { VatCountryRules.isVatCountry(it, date) }
            // This is true when addressPair's country for addressCountry differs from
            // addressCountry's own name. It stays null when addressPair is null.
            val isOverseasCountry = addressPair?.let {
                it.countryId(addressCountry) != addressCountry.name
            }
            // The null is kept, so an unknown EU status stays unknown instead of turning into a
            // non-EU contact.
            val isContactNonEU = contactIsEU?.not()
            val isContactVatReg = contact?.isVatRegistered
            // Example: a GB business whose contact country is not a VAT country gives
            // isContactNonEU=true. Unless the call is exempt, getCountryTaxRates then returns the
            // GB zero-rate id.
            val fallbackTaxRates = when (businessCountry) {
                Country.Code.ES -> getSpanishTaxRates(
                    isRecargo = isRecargo,
                    isOverseasCountry = isOverseasCountry,
                    isContactNonEU = isContactNonEU,
                    isContactVatReg = isContactVatReg,
                )
                Country.Code.US -> getUsTaxRates()
                // isOverseasCountry == true maps null to false, so a missing addressPair queries
                // the region's own Canadian rates.
                Country.Code.CA -> queryTaxRatesByCode(
                    taxRegionId = taxRegion,
                    date = date,
                    isOverSeas = isOverseasCountry == true,
                    isSales = isSales
                )
                else -> getCountryTaxRates(
                    businessCountry = businessCountry,
                    isOverseasCountry = isOverseasCountry,
                    isContactNonEU = isContactNonEU,
                    isContactVatReg = isContactVatReg,
                    isExempt = isExempt == true
                )
            }
            Log.w("TAXING (legacy)", "taxRegion=$taxRegion businessCountry=${businessCountry} outsiseBusinessCountry=$isOverseasCountry contactCountryNonEU=$isContactNonEU isRecargo=$isRecargo vatReg=$isContactVatReg date=$date\n${fallbackTaxRates.map { it.id }}")
            taxRates = fallbackTaxRates
        }

        Log.w("TAXING", "taxRegion=$taxRegion businessCountry=${addressCountry} taxTreatment=${contact?.taxTreatment}\n${taxRates.map { it.id }}")

        // Sorting happens before filterValidTaxes, which receives the date converted by
        // DateFormatter.toDate; its result is the RealmList returned.
        return taxRates.sortBySortIndex().filterValidTaxes(DateFormatter.toDate(date))
    }

    /** list the CIS tax rates. The date is not used.
     */
    override fun listTaxRates(date: LocalDate): List<RealmTaxRate> {
        // Only CIS rates are returned, unsorted, with destination VAT rows excluded.
        return realm.where(RealmTaxRate::class.java)
            .equalTo(RealmTaxRate::isCisTaxRate.name, true)
            .filterDestinationVat()
            .findAll()
    }

    override fun getAll(): RealmResults<RealmTaxRate> {
        // Unlike getStandardTaxRates, this keeps CIS rates; only destination VAT rows are dropped.
        return realm.where(RealmTaxRate::class.java).filterDestinationVat().sort(
            RealmTaxRate::sortIndex.name,
            Sort.ASCENDING
        ).findAll()
    }

    override fun deleteTaxRate(theTaxRate: RealmTaxRate) {
        // deleteFromRealm must run inside a write transaction. executeTransaction opens one
        // synchronously and cancels it if the block throws, so theTaxRate must be managed by this
        // same realm.
        realm.executeTransaction {
            theTaxRate.deleteFromRealm()
        }
    }

    /** excludes the destination VAT rates */
    fun RealmQuery<RealmTaxRate>.filterDestinationVat(
        isDestinationVat: Boolean? = true,
    ): RealmQuery<RealmTaxRate> {
        // The default excludes rows whose isDestinationVat is true. Passing false would instead
        // drop the non-destination rows.
        return notEqualTo(RealmTaxRate::isDestinationVat.name, isDestinationVat)
    }

    fun RealmQuery<RealmTaxRate>.excludeCisRates(): RealmQuery<RealmTaxRate> {
        return equalTo(RealmTaxRate::isCisTaxRate.name, false)
    }

    fun RealmResults<RealmTaxRate>.sortBySortIndex(): RealmResults<RealmTaxRate> {
        // Returns a new ascending view; the receiver itself is left unsorted.
        return sort(RealmTaxRate::sortIndex.name)
    }

    fun getStandardTaxRates(): RealmResults<RealmTaxRate> {
        // No country or id condition is applied, so every non-CIS, non-destination-VAT rate in the
        // realm is returned. getUsTaxRates and non-ES, non-exempt getTaxRatesFor return this same
        // list.
        return realm.where(RealmTaxRate::class.java)
            .excludeCisRates()
            .filterDestinationVat()
            .findAll()
            .sortBySortIndex()
    }

    fun getTaxRatesFor(
        countryCode: Code,
        isExempt: Boolean,
    ): RealmResults<RealmTaxRate> {
        // The exempt flag wins over the country. Spain's non-exempt list leaves out combined and
        // retailer rates, which getExemptOrNoTaxRates includes.
        return if (isExempt) {
            getExemptOrNoTaxRates(countryCode)
        } else if (countryCode == Code.ES) {
            realm.where(RealmTaxRate::class.java)
                .equalTo(RealmTaxRate::isCombinedRate.name, false)
                .equalTo(RealmTaxRate::retailer.name, false)
                .filterDestinationVat()
                .excludeCisRates()
                .findAll()
                .sortBySortIndex()
        } else {
            getStandardTaxRates()
        }
    }

    fun getZeroRateTaxRates(countryCode: Code): RealmResults<RealmTaxRate> {
        // Each country maps to one fixed id, compared case-sensitively. Any other country compares
        // the id against null.
        val name = when (countryCode) {
            Code.GB -> "GB_ZERO"
            Code.IE -> "IE_ZERO"
            Code.FR -> "FR_LOWER_5"
            Code.ES -> "ES_EXEMPT"
            Code.DE -> "DE_ZERO"
            else -> null
        }
        return realm.where(RealmTaxRate::class.java)
            .equalTo(RealmTaxRate::id.name, name, Case.SENSITIVE)
            .excludeCisRates()
            .filterDestinationVat()
            .findAll()
    }

    /**
     * combined retailer rates or the country's exempt and no-tax rates
     */
    fun getExemptOrNoTaxRates(countryCode: Code): RealmResults<RealmTaxRate> {
        val toInclude = arrayOf("${countryCode.name}_EXEMPT", "${countryCode.name}_NO_TAX")
        // The combined-retailer group has no country condition. Only the EXEMPT and NO_TAX ids
        // carry the country prefix; ES, for example, gives ES_EXEMPT and ES_NO_TAX.
        return realm.where(RealmTaxRate::class.java)
            .beginGroup()
            .equalTo(RealmTaxRate::isCombinedRate.name, true)
            .equalTo("subTaxRates.retailer", true)
            .excludeCisRates()
            .endGroup()
            .or()
            .`in`(RealmTaxRate::id.name, toInclude)
            .filterDestinationVat()
            .findAll()
            .sortBySortIndex()
    }

    fun getSpanishTaxRates(
        isRecargo: Boolean?,
        isOverseasCountry: Boolean?,
        isContactNonEU: Boolean? = false,
        isContactVatReg: Boolean? = false,
        businessCountryRules: Boolean? = false,
    ): RealmResults<RealmTaxRate> {
        // Zero rates need a contact not outside the business country, where null counts as not
        // outside. They also need either VAT registration, or businessCountryRules with a non-EU
        // contact explicitly not registered. Example: isOverseasCountry=null with
        // isContactVatReg=true gives the ES_EXEMPT id, while isOverseasCountry=true always takes
        // the else branch.
        return if (isOverseasCountry != true &&
            (isContactVatReg == true ||
                isContactVatReg == false && isContactNonEU == true && businessCountryRules == true)
        ) {
            getZeroRateTaxRates(Code.ES)
        } else {
            // isRecargo becomes getTaxRatesFor's exempt flag. A recargo contact therefore gets the
            // combined retailer rates plus ES_EXEMPT and ES_NO_TAX instead of the plain Spanish
            // list.
            getTaxRatesFor(Code.ES, isRecargo ?: false)
        }
    }

    fun getCountryTaxRates(
        businessCountry: Code,
        isOverseasCountry: Boolean? = false,
        isContactNonEU: Boolean? = false,
        isContactVatReg: Boolean? = false,
        isExempt: Boolean = false
    ): RealmResults<RealmTaxRate> {
        // Exempt callers skip zero rating entirely. A null flag matches neither == true nor ==
        // false, so an unknown EU status leads to the non-zero list.
        if (!isExempt) {
            if (isContactNonEU == true ||
                isContactNonEU == false && isOverseasCountry == true && isContactVatReg == true
            ) {
                return getZeroRateTaxRates(businessCountry)
            }
        }
        // getTaxRatesFor always gets false here, so for any country other than ES this resolves to
        // getStandardTaxRates.
        return getTaxRatesFor(businessCountry, false)
    }

    /** zero, exempt and no-tax rates for Canada
     */
    fun getCanadaTaxRates(): RealmResults<RealmTaxRate> {
        // Unlike the other lookups, this one applies neither the CIS filter nor the destination
        // VAT filter, and it is not sorted.
        val countryCode = Code.CA
        val noTax = "${countryCode.name}_NO_TAX"
        val toInclude = arrayOf("${countryCode.name}_ZERO", "${countryCode.name}_EXEMPT", noTax)
        return realm.where(RealmTaxRate::class.java)
            .`in`(RealmTaxRate::id.name, toInclude)
            .findAll()
    }

    fun getUsTaxRates(): RealmResults<RealmTaxRate> {
        return getTaxRatesFor(Code.US, false)
    }

    /**
     * Default tax rates for countries that don't use an address region to compute
     * taxes.
     */
    private fun getDefaultCountryTaxRates(
        countryCode: Code,
        isExempt: Boolean = false
    ): RealmResults<RealmTaxRate> {
        // With these fixed arguments, getCountryTaxRates never reaches its zero-rate branch. For
        // FR, IE, GB and DE the result is therefore getTaxRatesFor(country, false), which is
        // getStandardTaxRates().
        return getCountryTaxRates(
            businessCountry = countryCode,
            isOverseasCountry = false,
            isContactNonEU = false,
            isContactVatReg = false,
            isExempt = isExempt
        )
    }

    /**
     * get the taxrates for a country
     */
    fun getTaxRatesByCountry(
        countryCode: Code,
        isRecargo: Boolean? = false,
        isExempt: Boolean? = false,
        taxRegionId: String? = null,
        isSales: Boolean,
        overrideDate: LocalDate? = LocalDate.now(),
    ): RealmResults<RealmTaxRate> {
        // CA needs a non-null taxRegionId: with the null default, the !! throws a
        // NullPointerException. queryTaxRates always passes a non-null string.
        return when (countryCode) {
            Code.CA -> queryTaxRatesByCode(
                taxRegionId = taxRegionId!!,
                date = overrideDate,
                isOverSeas = false,
                isSales = isSales
            )
            // isExempt is handed in as isOverseasCountry. With the default false VAT and rules
            // flags, the zero-rate branch cannot be reached from here, so the result is
            // getTaxRatesFor(ES, isRecargo ?: false).
            Code.ES -> getSpanishTaxRates(
                isRecargo = isRecargo,
                isOverseasCountry = isExempt,
            )
            Code.FR -> getDefaultCountryTaxRates(countryCode, isExempt == true)
            Code.IE -> getDefaultCountryTaxRates(countryCode, isExempt == true)
            Code.GB -> getDefaultCountryTaxRates(countryCode, isExempt == true)
            Code.DE -> getDefaultCountryTaxRates(countryCode)
            Code.US -> getUsTaxRates()
            // OTHER gets an empty result here, rather than the exception thrown in queryTaxRates.
            Code.OTHER -> realm.where(RealmTaxRate::class.java).alwaysFalse().findAll()
        }
    }

    override fun queryTaxRatesByCode(
        taxRegionId: String,
        date: LocalDate?,
        isOverSeas: Boolean,
        isSales: Boolean,
    ): RealmResults<RealmTaxRate> {
        // Overseas lookups skip the region and keep the Canada zero, exempt and no-tax rates
        // unsorted. Otherwise a leading "CA-" is removed, so "CA-X" becomes "X", before
        // addCountryCodePrefix rebuilds the id used for the lookup.
        val taxCountry = if (isOverSeas) null else taxRegionId.removePrefix("CA-")
        val noDate = date ?: LocalDate.now()
        // This starting value is kept when the region row, its sales or purchase list, or the
        // date-mapped rates are missing.
        var taxRates = getCanadaTaxRates()

        if (taxCountry != null) {
            val region = taxCountry.addCountryCodePrefix(Code.CA.name)
            val regionTaxes = realm.where(RealmAddressRegionTaxes::class.java)
                .equalTo(RealmAddressRegionTaxes::id.name, region, Case.SENSITIVE)
                .findFirst()
            val taxes = if (isSales) regionTaxes?.salesTaxes else regionTaxes?.purchaseTaxes
            if (taxes != null) {
                // mapPercentageByDate gets the resolved date, which is today when date is null. A
                // null result keeps the Canada defaults.
                val validRates = taxes.where().findAll().mapPercentageByDate(DateFormatter.toDate(noDate))
                if (validRates != null) {
                    taxRates = validRates
                }
            }
            // Sorting only happens on the non-overseas branch.
            taxRates = taxRates.sortBySortIndex()
        }
        return taxRates
    }

    override fun queryMatchingTaxRates(rate: RealmTaxRate): RealmResults<RealmTaxRate> {
        val taxRateID = rate.id
        // Finds a combined retailer rate that lists this rate's id among its sub-rates. limit(1)
        // caps the result at one row, and destination VAT rows are excluded.
        return realm.where(RealmTaxRate::class.java)
            .equalTo(RealmTaxRate::isCombinedRate.name, true)
            .equalTo("subTaxRates.id", taxRateID, Case.SENSITIVE)
            .equalTo("subTaxRates.retailer", true)
            .filterDestinationVat()
            .limit(1)
            .findAll()
    }
}
