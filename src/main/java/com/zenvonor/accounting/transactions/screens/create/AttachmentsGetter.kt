package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

/**
 * Returns the state's attachment set as is, so no duplicate entries appear.
 */
internal class AttachmentsGetter(
    private val state: MoneyState
) : Function0<Set<UploadToS3Response>> {

    override fun invoke(): Set<UploadToS3Response> {
        return this.state.attachments
    }
}
