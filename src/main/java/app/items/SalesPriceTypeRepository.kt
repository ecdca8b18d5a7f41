/*
 * Query contract for sales price type rows, adding nothing to DtoQuery.
 */
package app.items

import app.data.access.DtoQuery
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType

interface SalesPriceTypeRepository : DtoQuery<RealmSalesPriceType>
