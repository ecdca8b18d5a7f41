/*
 * Loads phone contacts off the main thread and hands them to a listener on it. The constructor
 * captures the type filter, business, country, region and ledger data. doInBackground builds a
 * ContactImporter from them and queries through the first ContentResolver given to execute,
 * passing the ids of the contacts already held. onPostExecute forwards the resulting list to
 * ContactsListener.
 */
package app.contacts.view;

import android.content.ContentResolver;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvonor.accounting.contacts.entities.AddressRegion;
import com.zenvonor.accounting.contacts.entities.Contact;
import com.zenvonor.accounting.contacts.entities.ContactKtKt;
import com.zenvonor.accounting.contacts.entities.ContactType;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.profile.entities.Business;
import com.zenvonor.accounting.transactions.entities.LedgerAccount;

import java.util.ArrayList;
import java.util.List;

import app.contacts2.ContactImporter;

public class ContactsLoadTask extends AsyncTask {

    public final ContactType contactTypeFilter;
    public final Business business;
    public final Country.Code countryCode;
    public final List<Country> countries;
    public final List<AddressRegion> regions;
    public final ContactsListener listener;
    public final List<Contact> contacts;
    public final LedgerAccount ledgerAccount;

    public ContactsLoadTask(ContactsListener listener, List<Contact> currentContacts, ContactType contactTypeFilter, Business business, Country.Code countryCode, List<Country> countries, List<AddressRegion> regions, LedgerAccount ledgerAccount) {
        this.listener = listener;
        contacts = currentContacts;
        this.contactTypeFilter = contactTypeFilter;
        this.business = business;
        this.countryCode = countryCode;
        this.countries = countries;
        this.regions = regions;
        this.ledgerAccount = ledgerAccount;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // The params must arrive as a ContentResolver array with at least one element; only
        // element 0 is queried.
        ContentResolver[] resolvers = (ContentResolver[]) objects;

        Log.e("DEBUG", "Begin contacts list...");
        // Ids of currentContacts go to the query, and the log below reports their count as
        // excluded.
        ArrayList<String> ids = ContactKtKt.getIds(contacts);
        ContactImporter importer = new ContactImporter(contactTypeFilter, business, countryCode, countries, regions, ledgerAccount);
        List<Contact> list = importer.queryContacts(resolvers[0], 2, ids);
        // The cast requires queryContacts to return an ArrayList.
        Log.e("DEBUG", "End contacts list (size=" + ((ArrayList)list).size() + ") excluding=" + ids.size());
        return list;
    }

    @Override
    public void onPostExecute(Object result) {
        List<Contact> list = (List<Contact>) result;
        super.onPostExecute(list);
        // Runs on the main thread, so the listener may update views directly.
        listener.onContactsLoaded(list);
    }


    public interface ContactsListener {
        void onContactsLoaded(List<Contact> result);
    }
}
