/*
 * Serves the main screen's data through IMainResources from one Realm that is opened when the
 * object is built. Most properties are getters that query again on every read, so they show
 * whatever state the realm has after its last refresh. refresh and close act on that same realm.
 * close has to come last, because every getter needs the realm open.
 */
package app.main

import app.subscription.SessionManager
import business.BusinessRepository
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.IMainResources
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.settings.entities.RealmSubscription
import io.realm.Realm
import io.realm.RealmConfiguration

/** The signed-in business's data as the main screen reads it, from a Realm opened on construction. */
class MainResources(
    override val countryCode: Country.Code,
    private val sessionManager: SessionManager,
    private val edition: AccountingEdition,
    config: RealmConfiguration
) : IMainResources {

    val realm: Realm = Realm.getInstance(config)

    override val business: RealmBusiness?
        get() = BusinessRepository(realm).business

    /**
     * When no settings row is stored, this returns a new unmanaged default object instead of null.
     */
    override val financialSettings: RealmFinancialSettings
        get() = realm.where(RealmFinancialSettings::class.java).findFirst() ?: RealmFinancialSettings()

    override val subscription: RealmSubscription?
        get() = business?.let { RealmBusiness.querySubscription(realm, it.id).findFirst() }

    /**
     * The balance is the sum of balanceValue over all stored accounts; for example, 120.5 and -20
     * give 100.5.
     */
    override val companyProfile: IMainResources.CompanyProfile
        get() = IMainResources.CompanyProfile(realm.where(RealmAccount::class.java).sum("balanceValue").toDouble())

    /**
     * A document type counts as present when its realm class has at least one stored record.
     */
    override val documentSettings = IMainResources.DocumentSettings { type ->
        realm.where(type.realmClass()).count() > 0
    }

    override fun userStore(): SessionManager = sessionManager

    override fun accountingEdition(): AccountingEdition = edition

    override fun refresh() = realm.refresh()

    override fun close() = realm.close()
}
