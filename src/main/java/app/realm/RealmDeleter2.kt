package app.realm

import app.format.RealmDtoMapper
import com.zenvonor.accounting.entities.Dto
import io.realm.Realm

/** [Deleter] on one Realm instance: clears the Realm class that the Dto class is stored as. */
class RealmDeleter2(private val realm: Realm) : Deleter {

    override fun delete(dtoClass: Class<out Dto>) {
        val realmClass = RealmDtoMapper.realmClassOf(dtoClass)
        if (realm.isInTransaction) realm.delete(realmClass)
        else realm.executeTransaction { it.delete(realmClass) }
    }
}
