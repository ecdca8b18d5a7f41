package app.countries

import com.zenvonor.accounting.country.entities.RealmCountry
import com.zenvonor.accounting.database.realm.RealmRepository
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class RealmCountryRepository(realm: Realm) : RealmRepository<RealmCountry>(realm),
    CountryRepository {

    override fun realmClass(): Class<RealmCountry> = RealmCountry::class.java

    /**
     * Unlike a plain lookup, every call runs a new query and returns all countries sorted by
     * name, ascending.
     */
    override fun getAll(): RealmResults<RealmCountry> =
        realm.where(RealmCountry::class.java)
            .sort("name", Sort.ASCENDING)
            .findAll()
}
