/*
 * Lets code that asks for a quote by row position read it from a SalesQuoteAdapter, converting the
 * stored Realm object to a SalesQuoteEstimate.
 */
package app.sales.quotes

import app.format.RealmDtoMapper
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate

class PositionToEstimate(private val adapter: SalesQuoteAdapter) :
    (Int) -> SalesQuoteEstimate {

    override fun invoke(position: Int): SalesQuoteEstimate {

        val estimate = adapter.getItem(
            position
        )
            ?.let {
                RealmDtoMapper.realmToDto(
                    it
                ) as SalesQuoteEstimate
            }

        // Throws when the adapter has no item at that position.
        return estimate!!
    }
}
