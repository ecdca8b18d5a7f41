/*
 * Turns a tap on a search result row into a ResultListener call. The index given at construction
 * picks the entity kind, and the view id, set to the row position during binding, picks the entry
 * in the adapter's items.
 */
package app.globalsearch

import android.view.View
import app.mapping.toContact
import app.mapping.toDocument
import app.mapping.toPayment
import app.mapping.toQuoteEstimate
import app.mapping.toTransaction
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.quote.entities.RealmSalesQuoteEstimate
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia

internal class SearchItemClickListener(
    private val adapter: GlobalSearchAdapter,
    private val index: Int
) : View.OnClickListener {
    /**
     * The payload at items[view.id] must be the entity type this index expects, or the cast
     * throws. An id outside items throws IndexOutOfBoundsException.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> adapter.listener.onTransactionClicked(
                (adapter.items[view.id].payload as RealmTransaction).toTransaction(), view
            )
            1 -> adapter.listener.onContactClicked(
                (adapter.items[view.id].payload as RealmContact).toContact(), view
            )
            2 -> adapter.listener.onDocumentClicked(
                (adapter.items[view.id].payload as RealmDocument).toDocument(), view
            )
            3 -> adapter.listener.onQuoteClicked(
                (adapter.items[view.id].payload as RealmSalesQuoteEstimate).toQuoteEstimate(), view
            )
            else -> adapter.listener.onPaymentClicked(
                (adapter.items[view.id].payload as RealmTalreLia).toPayment(), view
            )
        }
    }
}
