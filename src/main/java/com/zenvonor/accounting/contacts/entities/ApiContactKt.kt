/*
 * Sets the JVM class name for this file's top-level functions, so Java callers reach the copy
 * helper as ApiContactKt.copy.
 */
@file:JvmName("ApiContactKt")

package com.zenvonor.accounting.contacts.entities

/**
 * Returns a new ApiContact with every property of the receiver unchanged except balance, which
 * takes originalBalance; passing null yields a contact with no balance.
 */
fun ApiContact.copy(originalBalance: Double?): ApiContact {
    // Nested objects and the contactTypes list are passed by reference, so the copy and the
    // receiver share them and changes inside them show in both.
    return ApiContact(
        id = id, displayAs = displayAs, reference = reference, name = name,
        contactTypes = contactTypes, taxNumber = taxNumber,
        defaultSalesTaxRate = defaultSalesTaxRate, mainAddress = mainAddress,
        deliveryAddress = deliveryAddress, bankAccountDetails = bankAccountDetails,
        currency = currency, mainContactPerson = mainContactPerson,
        updatedAt = updatedAt, sourceGuid = sourceGuid, deletable = deletable,
        defaultSalesLedgerAccount = defaultSalesLedgerAccount,
        salesPriceType = salesPriceType, taxCalculation = taxCalculation,
        creditLimit = creditLimit,
        creditTermsAndConditions = creditTermsAndConditions, notes = notes,
        creditDays = creditDays, system = system, balance = originalBalance,
        taxTreatment = taxTreatment,
        defaultPurchaseLedgerAccount = defaultPurchaseLedgerAccount,
        hasUnfinishedRecurringInvoices = hasUnfinishedRecurringInvoices,
        cisRegistered = cisRegistered, cisSettings = cisSettings,
        niBased = niBased, isActive = isActive
    )
}
