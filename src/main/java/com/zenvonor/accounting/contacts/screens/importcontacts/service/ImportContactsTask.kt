package com.zenvonor.accounting.contacts.screens.importcontacts.service

import app.countries.RealmCountryRepository
import app.contactimport.SendPhoneContactsTask
import app.contactimport.LoadBusinessSettings
import app.format.RealmDtoMapper
import business.BusinessRepository
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.BusinessSettings
import contactdata.ContactTypeRepository
import io.realm.Realm
import kotlin.jvm.internal.Ref

/**
 * Gathers what an import needs from the store (the contact type, the business, the countries and
 * regions a phone address is matched against, the business settings' default sales account) and
 * hands them to [SendPhoneContactsTask], which reads the chosen phone contacts and sends them.
 */
class ImportContactsTask(
    private val service: ImportContactsService,
    private val contactTypeId: String,
    private val contactsToImport: ArrayList<String>
) : Runnable {

    override fun run() {
        val realm = Realm.getInstance(service.realmConfig)
        try {
            val contactType = ContactTypeRepository(realm).getById(contactTypeId)
                ?.let { RealmDtoMapper.realmToDto(it) as ContactType? } ?: ContactType(contactTypeId)
            val business = BusinessRepository(realm).findBusiness() ?: return
            val countries = RealmDtoMapper.realmListToDtos(RealmCountryRepository(realm).getAll().filterNotNull()).filterIsInstance<Country>()
            val regions = RealmDtoMapper.realmListToDtos(realm.where(RealmAddressRegion::class.java).findAll())
                .filterIsInstance<AddressRegion>()
            val settings = Ref.ObjectRef<BusinessSettings?>()
            realm.executeTransaction { LoadBusinessSettings(settings).invoke(it) }
            SendPhoneContactsTask(service, contactType, business, service.countryCode, countries, regions, settings, contactsToImport).run()
        } finally {
            realm.close()
        }
    }
}
