/*
 * Repository whose target Realm class is picked by the kind given at construction: service rate
 * types for KIND_RATE_TYPE, business CIS settings for KIND_CIS_SETTINGS, and RealmTaxProfileCA for
 * any other value. Two finder methods read single settings rows regardless of kind.
 */
package app.items

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.productservice.entities.RealmServiceRateType
import com.zenvonor.accounting.profile.entities.RealmBusinessCisSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxProfileCA
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class ServiceRateTypeRepository(realm: Realm, val kind: Int) : RealmRepository<RealmServiceRateType>(realm) {

    @Suppress("UNCHECKED_CAST")
    override fun realmClass(): Class<RealmServiceRateType> = when (kind) {
        KIND_RATE_TYPE -> RealmServiceRateType::class.java
        KIND_CIS_SETTINGS -> RealmBusinessCisSettings::class.java as Class<RealmServiceRateType>
        else -> RealmTaxProfileCA::class.java as Class<RealmServiceRateType>
    }

    /**
     * Only KIND_RATE_TYPE gets ascending sortIndex order; every other kind uses the base listing.
     */
    override fun getAll(): RealmResults<RealmServiceRateType> = when (kind) {
        KIND_RATE_TYPE -> realm.where(RealmServiceRateType::class.java)
            .sort("sortIndex", Sort.ASCENDING)
            .findAll()
        else -> super.getAll()
    }

    /**
     * Returns the first stored row, or a newly constructed instance when none exists, so callers
     * never get null.
     */
    fun findCisSettings(): RealmBusinessCisSettings =
        realm.where(RealmBusinessCisSettings::class.java).findFirst() ?: RealmBusinessCisSettings()

    fun findTaxProfile(): RealmTaxProfileCA =
        realm.where(RealmTaxProfileCA::class.java).findFirst() ?: RealmTaxProfileCA()

    companion object {
        const val KIND_RATE_TYPE = 0
        const val KIND_CIS_SETTINGS = 1
    }
}
