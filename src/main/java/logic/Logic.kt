/*
 * Holds the contact screen's state transitions as function values bundled into one data class.
 * InitAction builds the first ContactState from the resources and an optional existing contact.
 * The setters each return a copy of the given state with one field replaced, and save and delete
 * suspend while they forward to ContactLogic. No state is kept in these objects: callers pass the
 * state returned by one call into the next. Every default is built with ContactLogic, but only
 * SaveAction and DeleteAction use that receiver.
 */
package logic

import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import app.contacts.business.ContactBusinessData
import com.zenvonor.accounting.R
import app.contacts.create.ContactState
import com.zenvonor.accounting.contacts.screens.create.IContactResources
import com.zenvonor.accounting.contacts.screens.create.logic.CalculatedSet
import app.contact.screen.ContactLogic
import app.contact.screen.RequireUpdateSet
import app.ui.contextualmessage.ContextualMessageData

/**
 * Each transition is a function-typed property with a default, so any single step can be replaced
 * while the others stay as they are; calculated and update have no default and must always be
 * supplied.
 */
data class Logic(
    val init: (CalculatedSet, IContactResources) -> ContactState = InitAction(ContactLogic),
    val calculated: CalculatedSet,
    val update: RequireUpdateSet,
    val dismissContextualMessage: (ContactState) -> ContactState = DismissMessageAction(ContactLogic),
    val setBusinessName: (String, ContactState) -> ContactState = BusinessNameSetter(ContactLogic),
    val setReference: (String, ContactState) -> ContactState = ReferenceSetter(ContactLogic),
    val setContactName: (String, ContactState) -> ContactState = ContactNameSetter(ContactLogic),
    val setPhoneNumber: (String, ContactState) -> ContactState = PhoneNumberSetter(ContactLogic),
    val setMobilePhoneNumber: (String, ContactState) -> ContactState = MobilePhoneNumberSetter(ContactLogic),
    val setEmail: (String, ContactState) -> ContactState = EmailSetter(ContactLogic),
    val setAddresses: (AddressPair, ContactState) -> ContactState = AddressesSetter(ContactLogic),
    val setBusinessData: (ContactBusinessData, ContactState) -> ContactState = BusinessDataSetter(ContactLogic),
    val setLedgerAccount: (String, ContactState) -> ContactState = LedgerAccountSetter(ContactLogic),
    val setContactType: (String, ContactState, IContactResources) -> ContactState = ContactTypeSetter(ContactLogic),
    val save: suspend (CalculatedSet, ContactState, IContactResources) -> ContactState = SaveAction(ContactLogic),
    val delete: suspend (CalculatedSet, ContactState, IContactResources) -> ContactState = DeleteAction(ContactLogic),
) {
    // Derives the starting state for either a new contact or an existing one, filling every field
    // the contact lacks with a default.
    class InitAction(
        private val receiver: ContactLogic,
    ) : (CalculatedSet, IContactResources) -> ContactState {

        override fun invoke(
            calculated: CalculatedSet,
            resources: IContactResources,
        ): ContactState {
            // The type configured for the screen is looked up by its name; if that lookup fails,
            // the repository's first entry is used instead.
            val sContactType = resources.contactTypeRepository.getById(
                resources.configuration.contactType.name,
            ) ?: resources.contactTypeRepository.first()

            val contact = resources.contact
            // A type stored on the existing contact wins. When there is no contact and both
            // lookups above give null, the !! throws a NullPointerException.
            val contactType = contact?.contactType ?: sContactType!!

            // The fallback differs by case: an existing contact falls back to a blank address,
            // while a new one starts with the resources' country id and name. In both cases a main
            // address already stored on the contact replaces the fallback.
            val addressData = when {
                resources.isExistingContact -> AddressData()
                else -> AddressData(
                    countryId = resources.country.id,
                    countryName = resources.country.name,
                )
            }.let { existingAddressData ->
                contact?.mainAddress?.toAddressData() ?: existingAddressData
            }

            // Without a stored delivery address, the delivery address is a field-by-field copy of
            // the main address chosen above. A new contact therefore starts with two equal
            // addresses that hold the same country.
            val deliveryAddressData = contact?.deliveryAddress?.toAddressData()
                ?: AddressData(
                    street1 = addressData.street1,
                    street2 = addressData.street2,
                    city = addressData.city,
                    region = addressData.region,
                    postcode = addressData.postcode,
                    countryId = addressData.countryId,
                    countryName = addressData.countryName,
                )

            val addresses = AddressPair(addressData, deliveryAddressData)

            // Stays null for a new contact and for a contact with no unfinished recurring
            // invoices; otherwise a dismissible, collapsible notice is attached, which
            // DismissMessageAction later clears.
            val recurringMessage = contact
                ?.let {
                    when {
                        it.hasUnfinishedRecurringInvoices -> ContextualMessageData(
                            title = R.string.contextual_changes_may_impact_recurring_invoices,
                            description = R.string.contextual_use_web_to_check_or_amend,
                            dismissible = true,
                            collapsible = true,
                        )

                        else -> null
                    }
                }

            // Missing contact values become empty strings, 0.0, 0 or false. The sales price type
            // is taken from the contact, then from the calculated default, then left empty.
            // cisRegistered and cisDeductionRate stay nullable.
            val businessData = ContactBusinessData(
                taxNumber = contact?.taxNumber.orEmpty(),
                salesPriceTypeId = contact?.defaultSalesPriceType?.id
                    ?: calculated.defaultSalesPriceType(resources)?.id ?: "",
                salesTaxRateId = contact?.defaultSalesTaxRate?.id.orEmpty(),
                taxCalculation = contact?.taxCalculation.orEmpty(),
                notes = contact?.notes.orEmpty(),
                creditLimit = contact?.creditLimit ?: 0.0,
                isCustomCreditDays = contact?.creditDaysOverridden ?: false,
                creditDays = contact?.creditDays ?: 0,
                termsAndConditions = contact?.creditTermsAndConditions.orEmpty(),
                isImporter = contact?.importer ?: false,
                cisRegistered = contact?.cisRegistered,
                cisDeductionRate = contact?.cisSettings?.deductionRate?.displayedAs,
            )

            val contactCompanyName = contact?.company.orEmpty()
            val contactRef = contact?.reference.orEmpty()
            val contactName = contact?.name.orEmpty()
            val contactPhoneNumber = contact?.phoneNumber.orEmpty()
            val contactMobile = contact?.phoneNumber2.orEmpty()
            val contactEmail = contact?.emailAddress.orEmpty()

            // The ledger account id starts empty because defaultLedgerAccount takes this state as
            // input; the real id is filled in by the copy at the end.
            val state = ContactState(
                contactType = contactType,
                businessName = contactCompanyName,
                reference = contactRef,
                contactName = contactName,
                phoneNumber = contactPhoneNumber,
                mobilePhoneNumber = contactMobile,
                email = contactEmail,
                currentLedgerAccountId = "",
                recurringMessage = recurringMessage,
                businessData = businessData,
                addresses = addresses,
            )

            val defaultLedgerAccount = calculated.defaultLedgerAccount(state, resources)
            val existingLedgerAccount = contact?.ledgerAccount()
            // An existing contact's own ledger account takes precedence over the calculated
            // default, so the default only decides the account for contacts without one.
            val accountId = existingLedgerAccount?.id ?: defaultLedgerAccount.id

            return state.copy(currentLedgerAccountId = accountId)
        }

    }

    // Hands the whole save to ContactLogic and returns whatever state it produces, for the caller
    // to use from then on.
    class SaveAction(
        private val receiver: ContactLogic,
    ) : suspend (CalculatedSet, ContactState, IContactResources) -> ContactState {
        override suspend fun invoke(calculated: CalculatedSet, state: ContactState, resources: IContactResources): ContactState {
            return receiver.save(calculated, state, resources)
        }

    }

    // Like SaveAction, but forwards to ContactLogic's delete.
    class DeleteAction(
        private val receiver: ContactLogic,
    ) : suspend (CalculatedSet, ContactState, IContactResources) -> ContactState {
        override suspend fun invoke(calculated: CalculatedSet, state: ContactState, resources: IContactResources): ContactState {
            return receiver.delete(calculated, state, resources)
        }

    }

    class DismissMessageAction(
        private val receiver: ContactLogic,
    ) : (ContactState) -> ContactState {

        override fun invoke(
            state: ContactState,
        ): ContactState {
            // Only InitAction in this file sets recurringMessage, so once cleared here it stays
            // null through every setter below.
            return state.copy(recurringMessage = null)
        }

    }

    // This and the setters after it follow one pattern: copy the state, replace one field, and
    // leave everything else, the receiver included, untouched.
    class BusinessNameSetter(
        private val receiver: ContactLogic,
    ) : (String, ContactState) -> ContactState {

        override fun invoke(
            name: String,
            state: ContactState,
        ): ContactState {
            return state.copy(businessName = name)
        }

    }

    class ReferenceSetter(
        private val receiver: ContactLogic,
    ) : (String, ContactState) -> ContactState {

        override fun invoke(
            reference: String,
            state: ContactState,
        ): ContactState {
            // Unlike the other setters, this one also resets showErrors to false, so editing the
            // reference turns that flag off again.
            return state.copy(reference = reference, showErrors = false)
        }

    }

    class ContactNameSetter(
        private val receiver: ContactLogic,
    ) : (String, ContactState) -> ContactState {

        override fun invoke(
            name: String,
            state: ContactState,
        ): ContactState {
            return state.copy(contactName = name)
        }

    }

    class PhoneNumberSetter(
        private val receiver: ContactLogic,
    ) : (String, ContactState) -> ContactState {

        override fun invoke(
            phoneNumber: String,
            state: ContactState,
        ): ContactState {
            return state.copy(phoneNumber = phoneNumber)
        }

    }

    class MobilePhoneNumberSetter(
        private val receiver: ContactLogic,
    ) : (String, ContactState) -> ContactState {

        override fun invoke(
            phoneNumber: String,
            state: ContactState,
        ): ContactState {
            return state.copy(mobilePhoneNumber = phoneNumber)
        }

    }

    class EmailSetter(
        private val receiver: ContactLogic,
    ) : (String, ContactState) -> ContactState {

        override fun invoke(
            email: String,
            state: ContactState,
        ): ContactState {
            return state.copy(email = email)
        }

    }

    // Both addresses are replaced together. The delivery address is not re-derived from the main
    // one here, unlike in InitAction.
    class AddressesSetter(
        private val receiver: ContactLogic,
    ) : (AddressPair, ContactState) -> ContactState {

        override fun invoke(
            addresses: AddressPair,
            state: ContactState,
        ): ContactState {
            return state.copy(addresses = addresses)
        }

    }

    class BusinessDataSetter(
        private val receiver: ContactLogic,
    ) : (ContactBusinessData, ContactState) -> ContactState {

        override fun invoke(
            businessData: ContactBusinessData,
            state: ContactState,
        ): ContactState {
            return state.copy(businessData = businessData)
        }

    }

    // The id is stored exactly as given; nothing here checks it against any list of accounts.
    class LedgerAccountSetter(
        private val receiver: ContactLogic,
    ) : (String, ContactState) -> ContactState {

        override fun invoke(
            accountId: String,
            state: ContactState,
        ): ContactState {
            return state.copy(currentLedgerAccountId = accountId)
        }

    }

    class ContactTypeSetter(
        private val receiver: ContactLogic,
    ) : (String, ContactState, IContactResources) -> ContactState {

        override fun invoke(
            typeId: String,
            state: ContactState,
            resources: IContactResources,
        ): ContactState {
            // The id is checked against the repository, so only a known type is ever stored.
            val contactType = resources.contactTypeRepository.getById(typeId)
            // For an unknown id, getById gives null and the same state instance comes back
            // unchanged. For a known one, only contactType changes, and currentLedgerAccountId
            // keeps its earlier value.
            return when (contactType) {
                null -> state
                else -> state.copy(contactType = contactType)
            }
        }

    }

}
