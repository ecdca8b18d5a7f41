/*
 * Exposes one account's data as AccountResources by reading it from a Realm instance when the
 * object is built. The invoice settings, account, business and subscription fields are read once
 * in declaration order. close and refresh simply forward to the Realm.
 */
package app.account.state

import accounts.AccountsRepository
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.RealmBusiness
import settings.realm.RealmInvoiceSettingsRepository
import settings.realm.SubscriptionRepository
import business.BusinessRepository
import app.subscription.SubscriptionTypes.parseSubscriptionType
import com.zenvonor.accounting.api.service.DocumentApiService
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmAccountDetailSession(config: RealmConfiguration, id: String, private val api: DocumentApiService,
                                override val countryCode: Country.Code, val realm: Realm = Realm.getInstance(config))
    : AccountResources {
    override val invoiceSettings = RealmInvoiceSettingsRepository(realm).getInvoiceSettings()
    override val account = AccountsRepository(realm).getById(id)
    /**
     * The not-null assertion throws when no business is stored, so construction fails before the
     * subscription lookups.
     */
    private val business: RealmBusiness = BusinessRepository(realm).business!!
    /**
     * The subscription is looked up separately for each of the two fields, both by the business
     * id.
     */
    override val ibanBicRules = parseSubscriptionType(SubscriptionRepository(realm).findSubscriptionById(business.id).serviceName)
    override val invoicingStatus = SubscriptionRepository(realm).findSubscriptionById(business.id).invoicingStatus

    override fun close() {
        realm.close()
    }

    override fun refresh() {
        realm.refresh()
    }
}
