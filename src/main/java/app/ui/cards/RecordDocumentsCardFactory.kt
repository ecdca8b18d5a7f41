/*
 * Produces a fresh FtuInfoCard on every call, built from the given context with four string
 * resources and the add icon; FtuCardView uses it for CAPTURE_DOCUMENTS_CARD.
 */
package app.ui.cards

import android.content.Context
import com.zenvonor.accounting.R

class RecordDocumentsCardFactory : CardViewFactory {
    override fun createCard(context: Context): FtuCardBase {
        return FtuInfoCard(
            context, CardContent.IconCardContent(
                R.string.ftu_card_getting_started,
                R.string.ftu_card_record_documents,
                R.string.ftu_card_add_your_recipes_quotes_invoices_and_more,
                R.string.ftu_card_select_the_plus_to_add_documents,
                R.drawable.ic_add
            )
        )
    }
}
