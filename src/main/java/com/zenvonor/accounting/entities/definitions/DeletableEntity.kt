/*
 * API entity contract adding an id and a deletion timestamp string.
 */
package com.zenvonor.accounting.entities.definitions

interface DeletableEntity : AbsApiEntity {
    val id: String
    val deletedAt: String
}
