/*
 * Background job for a contact import that reads the chosen phone contacts and uploads each one.
 * ContactImporter queries the device contacts by the given ids. When none are found, nothing more
 * happens. Otherwise it stores a new import notification on the service, primes a
 * ContactRequestCoordinator's counters and sends one update request per contact, with that
 * coordinator collecting the results.
 */
package app.contactimport;

import app.contacts2.ContactImporter;

import com.zenvonor.accounting.contacts.entities.Contact;
import com.zenvonor.accounting.contacts.entities.ContactType;
import com.zenvonor.accounting.contacts.screens.importcontacts.service.ImportContactsService;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.profile.entities.Business;
import com.zenvonor.accounting.settings.entities.BusinessSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SendPhoneContactsTask implements Runnable {
    public final Country.Code companyCountry;
    public final ImportContactsService service;
    public final ContactType contactType;
    public final Business business;
    public final List countries;
    public final List regions;
    /**
     * A mutable holder that is read only when run() executes, so a value set after construction
     * but before the task runs is still used.
     */
    public final Ref.ObjectRef businessSettings;
    public final ArrayList contactsIds;

    @Override
    public final void run() {
        BusinessSettings settings = (BusinessSettings) businessSettings.element;
        // If the settings are null, null is passed in place of their sales settings.
        ArrayList contacts = (ArrayList) new ContactImporter(contactType, business, companyCountry, countries, regions, settings == null ? null : settings.getSales()).queryContacts(service.getApplicationContext().getContentResolver(), 1, contactsIds);
        // With no matching contacts, no notification is posted, no progress is reported and no
        // request is sent.
        if (!contacts.isEmpty()) {
            service.importState = new ContactImportNotification(service, contacts.size());
            ContactRequestCoordinator coordinator = new ContactRequestCoordinator(service.getAccountingApi(), service);
            if (!contacts.isEmpty()) {
                // Reset the progress counters, then send one request per contact
                coordinator.setTotalRequests(contacts.size());
                coordinator.setPendingRequests(contacts.size());
                service.onProgress(0);
                for (Contact contact : (ArrayList<Contact>) contacts) {
                    // The coordinator is both the coroutine scope and the result listener.
                    service.getAccountingApi().updateDto(coordinator, contact, true, coordinator);
                }
            }
        }
    }

    /**
     * The constructor only stores its arguments; no query or request happens until run() is
     * called.
     */
    public SendPhoneContactsTask(ImportContactsService service, ContactType contactType, Business data, Country.Code companyCountry, List countries, List regions, Ref.ObjectRef businessSettings, ArrayList contactsIds) {
        this.service = service;
        this.contactType = contactType;
        this.business = data;
        this.companyCountry = companyCountry;
        this.countries = countries;
        this.regions = regions;
        this.businessSettings = businessSettings;
        this.contactsIds = contactsIds;
    }
}
