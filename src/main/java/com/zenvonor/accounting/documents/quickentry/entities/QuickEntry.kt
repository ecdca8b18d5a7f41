/*
 * Joins LineItem and Document into one quick-entry contract and adds a nullable quickEntryType.
 * Each override here resolves to one parent's default. Document is used for void_, draft,
 * toDisplayString, hasInactiveContact and hasRecoverableTax, and LineItem only for
 * isPersistedOnServer.
 */
package com.zenvonor.accounting.documents.quickentry.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.LineItem

/**
 * Quick entry interface
 *
 * @property quickEntryType enum for quick entry current type
 */
interface QuickEntry : LineItem, Document {
    var quickEntryType: QuickEntryType?

    override fun void_(): Boolean {
        return super<Document>.void_()
    }

    override fun isPersistedOnServer(): Boolean {
        return super<LineItem>.isPersistedOnServer()
    }

    override fun draft(): Boolean {
        return super<Document>.draft()
    }

    override fun toDisplayString(): String {
        return super<Document>.toDisplayString()
    }
    override fun hasInactiveContact(): Boolean {
        return super<Document>.hasInactiveContact()
    }
    override fun hasRecoverableTax(country: Country.Code): Boolean {
        return super<Document>.hasRecoverableTax(country)
    }

}
