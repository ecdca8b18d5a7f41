package app.overview.cards2

import android.view.View

/**
 * The taps of a summary card: index 0 is the empty state's action button (create a document),
 * 1 to 3 are the rows, which open the card's full list.
 */
class SectionClickListener(private val section: OverviewSectionView, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (index == 0) {
            section.onSectionClick(view)
        } else {
            section.onViewAll()
        }
    }
}
