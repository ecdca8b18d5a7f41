/*
 * Contract for an overview card that builds its view, gives a title and description, and holds an
 * order and visibility that saveCard persists.
 */
package app.overview.cards2

import android.content.Context
import android.view.View
import com.zenvonor.accounting.country.entities.Country

interface OverviewCard {
    fun getId(): String

    fun getTitle(countryCode: Country.Code): String

    fun getDescription(): String

    fun createView(context: Context): View

    fun isVisible(): Boolean

    fun setVisible(visible: Boolean)

    fun saveCard()

    fun getCardData(): OverviewCardData?

    fun getOrder(): Int

    fun setOrder(order: Int)
}
