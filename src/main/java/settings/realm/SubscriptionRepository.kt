/*
 * Finds a subscription by id, returning the first matching row or a new, unsaved RealmSubscription
 * when nothing matches, so callers always receive a non-null object.
 */
package settings.realm

import androidx.annotation.VisibleForTesting
import data.realm.RealmQueryFactory
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.settings.entities.RealmSubscription
import io.realm.Realm
import io.realm.RealmConfiguration

class SubscriptionRepository : RealmRepository<RealmSubscription> {
    constructor(config: RealmConfiguration) : super(config)

    fun findSubscriptionById(id: String?): RealmSubscription {
        val realm = realm
        val query = RealmQueryFactory.createQuery(realm, realm, RealmSubscription::class.java)
        // With duplicate ids only the first match is returned. A null id matches rows whose id
        // field is null.
        val subscription = query.equalTo("id", id).findFirst()
        return subscription ?: RealmSubscription()
    }

    @VisibleForTesting
    constructor(realm: Realm) : super(realm)

    override fun realmClass(): Class<RealmSubscription> = RealmSubscription::class.java
}
