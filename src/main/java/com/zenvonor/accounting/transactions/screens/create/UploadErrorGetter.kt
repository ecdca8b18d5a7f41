package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

/**
 * Null when the last upload did not fail or none ran.
 */
internal class UploadErrorGetter(
    private val state: MoneyState
) : Function0<Throwable?> {

    override fun invoke(): Throwable? {
        return this.state.uploadError
    }
}
