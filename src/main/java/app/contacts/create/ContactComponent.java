/*
 * Declares, with no logic of its own, the accessors through which a contact screen handler reads
 * one session's data. These include repositories for contact types, sales price types, tax rates,
 * ledger accounts and contact data, plus the business settings store, the country and its code,
 * the financial settings, the intent configuration and the contact being edited. It also carries
 * the Refreshable contract.
 */
package app.contacts.create;

import app.ledger.LedgerAccountRepository;
import app.taxes.repository.TaxRateRepository;
import com.zenvonor.accounting.api.service.AccountingEdition;
import com.zenvonor.accounting.api.service.DocumentApiService;
import com.zenvonor.accounting.contacts.entities.RealmContact;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.country.entities.RealmCountry;
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings;
import contactdata.ContactRepositoryAccess;
import contactdata.ContactTypeProvider;
import app.items.SalesPriceTypeRepository;
import server.Refreshable;
import androidx.annotation.Nullable;
import settings.realm.BusinessSettingsDao;

/**
 * Data and repositories available to the contact screen handler, all tied to one session.
 */
public interface ContactComponent extends Refreshable {
    ContactTypeProvider getContactTypeRepository();

    /**
     * The object returned is the SalesPriceTypeRepository, so sales price types are read through
     * this getter.
     */
    SalesPriceTypeRepository getContactService();

    BusinessSettingsDao getBusinessService();

    RealmCountry getCountry();

    DocumentApiService getApiService();

    AccountingEdition getServiceClient();

    boolean isExistingContact();

    Country.Code getCountryCode();

    RealmFinancialSettings getFinancialSettings();

    /**
     * Null for a new contact, or when the stored contact is no longer valid.
     */
    @Nullable
    RealmContact getContact();

    TaxRateRepository getAddressRepository();

    LedgerAccountRepository getSettingsRepository();

    ContactIntentConfig getConfiguration();

    ContactRepositoryAccess getContactRepositoryAccess();
}
