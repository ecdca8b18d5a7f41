package app.realm

import com.zenvonor.accounting.entities.Dto

/** Deletes every stored object of a Dto class from the local store (RealmDeleter2). */
interface Deleter {
    fun delete(dtoClass: Class<out Dto>)
}
