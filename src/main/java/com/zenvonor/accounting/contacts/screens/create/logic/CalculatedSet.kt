/*
 * Works out the contact create screen's derived values as function fields, each computed from the
 * current ContactState and IContactResources whenever it is called. Some defaults are inline
 * lambdas and the rest delegate to ContactLogic. Delegates that take a CalculatedSet receive the
 * set itself, so they can reach its other fields. Nothing is cached, so repository lookups run
 * again on each call.
 */
package com.zenvonor.accounting.contacts.screens.create.logic

import api.impl.SubscriptionAvailability
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.isCustomer
import app.contact.screen.ContactLogic
import app.contacts.create.AddressWithData
import app.contacts.create.BusinessWithData
import app.contacts.create.ContactState
import com.zenvonor.accounting.contacts.screens.create.IContactResources
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/**
 * Every field is a function with a default, so one rule can be replaced through constructor
 * arguments or copy while the others stay as they are.
 */
data class CalculatedSet(
  val addressLabel: (IContactResources) -> Int = { resources ->
    if (
      SubscriptionAvailability.isAllowed(
        DocumentApiService.BusinessFeature.DELIVERY_ADDRESSES,
        resources.serviceClient,
        resources.countryCode,
      )
    ) {
      // The plural label is used only when the delivery addresses feature is allowed for this
      // service client and country.
      R.string.address_label_addresses
    } else {
      // Falls back to the single address label when the feature is not allowed.
      R.string.address
    }
  },
  // Editable unless the existing contact is CIS registered
  val countryEditable: (IContactResources) -> Boolean = { resources ->
    !(resources.contact?.cisRegistered ?: false)
  },
  val isRecargo: (IContactResources) -> Boolean = { resources -> resources.contact?.isRecargo() ?: false },
  val ledgerAccounts: (ContactState, IContactResources) -> List<RealmLedgerAccount> = { state, resources ->
    if (state.contactType.isCustomer()) {
      // Customer types get sales accounts. A blank tax number counts as having none, and a null
      // cisRegistered counts as false because of the == true test.
      resources.settingsRepository.findSalesAccounts(
        resources.countryCode,
        state.addresses,
        state.businessData.taxNumber.isNotEmpty(),
        state.businessData.cisRegistered == true,
        org.threeten.bp.LocalDate.now(),
      )
    } else {
      // Every non-customer contact type gets purchase accounts, filtered by the same inputs as
      // sales accounts.
      resources.settingsRepository.findPurchaseAccounts(
        resources.countryCode,
        state.addresses,
        state.businessData.taxNumber.isNotEmpty(),
        state.businessData.cisRegistered == true,
        org.threeten.bp.LocalDate.now(),
      )
    }
  },
  // The business default when it is among the available accounts, else the first available one
  val defaultLedgerAccount: (ContactState, IContactResources) -> RealmLedgerAccount = { state, resources ->
    val defaultAccount = if (state.contactType.isCustomer())
      resources.businessService.getBusinessSettings().sales
    else
      resources.businessService.getBusinessSettings().purchase
    val accounts = if (state.contactType.isCustomer())
      resources.settingsRepository.findSalesAccounts(
        resources.countryCode,
        state.addresses,
        state.businessData.taxNumber.isNotEmpty(),
        state.businessData.cisRegistered == true,
        org.threeten.bp.LocalDate.now(),
      )
    else
      resources.settingsRepository.findPurchaseAccounts(
        resources.countryCode,
        state.addresses,
        state.businessData.taxNumber.isNotEmpty(),
        state.businessData.cisRegistered == true,
        org.threeten.bp.LocalDate.now(),
      )
    if (defaultAccount != null && accounts.any { it.id == defaultAccount.id }) {
      // The default is matched by id, not by object equality. For example, with default id 4 and
      // account ids [2, 4], the default is returned.
      defaultAccount
    } else {
      // With account ids [2, 3], account 2 is chosen. An empty list makes first() throw
      // NoSuchElementException.
      accounts.first()
    }
  },
  val ledgerAccount: (CalculatedSet, ContactState, IContactResources) -> RealmLedgerAccount? = ContactLogic::getLedgerAccount,
  val defaultSalesPriceType: (IContactResources) -> RealmSalesPriceType? = { resources -> resources.contactService.first() },
  val isReadyToSave: (CalculatedSet, ContactState, IContactResources) -> Boolean = ContactLogic::isReadyToSave,
  val dto: (CalculatedSet, ContactState, IContactResources) -> Contact? = ContactLogic::dto,
  // Error when errors are forced visible or another contact already uses the reference
  val referenceError: (ContactState, IContactResources) -> Boolean = { state, resources ->
    state.showErrors || resources.contactRepositoryAccess.findByIdOrReference(resources.contact?.id, state.reference).isNotEmpty()
  },
  val addressError: (ContactState, IContactResources) -> Boolean = ContactLogic::addressError,
  val businessDetailsError: (ContactState, IContactResources) -> Boolean = ContactLogic::businessDetailsError,
  val addressWithData: (CalculatedSet, ContactState, IContactResources) -> AddressWithData? = ContactLogic::addressWithData,
  val businessWithData: (ContactState) -> BusinessWithData = ContactLogic::businessWithData,
  val showPostalCodeWarning: (ContactState, IContactResources) -> Boolean = { _, _ -> false }
)
