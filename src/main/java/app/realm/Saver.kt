package app.realm

import com.zenvonor.accounting.entities.Dto

/** The write side of the local store: stores a Dto as its Realm object (RealmDtoSaver). */
interface Saver {
    fun save(dto: Dto)
}
