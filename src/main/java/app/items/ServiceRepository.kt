/*
 * Service queries plus a check whether a service code is already used.
 */
package app.items

import app.data.access.DtoQuery
import com.zenvonor.accounting.productservice.entities.RealmService

interface ServiceRepository : DtoQuery<RealmService> {
    fun isServiceCodeTaken(excludedId: String?, itemCode: String): Boolean
}
