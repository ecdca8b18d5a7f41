package business

import app.format.RealmDtoMapper
import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmSubscription
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

class BusinessRepository : RealmRepository<RealmBusiness> {

    /**
     * Creates an instance of [BusinessRepository] alone a [RealmConfiguration].
     *
     * @param config - [RealmConfiguration] for the requested [Realm]
     */
    constructor(config: RealmConfiguration) : super(config)

    /**
     * Creates an instance of [BusinessRepository] alone a [Realm].
     *
     * @param realm - [Realm]
     */
    constructor(realm: Realm) : super(realm)

    /**
     * Returns the owned business contained in the database. If there is none, returns the first
     * business with access rights that has a trial or paying subscription.
     *
     * @return returns the business found or null.
     */
    @SuppressWarnings("ConstantConditions")
    fun findBusiness(): Business? =
        // Converted to a Business only when found, so null passes through.
        getBusiness()?.let { RealmDtoMapper.realmToDto(it) as Business }

    /** The stored business that [findBusiness] converts: the owned one, else one with access rights and a live subscription. */
    fun getBusiness(): RealmBusiness? {
        // Owned business wins; the access-rights lookup below runs only when no owned business
        // exists.
        var business = RealmBusiness.queryOwnedBusiness(realm).findFirst()

        if (business == null) {
            // The access-rights query is narrowed to the current business id, so at most the
            // current business can match; a null current business passes null to the id filter.
            val userData = RealmBusiness.queryAllWithAccessRights(realm)
                    .equalTo("id", this.business?.id)
                    .findAll()

            // Subscriptions in trial or paying state, keyed by their id
            val subscriptions = RealmSubscription.queryTrialOrPaying(userData.realm)
                    .findAll()
                    .associateBy({ it.id }, { RealmDtoMapper.realmToDto(it) })

            // Keeps the first business whose id is a key of a trial or paying subscription; the
            // mapped subscription values are never read, only the keys.
            business = userData.firstOrNull { subscriptions.containsKey(it.id) }
        }

        return business
    }
    /**
     * Returns the current business contained in the database and the count of stored businesses.
     *
     * @return returns the current business, or null, together with the count.
     */
    @get:SuppressWarnings("ConstantConditions")
    val businessWithCount: Pair<Business?, Long?>
        get() {
            // The current business is queried anew on each read of this.business, so the check and
            // the later read are separate queries.
            return if (this.business != null) {
                // The cast throws if the mapper returns something other than a Business.
                val business = RealmDtoMapper.realmToDto(this.business!!) as Business
                Pair(business, count())
            } else {
                // The count is still returned when there is no current business.
                Pair(null, count())
            }
        }

    /**
     * Returns the current business contained in the database.
     *
     * @return returns the current business or null.
     */
    @get:SuppressWarnings("ConstantConditions")
    @get:JvmName("getCurrentBusiness")
    val business: RealmBusiness?
        get() = RealmBusiness.queryCurrentBusiness(realm).findFirst()

    /** The current business as live results (empty when none is marked current). */
    fun queryCurrentBusiness(): RealmResults<RealmBusiness> = RealmBusiness.queryCurrentBusiness(realm).findAll()

    override fun realmClass(): Class<RealmBusiness> {
        return RealmBusiness::class.java
    }
}
