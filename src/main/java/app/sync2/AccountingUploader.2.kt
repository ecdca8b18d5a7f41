/*
 * Uploads accounting records (businesses, contacts, contact allocations, tax rates) and saves
 * business settings and tax profiles through AccountingApiV3Service. Each record type goes through
 * the same two steps: an upload method wraps a create-or-update method in
 * apiCallWithServerHealthCheck, and that method calls either the create endpoint or the id-keyed
 * update endpoint depending on the create flag. Settings and tax profile calls go straight to the
 * API without the wrapper. The only state held is the api reference.
 */
package app.sync2

import com.zenvonor.accounting.api.service.AccountingApiV3Service
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.copy
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.taxes.entities.TaxProfileUpdate
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.payment.entities.ApiContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import json.JsonBody
import network.apiCallWithServerHealthCheck

internal class AccountingUploader(private val api: AccountingApiV3Service) {
    private suspend fun uploadBusiness(create: Boolean, business: Business, body: JsonBody): ApiBusiness {
        // Creates pass shouldFailNow = false and updates pass true, so the wrapper gets a
        // different flag on each path.
        return apiCallWithServerHealthCheck(shouldFailNow = !create) {
            createOrUpdateBusiness(create = create, business = business, body = body)
        }
    }

    private suspend fun createOrUpdateBusiness(create: Boolean, business: Business, body: JsonBody): ApiBusiness {
        if (create)
            return api.createBusiness(body)
        // The business argument is read only here, for its id; on the create path it is unused.
        return api.updateBusiness(business.id, body)
    }

    private suspend fun saveBusinessSettings(body: JsonBody) =
        api.updateBusinessSettings(body)

    private suspend fun fetchOriginalTaxProfiles() =
        api.getTaxProfilesWithDefaults(1)

    private suspend fun saveTaxProfile(update: TaxProfileUpdate, body: JsonBody) =
        api.updateTaxProfile(update.id, body)

    private suspend fun uploadContact(create: Boolean, contact: Contact, body: JsonBody): ApiContact {
        // Same flag rule as uploadBusiness: false for creates, true for updates.
        val result = apiCallWithServerHealthCheck(shouldFailNow = !create) {
            createOrUpdateContact(create = create, contact = contact, body = body)
        }
        return result
    }

    private suspend fun createOrUpdateContact(create: Boolean, contact: Contact, body: JsonBody): ApiContact {
        if (create) {
            // A created contact is returned exactly as the server sends it, without the local
            // balance copy applied below.
            return api.createContact(body)
        }
        // An updated contact keeps the locally known balance
        return api.updateContact(contact.id, body).copy(contact.balance)
    }

    private suspend fun uploadContactAllocation(create: Boolean, allocation: ContactAllocation, body: JsonBody): ApiContactAllocation {
        return apiCallWithServerHealthCheck(shouldFailNow = !create) {
            createOrUpdateContactAllocation(create = create, allocation = allocation, body = body)
        }
    }

    private suspend fun createOrUpdateContactAllocation(create: Boolean, allocation: ContactAllocation, body: JsonBody): ApiContactAllocation {
        if (create)
            return api.createContactAllocation(body)
        // The allocation argument matters only on this path, where its id selects the record to
        // update.
        return api.updateContactAllocation(allocation.id, body)
    }

    private suspend fun uploadTaxRate(create: Boolean, taxRate: TaxRate, body: JsonBody): ApiTaxRate {
        return apiCallWithServerHealthCheck(shouldFailNow = !create) {
            createOrUpdateTaxRate(create = create, taxRate = taxRate, body = body)
        }
    }

    private suspend fun createOrUpdateTaxRate(create: Boolean, taxRate: TaxRate, body: JsonBody): ApiTaxRate {
        if (create) {
            return api.createTaxRate(body)
        }
        // The taxRate argument is read only here, for the id of the record to update.
        return api.updateTaxRate(taxRate.id, body)
    }
}
