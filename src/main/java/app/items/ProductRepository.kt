package app.items

import app.data.access.DtoQuery
import com.zenvonor.accounting.productservice.entities.RealmProduct

/**
 * Ledger of products, with a check for duplicate item codes.
 */
interface ProductRepository : DtoQuery<RealmProduct> {
    /**
     * @param excludedId id of a row to leave out of the check, or null
     */
    fun isProductCodeTaken(excludedId: String?, itemCode: String): Boolean
}
