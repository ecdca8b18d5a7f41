/*
 * Wraps a MoneyState as a no-argument function that returns its attachments list each time it is
 * invoked.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState
import com.zenvonor.accounting.attachments.entities.Attachment

internal class AttachmentsGetter(
    private val state: MoneyState
) : Function0<List<Attachment>> {

    override fun invoke(): List<Attachment> {
        return this.state.attachments
    }
}
