/*
 * Enumerates three invoicing states: None, Lapsed and Full.
 */
package com.zenvonor.accounting.settings.entities

enum class InvoicingStatus {
    None,
    Lapsed,
    Full
}
