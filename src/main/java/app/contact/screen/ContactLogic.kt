/*
 * Runs the contact form's save and delete and derives the values they need. Each method takes the
 * current ContactState and returns a new copy rather than changing shared state. Calls go back out
 * through the CalculatedSet argument (calc.isReadyToSave, calc.dto, calc.ledgerAccount and
 * others), so the checks and the uploaded Contact come from whatever calc provides. Save runs in
 * order: the readiness check, then the postal code warning, then the upload of the Contact built
 * by dto, whose response is folded into the returned state. Delete sends the same kind of Contact
 * to the delete call and records success or the error.
 */
package app.contact.screen

import accounting.sync.ApiError
import app.contacts.create.AddressWithData
import app.contacts.create.BusinessWithData
import app.contacts.create.ContactComponent
import app.contacts.create.ContactState
import app.format.RealmDtoMapper
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.isSupplier
import com.zenvonor.accounting.contacts.screens.create.logic.CalculatedSet
import com.zenvonor.accounting.productservice.entities.SalesPriceType
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

object ContactLogic {

    /**
     * When calc reports the form not ready, the input state comes back unchanged except for saved
     * = true, so that flag alone does not mean an upload happened.
     */
    suspend fun save(
        calc: CalculatedSet,
        contactState: ContactState,
        resources: ContactComponent
    ): ContactState {
        var state = contactState
        if (calc.isReadyToSave(calc, contactState, resources)) {
            // Any one of three conditions lets the upload go ahead: uploadReferenceError is set,
            // the postal code change was already confirmed, or there is no warning to show.
            if (contactState.uploadReferenceError || contactState.postalCodeChangeConfirmed || !calc.showPostalCodeWarning(contactState, resources)) {

                // The second argument is true only for a contact not yet stored; the !! throws if
                // calc.dto returns null.
                val batchResponse = resources
                    .apiService
                    .persistDto(calc.dto(calc, contactState, resources)!!, !resources.isExistingContact)

                val contact = batchResponse.updatedModel
                state = if (!batchResponse.success || contact == null) {
                    // A fatal HTTP error whose message is "must be unique." only turns on
                    // showErrors and leaves uploadError as it was; every other failure, including
                    // a success flag with no model, stores the error and hides field errors.
                    if (
                        batchResponse.error == ApiError.FATAL_HTTP_ERROR &&
                        batchResponse.error?.message == "must be unique."
                    ) {
                        contactState.copy(showErrors = true)
                    } else {
                        contactState.copy(uploadError = batchResponse.error, showErrors = false)
                    }
                } else {
                    // On success the returned contact's id is kept in uploadedId and field errors
                    // are hidden.
                    contactState.copy(uploadedId = contact.id, showErrors = false)
                }
            } else {
                // The first save with a pending warning asks for the confirmation; once it is
                // given, the next save goes ahead.
                state = contactState.copy(showPostalCodeConfirmation = true)
            }
        }
        // saved is set on every path, including a failed upload and a shown confirmation.
        return state.copy(saved = true)
    }


    /**
     * Builds the Contact through calc.dto and sends it to deleteDto; the !! throws when no Contact
     * comes back, and a failed response leaves deleted unchanged and fills deleteError.
     */
    suspend fun delete(
        calc: CalculatedSet,
        contactState: ContactState,
        resources: ContactComponent
    ): ContactState {
        val batchResponse = resources.apiService.deleteDto(calc.dto(calc, contactState, resources)!!)
        val state = if (batchResponse.success) {
            contactState.copy(deleted = true)
        } else {
            contactState.copy(deleteError = batchResponse.error)
        }
        return state
    }

    /** The ledger account picked in the form, among those offered for the contact. */
    fun getLedgerAccount(
        calc: CalculatedSet,
        contactState: ContactState,
        resources: ContactComponent
    ): RealmLedgerAccount? =
        calc.ledgerAccounts(contactState, resources).firstOrNull { it.id == contactState.currentLedgerAccountId }

    /** A name (business or person), a free reference, a valid address and business details, and a ledger account. */
    fun isReadyToSave(
        calc: CalculatedSet,
        contactState: ContactState,
        resources: ContactComponent
    ): Boolean =
        (contactState.businessName.isNotBlank() || contactState.contactName.isNotBlank()) &&
            !calc.referenceError(contactState, resources) &&
            !calc.addressError(contactState, resources) &&
            !calc.businessDetailsError(contactState, resources) &&
            calc.ledgerAccount(calc, contactState, resources) != null

    /** The main address is missing or incomplete while the screen requires one. */
    fun addressError(contactState: ContactState, resources: ContactComponent): Boolean =
        resources.configuration.requireAddress && !contactState.addresses.mainAddress.isValid(false)

    /** A CIS registered contact needs its deduction rate. */
    fun businessDetailsError(contactState: ContactState, resources: ContactComponent): Boolean =
        contactState.businessData.cisRegistered == true && contactState.businessData.cisDeductionRate.isNullOrEmpty()

    /**
     * Bundles the address state with the country-editable and recargo flags from calc; valueOf
     * needs contactType.id to equal the name of a ContactType.Type constant, otherwise it throws.
     */
    fun addressWithData(
        calc: CalculatedSet,
        contactState: ContactState,
        resources: ContactComponent
    ): AddressWithData = AddressWithData(
        contactState.addresses,
        calc.countryEditable(resources),
        calc.isRecargo(resources),
        ContactType.Type.valueOf(contactState.contactType.id),
    )

    /**
     * Pairs the business data with the main address's country id and the contact type; the same
     * valueOf rule on contactType.id applies.
     */
    fun businessWithData(contactState: ContactState): BusinessWithData = BusinessWithData(
        contactState.businessData,
        contactState.addresses.mainAddress.countryId,
        ContactType.Type.valueOf(contactState.contactType.id),
    )

    /** The contact to upload: the stored one (or a new one) with the form's values. */
    fun dto(
        calc: CalculatedSet,
        contactState: ContactState,
        resources: ContactComponent
    ): Contact? {
        // Realm objects are mapped to DTOs before use, and these casts fail at run time if the
        // mapper returns another type.
        val contactType = RealmDtoMapper.realmToDto(contactState.contactType) as ContactType
        // A null resources.contact means the form is creating a new contact.
        val stored = resources.contact?.let { RealmDtoMapper.realmToDto(it) as Contact? }
        val business = contactState.businessData
        val ledgerAccount = calc.ledgerAccount(calc, contactState, resources)
            ?.let { RealmDtoMapper.realmToDto(it) as LedgerAccount? }
        // Without a stored contact a new Contact in the base currency is started, so a value is
        // always returned despite the nullable return type; copy carries cisRegistered over from
        // the form, and the apply block below writes onto that copy.
        val contact = (stored ?: Contact(currencyCode = resources.financialSettings.baseCurrency, contactType = contactType))
            .copy(cisRegistered = business.cisRegistered)
        // Every form field overwrites the stored value, blank strings included, so clearing a
        // field in the form clears it on upload.
        return contact.apply {
            this.contactType = contactType
            company = contactState.businessName
            name = contactState.contactName
            reference = contactState.reference
            phoneNumber = contactState.phoneNumber
            phoneNumber2 = contactState.mobilePhoneNumber
            emailAddress = contactState.email
            mainAddress = Address.fromAddressData(contactState.addresses.mainAddress)
            deliveryAddress = Address.fromAddressData(contactState.addresses.shippingAddress)
            taxNumber = business.taxNumber
            taxCalculation = business.taxCalculation
            notes = business.notes
            creditLimit = business.creditLimit
            creditDaysOverridden = business.isCustomCreditDays
            creditDays = business.creditDays
            creditTermsAndConditions = business.termsAndConditions
            importer = business.isImporter
            // An empty id means no default; otherwise the id is looked up and mapped, and a lookup
            // that finds nothing also leaves the default null.
            defaultSalesPriceType = business.salesPriceTypeId.takeIf { it.isNotEmpty() }
                ?.let { resources.contactService.getById(it) }?.let { RealmDtoMapper.realmToDto(it) as SalesPriceType? }
            defaultSalesTaxRate = business.salesTaxRateId.takeIf { it.isNotEmpty() }
                ?.let { resources.addressRepository.getById(it) }?.let { RealmDtoMapper.realmToDto(it) as TaxRate? }
            // Only one default account is written: the purchase account for a supplier, or the
            // sales account for any other type, and the other keeps its stored value.
            if (contactType.isSupplier()) defaultPurchaseLedgerAccount = ledgerAccount
            else defaultSalesLedgerAccount = ledgerAccount
        }
    }
}
