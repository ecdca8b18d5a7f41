/*
 * Editions that DocumentApiService reports and that FeatureAvailabilityChecker takes when it
 * decides feature availability.
 */
package com.zenvonor.accounting.api.service

/**
 * Accounting edition
 */
enum class AccountingEdition {
    START,
    ACCOUNTING,
    ACCOUNTING_STANDARD,
    UNKNOWN
}
