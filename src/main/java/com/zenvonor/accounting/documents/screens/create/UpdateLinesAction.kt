/*
 * Invoked as a plain function, it copies the view model's loaded lines into linesData. Those lines
 * come from loadedLinesWithTotalAndError; when that value is null or has no lines, an empty list
 * is set.
 */
package com.zenvonor.accounting.documents.screens.create

import androidx.lifecycle.MutableLiveData
import app.breakdown.LoadedLineItem
import app.breakdown.LoadedLineItemsWithTotalAndError

class UpdateLinesAction(
    private val viewModel: CreateDocumentViewModel,
    private val linesData: MutableLiveData<List<LoadedLineItem>?>
) : () -> Unit {
    /**
     * LiveData.setValue must be called on the main thread, so this action must run there too.
     */
    override fun invoke(): Unit {
        linesData.value =
            (viewModel.loadedLinesWithTotalAndError.value as LoadedLineItemsWithTotalAndError?)?.loadedLines
                ?: emptyList()
        return Unit
    }
}
