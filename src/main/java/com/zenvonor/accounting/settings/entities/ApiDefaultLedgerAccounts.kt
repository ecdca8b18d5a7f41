/*
 * Holds one default ledger account reference for each posting category, such as bank charges, bank
 * interest, exchange rate gains and losses, sales, purchases, discounts, receipts and payments,
 * and carriage. Each property is tied to its key through @JsonName, and the type implements
 * AbsApiEntity.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.ApiEntity
import json.JsonName

/**
 * All 19 properties are nullable ApiEntity references with no defaults, so a constructor call must
 * pass every one, though any of them may be null. As a data class, two instances are equal when
 * all their references are equal, and copy can replace single accounts. Each property name drops
 * the _ledger_account suffix that its key carries.
 */
data class ApiDefaultLedgerAccounts(
    @JsonName("bank_charges_ledger_account")
    val bankCharges: ApiEntity?,
    @JsonName("bank_interest_received_ledger_account")
    val bankInterestReceived: ApiEntity?,
    @JsonName("bank_interest_charges_paid_ledger_account")
    val bankInterestChargesPaid: ApiEntity?,
    @JsonName("exchange_rate_gains_ledger_account")
    val exchangeRateGains: ApiEntity?,
    @JsonName("exchange_rate_losses_ledger_account")
    val exchangeRateLosses: ApiEntity?,
    @JsonName("sales_ledger_account")
    val sales: ApiEntity?,
    @JsonName("sales_discount_ledger_account")
    val salesDiscount: ApiEntity?,
    @JsonName("purchase_ledger_account")
    val purchase: ApiEntity?,
    @JsonName("purchase_discount_ledger_account")
    val purchaseDiscount: ApiEntity?,
    @JsonName("product_sales_ledger_account")
    val productSales: ApiEntity?,
    @JsonName("product_purchase_ledger_account")
    val productPurchase: ApiEntity?,
    @JsonName("service_sales_ledger_account")
    val serviceSales: ApiEntity?,
    @JsonName("service_purchase_ledger_account")
    val servicePurchase: ApiEntity?,
    @JsonName("stock_purchase_ledger_account")
    val stockPurchase: ApiEntity?,
    @JsonName("other_receipt_ledger_account")
    val otherReceipt: ApiEntity?,
    @JsonName("other_payment_ledger_account")
    val otherPayment: ApiEntity?,
    @JsonName("customer_receipt_discount_ledger_account")
    val customerReceiptDiscount: ApiEntity?,
    @JsonName("vendor_payment_discount_ledger_account")
    val vendorPaymentDiscount: ApiEntity?,
    @JsonName("carriage_ledger_account")
    val carriage: ApiEntity?
) : AbsApiEntity
