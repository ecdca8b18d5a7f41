package com.zenvonor.accounting.taxes.entities

/**
 * Whether a Canadian business collects one tax (federal or a province's): collecting with a tax
 * number, collecting without one (not registered), or not collecting.
 */
enum class TaxCollectionStatus {
    COLLECTING,
    NOT_REGISTERED,
    NOT_COLLECTING
}
