/*
 * Converts each domain Dto to the Realm model that stores it and back, with one internal pair of
 * functions per type. Nested objects such as contacts, addresses, tax rates and ledger accounts
 * are converted by calling the pair for that type, so converting one document builds its whole
 * object graph in one pass. Reading a sync value indexes SyncStatus.values(), and reading an enum
 * name goes through valueOf, so a stored value with no matching constant throws during conversion.
 * Document totals are kept as TaxNetTotal objects on the DTO side and as flat numeric columns on
 * the Realm side; each pair splits and rebuilds them. Some nullable strings are defaulted to "" on
 * one side, so null and empty are not always told apart after a round trip.
 */
package app.format

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.account.entities.JournalCode
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.account.entities.RealmAccountType
import com.zenvonor.accounting.account.entities.RealmJournalCode
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.contacts.entities.AddressRegionTaxes
import com.zenvonor.accounting.contacts.entities.AddressType
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import app.vat.TaxRegistrationType
import com.zenvonor.accounting.contacts.entities.RealmAddress
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.RealmAddressType
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.RealmContactType
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.CountryGroup
import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.country.entities.RealmCountryGroup
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.entities.EmailSettings
import com.zenvonor.accounting.documents.email.entities.RealmEmailSettings
import com.zenvonor.accounting.documents.entities.EuGoodsServicesType
import com.zenvonor.accounting.documents.entities.EuSalesDescription
import com.zenvonor.accounting.documents.entities.FullLineItem
import com.zenvonor.accounting.documents.entities.TaxNetTotal
import com.zenvonor.accounting.documents.entities.RealmTaxAnalysis
import com.zenvonor.accounting.documents.entities.SubTaxRate
import com.zenvonor.accounting.documents.entities.TaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveReason
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType
import com.zenvonor.accounting.documents.invoices.entities.RealmEuSalesDescription
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.PurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.SalesQuickEntry
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.preferences.entities.BooleanPreference
import com.zenvonor.accounting.preferences.entities.Preferences
import com.zenvonor.accounting.preferences.entities.RealmBooleanPreference
import com.zenvonor.accounting.preferences.entities.RealmPreferences
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmSalesPrice
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.entities.RealmServiceRate
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType
import com.zenvonor.accounting.productservice.entities.SalesPrice
import com.zenvonor.accounting.productservice.entities.SalesPriceType
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.ServiceRate
import com.zenvonor.accounting.productservice.entities.ServiceRateType
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmSubscription
import com.zenvonor.accounting.settings.entities.Subscription
import com.zenvonor.accounting.settings.entities.TaxReturnFrequency
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.RealmCacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmAddressRegionTaxes
import com.zenvonor.accounting.taxes.entities.RealmSubTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.taxes.entities.RealmTaxReturnFrequency
import com.zenvonor.accounting.taxes.entities.RealmTaxScheme
import com.zenvonor.accounting.taxes.entities.TaxProfileCA
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.taxes.entities.TaxScheme
import com.zenvonor.accounting.transactions.entities.AllocatedArtefact
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.LedgerAccountType
import com.zenvonor.accounting.transactions.entities.PaymentMethod
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccountType
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.RealmTransactionType
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionType
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.PaymentLine
import com.zenvonor.accounting.transactions.payment.entities.PaymentOnAccount
import com.zenvonor.accounting.transactions.payment.entities.RealmContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentOnAccount
import com.zenvonor.accounting.user.entities.RealmUser
import com.zenvonor.accounting.user.entities.User
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntryType
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.entities.AllocatedArtifactTypeId
import com.zenvonor.accounting.entities.Amount
import com.zenvonor.accounting.profile.entities.CisTaxRate
import com.zenvonor.accounting.profile.entities.RealmCisTaxRate
import com.zenvonor.accounting.settings.entities.InvoicingStatus
import com.zenvonor.accounting.settings.entities.TrialStatus
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocationTypeId
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.contacts.entities.CisSettings
import com.zenvonor.accounting.contacts.entities.DeductionRate
import com.zenvonor.accounting.contacts.entities.RealmCisSettings
import com.zenvonor.accounting.contacts.entities.RealmDeductionRate
import com.zenvonor.accounting.documents.email.entities.EmailDefaultMessage
import com.zenvonor.accounting.documents.email.entities.RealmEmailDefaultMessage
import com.zenvonor.accounting.taxes.entities.RealmTaxRatePercentage
import com.zenvonor.accounting.taxes.entities.TaxRatePercentage
import io.realm.RealmList
import io.realm.RealmModel

/*
 * Field-by-field copies between each Dto and the Realm model that stores it, used by
 * RealmDtoMapper. Sync statuses are stored as their ordinal and enums by name.
 */

/** The DTO of this Realm model, or null when it cannot be converted (see RealmDtoMapper.realmToDto). */
fun RealmModel.asDto(): Dto? = RealmDtoMapper.realmToDto(this)

/** The Realm model class that stores this DTO class (see RealmDtoMapper.realmClassOf). */
fun Class<out Dto>.toRealmClass(): Class<out RealmModel> = RealmDtoMapper.realmClassOf(this)

/** Copies the items into a new RealmList, keeping their order. */
fun <T> Collection<T>.toRealmList(): RealmList<T> = RealmList<T>().also { it.addAll(this) }

/**
 * Builds an Account from a stored row. The sync int indexes SyncStatus.values(), so a value
 * outside the range of constants throws ArrayIndexOutOfBoundsException; every realm-to-DTO
 * function here reads sync this way. Null displayName, number, iban and bic are turned into "", so
 * callers never see null for those four fields, while nominalCode is copied as is.
 */
internal fun realmAccountToDto(realm: RealmAccount): Account {
    // The balance is rebuilt only from balanceValue and currency; the text balance column that
    // accountToRealm also writes is never read back. For example, balanceValue 12.5 with currency
    // "GBP" gives Amount(12.5, "GBP"). The nested accountType and paymentMethod are converted only
    // when present, so a missing one stays null on the DTO.
    return Account(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayName = realm.displayName.orEmpty(),
        number = realm.number.orEmpty(),
        accountType = realm.accountType?.let { realmAccountTypeToDto(it) },
        nominalCode = realm.nominalCode,
        balance = Amount(realm.balanceValue, realm.currency),
        iban = realm.iban.orEmpty(),
        bic = realm.bic.orEmpty(),
        paymentMethod = realm.paymentMethod?.let { realmPaymentMethodToDto(it) },
        active = realm.active
    )
}

/**
 * Flattens an Account for storage and writes sync as its ordinal. The one Amount is split across
 * three columns: balanceValue gets the value, currency gets its currency code, and balance gets
 * the toString() text of the same value. Because all three are taken from the same Amount in one
 * call, they agree when written.
 */
internal fun accountToRealm(dto: Account): RealmAccount {
    // The nested accountType and paymentMethod are converted by building new Realm objects from
    // their DTOs; a null on the DTO side is stored as a null link. Only balanceValue and currency
    // are used when the row is read back, so changing the format of the balance text does not
    // affect realmAccountToDto.
    return RealmAccount(
        id = dto.id,
        sync = dto.sync.ordinal,
        nominalCode = dto.nominalCode,
        displayName = dto.displayName,
        number = dto.number,
        accountType = dto.accountType?.let { accountTypeToRealm(it) },
        balance = dto.balance.value.toString(),
        currency = dto.balance.currencyCode,
        iban = dto.iban,
        bic = dto.bic,
        balanceValue = dto.balance.value,
        paymentMethod = dto.paymentMethod?.let { paymentMethodToRealm(it) },
        active = dto.active
    )
}

/**
 * Copies id, sync and displayAs one to one with no defaulting. The same three-field shape is used
 * by the contact type, corrective reason, country group, EU description, EU goods type and payment
 * method pairs further down.
 */
internal fun realmAccountTypeToDto(realm: RealmAccountType): AccountType {
    return AccountType(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs
    )
}

/**
 * Writes sync as its ordinal. Adding a SyncStatus constant before an existing one would shift the
 * ordinals and change what rows that are already stored mean when they are read back.
 */
internal fun accountTypeToRealm(dto: AccountType): RealmAccountType {
    return RealmAccountType(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Builds an Address. The type, country and countryGroup links are each converted only when
 * present, so a missing link stays null. The street, city, region and postCode fields are copied
 * without any "" defaulting, unlike the flat address columns that realmBusinessToDto reads.
 */
internal fun realmAddressToDto(realm: RealmAddress): Address {
    return Address(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        type = realm.type?.let { realmAddressTypeToDto(it) },
        streetOne = realm.streetOne,
        streetTwo = realm.streetTwo,
        city = realm.city,
        region = realm.region,
        postCode = realm.postCode,
        country = realm.country?.let { realmCountryToDto(it) },
        countryGroup = realm.countryGroup?.let { realmCountryGroupToDto(it) }
    )
}

/**
 * Mirrors realmAddressToDto. Each call builds fresh Realm objects for the nested type, country and
 * country group from their DTOs. Both contactToRealm and every document writer call this for the
 * main and delivery addresses, so one address shape is shared by all of them.
 */
internal fun addressToRealm(dto: Address): RealmAddress {
    return RealmAddress(
        id = dto.id,
        sync = dto.sync.ordinal,
        type = dto.type?.let { addressTypeToRealm(it) },
        streetOne = dto.streetOne,
        streetTwo = dto.streetTwo,
        city = dto.city,
        region = dto.region,
        postCode = dto.postCode,
        country = dto.country?.let { countryToRealm(it) },
        countryGroup = dto.countryGroup?.let { countryGroupToRealm(it) }
    )
}

/**
 * displayAs is read with orEmpty, so a region stored with a null name reaches the DTO as "".
 */
internal fun realmAddressRegionToDto(realm: RealmAddressRegion): AddressRegion {
    return AddressRegion(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs.orEmpty()
    )
}

/**
 * displayAs is written as is. A region whose name was null in storage therefore comes back and is
 * stored again as "", not null.
 */
internal fun addressRegionToRealm(dto: AddressRegion): RealmAddressRegion {
    return RealmAddressRegion(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Converts both stored tax-rate lists element by element through realmTaxRateToDto, keeping their
 * order. The Realm lists are used directly with map and not through orEmpty, so this code expects
 * salesTaxes and purchaseTaxes to be non-null. A null displayAs becomes "".
 */
internal fun realmAddressRegionTaxesToDto(realm: RealmAddressRegionTaxes): AddressRegionTaxes {
    return AddressRegionTaxes(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs.orEmpty(),
        salesTaxRates = realm.salesTaxes.map { realmTaxRateToDto(it) },
        purchaseTaxRates = realm.purchaseTaxes.map { realmTaxRateToDto(it) }
    )
}

/**
 * Only id, sync and displayAs are passed to the Realm constructor; neither sales nor purchase tax
 * list is given here.
 */
internal fun addressRegionTaxesToRealm(dto: AddressRegionTaxes): RealmAddressRegionTaxes {
    return RealmAddressRegionTaxes(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * An AddressType carries only id and sync, so the conversion copies those two and nothing else.
 */
internal fun realmAddressTypeToDto(realm: RealmAddressType): AddressType {
    return AddressType(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync]
    )
}

/**
 * Writes the id and the sync ordinal; the ledger account type and transaction type pairs have the
 * same two-field shape.
 */
internal fun addressTypeToRealm(dto: AddressType): RealmAddressType {
    return RealmAddressType(
        id = dto.id,
        sync = dto.sync.ordinal
    )
}

/**
 * Copies every attachment field as is, including a transactionId that may be empty. contextId and
 * contextTypeId together with transactionId are the fields that link the attachment to other
 * records.
 */
internal fun realmAttachmentToDto(realm: RealmAttachment): Attachment {
    return Attachment(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        contextId = realm.contextId,
        description = realm.description,
        mimeType = realm.mimeType,
        fileSize = realm.fileSize,
        fileExtension = realm.fileExtension,
        uri = realm.uri,
        url = realm.url,
        tmpFile = realm.tmpFile,
        transactionId = realm.transactionId,
        contextTypeId = realm.contextTypeId,
        isPublic = realm.isPublic
    )
}

/**
 * A null transactionId is stored as "". After a round trip, an attachment that had no transaction
 * comes back with "" rather than null, so code that checks for a missing transaction should handle
 * both.
 */
internal fun attachmentToRealm(dto: Attachment): RealmAttachment {
    return RealmAttachment(
        id = dto.id,
        sync = dto.sync.ordinal,
        contextId = dto.contextId,
        description = dto.description,
        mimeType = dto.mimeType,
        fileSize = dto.fileSize,
        fileExtension = dto.fileExtension,
        uri = dto.uri,
        url = dto.url,
        tmpFile = dto.tmpFile,
        transactionId = dto.transactionId ?: "",
        contextTypeId = dto.contextTypeId,
        isPublic = dto.isPublic
    )
}

/**
 * Copies the id, the sync status and the one boolean value.
 */
internal fun realmBooleanPreferenceToDto(realm: RealmBooleanPreference): BooleanPreference {
    return BooleanPreference(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        value = realm.value
    )
}

/**
 * Writes the id, the sync ordinal and the boolean value; nothing is defaulted.
 */
internal fun booleanPreferenceToRealm(dto: BooleanPreference): RealmBooleanPreference {
    return RealmBooleanPreference(
        id = dto.id,
        sync = dto.sync.ordinal,
        value = dto.value
    )
}

/**
 * A Business keeps its address in flat columns, so a new Address is put together from street1,
 * street2, city, region and postcode. That Address is given no id or sync of its own. A Country is
 * made only when countryCode is non-null, taking its name from countryName; with a null code the
 * address has no country, even if a countryName is stored.
 */
internal fun realmBusinessToDto(realm: RealmBusiness): Business {
    return Business(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name,
        website = realm.website,
        telephone = realm.telephone,
        mobile = realm.mobile,
        address = Address(
            streetOne = realm.street1,
            streetTwo = realm.street2,
            city = realm.city,
            region = realm.region,
            postCode = realm.postcode,
            country = realm.countryCode?.let { Country(id = it, name = realm.countryName) }
        ),
        current = realm.current,
        userRoles = realm.userRoles.split(", ").filter { it.isNotEmpty() },
        niBased = realm.niBased,
        backOfficeRef = realm.backOfficeRef
    )
}

/**
 * Flattens the business address into columns. Each null part becomes "", so an address read back
 * through realmBusinessToDto has "" where the DTO had null. countryName also becomes "" when there
 * is no country, while countryCode stays null.
 */
internal fun businessToRealm(dto: Business): RealmBusiness {
    return RealmBusiness(
        id = dto.id,
        sync = dto.sync.ordinal,
        name = dto.name,
        website = dto.website,
        telephone = dto.telephone,
        mobile = dto.mobile,
        street1 = dto.address.streetOne.orEmpty(),
        street2 = dto.address.streetTwo.orEmpty(),
        city = dto.address.city.orEmpty(),
        region = dto.address.region.orEmpty(),
        postcode = dto.address.postCode.orEmpty(),
        countryName = dto.address.country?.name.orEmpty(),
        countryCode = dto.address.country?.id,
        current = dto.current,
        userRoles = dto.userRoles.joinToString(),
        niBased = dto.niBased,
        backOfficeRef = dto.backOfficeRef
    )
}

/**
 * The DTO is made with no arguments, so nothing is read from the stored row and every field takes
 * the constructor defaults of BusinessSettings.
 */
internal fun realmBusinessSettingsToDto(realm: RealmBusinessSettings): BusinessSettings {
    return BusinessSettings(

    )
}

/**
 * The Realm object is also made with no arguments, so no value from the DTO is stored; the result
 * depends only on the defaults of RealmBusinessSettings.
 */
internal fun businessSettingsToRealm(dto: BusinessSettings): RealmBusinessSettings {
    return RealmBusinessSettings(

    )
}

/**
 * Builds a Contact with its nested addresses, tax rate, ledger accounts, price type and CIS
 * settings; each link is converted only when present. contactType is required: requireNotNull
 * throws IllegalArgumentException when the row has none, which stops the whole conversion,
 * including any document that holds this contact.
 */
internal fun realmContactToDto(realm: RealmContact): Contact {
    return Contact(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name,
        reference = realm.reference,
        emailAddress = realm.emailAddress,
        phoneNumber = realm.phoneNumber,
        phoneNumber2 = realm.phoneNumber2,
        photoUri = realm.photoUri,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        sourceId = realm.sourceId,
        company = realm.company,
        taxNumber = realm.taxNumber,
        currencyCode = realm.currencyCode,
        contactType = realmContactTypeToDto(requireNotNull(realm.contactType)),
        defaultSalesTaxRate = realm.defaultSalesTaxRate?.let { realmTaxRateToDto(it) },
        deletable = realm.deletable,
        defaultSalesLedgerAccount = realm.defaultSalesLedgerAccount?.let { realmLedgerAccountToDto(it) },
        defaultSalesPriceType = realm.defaultSalesPriceType?.let { realmSalesPriceTypeToDto(it) },
        taxCalculation = realm.taxCalculation,
        creditLimit = realm.creditLimit,
        creditTermsAndConditions = realm.creditTermsAndConditions,
        notes = realm.notes,
        creditDaysOverridden = realm.creditDaysOverridden,
        creditDays = realm.creditDays,
        system = realm.system,
        balance = realm.balance,
        taxTreatment = realm.taxTreatment.takeIf { it.isNotEmpty() }?.let { TaxRegistrationType.valueOf(it) },
        defaultPurchaseLedgerAccount = realm.defaultPurchaseLedgerAccount?.let { realmLedgerAccountToDto(it) },
        hasUnfinishedRecurringInvoices = realm.hasUnfinishedRecurringInvoices,
        importer = realm.importer,
        cisRegistered = realm.cisRegistered,
        cisSettings = realm.cisSettings?.let { realmCisSettingsToDto(it) },
        niBased = realm.niBased,
        isActive = realm.isActive
    )
}

/**
 * Writes a Contact. name, reference, emailAddress, photoUri, sourceId and company are stored as ""
 * when they are null, so they read back as "" rather than null. phoneNumber, phoneNumber2,
 * taxNumber, notes and the credit fields are copied without defaulting. contactType has no null
 * handling here, unlike on the read side.
 */
internal fun contactToRealm(dto: Contact): RealmContact {
    return RealmContact(
        id = dto.id,
        sync = dto.sync.ordinal,
        name = dto.name ?: "",
        reference = dto.reference ?: "",
        emailAddress = dto.emailAddress ?: "",
        phoneNumber = dto.phoneNumber,
        phoneNumber2 = dto.phoneNumber2,
        photoUri = dto.photoUri ?: "",
        sourceId = dto.sourceId ?: "",
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        company = dto.company ?: "",
        taxNumber = dto.taxNumber,
        currencyCode = dto.currencyCode,
        contactType = contactTypeToRealm(dto.contactType),
        defaultSalesTaxRate = dto.defaultSalesTaxRate?.let { taxRateToRealm(it) },
        deletable = dto.deletable,
        defaultSalesLedgerAccount = dto.defaultSalesLedgerAccount?.let { ledgerAccountToRealm(it) },
        defaultSalesPriceType = dto.defaultSalesPriceType?.let { salesPriceTypeToRealm(it) },
        taxCalculation = dto.taxCalculation,
        creditLimit = dto.creditLimit,
        creditTermsAndConditions = dto.creditTermsAndConditions,
        notes = dto.notes,
        creditDaysOverridden = dto.creditDaysOverridden,
        creditDays = dto.creditDays,
        system = dto.system,
        balance = dto.balance,
        taxTreatment = dto.taxTreatment?.name ?: "",
        defaultPurchaseLedgerAccount = dto.defaultPurchaseLedgerAccount?.let { ledgerAccountToRealm(it) },
        hasUnfinishedRecurringInvoices = dto.hasUnfinishedRecurringInvoices,
        importer = dto.importer,
        cisRegistered = dto.cisRegistered,
        cisSettings = dto.cisSettings?.let { cisSettingsToRealm(it) },
        niBased = dto.niBased,
        isActive = dto.isActive
    )
}

/**
 * Copies id, sync and displayAs. It is called with the non-null contactType that realmContactToDto
 * has already checked.
 */
internal fun realmContactTypeToDto(realm: RealmContactType): ContactType {
    return ContactType(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs
    )
}

/**
 * Writes id, sync ordinal and displayAs. contactToRealm calls it every time, because a Contact
 * always carries a type.
 */
internal fun contactTypeToRealm(dto: ContactType): RealmContactType {
    return RealmContactType(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Copies id, sync and displayAs for the reason linked from corrective invoices.
 */
internal fun realmCorrectiveReasonToDto(realm: RealmCorrectiveReason): CorrectiveReason {
    return CorrectiveReason(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs
    )
}

/**
 * Writes the reason for both corrective sales and corrective purchase invoices.
 */
internal fun correctiveReasonToRealm(dto: CorrectiveReason): RealmCorrectiveReason {
    return RealmCorrectiveReason(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Builds a corrective sales invoice. status is read by name through PayableDocumentStatus.valueOf,
 * so a stored name with no matching constant throws. Each TaxNetTotal is built from three flat
 * columns given in the order tax, net, total: taxAmount 20.0, netAmount 100.0 and totalAmount
 * 120.0 in "GBP" give TaxNetTotal(20.0, 100.0, 120.0, "GBP"). Both base-currency totals and both
 * shipping totals are also tagged with the document's currencyCode.
 */
internal fun realmCorrectiveSalesInvoiceToDto(realm: RealmCorrectiveSalesInvoice): CorrectiveSalesInvoice {
    return CorrectiveSalesInvoice(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = PayableDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        amountOutstanding = realm.amountOutstanding,
        baseCurrencyAmountOutstanding = realm.baseCurrencyAmountOutstanding,
        currencyCharge = realm.currencyCharge ?: 0.0,
        exchangeRate = realm.exchangeRate,
        documentNumber = realm.invoiceNumber,
        reference = realm.reference,
        date = realm.date,
        // The document's end date is kept in dueDate; the Realm endDate field is not used.
        endDate = realm.dueDate,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        taxCalculationMethod = realm.taxCalculationMethod,
        deliveryPerformanceDate = realm.deliveryPerformanceDate,
        reason = realm.reason?.let { realmCorrectiveReasonToDto(it) },
        originalInvoice = realm.originalInvoice?.let { realmSalesInvoiceToDto(it) },
        originalInvoiceNumber = realm.originalInvoiceNumber,
        originalInvoiceDate = realm.originalInvoiceDate,
        details = realm.details,
        voidReason = realm.voidReason,
        shippingTaxRate = realm.shippingTaxRate?.let { realmTaxRateToDto(it) },
        tntShipping = TaxNetTotal(realm.shippingTaxAmount, realm.shippingNetAmount, realm.shippingTotalAmount, realm.currencyCode),
        baseCurrencyTntShipping = TaxNetTotal(realm.baseCurrencyShippingTaxAmount, realm.baseCurrencyShippingNetAmount, realm.baseCurrencyShippingTotalAmount, realm.currencyCode),
        destinationVatRateInUse = realm.destinationVatRateInUse,
        documentLines = realm.invoiceLines?.map { realmInvoiceLineToDto(it) }
    )
}

/**
 * Writes a corrective sales invoice. Each TaxNetTotal is split back into its total, net and tax
 * columns, and the same is done for the base-currency and shipping totals. status is stored by its
 * constant name, so renaming a PayableDocumentStatus constant makes rows already stored unreadable
 * by realmCorrectiveSalesInvoiceToDto.
 */
internal fun correctiveSalesInvoiceToRealm(dto: CorrectiveSalesInvoice): RealmCorrectiveSalesInvoice {
    return RealmCorrectiveSalesInvoice(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        editable = dto.editable,
        status = dto.status.name,
        amountOutstanding = dto.amountOutstanding,
        currencyCode = dto.currencyCode,
        totalAmount = dto.tnt.totalAmount, netAmount = dto.tnt.netAmount, taxAmount = dto.tnt.taxAmount,
        baseCurrencyTotalAmount = dto.baseCurrencyTnt.totalAmount, baseCurrencyNetAmount = dto.baseCurrencyTnt.netAmount, baseCurrencyTaxAmount = dto.baseCurrencyTnt.taxAmount,
        baseCurrencyAmountOutstanding = dto.baseCurrencyAmountOutstanding,
        currencyCharge = dto.currencyCharge,
        exchangeRate = dto.exchangeRate,
        invoiceNumber = dto.documentNumber,
        reference = dto.reference,
        date = dto.date,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        taxCalculationMethod = dto.taxCalculationMethod ?: "",
        deliveryPerformanceDate = dto.deliveryPerformanceDate,
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        reason = dto.reason?.let { correctiveReasonToRealm(it) },
        originalInvoice = dto.originalInvoice?.let { salesInvoiceToRealm(it) },
        originalInvoiceNumber = dto.originalInvoiceNumber,
        originalInvoiceDate = dto.originalInvoiceDate,
        details = dto.details,
        // The Realm endDate field is not used; the end date is kept in dueDate.
        dueDate = dto.endDate,
        voidReason = dto.voidReason,
        shippingTaxRate = dto.shippingTaxRate?.let { taxRateToRealm(it) },
        shippingTotalAmount = dto.tntShipping.totalAmount, shippingNetAmount = dto.tntShipping.netAmount, shippingTaxAmount = dto.tntShipping.taxAmount,
        baseCurrencyShippingTotalAmount = dto.baseCurrencyTntShipping.totalAmount, baseCurrencyShippingNetAmount = dto.baseCurrencyTntShipping.netAmount, baseCurrencyShippingTaxAmount = dto.baseCurrencyTntShipping.taxAmount,
        destinationVatRateInUse = dto.destinationVatRateInUse
    )
}

/**
 * Builds a corrective purchase invoice in the same way as the sales one. Totals are rebuilt in the
 * order tax, net, total, and status goes through PayableDocumentStatus.valueOf. The corrected
 * invoice is read in full through realmPurchaseInvoiceToDto. This type carries vendorReference and
 * disputed instead of the shipping and delivery fields of the sales variant.
 */
internal fun realmCorrectivePurchaseInvoiceToDto(realm: RealmCorrectivePurchaseInvoice): CorrectivePurchaseInvoice {
    return CorrectivePurchaseInvoice(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = PayableDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        amountOutstanding = realm.amountOutstanding,
        baseCurrencyAmountOutstanding = realm.baseCurrencyAmountOutstanding,
        currencyCharge = realm.currencyCharge,
        exchangeRate = realm.exchangeRate,
        documentNumber = realm.invoiceNumber,
        reference = realm.reference,
        date = realm.date,
        // The document's end date is kept in dueDate; the Realm endDate field is not used.
        endDate = realm.dueDate,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        taxCalculationMethod = realm.taxCalculationMethod,
        vendorReference = realm.vendorReference,
        reason = realm.reason?.let { realmCorrectiveReasonToDto(it) },
        originalInvoice = realm.originalInvoice?.let { realmPurchaseInvoiceToDto(it) },
        originalInvoiceNumber = realm.originalInvoiceNumber,
        originalInvoiceDate = realm.originalInvoiceDate,
        details = realm.details,
        disputed = realm.disputed,
        documentLines = realm.invoiceLines?.map { realmInvoiceLineToDto(it) }
    )
}

/**
 * Writes a corrective purchase invoice. The three TaxNetTotal objects are flattened into their
 * columns, status is stored by name, and the corrected invoice is nested through
 * purchaseInvoiceToRealm. A null taxCalculationMethod becomes "".
 */
internal fun correctivePurchaseInvoiceToRealm(dto: CorrectivePurchaseInvoice): RealmCorrectivePurchaseInvoice {
    return RealmCorrectivePurchaseInvoice(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        editable = dto.editable,
        status = dto.status.name,
        amountOutstanding = dto.amountOutstanding,
        currencyCode = dto.currencyCode,
        totalAmount = dto.tnt.totalAmount, netAmount = dto.tnt.netAmount, taxAmount = dto.tnt.taxAmount,
        baseCurrencyTotalAmount = dto.baseCurrencyTnt.totalAmount, baseCurrencyNetAmount = dto.baseCurrencyTnt.netAmount, baseCurrencyTaxAmount = dto.baseCurrencyTnt.taxAmount,
        baseCurrencyAmountOutstanding = dto.baseCurrencyAmountOutstanding,
        currencyCharge = dto.currencyCharge,
        exchangeRate = dto.exchangeRate,
        invoiceNumber = dto.documentNumber,
        reference = dto.reference,
        date = dto.date,
        // The Realm endDate field is not used; the end date is kept in dueDate.
        dueDate = dto.endDate,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        taxCalculationMethod = dto.taxCalculationMethod ?: "",
        vendorReference = dto.vendorReference,
        reason = dto.reason?.let { correctiveReasonToRealm(it) },
        originalInvoice = dto.originalInvoice?.let { purchaseInvoiceToRealm(it) },
        originalInvoiceNumber = dto.originalInvoiceNumber,
        originalInvoiceDate = dto.originalInvoiceDate,
        details = dto.details,
        disputed = dto.disputed
    )
}

/**
 * Copies id, sync and name. realmBusinessToDto builds a Country directly from its own columns and
 * does not use this function.
 */
internal fun realmCountryToDto(realm: RealmCountry): Country {
    return Country(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name
    )
}

/**
 * Writes id, sync ordinal and name for the country linked from an address.
 */
internal fun countryToRealm(dto: Country): RealmCountry {
    return RealmCountry(
        id = dto.id,
        sync = dto.sync.ordinal,
        name = dto.name
    )
}

/**
 * Copies id, sync and displayAs for the country group linked from an address.
 */
internal fun realmCountryGroupToDto(realm: RealmCountryGroup): CountryGroup {
    return CountryGroup(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs
    )
}

/**
 * Writes id, sync ordinal and displayAs; addressToRealm calls it only when the address has a
 * group.
 */
internal fun countryGroupToRealm(dto: CountryGroup): RealmCountryGroup {
    return RealmCountryGroup(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Copies the email flags. defaultMessages is mapped with ?., so a null stored list stays null
 * rather than becoming empty.
 */
internal fun realmEmailSettingsToDto(realm: RealmEmailSettings): EmailSettings {
    return EmailSettings(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        pdfAttached = realm.pdfAttached,
        sendBCC = realm.sendBCC,
        defaultMessages = realm.defaultMessages?.map { realmEmailDefaultMessageToDto(it) },
    )
}

/**
 * Each default message is converted and copied into a new RealmList; a null DTO list is stored as
 * null because both steps use ?..
 */
internal fun emailSettingsToRealm(dto: EmailSettings): RealmEmailSettings {
    return RealmEmailSettings(
        id = dto.id,
        sync = dto.sync.ordinal,
        pdfAttached = dto.pdfAttached,
        sendBCC = dto.sendBCC,
        defaultMessages = dto.defaultMessages?.map { emailDefaultMessageToRealm(it) }?.toRealmList(),
    )
}

/**
 * Copies id, sync and displayAs for the EU sales description linked from an invoice line.
 */
internal fun realmEuSalesDescriptionToDto(realm: RealmEuSalesDescription): EuSalesDescription {
    return EuSalesDescription(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs
    )
}

/**
 * Writes id, sync ordinal and displayAs; fullLineItemToRealm calls it only when the line has a
 * description.
 */
internal fun euSalesDescriptionToRealm(dto: EuSalesDescription): RealmEuSalesDescription {
    return RealmEuSalesDescription(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Copies id, sync and displayAs for the EU goods-or-services type linked from an invoice line.
 */
internal fun realmEuGoodsServicesTypeToDto(realm: RealmEuGoodsServicesType): EuGoodsServicesType {
    return EuGoodsServicesType(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs
    )
}

/**
 * Writes id, sync ordinal and displayAs; fullLineItemToRealm calls it only when the line has a
 * type.
 */
internal fun euGoodsServicesTypeToRealm(dto: EuGoodsServicesType): RealmEuGoodsServicesType {
    return RealmEuGoodsServicesType(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Builds FinancialSettings without reading any sync value, because none is passed to the DTO. A
 * null taxNumber becomes "". The stored isTaxRegistered maps to taxRegistered, and the tax scheme
 * is converted only when present.
 */
internal fun realmFinancialSettingsToDto(realm: RealmFinancialSettings): FinancialSettings {
    return FinancialSettings(
        id = realm.id,
        baseCurrency = realm.baseCurrency,
        multiCurrencyEnabled = realm.multiCurrencyEnabled,
        taxNumber = realm.taxNumber.orEmpty(),
        taxSubmissionFrequencyType = realm.taxSubmissionFrequencyType,
        taxScheme = realm.taxScheme?.let { realmTaxSchemeToDto(it) },
        taxDefaultIrpf = realm.taxDefaultIrpf,
        yearEndLockdownDate = realm.yearEndLockdownDate,
        taxRegistered = realm.isTaxRegistered,
        salesTaxCalculation = realm.salesTaxCalculation,
        purchaseTaxCalculation = realm.purchaseTaxCalculation,
        destinationVat = realm.destinationVat
    )
}

/**
 * Writes the settings without a sync value, matching the read side. taxRegistered goes into
 * isTaxRegistered; the other fields keep the same name on both sides.
 */
internal fun financialSettingsToRealm(dto: FinancialSettings): RealmFinancialSettings {
    return RealmFinancialSettings(
        id = dto.id,
        baseCurrency = dto.baseCurrency,
        multiCurrencyEnabled = dto.multiCurrencyEnabled,
        taxScheme = dto.taxScheme?.let { taxSchemeToRealm(it) },
        taxNumber = dto.taxNumber,
        taxSubmissionFrequencyType = dto.taxSubmissionFrequencyType,
        taxDefaultIrpf = dto.taxDefaultIrpf,
        yearEndLockdownDate = dto.yearEndLockdownDate,
        isTaxRegistered = dto.taxRegistered,
        salesTaxCalculation = dto.salesTaxCalculation,
        purchaseTaxCalculation = dto.purchaseTaxCalculation,
        destinationVat = dto.destinationVat
    )
}

/**
 * Copies every invoice setting as is, including the terms, notes, percentages, default credit days
 * and expiry days, with no defaulting.
 */
internal fun realmInvoiceSettingsToDto(realm: RealmInvoiceSettings): InvoiceSettings {
    return InvoiceSettings(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        invoiceTermsAndConditions = realm.invoiceTermsAndConditions,
        defaultNoteOnInvoice = realm.defaultNoteOnInvoice,
        defaultNoteOnCreditNote = realm.defaultNoteOnCreditNote,
        latePaymentPercentage = realm.latePaymentPercentage,
        promptPaymentPercentage = realm.promptPaymentPercentage,
        defaultPaymentAccount = realm.defaultPaymentAccount,
        quoteTermsAndConditions = realm.quoteTermsAndConditions,
        estimateTermsAndConditions = realm.estimateTermsAndConditions,
        customerDefaultCreditDays = realm.customerDefaultCreditDays,
        vendorDefaultCreditDays = realm.vendorDefaultCreditDays,
        defaultQuoteExpiryDays = realm.defaultQuoteExpiryDays,
        defaultEstimateExpiryDays = realm.defaultEstimateExpiryDays
    )
}

/**
 * Writes every invoice setting as is, with the sync value stored as its ordinal.
 */
internal fun invoiceSettingsToRealm(dto: InvoiceSettings): RealmInvoiceSettings {
    return RealmInvoiceSettings(
        id = dto.id,
        sync = dto.sync.ordinal,
        invoiceTermsAndConditions = dto.invoiceTermsAndConditions,
        defaultNoteOnInvoice = dto.defaultNoteOnInvoice,
        defaultNoteOnCreditNote = dto.defaultNoteOnCreditNote,
        latePaymentPercentage = dto.latePaymentPercentage,
        promptPaymentPercentage = dto.promptPaymentPercentage,
        defaultPaymentAccount = dto.defaultPaymentAccount,
        quoteTermsAndConditions = dto.quoteTermsAndConditions,
        estimateTermsAndConditions = dto.estimateTermsAndConditions,
        customerDefaultCreditDays = dto.customerDefaultCreditDays,
        vendorDefaultCreditDays = dto.vendorDefaultCreditDays,
        defaultQuoteExpiryDays = dto.defaultQuoteExpiryDays,
        defaultEstimateExpiryDays = dto.defaultEstimateExpiryDays
    )
}

/**
 * Builds one document line as a FullLineItem. The stored displayAs becomes details. Each
 * TaxNetTotal takes a fifth argument for the discount, so taxAmount 2.0, netAmount 10.0,
 * totalAmount 12.0 and discountAmount 1.0 give TaxNetTotal(2.0, 10.0, 12.0, currency, 1.0). A null
 * currencyCode and a null parentId both become "".
 */
internal fun realmInvoiceLineToDto(realm: RealmInvoiceLine): FullLineItem {
    return FullLineItem(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        details = realm.displayAs,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode.orEmpty(), realm.discountAmount),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount,
            realm.currencyCode.orEmpty(), realm.baseCurrencyDiscountAmount),
        taxRate = realm.taxRate?.let { realmTaxRateToDto(it) },
        ledgerAccount = realm.ledgerAccount?.let { realmLedgerAccountToDto(it) },
        quantity = realm.quantity,
        unitPrice = realm.unitPrice,
        productId = realm.productId,
        serviceId = realm.serviceId,
        parentId = realm.parentId.orEmpty(),
        euGoodsServicesType = realm.euGoodsServicesType?.let { realmEuGoodsServicesTypeToDto(it) },
        euSalesDescription = realm.euSalesDescription?.let { realmEuSalesDescriptionToDto(it) }
    )
}

/**
 * Writes a FullLineItem. The line currency comes from tnt.currencyCode only, and the base-currency
 * total gives just its amounts and discount. The tax rate, ledger account and the two EU links are
 * converted only when present.
 */
internal fun fullLineItemToRealm(dto: FullLineItem): RealmInvoiceLine {
    return RealmInvoiceLine(
        id = dto.id,
        sync = dto.sync.ordinal,
        quantity = dto.quantity,
        unitPrice = dto.unitPrice,
        netAmount = dto.tnt.netAmount, taxAmount = dto.tnt.taxAmount, totalAmount = dto.tnt.totalAmount, discountAmount = dto.tnt.discountAmount,
        currencyCode = dto.tnt.currencyCode, baseCurrencyTotalAmount = dto.baseCurrencyTnt.totalAmount, baseCurrencyNetAmount = dto.baseCurrencyTnt.netAmount,
        baseCurrencyTaxAmount = dto.baseCurrencyTnt.taxAmount, baseCurrencyDiscountAmount = dto.baseCurrencyTnt.discountAmount,
        taxRate = dto.taxRate?.let { taxRateToRealm(it) },
        ledgerAccount = dto.ledgerAccount?.let { ledgerAccountToRealm(it) },
        productId = dto.productId,
        serviceId = dto.serviceId,
        parentId = dto.parentId,
        euGoodsServicesType = dto.euGoodsServicesType?.let { euGoodsServicesTypeToRealm(it) },
        euSalesDescription = dto.euSalesDescription?.let { euSalesDescriptionToRealm(it) }
    )
}

/**
 * A ledger account type carries only id and sync.
 */
internal fun realmLedgerAccountTypeToDto(realm: RealmLedgerAccountType): LedgerAccountType {
    return LedgerAccountType(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync]
    )
}

/**
 * Writes id and sync ordinal; ledgerAccountToRealm calls it for every ledger account.
 */
internal fun ledgerAccountTypeToRealm(dto: LedgerAccountType): RealmLedgerAccountType {
    return RealmLedgerAccountType(
        id = dto.id,
        sync = dto.sync.ordinal
    )
}

/**
 * Builds a TalreLia. transactionType must be the exact name of a TalreLiaTypeId constant, or
 * valueOf throws. allocatedArtefacts is mapped directly, without orEmpty. The account, contact,
 * payment on account and payment method links are each converted only when present.
 */
internal fun realmTalreLiaToDto(realm: RealmTalreLia): TalreLia {
    return TalreLia(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        transactionType = TalreLiaTypeId.valueOf(realm.transactionType),
        reference = realm.reference,
        amount = realm.amount,
        baseCurrencyAmount = realm.baseCurrencyAmount,
        exchangeRate = realm.exchangeRate,
        currencyCharge = realm.currencyCharge,
        currencyCode = realm.currencyCode,
        date = realm.date,
        account = realm.account?.let { realmAccountToDto(it) },
        allocatedArtefacts = realm.allocatedArtefacts.map { realmAllocatedArtefactToDto(it) },
        contact = realm.contact?.let { realmContactToDto(it) },
        paymentOnAccount = realm.paymentOnAccount?.let { realmPaymentOnAccountToDto(it) },
        paymentMethod = realm.paymentMethod?.let { realmPaymentMethodToDto(it) }
    )
}

/**
 * Writes a TalreLia with transactionType stored by its constant name. Each allocated artefact is
 * converted and collected into a new RealmList in the same order. The nested links are converted
 * only when present.
 */
internal fun talreLiaToRealm(dto: TalreLia): RealmTalreLia {
    return RealmTalreLia(
        id = dto.id,
        sync = dto.sync.ordinal,
        transactionType = dto.transactionType.name,
        reference = dto.reference,
        amount = dto.amount,
        baseCurrencyAmount = dto.baseCurrencyAmount,
        exchangeRate = dto.exchangeRate,
        currencyCharge = dto.currencyCharge,
        currencyCode = dto.currencyCode,
        date = dto.date,
        account = dto.account?.let { accountToRealm(it) },
        allocatedArtefacts = dto.allocatedArtefacts.map { allocatedArtefactToRealm(it) }.toRealmList(),
        contact = dto.contact?.let { contactToRealm(it) },
        paymentOnAccount = dto.paymentOnAccount?.let { paymentOnAccountToRealm(it) },
        paymentMethod = dto.paymentMethod?.let { paymentMethodToRealm(it) }
    )
}

/**
 * Builds a Product. Each stored price is converted through realmSalesPriceToDto, keeping its
 * order. The sales and purchase ledger accounts and tax rates are each converted only when
 * present.
 */
internal fun realmProductToDto(realm: RealmProduct): Product {
    return Product(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        updatedAt = realm.updatedAt,
        code = realm.code,
        description = realm.description,
        prices = realm.prices.map { realmSalesPriceToDto(it) },
        costPrice = realm.costPrice,
        salesLedgerAccount = realm.salesLedgerAccount?.let { realmLedgerAccountToDto(it) },
        salesTaxRate = realm.salesTaxRate?.let { realmTaxRateToDto(it) },
        purchaseLedgerAccount = realm.purchaseLedgerAccount?.let { realmLedgerAccountToDto(it) },
        purchaseTaxRate = realm.purchaseTaxRate?.let { realmTaxRateToDto(it) },
        active = realm.active,
        notes = realm.notes,
        isStockItem = realm.isStockItem,
        stockQuantity = realm.stockQuantity,
        usedOnRecurringInvoice = realm.usedOnRecurringInvoice,
        deletable = realm.deletable
    )
}

/**
 * Writes a Product, with its prices converted and copied into a new RealmList. Stock,
 * recurring-use and deletable flags are copied as is.
 */
internal fun productToRealm(dto: Product): RealmProduct {
    return RealmProduct(
        id = dto.id,
        sync = dto.sync.ordinal,
        updatedAt = dto.updatedAt,
        code = dto.code,
        description = dto.description,
        prices = dto.prices.map { salesPriceToRealm(it) }.toRealmList(),
        costPrice = dto.costPrice,
        salesLedgerAccount = dto.salesLedgerAccount?.let { ledgerAccountToRealm(it) },
        salesTaxRate = dto.salesTaxRate?.let { taxRateToRealm(it) },
        purchaseLedgerAccount = dto.purchaseLedgerAccount?.let { ledgerAccountToRealm(it) },
        purchaseTaxRate = dto.purchaseTaxRate?.let { taxRateToRealm(it) },
        active = dto.active,
        notes = dto.notes,
        isStockItem = dto.isStockItem,
        stockQuantity = dto.stockQuantity,
        usedOnRecurringInvoice = dto.usedOnRecurringInvoice,
        deletable = dto.deletable
    )
}

/**
 * The transaction type is always set to PAYMENT_ON_ACCOUNT here and is not read from the row, so
 * every stored payment on account reads back with that type.
 */
internal fun realmPaymentOnAccountToDto(realm: RealmPaymentOnAccount): PaymentOnAccount {
    return PaymentOnAccount(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        transactionType = TransactionTypeId.PAYMENT_ON_ACCOUNT,
        reference = realm.reference,
        amount = realm.amount,
        baseCurrencyAmount = realm.baseCurrencyAmount,
        exchangeRate = realm.exchangeRate,
        currencyCharge = realm.currencyCharge,
        currencyCode = realm.currencyCode,
        date = realm.date,
        account = realm.account?.let { realmAccountToDto(it) },
        contact = realm.contact?.let { realmContactToDto(it) }
    )
}

/**
 * No transaction type is written, because realmPaymentOnAccountToDto sets it to a fixed value. The
 * account and contact are converted only when present.
 */
internal fun paymentOnAccountToRealm(dto: PaymentOnAccount): RealmPaymentOnAccount {
    return RealmPaymentOnAccount(
        id = dto.id,
        sync = dto.sync.ordinal,
        reference = dto.reference,
        amount = dto.amount,
        baseCurrencyAmount = dto.baseCurrencyAmount,
        exchangeRate = dto.exchangeRate,
        currencyCharge = dto.currencyCharge,
        currencyCode = dto.currencyCode,
        date = dto.date,
        account = dto.account?.let { accountToRealm(it) },
        contact = dto.contact?.let { contactToRealm(it) }
    )
}

/**
 * Copies id, sync and the one IRPF flag.
 */
internal fun realmPreferencesToDto(realm: RealmPreferences): Preferences {
    return Preferences(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        includeIrpfInSalesInvoices = realm.includeIrpfInSalesInvoices
    )
}

/**
 * Writes id, sync ordinal and the one IRPF flag.
 */
internal fun preferencesToRealm(dto: Preferences): RealmPreferences {
    return RealmPreferences(
        id = dto.id,
        sync = dto.sync.ordinal,
        includeIrpfInSalesInvoices = dto.includeIrpfInSalesInvoices
    )
}

/**
 * Builds a purchase invoice. Totals are rebuilt from flat columns in the order tax, net, total,
 * all tagged with currencyCode. status goes through PayableDocumentStatus.valueOf. A null
 * taxAnalysis list becomes empty, and a null invoiceLines list stays null. The CIS amounts and
 * flags are copied as is.
 */
internal fun realmPurchaseInvoiceToDto(realm: RealmPurchaseInvoice): PurchaseInvoice {
    return PurchaseInvoice(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = PayableDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        amountOutstanding = realm.amountOutstanding,
        baseCurrencyAmountOutstanding = realm.baseCurrencyAmountOutstanding,
        currencyCharge = realm.currencyCharge,
        exchangeRate = realm.exchangeRate,
        reference = realm.reference,
        date = realm.date,
        // The document's end date is kept in dueDate; the Realm endDate field is not used.
        endDate = realm.dueDate,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        taxCalculationMethod = realm.taxCalculationMethod,
        vendorReference = realm.vendorReference,
        importer = realm.importer,
        postponedAccounting = realm.postponedAccounting,
        vatExemptConsignment = realm.vatExemptConsignment,
        isCorrected = realm.isCorrected,
        migrated = realm.migrated,
        disputed = realm.disputed,
        isCis = realm.isCis,
        cisApplicableAmount = realm.cisApplicableAmount,
        baseCurrencyCisApplicableAmount = realm.baseCurrencyCisApplicableAmount,
        totalAfterCisDeduction = realm.totalAfterCisDeduction,
        baseCurrencyAfterCisDeduction = realm.baseCurrencyAfterCisDeduction,
        hasCisLabour = realm.hasCisLabour,
        hasCisMaterials = realm.hasCisMaterials,
        domesticReverseCharge = realm.domesticReverseCharge,
        documentLines = realm.invoiceLines?.map { realmInvoiceLineToDto(it) }
    )
}

/**
 * Writes a purchase invoice. The tnt and baseCurrencyTnt totals are split into their columns and
 * status is stored by name. A null taxCalculationMethod becomes "". The contact and addresses are
 * written as new nested Realm objects.
 */
internal fun purchaseInvoiceToRealm(dto: PurchaseInvoice): RealmPurchaseInvoice {
    return RealmPurchaseInvoice(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        editable = dto.editable,
        status = dto.status.name,
        amountOutstanding = dto.amountOutstanding,
        currencyCode = dto.currencyCode,
        totalAmount = dto.tnt.totalAmount, netAmount = dto.tnt.netAmount, taxAmount = dto.tnt.taxAmount,
        baseCurrencyTotalAmount = dto.baseCurrencyTnt.totalAmount, baseCurrencyNetAmount = dto.baseCurrencyTnt.netAmount, baseCurrencyTaxAmount = dto.baseCurrencyTnt.taxAmount,
        baseCurrencyAmountOutstanding = dto.baseCurrencyAmountOutstanding,
        currencyCharge = dto.currencyCharge,
        exchangeRate = dto.exchangeRate,
        reference = dto.reference,
        date = dto.date,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        taxCalculationMethod = dto.taxCalculationMethod ?: "",
        vendorReference = dto.vendorReference,
        isCorrected = dto.isCorrected,
        // The Realm endDate field is not used; the end date is kept in dueDate.
        dueDate = dto.endDate,
        migrated = dto.migrated,
        disputed = dto.disputed,
        postponedAccounting = dto.postponedAccounting,
        vatExemptConsignment = dto.vatExemptConsignment,
        importer = dto.importer,
        isCis = dto.isCis,
        cisApplicableAmount = dto.cisApplicableAmount,
        baseCurrencyCisApplicableAmount = dto.baseCurrencyCisApplicableAmount,
        totalAfterCisDeduction = dto.totalAfterCisDeduction,
        baseCurrencyAfterCisDeduction = dto.baseCurrencyAfterCisDeduction,
        hasCisLabour = dto.hasCisLabour,
        hasCisMaterials = dto.hasCisMaterials,
        domesticReverseCharge = dto.domesticReverseCharge
    )
}

/**
 * Builds a purchase credit note. Its totals are rebuilt like an invoice's, in the order tax, net,
 * total. It carries originalInvoiceDate, and it has isAttachedCreditNote and attachedInvoiceId for
 * the invoice it belongs to. No currencyCharge is read for this type.
 */
internal fun realmPurchaseCreditNoteToDto(realm: RealmPurchaseCreditNote): PurchaseCreditNote {
    return PurchaseCreditNote(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = PayableDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        amountOutstanding = realm.amountOutstanding,
        baseCurrencyAmountOutstanding = realm.baseCurrencyAmountOutstanding,
        exchangeRate = realm.exchangeRate,
        reference = realm.reference,
        date = realm.date,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        taxCalculationMethod = realm.taxCalculationMethod,
        vendorReference = realm.vendorReference,
        importer = realm.importer,
        isCis = realm.isCis,
        cisApplicableAmount = realm.cisApplicableAmount,
        baseCurrencyCisApplicableAmount = realm.baseCurrencyCisApplicableAmount,
        totalAfterCisDeduction = realm.totalAfterCisDeduction,
        baseCurrencyAfterCisDeduction = realm.baseCurrencyAfterCisDeduction,
        hasCisLabour = realm.hasCisLabour,
        hasCisMaterials = realm.hasCisMaterials,
        postponedAccounting = realm.postponedAccounting,
        vatExemptConsignment = realm.vatExemptConsignment,
        disputed = realm.disputed,
        originalInvoiceDate = realm.originalInvoiceDate,
        domesticReverseCharge = realm.domesticReverseCharge,
        isAttachedCreditNote = realm.isAttachedCreditNote,
        attachedInvoiceId = realm.attachedInvoiceId,
        documentLines = realm.invoiceLines?.map { realmInvoiceLineToDto(it) }
    )
}

/**
 * Writes a purchase credit note. The tnt and baseCurrencyTnt totals are split into columns, status
 * is stored by name, and a null taxCalculationMethod becomes "". The attachment fields are copied
 * as is.
 */
internal fun purchaseCreditNoteToRealm(dto: PurchaseCreditNote): RealmPurchaseCreditNote {
    return RealmPurchaseCreditNote(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        currencyCode = dto.currencyCode,
        totalAmount = dto.tnt.totalAmount, netAmount = dto.tnt.netAmount, taxAmount = dto.tnt.taxAmount,
        baseCurrencyTotalAmount = dto.baseCurrencyTnt.totalAmount, baseCurrencyNetAmount = dto.baseCurrencyTnt.netAmount, baseCurrencyTaxAmount = dto.baseCurrencyTnt.taxAmount,
        exchangeRate = dto.exchangeRate,
        editable = dto.editable,
        status = dto.status.name,
        reference = dto.reference,
        date = dto.date,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        amountOutstanding = dto.amountOutstanding,
        baseCurrencyAmountOutstanding = dto.baseCurrencyAmountOutstanding,
        taxCalculationMethod = dto.taxCalculationMethod ?: "",
        vendorReference = dto.vendorReference,
        disputed = dto.disputed,
        importer = dto.importer,
        isCis = dto.isCis,
        cisApplicableAmount = dto.cisApplicableAmount,
        baseCurrencyCisApplicableAmount = dto.baseCurrencyCisApplicableAmount,
        totalAfterCisDeduction = dto.totalAfterCisDeduction,
        baseCurrencyAfterCisDeduction = dto.baseCurrencyAfterCisDeduction,
        hasCisLabour = dto.hasCisLabour,
        hasCisMaterials = dto.hasCisMaterials,
        postponedAccounting = dto.postponedAccounting,
        vatExemptConsignment = dto.vatExemptConsignment,
        originalInvoiceDate = dto.originalInvoiceDate,
        domesticReverseCharge = dto.domesticReverseCharge,
        isAttachedCreditNote = dto.isAttachedCreditNote,
        attachedInvoiceId = dto.attachedInvoiceId
    )
}

/**
 * Builds a purchase quick entry. quickEntryType is converted through QuickEntryType.valueOf only
 * when the stored value is non-null. The single tax rate and ledger account are converted only
 * when present. Totals are rebuilt in the order tax, net, total.
 */
internal fun realmPurchaseQuickEntryToDto(realm: RealmPurchaseQuickEntry): PurchaseQuickEntry {
    return PurchaseQuickEntry(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = PayableDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        amountOutstanding = realm.amountOutstanding,
        baseCurrencyAmountOutstanding = realm.baseCurrencyAmountOutstanding,
        exchangeRate = realm.exchangeRate,
        reference = realm.reference,
        date = realm.date,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        quickEntryType = realm.quickEntryType?.let { QuickEntryType.valueOf(it) },
        details = realm.details,
        taxRate = realm.taxRate?.let { realmTaxRateToDto(it) },
        ledgerAccount = realm.ledgerAccount?.let { realmLedgerAccountToDto(it) }
    )
}

/**
 * Writes a purchase quick entry. status is stored by name, tax analysis entries are copied into a
 * new RealmList, and the tax rate and ledger account are converted only when present.
 */
internal fun purchaseQuickEntryToRealm(dto: PurchaseQuickEntry): RealmPurchaseQuickEntry {
    return RealmPurchaseQuickEntry(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        currencyCode = dto.currencyCode,
        exchangeRate = dto.exchangeRate,
        editable = dto.editable,
        status = dto.status.name,
        reference = dto.reference,
        date = dto.date,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        amountOutstanding = dto.amountOutstanding,
        baseCurrencyAmountOutstanding = dto.baseCurrencyAmountOutstanding,
        quickEntryType = dto.quickEntryType?.name ?: "",
        details = dto.details,
        taxRate = dto.taxRate?.let { taxRateToRealm(it) },
        ledgerAccount = dto.ledgerAccount?.let { ledgerAccountToRealm(it) }
    )
}

/**
 * Builds a sales invoice. The document, base-currency and shipping totals are each rebuilt from
 * three columns in the order tax, net, total, all tagged with currencyCode. A null currencyCharge
 * reads as 0.0. A null taxAnalysis list becomes empty, and a null invoiceLines list stays null.
 * realmCorrectiveSalesInvoiceToDto and realmSalesQuoteEstimateToDto both nest this function.
 */
internal fun realmSalesInvoiceToDto(realm: RealmSalesInvoice): SalesInvoice {
    return SalesInvoice(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = PayableDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        amountOutstanding = realm.amountOutstanding,
        baseCurrencyAmountOutstanding = realm.baseCurrencyAmountOutstanding,
        currencyCharge = realm.currencyCharge ?: 0.0,
        exchangeRate = realm.exchangeRate,
        reference = realm.reference,
        date = realm.date,
        // The document's end date is kept in dueDate; the Realm endDate field is not used.
        endDate = realm.dueDate,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        taxCalculationMethod = realm.taxCalculationMethod,
        deliveryPerformanceDate = realm.deliveryPerformanceDate,
        isCorrected = realm.isCorrected,
        originalQuoteId = realm.originalQuoteId,
        migrated = realm.migrated,
        voidReason = realm.voidReason,
        isCis = realm.isCis,
        cisApplicableAmount = realm.cisApplicableAmount,
        baseCurrencyCisApplicableAmount = realm.baseCurrencyCisApplicableAmount,
        totalAfterCisDeduction = realm.totalAfterCisDeduction,
        baseCurrencyAfterCisDeduction = realm.baseCurrencyAfterCisDeduction,
        hasCisLabour = realm.hasCisLabour,
        hasCisMaterials = realm.hasCisMaterials,
        shippingTaxRate = realm.shippingTaxRate?.let { realmTaxRateToDto(it) },
        tntShipping = TaxNetTotal(realm.shippingTaxAmount, realm.shippingNetAmount, realm.shippingTotalAmount, realm.currencyCode),
        baseCurrencyTntShipping = TaxNetTotal(realm.baseCurrencyShippingTaxAmount, realm.baseCurrencyShippingNetAmount, realm.baseCurrencyShippingTotalAmount, realm.currencyCode),
        domesticReverseCharge = realm.domesticReverseCharge,
        destinationVatRateInUse = realm.destinationVatRateInUse,
        destinationConsignment = realm.destinationConsignment,
        documentLines = realm.invoiceLines?.map { realmInvoiceLineToDto(it) }
    )
}

/**
 * Writes a sales invoice. Its four TaxNetTotal objects, for document, base currency, shipping and
 * base-currency shipping, are split into twelve amount columns. status is stored by name. A null
 * taxCalculationMethod becomes "".
 */
internal fun salesInvoiceToRealm(dto: SalesInvoice): RealmSalesInvoice {
    return RealmSalesInvoice(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        editable = dto.editable,
        status = dto.status.name,
        amountOutstanding = dto.amountOutstanding,
        currencyCode = dto.currencyCode,
        totalAmount = dto.tnt.totalAmount, netAmount = dto.tnt.netAmount, taxAmount = dto.tnt.taxAmount,
        baseCurrencyTotalAmount = dto.baseCurrencyTnt.totalAmount, baseCurrencyNetAmount = dto.baseCurrencyTnt.netAmount, baseCurrencyTaxAmount = dto.baseCurrencyTnt.taxAmount,
        baseCurrencyAmountOutstanding = dto.baseCurrencyAmountOutstanding,
        currencyCharge = dto.currencyCharge,
        exchangeRate = dto.exchangeRate,
        reference = dto.reference,
        date = dto.date,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        taxCalculationMethod = dto.taxCalculationMethod ?: "",
        deliveryPerformanceDate = dto.deliveryPerformanceDate,
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        isCorrected = dto.isCorrected,
        originalQuoteId = dto.originalQuoteId,
        // The Realm endDate field is not used; the end date is kept in dueDate.
        dueDate = dto.endDate,
        migrated = dto.migrated,
        voidReason = dto.voidReason,
        isCis = dto.isCis,
        cisApplicableAmount = dto.cisApplicableAmount,
        baseCurrencyCisApplicableAmount = dto.baseCurrencyCisApplicableAmount,
        totalAfterCisDeduction = dto.totalAfterCisDeduction,
        baseCurrencyAfterCisDeduction = dto.baseCurrencyAfterCisDeduction,
        hasCisLabour = dto.hasCisLabour,
        hasCisMaterials = dto.hasCisMaterials,
        shippingTaxRate = dto.shippingTaxRate?.let { taxRateToRealm(it) },
        shippingTotalAmount = dto.tntShipping.totalAmount, shippingNetAmount = dto.tntShipping.netAmount, shippingTaxAmount = dto.tntShipping.taxAmount,
        baseCurrencyShippingTotalAmount = dto.baseCurrencyTntShipping.totalAmount, baseCurrencyShippingNetAmount = dto.baseCurrencyTntShipping.netAmount, baseCurrencyShippingTaxAmount = dto.baseCurrencyTntShipping.taxAmount,
        domesticReverseCharge = dto.domesticReverseCharge,
        destinationVatRateInUse = dto.destinationVatRateInUse,
        destinationConsignment = dto.destinationConsignment
    )
}

/**
 * Copies a sales price. sortIndex is copied as stored; no sorting is done here, and the list order
 * is the one realmProductToDto received.
 */
internal fun realmSalesPriceToDto(realm: RealmSalesPrice): SalesPrice {
    return SalesPrice(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        price = realm.price,
        name = realm.name,
        includesTax = realm.includesTax,
        salesPriceTypeId = realm.salesPriceTypeId,
        sortIndex = realm.sortIndex
    )
}

/**
 * Writes a sales price. It keeps salesPriceTypeId as a plain id rather than a link to a
 * RealmSalesPriceType.
 */
internal fun salesPriceToRealm(dto: SalesPrice): RealmSalesPrice {
    return RealmSalesPrice(
        id = dto.id,
        sync = dto.sync.ordinal,
        price = dto.price,
        name = dto.name,
        includesTax = dto.includesTax,
        salesPriceTypeId = dto.salesPriceTypeId,
        sortIndex = dto.sortIndex
    )
}

/**
 * Copies a sales price type. toSalesPriceType at the end of this file calls it.
 */
internal fun realmSalesPriceTypeToDto(realm: RealmSalesPriceType): SalesPriceType {
    return SalesPriceType(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name,
        active = realm.active,
        sortIndex = realm.sortIndex
    )
}

/**
 * Writes a sales price type. contactToRealm calls it for a contact's default price type.
 */
internal fun salesPriceTypeToRealm(dto: SalesPriceType): RealmSalesPriceType {
    return RealmSalesPriceType(
        id = dto.id,
        sync = dto.sync.ordinal,
        name = dto.name,
        active = dto.active,
        sortIndex = dto.sortIndex
    )
}

/**
 * Builds a sales quote or estimate. Its status uses QuoteDocumentStatus rather than
 * PayableDocumentStatus, so a stored name must match that enum. No amountOutstanding is read. A
 * linked invoice is converted in full through realmSalesInvoiceToDto when present.
 */
internal fun realmSalesQuoteEstimateToDto(realm: RealmSalesQuoteEstimate): SalesQuoteEstimate {
    return SalesQuoteEstimate(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = QuoteDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        exchangeRate = realm.exchangeRate,
        reference = realm.reference,
        date = realm.date,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        taxCalculationMethod = realm.taxCalculationMethod,
        invoice = realm.invoice?.let { realmSalesInvoiceToDto(it) },
        shippingTaxRate = realm.shippingTaxRate?.let { realmTaxRateToDto(it) },
        tntShipping = TaxNetTotal(realm.shippingTaxAmount, realm.shippingNetAmount, realm.shippingTotalAmount, realm.currencyCode),
        baseCurrencyTntShipping = TaxNetTotal(realm.baseCurrencyShippingTaxAmount, realm.baseCurrencyShippingNetAmount, realm.baseCurrencyShippingTotalAmount, realm.currencyCode),
        domesticReverseCharge = realm.domesticReverseCharge,
        destinationVatRateInUse = realm.destinationVatRateInUse,
        destinationConsignment = realm.destinationConsignment,
        documentLines = realm.invoiceLines?.map { realmInvoiceLineToDto(it) }
    )
}

/**
 * Writes a quote or estimate. status is stored by its QuoteDocumentStatus name. The shipping
 * totals are split like an invoice's, and a linked invoice is written as a nested
 * RealmSalesInvoice.
 */
internal fun salesQuoteEstimateToRealm(dto: SalesQuoteEstimate): RealmSalesQuoteEstimate {
    return RealmSalesQuoteEstimate(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        currencyCode = dto.currencyCode,
        totalAmount = dto.tnt.totalAmount, netAmount = dto.tnt.netAmount, taxAmount = dto.tnt.taxAmount,
        baseCurrencyTotalAmount = dto.baseCurrencyTnt.totalAmount, baseCurrencyNetAmount = dto.baseCurrencyTnt.netAmount, baseCurrencyTaxAmount = dto.baseCurrencyTnt.taxAmount,
        exchangeRate = dto.exchangeRate,
        editable = dto.editable,
        status = dto.status.name,
        reference = dto.reference,
        date = dto.date,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        taxCalculationMethod = dto.taxCalculationMethod ?: "",
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        invoice = dto.invoice?.let { salesInvoiceToRealm(it) },
        shippingTaxRate = dto.shippingTaxRate?.let { taxRateToRealm(it) },
        shippingTotalAmount = dto.tntShipping.totalAmount, shippingNetAmount = dto.tntShipping.netAmount, shippingTaxAmount = dto.tntShipping.taxAmount,
        baseCurrencyShippingTotalAmount = dto.baseCurrencyTntShipping.totalAmount, baseCurrencyShippingNetAmount = dto.baseCurrencyTntShipping.netAmount, baseCurrencyShippingTaxAmount = dto.baseCurrencyTntShipping.taxAmount,
        domesticReverseCharge = dto.domesticReverseCharge,
        destinationVatRateInUse = dto.destinationVatRateInUse,
        destinationConsignment = dto.destinationConsignment
    )
}

/**
 * Builds a sales credit note. The document, base-currency and shipping totals are rebuilt in the
 * order tax, net, total. It carries the attachment fields isAttachedCreditNote and
 * attachedInvoiceId and the destination VAT flags. No currencyCharge is read for this type.
 */
internal fun realmSalesCreditNoteToDto(realm: RealmSalesCreditNote): SalesCreditNote {
    return SalesCreditNote(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = PayableDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        amountOutstanding = realm.amountOutstanding,
        baseCurrencyAmountOutstanding = realm.baseCurrencyAmountOutstanding,
        exchangeRate = realm.exchangeRate,
        reference = realm.reference,
        date = realm.date,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        voidReason = realm.voidReason,
        isCis = realm.isCis,
        cisApplicableAmount = realm.cisApplicableAmount,
        baseCurrencyCisApplicableAmount = realm.baseCurrencyCisApplicableAmount,
        totalAfterCisDeduction = realm.totalAfterCisDeduction,
        baseCurrencyAfterCisDeduction = realm.baseCurrencyAfterCisDeduction,
        hasCisLabour = realm.hasCisLabour,
        hasCisMaterials = realm.hasCisMaterials,
        shippingTaxRate = realm.shippingTaxRate?.let { realmTaxRateToDto(it) },
        tntShipping = TaxNetTotal(realm.shippingTaxAmount, realm.shippingNetAmount, realm.shippingTotalAmount, realm.currencyCode),
        baseCurrencyTntShipping = TaxNetTotal(realm.baseCurrencyShippingTaxAmount, realm.baseCurrencyShippingNetAmount, realm.baseCurrencyShippingTotalAmount, realm.currencyCode),
        originalInvoiceDate = realm.originalInvoiceDate,
        domesticReverseCharge = realm.domesticReverseCharge,
        isAttachedCreditNote = realm.isAttachedCreditNote,
        attachedInvoiceId = realm.attachedInvoiceId,
        destinationVatRateInUse = realm.destinationVatRateInUse,
        destinationConsignment = realm.destinationConsignment,
        documentLines = realm.invoiceLines?.map { realmInvoiceLineToDto(it) }
    )
}

/**
 * Writes a sales credit note. Its four totals are split into columns, status is stored by name,
 * and each tax analysis entry is copied into a new RealmList in order.
 */
internal fun salesCreditNoteToRealm(dto: SalesCreditNote): RealmSalesCreditNote {
    return RealmSalesCreditNote(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        currencyCode = dto.currencyCode,
        totalAmount = dto.tnt.totalAmount, netAmount = dto.tnt.netAmount, taxAmount = dto.tnt.taxAmount,
        baseCurrencyTotalAmount = dto.baseCurrencyTnt.totalAmount, baseCurrencyNetAmount = dto.baseCurrencyTnt.netAmount, baseCurrencyTaxAmount = dto.baseCurrencyTnt.taxAmount,
        exchangeRate = dto.exchangeRate,
        editable = dto.editable,
        status = dto.status.name,
        reference = dto.reference,
        date = dto.date,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        amountOutstanding = dto.amountOutstanding,
        baseCurrencyAmountOutstanding = dto.baseCurrencyAmountOutstanding,
        voidReason = dto.voidReason,
        isCis = dto.isCis,
        cisApplicableAmount = dto.cisApplicableAmount,
        baseCurrencyCisApplicableAmount = dto.baseCurrencyCisApplicableAmount,
        totalAfterCisDeduction = dto.totalAfterCisDeduction,
        baseCurrencyAfterCisDeduction = dto.baseCurrencyAfterCisDeduction,
        hasCisLabour = dto.hasCisLabour,
        hasCisMaterials = dto.hasCisMaterials,
        shippingTaxRate = dto.shippingTaxRate?.let { taxRateToRealm(it) },
        shippingTotalAmount = dto.tntShipping.totalAmount, shippingNetAmount = dto.tntShipping.netAmount, shippingTaxAmount = dto.tntShipping.taxAmount,
        baseCurrencyShippingTotalAmount = dto.baseCurrencyTntShipping.totalAmount, baseCurrencyShippingNetAmount = dto.baseCurrencyTntShipping.netAmount, baseCurrencyShippingTaxAmount = dto.baseCurrencyTntShipping.taxAmount,
        originalInvoiceDate = dto.originalInvoiceDate,
        domesticReverseCharge = dto.domesticReverseCharge,
        isAttachedCreditNote = dto.isAttachedCreditNote,
        attachedInvoiceId = dto.attachedInvoiceId,
        destinationVatRateInUse = dto.destinationVatRateInUse,
        destinationConsignment = dto.destinationConsignment
    )
}

/**
 * Builds a sales quick entry in the same way as the purchase one. quickEntryType is converted only
 * when the stored value is non-null, and the single tax rate and ledger account are each converted
 * only when present.
 */
internal fun realmSalesQuickEntryToDto(realm: RealmSalesQuickEntry): SalesQuickEntry {
    return SalesQuickEntry(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        editable = realm.editable,
        status = PayableDocumentStatus.valueOf(realm.status),
        currencyCode = realm.currencyCode,
        tnt = TaxNetTotal(realm.taxAmount, realm.netAmount, realm.totalAmount, realm.currencyCode),
        baseCurrencyTnt = TaxNetTotal(realm.baseCurrencyTaxAmount, realm.baseCurrencyNetAmount, realm.baseCurrencyTotalAmount, realm.currencyCode),
        amountOutstanding = realm.amountOutstanding,
        baseCurrencyAmountOutstanding = realm.baseCurrencyAmountOutstanding,
        exchangeRate = realm.exchangeRate,
        reference = realm.reference,
        date = realm.date,
        notes = realm.notes,
        termsAndConditions = realm.termsAndConditions,
        sent = realm.sent,
        contact = realm.contact?.let { realmContactToDto(it) },
        taxAnalysis = realm.taxAnalysis.orEmpty().map { realmTaxAnalysisToDto(it) },
        withholdingTaxRate = realm.withholdingTaxRate,
        withholdingTaxAmount = realm.withholdingTaxAmount,
        mainAddress = realm.mainAddress?.let { realmAddressToDto(it) },
        deliveryAddress = realm.deliveryAddress?.let { realmAddressToDto(it) },
        quickEntryType = realm.quickEntryType?.let { QuickEntryType.valueOf(it) },
        details = realm.details,
        taxRate = realm.taxRate?.let { realmTaxRateToDto(it) },
        ledgerAccount = realm.ledgerAccount?.let { realmLedgerAccountToDto(it) }
    )
}

/**
 * Writes a sales quick entry. status is stored by name, tax analysis is copied into a new
 * RealmList, and the optional tax rate and ledger account are converted only when present.
 */
internal fun salesQuickEntryToRealm(dto: SalesQuickEntry): RealmSalesQuickEntry {
    return RealmSalesQuickEntry(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        currencyCode = dto.currencyCode,
        exchangeRate = dto.exchangeRate,
        editable = dto.editable,
        status = dto.status.name,
        reference = dto.reference,
        date = dto.date,
        notes = dto.notes,
        termsAndConditions = dto.termsAndConditions,
        sent = dto.sent,
        contact = dto.contact?.let { contactToRealm(it) },
        taxAnalysis = dto.taxAnalysis.map { taxAnalysisToRealm(it) }.toRealmList(),
        withholdingTaxRate = dto.withholdingTaxRate,
        withholdingTaxAmount = dto.withholdingTaxAmount,
        mainAddress = dto.mainAddress?.let { addressToRealm(it) },
        deliveryAddress = dto.deliveryAddress?.let { addressToRealm(it) },
        amountOutstanding = dto.amountOutstanding,
        baseCurrencyAmountOutstanding = dto.baseCurrencyAmountOutstanding,
        quickEntryType = dto.quickEntryType?.name ?: "",
        details = dto.details,
        taxRate = dto.taxRate?.let { taxRateToRealm(it) },
        ledgerAccount = dto.ledgerAccount?.let { ledgerAccountToRealm(it) }
    )
}

/**
 * Builds a Service. Its prices are ServiceRate objects converted through realmServiceRateToDto in
 * stored order. The ledger accounts and tax rates are each converted only when present, and
 * ossService is copied as is.
 */
internal fun realmServiceToDto(realm: RealmService): Service {
    return Service(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        updatedAt = realm.updatedAt,
        code = realm.code,
        description = realm.description,
        prices = realm.prices.map { realmServiceRateToDto(it) },
        costPrice = realm.costPrice,
        salesLedgerAccount = realm.salesLedgerAccount?.let { realmLedgerAccountToDto(it) },
        salesTaxRate = realm.salesTaxRate?.let { realmTaxRateToDto(it) },
        active = realm.active,
        notes = realm.notes,
        purchaseLedgerAccount = realm.purchaseLedgerAccount?.let { realmLedgerAccountToDto(it) },
        purchaseTaxRate = realm.purchaseTaxRate?.let { realmTaxRateToDto(it) },
        usedOnRecurringInvoice = realm.usedOnRecurringInvoice,
        deletable = realm.deletable,
        ossService = realm.ossService
    )
}

/**
 * Writes a Service, with its rates converted and copied into a new RealmList. The other fields are
 * copied as is.
 */
internal fun serviceToRealm(dto: Service): RealmService {
    return RealmService(
        id = dto.id,
        sync = dto.sync.ordinal,
        updatedAt = dto.updatedAt,
        code = dto.code,
        description = dto.description,
        prices = dto.prices.map { serviceRateToRealm(it) }.toRealmList(),
        costPrice = dto.costPrice,
        salesLedgerAccount = dto.salesLedgerAccount?.let { ledgerAccountToRealm(it) },
        salesTaxRate = dto.salesTaxRate?.let { taxRateToRealm(it) },
        active = dto.active,
        notes = dto.notes,
        purchaseLedgerAccount = dto.purchaseLedgerAccount?.let { ledgerAccountToRealm(it) },
        purchaseTaxRate = dto.purchaseTaxRate?.let { taxRateToRealm(it) },
        usedOnRecurringInvoice = dto.usedOnRecurringInvoice,
        deletable = dto.deletable,
        ossService = dto.ossService
    )
}

/**
 * Copies a service rate. The amount field is rate here, where a sales price calls it price.
 */
internal fun realmServiceRateToDto(realm: RealmServiceRate): ServiceRate {
    return ServiceRate(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        rate = realm.rate,
        name = realm.name,
        includesTax = realm.includesTax,
        serviceRateTypeId = realm.serviceRateTypeId,
        sortIndex = realm.sortIndex
    )
}

/**
 * Writes a service rate. It keeps serviceRateTypeId as a plain id.
 */
internal fun serviceRateToRealm(dto: ServiceRate): RealmServiceRate {
    return RealmServiceRate(
        id = dto.id,
        sync = dto.sync.ordinal,
        rate = dto.rate,
        name = dto.name,
        includesTax = dto.includesTax,
        serviceRateTypeId = dto.serviceRateTypeId,
        sortIndex = dto.sortIndex
    )
}

/**
 * Copies a service rate type. toServiceRateType at the end of this file calls it.
 */
internal fun realmServiceRateTypeToDto(realm: RealmServiceRateType): ServiceRateType {
    return ServiceRateType(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name,
        active = realm.active,
        sortIndex = realm.sortIndex
    )
}

/**
 * Writes a service rate type; it has the same shape as the sales price type pair.
 */
internal fun serviceRateTypeToRealm(dto: ServiceRateType): RealmServiceRateType {
    return RealmServiceRateType(
        id = dto.id,
        sync = dto.sync.ordinal,
        name = dto.name,
        active = dto.active,
        sortIndex = dto.sortIndex
    )
}

/**
 * Builds a TaxRate. A null list of sub-rates or of dated percentages becomes an empty list, so the
 * DTO always has both lists. Each sub-rate goes through realmSubTaxRateToDto, and each percentage
 * through realmTaxRatePercentageToDto, keeping their order.
 */
internal fun realmTaxRateToDto(realm: RealmTaxRate): TaxRate {
    return TaxRate(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name,
        percentage = realm.percentage,
        editable = realm.editable,
        deletable = realm.deletable,
        subTaxRates = realm.subTaxRates.orEmpty().map { realmSubTaxRateToDto(it) },
        isCombinedRate = realm.isCombinedRate,
        retailer = realm.retailer,
        percentages = realm.percentages.orEmpty().map { realmTaxRatePercentageToDto(it) },
        isDestinationVat = realm.isDestinationVat,
        sortIndex = realm.sortIndex
    )
}

/**
 * Writes a TaxRate. subTaxRates is read with orEmpty, so a null DTO list is stored as an empty
 * RealmList. percentages is mapped directly, without orEmpty. Each call builds new Realm sub-rate
 * and percentage objects.
 */
internal fun taxRateToRealm(dto: TaxRate): RealmTaxRate {
    return RealmTaxRate(
        id = dto.id,
        sync = dto.sync.ordinal,
        percentage = dto.percentage,
        name = dto.name,
        editable = dto.editable,
        deletable = dto.deletable,
        isCombinedRate = dto.isCombinedRate,
        retailer = dto.retailer,
        subTaxRates = dto.subTaxRates.orEmpty().map { subTaxRateToRealm(it) }.toRealmList(),
        percentages = dto.percentages.map { taxRatePercentageToRealm(it) }.toRealmList(),
        isDestinationVat = dto.isDestinationVat,
        sortIndex = dto.sortIndex
    )
}

/**
 * A null displayAs becomes "".
 */
internal fun realmTaxReturnFrequencyToDto(realm: RealmTaxReturnFrequency): TaxReturnFrequency {
    return TaxReturnFrequency(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs.orEmpty()
    )
}

/**
 * Writes id, sync ordinal and displayAs as is.
 */
internal fun taxReturnFrequencyToRealm(dto: TaxReturnFrequency): RealmTaxReturnFrequency {
    return RealmTaxReturnFrequency(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Copies id, sync and name; realmFinancialSettingsToDto uses it for the linked scheme.
 */
internal fun realmTaxSchemeToDto(realm: RealmTaxScheme): TaxScheme {
    return TaxScheme(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name
    )
}

/**
 * Writes id, sync ordinal and name; financialSettingsToRealm calls it only when a scheme is set.
 */
internal fun taxSchemeToRealm(dto: TaxScheme): RealmTaxScheme {
    return RealmTaxScheme(
        id = dto.id,
        sync = dto.sync.ordinal,
        name = dto.name
    )
}

/**
 * Copies every tax number and collect flag of the profile as is, with no defaulting.
 */
internal fun realmTaxProfileCAToDto(realm: RealmTaxProfileCA): TaxProfileCA {
    return TaxProfileCA(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        federalTaxNumber = realm.federalTaxNumber,
        pstBcNumber = realm.pstBcNumber,
        pstMbNumber = realm.pstMbNumber,
        pstSkNumber = realm.pstSkNumber,
        qstNumber = realm.qstNumber,
        collectFederalTax = realm.collectFederalTax,
        collectBCTax = realm.collectBCTax,
        collectMBTax = realm.collectMBTax,
        collectSKTax = realm.collectSKTax,
        collectQCTax = realm.collectQCTax
    )
}

/**
 * Writes every tax number and collect flag as is, with the sync value stored as its ordinal.
 */
internal fun taxProfileCAToRealm(dto: TaxProfileCA): RealmTaxProfileCA {
    return RealmTaxProfileCA(
        id = dto.id,
        sync = dto.sync.ordinal,
        federalTaxNumber = dto.federalTaxNumber,
        pstBcNumber = dto.pstBcNumber,
        pstMbNumber = dto.pstMbNumber,
        pstSkNumber = dto.pstSkNumber,
        qstNumber = dto.qstNumber,
        collectFederalTax = dto.collectFederalTax,
        collectBCTax = dto.collectBCTax,
        collectMBTax = dto.collectMBTax,
        collectSKTax = dto.collectSKTax,
        collectQCTax = dto.collectQCTax
    )
}

/**
 * Copies a sub-rate as is; its editable and deletable values are passed on unchanged.
 */
internal fun realmSubTaxRateToDto(realm: RealmSubTaxRate): SubTaxRate {
    return SubTaxRate(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name,
        percentage = realm.percentage,
        editable = realm.editable,
        deletable = realm.deletable,
        retailer = realm.retailer
    )
}

/**
 * A null editable or deletable on the DTO is stored as false. After a round trip, a sub-rate with
 * no stated flags comes back marked not editable and not deletable.
 */
internal fun subTaxRateToRealm(dto: SubTaxRate): RealmSubTaxRate {
    return RealmSubTaxRate(
        id = dto.id,
        sync = dto.sync.ordinal,
        percentage = dto.percentage,
        name = dto.name,
        editable = dto.editable ?: false,
        deletable = dto.deletable ?: false,
        retailer = dto.retailer
    )
}

/**
 * Builds a LedgerAccount. The type is required: requireNotNull throws IllegalArgumentException
 * when the row has none. Because contacts, products, services, document lines and payment lines
 * all nest ledger accounts, one row with no type stops the conversion of every object that holds
 * it.
 */
internal fun realmLedgerAccountToDto(realm: RealmLedgerAccount): LedgerAccount {
    return LedgerAccount(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        label = realm.label,
        nominalCode = realm.nominalCode,
        type = realmLedgerAccountTypeToDto(requireNotNull(realm.type)),
        visibleMoneyIn = realm.visibleMoneyIn,
        visibleMoneyOut = realm.visibleMoneyOut,
        visibleSalesInvoices = realm.visibleSalesInvoices,
        taxCodeId = realm.taxCodeId,
        fixedTaxRate = realm.fixedTaxRate,
        visiblePurchases = realm.visiblePurchases,
        visibleScopes = realm.visibleScopes,
        cisMaterials = realm.cisMaterials,
        cisLabour = realm.cisLabour,
        taxRecoverable = realm.taxRecoverable
    )
}

/**
 * Writes a ledger account with a new nested RealmLedgerAccountType made from dto.type. The
 * visibility, tax and CIS flags are copied as is.
 */
internal fun ledgerAccountToRealm(dto: LedgerAccount): RealmLedgerAccount {
    return RealmLedgerAccount(
        id = dto.id,
        sync = dto.sync.ordinal,
        type = ledgerAccountTypeToRealm(dto.type),
        nominalCode = dto.nominalCode,
        label = dto.label,
        visibleMoneyIn = dto.visibleMoneyIn,
        visibleMoneyOut = dto.visibleMoneyOut,
        visibleSalesInvoices = dto.visibleSalesInvoices,
        taxCodeId = dto.taxCodeId,
        fixedTaxRate = dto.fixedTaxRate,
        visiblePurchases = dto.visiblePurchases,
        visibleScopes = dto.visibleScopes,
        cisMaterials = dto.cisMaterials,
        cisLabour = dto.cisLabour,
        taxRecoverable = dto.taxRecoverable
    )
}

/**
 * Builds a Transaction. The total, net and tax Amounts all share the one stored currency column.
 * For example, totalAmount 120.0, netAmount 100.0 and taxAmount 20.0 with currency "EUR" give
 * three Amounts in "EUR". A null paymentLines list becomes empty.
 */
internal fun realmTransactionToDto(realm: RealmTransaction): Transaction {
    return Transaction(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        totalAmount = Amount(realm.totalAmount, realm.currency),
        netAmount = Amount(realm.netAmount, realm.currency),
        taxAmount = Amount(realm.taxAmount, realm.currency),
        reference = realm.reference,
        date = realm.date,
        accountSource = realm.accountSource?.let { realmAccountToDto(it) },
        accountDest = realm.accountDest?.let { realmAccountToDto(it) },
        type = realm.type,
        contact = realm.contact?.let { realmContactToDto(it) },
        transactionId = realm.transactionId,
        // A row made on the phone keeps "" for "no type yet" (transactionToRealm writes it so).
        transactionTypeId = realm.transactionTypeId.takeIf { it.isNotEmpty() }?.let { TransactionTypeId.valueOf(it) },
        paymentLines = realm.paymentLines.orEmpty().map { realmPaymentLineToDto(it) },
        paymentMethod = realm.paymentMethod?.let { realmPaymentMethodToDto(it) },
        taxAddressRegion = realm.taxAddressRegion?.let { realmAddressRegionToDto(it) }
    )
}

/**
 * Writes a Transaction. The stored currency is taken from totalAmount only, so if netAmount or
 * taxAmount had another currency code, it would come back with the total's code. A null
 * transactionId or transactionTypeId is stored as "". A null paymentLines list is stored as an
 * empty RealmList.
 */
internal fun transactionToRealm(dto: Transaction): RealmTransaction {
    return RealmTransaction(
        id = dto.id,
        sync = dto.sync.ordinal,
        reference = dto.reference,
        date = dto.date,
        totalAmount = dto.totalAmount.value,
        netAmount = dto.netAmount.value,
        taxAmount = dto.taxAmount.value,
        currency = dto.totalAmount.currencyCode,
        accountSource = dto.accountSource?.let { accountToRealm(it) },
        accountDest = dto.accountDest?.let { accountToRealm(it) },
        type = dto.type,
        contact = dto.contact?.let { contactToRealm(it) },
        transactionId = dto.transactionId ?: "",
        transactionTypeId = dto.transactionTypeId?.name ?: "",
        paymentLines = dto.paymentLines.orEmpty().map { paymentLineToRealm(it) }.toRealmList(),
        paymentMethod = dto.paymentMethod?.let { paymentMethodToRealm(it) },
        taxAddressRegion = dto.taxAddressRegion?.let { addressRegionToRealm(it) }
    )
}

/**
 * A transaction type carries only id and sync.
 */
internal fun realmTransactionTypeToDto(realm: RealmTransactionType): TransactionType {
    return TransactionType(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync]
    )
}

/**
 * Writes id and sync ordinal only.
 */
internal fun transactionTypeToRealm(dto: TransactionType): RealmTransactionType {
    return RealmTransactionType(
        id = dto.id,
        sync = dto.sync.ordinal
    )
}

/**
 * The stored lastname becomes the DTO's surname; the other fields keep the same name on both
 * sides.
 */
internal fun realmUserToDto(realm: RealmUser): User {
    return User(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        firstname = realm.firstname,
        surname = realm.lastname,
        email = realm.email
    )
}

/**
 * The DTO's surname is written to lastname, the inverse of realmUserToDto.
 */
internal fun userToRealm(dto: User): RealmUser {
    return RealmUser(
        id = dto.id,
        sync = dto.sync.ordinal,
        firstname = dto.firstname,
        lastname = dto.surname,
        email = dto.email
    )
}

/**
 * Builds a Subscription. invoicingStatus and trialStatus are stored names that must match
 * constants of InvoicingStatus and TrialStatus, or valueOf throws IllegalArgumentException.
 */
internal fun realmSubscriptionToDto(realm: RealmSubscription): Subscription {
    return Subscription(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        rawServices = realm.rawServices,
        serviceName = realm.serviceName,
        invoicingStatus = InvoicingStatus.valueOf(realm.invoicingStatus),
        trialStatus = TrialStatus.valueOf(realm.trialStatus)
    )
}

/**
 * Writes both statuses by their constant names. Renaming either enum's constants makes rows
 * already stored unreadable by realmSubscriptionToDto.
 */
internal fun subscriptionToRealm(dto: Subscription): RealmSubscription {
    return RealmSubscription(
        id = dto.id,
        sync = dto.sync.ordinal,
        rawServices = dto.rawServices,
        serviceName = dto.serviceName,
        invoicingStatus = dto.invoicingStatus.name,
        trialStatus = dto.trialStatus.name,
    )
}



/**
 * Builds one tax analysis entry. Its tax rate is converted only when present, and the three
 * amounts are copied as separate numbers rather than as a TaxNetTotal.
 */
internal fun realmTaxAnalysisToDto(realm: RealmTaxAnalysis): TaxAnalysis {
    return TaxAnalysis(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        taxRate = realm.taxRate?.let { realmTaxRateToDto(it) },
        netAmount = realm.netAmount,
        taxAmount = realm.taxAmount,
        totalAmount = realm.totalAmount
    )
}

/**
 * Writes one tax analysis entry. Every document writer calls it for each entry before building its
 * RealmList.
 */
internal fun taxAnalysisToRealm(dto: TaxAnalysis): RealmTaxAnalysis {
    return RealmTaxAnalysis(
        id = dto.id,
        sync = dto.sync.ordinal,
        taxRate = dto.taxRate?.let { taxRateToRealm(it) },
        netAmount = dto.netAmount,
        taxAmount = dto.taxAmount,
        totalAmount = dto.totalAmount
    )
}

/**
 * Copies id, sync and code.
 */
internal fun realmJournalCodeToDto(realm: RealmJournalCode): JournalCode {
    return JournalCode(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        code = realm.code
    )
}

/**
 * Writes id, sync ordinal and code.
 */
internal fun journalCodeToRealm(dto: JournalCode): RealmJournalCode {
    return RealmJournalCode(
        id = dto.id,
        sync = dto.sync.ordinal,
        code = dto.code
    )
}

/**
 * Builds a ContactAllocation from the few columns that are stored. transactionType is required
 * through requireNotNull and must name a ContactAllocationTypeId constant. amount,
 * baseCurrencyAmount, exchangeRate and currencyCharge are always 0.0, currencyCode is always ""
 * and account is always null, because none of them is read from the row. A null artefact list
 * becomes empty.
 */
internal fun realmContactAllocationToDto(realm: RealmContactAllocation): ContactAllocation {
    return ContactAllocation(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        transactionType = ContactAllocationTypeId.valueOf(requireNotNull(realm.transactionType)),
        amount = 0.0,
        baseCurrencyAmount = 0.0,
        exchangeRate = 0.0,
        currencyCharge = 0.0,
        currencyCode = "",
        date = realm.date,
        account = null,
        allocatedArtefacts = realm.allocatedArtefacts.orEmpty().map { realmAllocatedArtefactToDto(it) },
        contact = realm.contact?.let { realmContactToDto(it) }
    )
}

/**
 * Stores only id, sync, type name, date, contact and the allocated artefacts. The amounts,
 * currency and account of the DTO are not written, which matches the fixed values on the read
 * side.
 */
internal fun contactAllocationToRealm(dto: ContactAllocation): RealmContactAllocation {
    return RealmContactAllocation(
        id = dto.id,
        sync = dto.sync.ordinal,
        transactionType = dto.transactionType.name,
        date = dto.date,
        contact = dto.contact?.let { contactToRealm(it) },
        allocatedArtefacts = dto.allocatedArtefacts.map { allocatedArtefactToRealm(it) }.toRealmList()
    )
}

/**
 * Copies id, sync and displayAs; accounts, transactions, TalreLia and payment lines all nest it.
 */
internal fun realmPaymentMethodToDto(realm: RealmPaymentMethod): PaymentMethod {
    return PaymentMethod(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs
    )
}

/**
 * Writes id, sync ordinal and displayAs as a new RealmPaymentMethod.
 */
internal fun paymentMethodToRealm(dto: PaymentMethod): RealmPaymentMethod {
    return RealmPaymentMethod(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs
    )
}

/**
 * Builds an allocated artefact. artifactType must name an AllocatedArtifactTypeId constant, or
 * valueOf throws. The amount and discount are copied as is.
 */
internal fun realmAllocatedArtefactToDto(realm: RealmAllocatedArtefact): AllocatedArtefact {
    return AllocatedArtefact(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        artifactId = realm.artifactId,
        artifactDisplayName = realm.artifactDisplayName,
        artifactType = AllocatedArtifactTypeId.valueOf(realm.artifactType),
        artifactPathId = realm.artifactPathId,
        amount = realm.amount,
        discount = realm.discount
    )
}

/**
 * Writes artifactType by its constant name. TalreLia and ContactAllocation writers call this for
 * every artefact in their lists.
 */
internal fun allocatedArtefactToRealm(dto: AllocatedArtefact): RealmAllocatedArtefact {
    return RealmAllocatedArtefact(
        id = dto.id,
        sync = dto.sync.ordinal,
        artifactId = dto.artifactId,
        artifactDisplayName = dto.artifactDisplayName,
        artifactType = dto.artifactType.name,
        artifactPathId = dto.artifactPathId,
        amount = dto.amount,
        discount = dto.discount
    )
}

/**
 * Builds one payment line. Its ledger account and tax rate are converted only when present, and
 * the total, tax and net amounts are copied as separate numbers.
 */
internal fun realmPaymentLineToDto(realm: RealmPaymentLine): PaymentLine {
    return PaymentLine(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        displayAs = realm.displayAs,
        details = realm.details,
        ledgerAccount = realm.ledgerAccount?.let { realmLedgerAccountToDto(it) },
        taxRate = realm.taxRate?.let { realmTaxRateToDto(it) },
        totalAmount = realm.totalAmount,
        taxAmount = realm.taxAmount,
        netAmount = realm.netAmount
    )
}

/**
 * Writes one payment line. transactionToRealm calls it for every line and collects the results
 * into a RealmList in order.
 */
internal fun paymentLineToRealm(dto: PaymentLine): RealmPaymentLine {
    return RealmPaymentLine(
        id = dto.id,
        sync = dto.sync.ordinal,
        displayAs = dto.displayAs,
        details = dto.details,
        ledgerAccount = dto.ledgerAccount?.let { ledgerAccountToRealm(it) },
        taxRate = dto.taxRate?.let { taxRateToRealm(it) },
        totalAmount = dto.totalAmount,
        taxAmount = dto.taxAmount,
        netAmount = dto.netAmount
    )
}

/**
 * CIS settings have no id or sync. taxRate is required through requireNotNull. It is turned into a
 * CisTaxRate from the stored rate's id and displayedAs, not through a converter pair.
 */
internal fun realmBusinessCisSettingsToDto(realm: RealmBusinessCisSettings): BusinessCisSettings {
    return BusinessCisSettings(
        uniqueTaxReference = realm.uniqueTaxReference,
        contractor = realm.contractor,
        subcontractor = realm.subcontractor,
        accountsOfficeReference = realm.accountsOfficeReference,
        payeReference = realm.payeReference,
        taxRate = requireNotNull(realm.taxRate).let { CisTaxRate(it.id, it.displayedAs) }
    )
}

/**
 * Writes the CIS settings, building a new RealmCisTaxRate from the DTO rate's id and displayedAs.
 */
internal fun businessCisSettingsToRealm(dto: BusinessCisSettings): RealmBusinessCisSettings {
    return RealmBusinessCisSettings(
        uniqueTaxReference = dto.uniqueTaxReference,
        contractor = dto.contractor,
        subcontractor = dto.subcontractor,
        accountsOfficeReference = dto.accountsOfficeReference,
        payeReference = dto.payeReference,
        taxRate = RealmCisTaxRate(dto.taxRate.id, dto.taxRate.displayedAs),
    )
}

/**
 * Copies a dated percentage with its fromDate and toDate as stored; no date range is checked here.
 */
internal fun realmTaxRatePercentageToDto(realm: RealmTaxRatePercentage): TaxRatePercentage {
    return TaxRatePercentage(
        id = realm.id,
        sync = SyncStatus.values()[realm.sync],
        name = realm.name,
        percentage = realm.percentage,
        fromDate = realm.fromDate,
        toDate = realm.toDate
    )
}

/**
 * Writes a dated percentage as is. taxRateToRealm calls it for each entry of a rate's percentages.
 */
internal fun taxRatePercentageToRealm(dto: TaxRatePercentage): RealmTaxRatePercentage {
    return RealmTaxRatePercentage(
        id = dto.id,
        sync = dto.sync.ordinal,
        name = dto.name,
        percentage = dto.percentage,
        fromDate = dto.fromDate,
        toDate = dto.toDate
    )
}

/**
 * Builds a default email message from its sync, messageType, locale and message.
 */
internal fun realmEmailDefaultMessageToDto(realm: RealmEmailDefaultMessage): EmailDefaultMessage {
    return EmailDefaultMessage(
        sync = SyncStatus.values()[realm.sync],
        messageType = realm.messageType,
        locale = realm.locale,
        message = realm.message
    )
}

/**
 * Writes a default email message with its id and sync ordinal. emailSettingsToRealm calls it for
 * each message.
 */
internal fun emailDefaultMessageToRealm(dto: EmailDefaultMessage): RealmEmailDefaultMessage {
    return RealmEmailDefaultMessage(
        id = dto.id,
        sync = dto.sync.ordinal,
        messageType = dto.messageType,
        locale = dto.locale,
        message = dto.message
    )
}

/**
 * A contact's CIS settings. When no deduction rate is stored, DeductionRate() with no arguments is
 * used, so the DTO always has one.
 */
internal fun realmCisSettingsToDto(realm: RealmCisSettings): CisSettings {
    return CisSettings(
        registeredCisName = realm.registeredCisName,
        subcontractorVerificationNumber = realm.subcontractorVerificationNumber,
        deductionRate = realm.deductionRate?.let { DeductionRate(it.id, it.displayedAs) } ?: DeductionRate()
    )
}

/**
 * Always writes a deduction rate, built from the DTO rate's id and displayedAs. Together with the
 * default on the read side, a contact's CIS settings always carry a rate after a round trip.
 */
internal fun cisSettingsToRealm(dto: CisSettings): RealmCisSettings {
    return RealmCisSettings(
        registeredCisName = dto.registeredCisName,
        subcontractorVerificationNumber = dto.subcontractorVerificationNumber,
        deductionRate = RealmDeductionRate(dto.deductionRate.id, dto.deductionRate.displayedAs)
    )
}

/**
 * Shorter form of realmAttachmentToDto for callers that hold a RealmAttachment.
 */
fun com.zenvonor.accounting.attachments.entities.RealmAttachment.toAttachment() = realmAttachmentToDto(this)

/**
 * Shorter form of attachmentToRealm; a null transactionId is still stored as "".
 */
fun com.zenvonor.accounting.attachments.entities.Attachment.toRealmAttachment() = attachmentToRealm(this)

/**
 * Shorter form of realmSubscriptionToDto; it throws when either stored status name matches no
 * constant.
 */
fun com.zenvonor.accounting.settings.entities.RealmSubscription.toDto() = realmSubscriptionToDto(this)

/**
 * Shorter form of realmSalesPriceTypeToDto.
 */
fun com.zenvonor.accounting.productservice.entities.RealmSalesPriceType.toSalesPriceType() = realmSalesPriceTypeToDto(this)

/**
 * Shorter form of realmServiceRateTypeToDto.
 */
fun com.zenvonor.accounting.productservice.entities.RealmServiceRateType.toServiceRateType() = realmServiceRateTypeToDto(this)
