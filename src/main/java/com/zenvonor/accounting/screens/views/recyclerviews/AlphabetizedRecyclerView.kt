/*
 * A CustomRecyclerView that also adds a SectionHeaderDecoration built with the value 1, on top of
 * the inherited divider and layout setup.
 */
package com.zenvonor.accounting.screens.views.recyclerviews

import android.content.Context
import android.util.AttributeSet
import datedsections.SectionHeaderDecoration

class AlphabetizedRecyclerView(context: Context, attributeSet: AttributeSet?)
    : CustomRecyclerView(context, attributeSet) {

    init {
        addItemDecoration(SectionHeaderDecoration(context, 1))
    }

}
