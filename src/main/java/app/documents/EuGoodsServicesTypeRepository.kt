/*
 * Query contract for EU goods-and-services type records.
 */
package app.documents

import app.data.access.DtoQuery
import com.zenvonor.accounting.documents.invoices.entities.RealmEuGoodsServicesType

interface EuGoodsServicesTypeRepository : DtoQuery<RealmEuGoodsServicesType>
