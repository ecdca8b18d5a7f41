/*
 * A CustomRecyclerView that also adds a SectionHeaderDecoration built with the value 0; otherwise
 * it matches AlphabetizedRecyclerView.
 */
package com.zenvonor.accounting.screens.views.recyclerviews

import android.content.Context
import android.util.AttributeSet
import datedsections.SectionHeaderDecoration

class DatedRecyclerView(context: Context, attributeSet: AttributeSet?)
    : CustomRecyclerView(context, attributeSet) {

    init {
        addItemDecoration(SectionHeaderDecoration(context, 0))
    }
}
