/*
 * Orders card data so open cards come before done ones, since compareValues puts false before
 * true.
 */
package com.zenvonor.accounting.overview.card.ftu

import app.ui.cards.FtuCardData

class MarkedAsDoneComparator : Comparator<FtuCardData> {

    override fun compare(first: FtuCardData, second: FtuCardData): Int {
        return compareValues(first.markedAsDone, second.markedAsDone)
    }
}
