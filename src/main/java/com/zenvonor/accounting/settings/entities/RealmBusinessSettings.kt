package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Business settings stored by Realm, one row per business, holding identity fields and the default
 * ledger accounts used when posting. Realm needs an open class with open properties and a
 * no-argument constructor, so every parameter keeps a default value. Removing any default breaks
 * that constructor. The sync field stores the ordinal of a SyncStatus value, not its name, so
 * reordering or inserting SyncStatus constants changes what existing stored rows mean. The
 * creation and update dates default to the moment of construction, not of saving. Realm requires
 * links to other objects to be nullable, so each ledger account field may be null when no default
 * is set, and readers must handle that case.
 */
open class RealmBusinessSettings(

    @PrimaryKey
    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var creationDate: Date = Date(),
    open var updateDate: Date = Date(),

    /**
     * Siret Number
     */
    open var siretNumber: String = "",

    /**
     * Whether the business is a management centre member
     */
    open var managementCentreMember: Boolean = false,

    /**
     * The RCS number
     */
    open var rcsNumber: String = "",

    /**
     * The share capital
     */
    open var shareCapital: String = "",

    /**
     * The business activity type
     */
    open var businessActivityType: String = "",

    /**
     * The user business legal form type
     */
    open var legalFormType: String = "",

    /**
     * Bank Charges => The default bank charges ledger account
     */
    open var bankCharges: RealmLedgerAccount? = null,

    /**
     * The Bank Interest Received => The default Bank Interest Received ledger account
     */
    open var bankInterestReceived: RealmLedgerAccount? = null,

    /**
     * The Bank Interest Charges Paid => The default Bank Interest Charges Paid
     */
    open var bankInterestChargesPaid: RealmLedgerAccount? = null,

    /**
     * The default Exchange Rate Gains ledger account
     */
    open var exchangeRateGains: RealmLedgerAccount? = null,

    /**
     * The default Exchange Rate Losses ledger account
     */
    open var exchangeRateLosses: RealmLedgerAccount? = null,

    /**
     * The Sales ledger account
     */
    open var sales: RealmLedgerAccount? = null,

    /**
     * The Sales Discount => Sales discount ledger account
     */
    open var salesDiscount: RealmLedgerAccount? = null,

    /**
     * The Purchase ledger account
     */
    open var purchase: RealmLedgerAccount? = null,

    /**
     * The Purchase Discount => Purchase Discount ledger account
     */
    open var purchaseDiscount: RealmLedgerAccount? = null,

    /**
     * The Product Sale Account
     */
    open var productSales: RealmLedgerAccount? = null,

    /**
     * The Product Purchase Account
     */
    open var productPurchase: RealmLedgerAccount? = null,

    /**
     * The Service Sale Account
     */
    open var serviceSales: RealmLedgerAccount? = null,

    /**
     * The Service Purchase Account
     */
    open var servicePurchase: RealmLedgerAccount? = null,

    /**
     * The Stock Purchase Account
     */
    open var stockPurchase: RealmLedgerAccount? = null,

    /**
     * The "Other Receipt" Account
     */
    open var otherReceipt: RealmLedgerAccount? = null,

    /**
     * The "Other Payment" Account
     */
    open var otherPayment: RealmLedgerAccount? = null,

    /**
     * The Customers Receipts Discount Account
     */
    open var customerReceiptDiscount: RealmLedgerAccount? = null,

    /**
     * The Vendors Payments Discount Account
     */
    open var vendorPaymentDiscount: RealmLedgerAccount? = null,

    /** The Carriage */
    open var carriage: RealmLedgerAccount? = null,

    ) : RealmObject()
