/*
 * Declares blocking removals over lists of deletable models or String ids. Two of them are scoped
 * by a Class bounded by AbsApiEntity.
 */
package app.remote

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.DeletableEntity

interface EntityDeleter {
    fun deleteAll(apiModels: List<DeletableEntity>, entityClass: Class<out AbsApiEntity>)
    fun deleteNonExistentLocalBusinesses(businessIdList: List<String>)
    fun deleteNonExistentLocalEntities(
        entitiesList: List<String>,
        clazz: Class<out AbsApiEntity>
    )

    fun deleteNonExistentLocalDraftSalesInvoices(invoicesList: List<String>)
}
