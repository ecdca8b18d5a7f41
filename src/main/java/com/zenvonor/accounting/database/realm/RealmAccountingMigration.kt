/*
 * Upgrades a stored Realm database from an older app schema to a newer one, step by step, through
 * Realm's dynamic schema API. migrate cuts both schema versions down to a five-digit step key,
 * then walks the sorted MIGRATION_STEPS map and runs every step whose key lies between them, both
 * ends included, in ascending key order. Each step creates, removes or renames tables and fields,
 * fills new fields on existing rows through transform, and deletes the RealmCacheTimestamps rows
 * of the entities it changed. Table-building helpers return their new schema so callers can chain
 * fields or link other tables to it, so a linked table must exist before the step that names it.
 */
package com.zenvonor.accounting.database.realm

import android.util.Log
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.transactions.entities.TransactionTypeId
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.FieldAttribute.REQUIRED
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import java.text.DecimalFormat
import java.util.Date

/**
 * The class keeps no state that migrate changes: the step keys, the step map and TAG are set once
 * at construction and only read afterwards.
 */
@Suppress("ClassName", "FunctionName", "DEPRECATION", "NOTHING_TO_INLINE", "FunctionName")
class RealmAccountingMigration : RealmMigration {

    // v1.0.0
    private val R1_0_0: Int = 10000
    /**
     * Each key packs a version as major * 10000 + minor * 100 + patch, so 1.0.2 gives 10002 and
     * 1.21.2 gives 12102; these are the same values getJustMajorMinorPatchVersion yields from a
     * stored schema version.
     */
    private val R1_0_2: Int = 10002

    // v1.1.x
    private val R1_1_0: Int = 10100
    /**
     * The 1.1.x keys 10102 to 10107 each map to the migrateFrom1_1_ function with the same patch
     * number, and 10100 maps to migrateFrom1_1_0.
     */
    private val R1_1_2: Int = 10102
    private val R1_1_3: Int = 10103
    private val R1_1_4: Int = 10104
    private val R1_1_5: Int = 10105
    private val R1_1_6: Int = 10106
    private val R1_1_7: Int = 10107

    // v1.20.0
    private val R1_20_0: Int = 12000

    // v1.21.x
    private val R1_21_2: Int = 12102
    /**
     * The 1.21.x keys 12102 to 12107 are consecutive, so a move from 1.21.2 to 1.21.7 runs six
     * steps in patch order.
     */
    private val R1_21_3: Int = 12103
    private val R1_21_4: Int = 12104
    private val R1_21_5: Int = 12105
    private val R1_21_6: Int = 12106
    private val R1_21_7: Int = 12107

    // v1.22.x
    private val R1_22_0: Int = 12200
    /**
     * 12200, 12201 and 12202 all have entries in MIGRATION_STEPS, so a move within 1.22 still
     * passes through each of them.
     */
    private val R1_22_1: Int = 12201
    private val R1_22_2: Int = 12202

    // v1.23.x
    private val R1_23_0: Int = 12300

    // v1.24.x
    private val R1_24_0: Int = 12400
    /**
     * 12401 runs migrateFrom1_24_1, which adds the importer flag and the void reason on sales
     * credit notes.
     */
    private val R1_24_1: Int = 12401

    // v1.25.x
    private val R1_25_0: Int = 12500
    /**
     * 12501 carries the CIS tables and the shipping-field rework; 12502 carries the credit-note
     * original date and the print settings tables.
     */
    private val R1_25_1: Int = 12501
    private val R1_25_2: Int = 12502
    private val R1_25_3: Int = 12503

    // v1.26.x
    private val R1_26_0: Int = 12600

    // v1.27.x
    private val R1_27_1 = 12701

    // v1.28.x
    private val R1_28_1 = 12801

    // v1.29.x
    private val R1_29_0: Int = 12900

    // v1.30.x
    private val R1_30_0: Int = 13000

    // v1.31.x
    private val R1_31_0: Int = 13100

    // v1.34.x
    private val R1_34_0: Int = 13400

    // Drops the last four digits of the schema version
    private fun getJustMajorMinorPatchVersion(version: Long): Int {
        // Works on the decimal text, so the result depends on digit count rather than magnitude:
        // 121050000 becomes 12105. A value with exactly four digits leaves an empty prefix that
        // toInt rejects, and a shorter one gives a negative end index that substring rejects; both
        // throw.
        val fullVersion = version.toString()
        return fullVersion.substring(0, fullVersion.length - 4).toInt()
    }

    /**
     * Realm supplies the stored and target schema versions; each must hold a step key followed by
     * four more digits, so 100020000 and 121030000 give 10002 and 12103.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val fromVersion = getJustMajorMinorPatchVersion(oldVersion)
        val toVersion = getJustMajorMinorPatchVersion(newVersion)

        // Logs the reduced keys rather than the raw versions, so the log shows 12103 instead of
        // 121030000.
        Log.d(TAG, "Migrating from $fromVersion to $toVersion")

        // Both bounds are inclusive, so the step keyed with the old version itself also runs:
        // fromVersion 12103 and toVersion 12105 run migrateFrom1_21_3, 1_21_4 and 1_21_5.
        // MIGRATION_STEPS is a sorted map, so forEach visits keys in ascending order whatever
        // their order in its literal. If fromVersion exceeds toVersion, no step runs.
        MIGRATION_STEPS.forEach { (stepVersion, func) ->
            if (fromVersion <= stepVersion && stepVersion <= toVersion) {
                // Each matching step is logged before it runs, so if a step throws, the last such
                // log line names the step that was running.
                Log.d(TAG, "Executing migration function for step $stepVersion}")
                // Each step gets the same DynamicRealm, so a later step sees the tables and fields
                // an earlier one created or renamed. Exceptions are not caught here; one thrown by
                // a step leaves migrate and no later step runs.
                func.invoke(realm)
            }
        }
    }

    /**
     * Adds seven nullable columns, boxed Boolean and Double through javaObjectType, with no
     * REQUIRED attribute and no transform, so this code writes nothing into existing rows.
     * migrateFrom1_25_1 applies it to purchase invoices, sales invoices and sales credit notes,
     * and migrateFrom1_28_1 to purchase credit notes. Realm rejects adding a field name a table
     * already has, so each table must get these fields from one step only.
     */
    private fun addCisFieldsToDocument(objectSchema: RealmObjectSchema) {
        objectSchema.apply {
            addField("isCis", Boolean::class.javaObjectType)
            addField("cisApplicableAmount", Double::class.javaObjectType)
            addField("baseCurrencyCisApplicableAmount", Double::class.javaObjectType)
            addField("totalAfterCisDeduction", Double::class.javaObjectType)
            addField("baseCurrencyAfterCisDeduction", Double::class.javaObjectType)
            addField("hasCisLabour", Boolean::class.javaObjectType)
            addField("hasCisMaterials", Boolean::class.javaObjectType)
        }
    }

    /**
     * Accepts a nullable schema so migrateFrom1_21_4 can pass its lookups straight in; a missing
     * table turns the call into a no-op. The column is a primitive Boolean and the transform sets
     * false on every existing row.
     */
    private fun addDisputedField(objectSchema: RealmObjectSchema?) {
        objectSchema?.addField("disputed", Boolean::class.java)
            ?.transform { it.setBoolean("disputed", false) }
    }

    /**
     * Required primitive Boolean with no transform, so this code sets no value on existing rows.
     * migrateFrom1_27_1 applies it to purchase invoices, purchase credit notes and financial
     * settings.
     */
    private fun addPostponedAccountingField(objectSchema: RealmObjectSchema) {
        objectSchema.addField("postponedAccounting", Boolean::class.java, REQUIRED)
    }

    /**
     * Same shape as addPostponedAccountingField; migrateFrom1_27_1 applies it only to the two
     * purchase document tables.
     */
    private fun addVatExemptField(objectSchema: RealmObjectSchema) {
        objectSchema.addField("vatExemptConsignment", Boolean::class.java, REQUIRED)
    }

    /**
     * Same shape again; migrateFrom1_27_1 applies it to five document tables, both sales and
     * purchase.
     */
    private fun addDomesticReverseChargeField(objectSchema: RealmObjectSchema) {
        objectSchema.addField("domesticReverseCharge", Boolean::class.java, REQUIRED)
    }

    /**
     * Looks the table up by name and does nothing if it is absent; otherwise adds a required
     * Boolean and sets it to false on every existing row. migrateFrom1_24_1 uses it for contacts
     * and the three purchase document tables.
     */
    private fun addImporterField(realm: DynamicRealm, tableName: String) {
        realm.schema[tableName]?.addField("importer", Boolean::class.java, REQUIRED)
            ?.transform { it.setBoolean("importer", false) }
    }

    /**
     * Nullable Boolean through javaObjectType with no transform; migrateFrom1_26_0 adds it to
     * RealmBusiness and RealmContact.
     */
    private fun addNiBased(objectSchema: RealmObjectSchema) {
        objectSchema.addField("niBased", Boolean::class.javaObjectType)
    }

    /**
     * Required String with no transform. RealmCorrectivePurchaseInvoice already has a field of
     * this name from createCorrectivePurchaseInvoiceTable, and migrateFrom1_25_2 applies this
     * helper only to the two credit-note tables.
     */
    private fun addOriginalInvoiceDateToCreditNote(objectSchema: RealmObjectSchema) {
        objectSchema.addField("originalInvoiceDate", String::class.java, REQUIRED)
    }

    /**
     * Looks the table up by name, skips it when absent, and writes an empty string into every
     * existing row so the required column holds a value. Used for corrective and plain sales
     * invoices in migrateFrom1_24_0 and for sales credit notes in migrateFrom1_24_1.
     */
    private fun addVoidReasonField(realm: DynamicRealm, tableName: String) {
        realm.schema[tableName]?.addField("voidReason", String::class.java, REQUIRED)
            ?.transform { it.setString("voidReason", "") }
    }

    /**
     * Must run before createContactPaymentsTable and createContactAllocationsTable: both look this
     * table up with !! and throw NullPointerException when it is missing, and migrateFrom1_1_6
     * calls it first. artifactId and artifactType are indexed, and id is the primary key, so two
     * artefacts cannot share an id.
     */
    private fun createAllocatedArtefactsTable(realm: DynamicRealm) {
        realm.schema.create("RealmAllocatedArtefact")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("artifactId", String::class.java, FieldAttribute.INDEXED, REQUIRED)
            .addField("artifactDisplayName", String::class.java, REQUIRED)
            .addField("artifactType", String::class.java, FieldAttribute.INDEXED, REQUIRED)
            .addField("amount", Double::class.java)
            .addField("discount", Double::class.java)
    }

    /**
     * Needs RealmContact and RealmAllocatedArtefact in the schema, since both lookups use !!.
     * transactionType is indexed here but carries no REQUIRED attribute, unlike the same field in
     * the contact payment table.
     */
    private fun createContactAllocationsTable(realm: DynamicRealm) {
        val schema = realm.schema
        schema.create("RealmContactAllocation")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("displayAs", String::class.java, REQUIRED)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("transactionType", String::class.java, FieldAttribute.INDEXED)
            .addField("date", String::class.java, REQUIRED)
            .addRealmObjectField("contact", schema["RealmContact"]!!)
            .addRealmListField("allocatedArtefacts", schema["RealmAllocatedArtefact"]!!)
    }

    /**
     * Builds the RealmTalreLia table under that name and needs RealmAccount and
     * RealmAllocatedArtefact to exist. Because the table starts with transactionType, the
     * paymentType rename in migrateFrom1_1_7 only acts on a table that still carries the older
     * field name. Later steps link it to payment on account, contact and payment method.
     */
    private fun createContactPaymentsTable(realm: DynamicRealm) {
        val schema = realm.schema
        schema.create("RealmTalreLia")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("transactionType", String::class.java, FieldAttribute.INDEXED, REQUIRED)
            .addField("reference", String::class.java, REQUIRED)
            .addField("amount", Double::class.java)
            .addField("baseCurrencyAmount", Double::class.java)
            .addField("exchangeRate", Double::class.java)
            .addField("currencyCharge", Double::class.java)
            .addField("currencyCode", String::class.java, REQUIRED)
            .addField("date", String::class.java, REQUIRED)
            .addRealmObjectField("account", schema["RealmAccount"]!!)
            .addRealmListField("allocatedArtefacts", schema["RealmAllocatedArtefact"]!!)
            .addField("transactionDate", Date::class.java, REQUIRED)
    }

    /**
     * Starts from the shared invoice columns of createInvoicesTable and adds the corrective
     * fields. The originalInvoice link needs RealmPurchaseInvoice, so in migrateFrom1_1_7 it runs
     * after createPurchaseInvoiceTable; RealmCorrectiveReason must also exist or its !! throws.
     */
    private fun createCorrectivePurchaseInvoiceTable(realm: DynamicRealm) {
        val schema = realm.schema
        createInvoicesTable(realm, "RealmCorrectivePurchaseInvoice")
            .addField("taxCalculationMethod", String::class.java, REQUIRED)
            .addField("vendorReference", String::class.java, REQUIRED)
            .addRealmObjectField("reason", schema["RealmCorrectiveReason"]!!)
            .addRealmObjectField("originalInvoice", schema["RealmPurchaseInvoice"]!!)
            .addField("originalInvoiceNumber", String::class.java, REQUIRED)
            .addField("originalInvoiceDate", String::class.java, REQUIRED)
            .addField("details", String::class.java, REQUIRED)
            .addField("endDate", Date::class.java, REQUIRED)
    }

    /**
     * Common credit-note columns shared by sales and purchase credit notes; it returns the schema
     * so createPurchaseCreditNotesTable can append its vendor fields. Needs RealmInvoiceLine,
     * RealmContact, RealmTaxAnalysis and RealmAddress. Lines go in creditNoteLines, a list of the
     * same RealmInvoiceLine table that invoices use, and both address links point at RealmAddress.
     */
    private fun createCreditNotesTable(realm: DynamicRealm, tableName: String): RealmObjectSchema {
        val schema = realm.schema
        return schema.create(tableName)
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("displayAs", String::class.java, REQUIRED)
            .addField("totalAmount", Double::class.java, REQUIRED)
            .addField("netAmount", Double::class.java, REQUIRED)
            .addField("taxAmount", Double::class.java, REQUIRED)
            .addField("currencyCode", String::class.java, REQUIRED)
            .addField("baseCurrencyTotalAmount", Double::class.java, REQUIRED)
            .addField("baseCurrencyNetAmount", Double::class.java, REQUIRED)
            .addField("baseCurrencyTaxAmount", Double::class.java, REQUIRED)
            .addField("exchangeRate", Double::class.java, REQUIRED)
            .addField("shippingTaxRate", Double::class.java, REQUIRED)
            .addField("shippingTaxAmount", Double::class.java, REQUIRED)
            .addField("creditNoteNumber", String::class.java, REQUIRED)
            .addField("status", String::class.java, REQUIRED)
            .addField("reference", String::class.java, REQUIRED)
            .addField("date", String::class.java, REQUIRED)
            .addField("notes", String::class.java, REQUIRED)
            .addField("termsAndConditions", String::class.java, REQUIRED)
            .addField("sent", Boolean::class.java, REQUIRED)
            .addRealmListField("creditNoteLines", schema["RealmInvoiceLine"]!!)
            .addRealmObjectField("contact", schema["RealmContact"]!!)
            .addRealmListField("taxAnalysis", schema["RealmTaxAnalysis"]!!)
            .addField("withholdingTaxRate", Double::class.java, REQUIRED)
            .addField("withholdingTaxAmount", Double::class.java, REQUIRED)
            .addRealmObjectField("mainAddress", schema["RealmAddress"]!!)
            .addRealmObjectField("deliveryAddress", schema["RealmAddress"]!!)
            .addField("amountOutstanding", Double::class.java, REQUIRED)
            .addField("baseCurrencyAmountOutstanding", Double::class.java, REQUIRED)
    }

    /**
     * Builds a minimal lookup table with only id, sync, the two timestamps and displayAs;
     * migrateFrom1_21_2 creates two such tables and links RealmInvoiceLine to both.
     */
    private fun createEuGoodsOrSalesTable(realm: DynamicRealm, tableName: String): RealmObjectSchema {
        return realm.schema.create(tableName)
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("displayAs", String::class.java, REQUIRED)
    }

    /**
     * Common invoice columns shared by RealmPurchaseInvoice and RealmCorrectivePurchaseInvoice; it
     * returns the schema for the caller to append type-specific fields. Needs RealmInvoiceLine,
     * RealmContact, RealmTaxAnalysis and RealmAddress. It includes a Double shippingTaxRate, which
     * addShippingFieldsToDocuments later replaces with a link.
     */
    private fun createInvoicesTable(realm: DynamicRealm, tableName: String): RealmObjectSchema {
        val schema = realm.schema
        return schema.create(tableName)
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("displayAs", String::class.java, REQUIRED)
            .addField("status", String::class.java, REQUIRED)
            .addField("totalAmount", Double::class.java, REQUIRED)
            .addField("netAmount", Double::class.java, REQUIRED)
            .addField("taxAmount", Double::class.java, REQUIRED)
            .addField("amountOutstanding", Double::class.java, REQUIRED)
            .addField("currencyCode", String::class.java, REQUIRED)
            .addField("baseCurrencyTotalAmount", Double::class.java, REQUIRED)
            .addField("baseCurrencyNetAmount", Double::class.java, REQUIRED)
            .addField("baseCurrencyTaxAmount", Double::class.java, REQUIRED)
            .addField("baseCurrencyAmountOutstanding", Double::class.java, REQUIRED)
            .addField("currencyCharge", Double::class.java)
            .addField("exchangeRate", Double::class.java, REQUIRED)
            .addField("shippingTaxRate", Double::class.java, REQUIRED)
            .addField("shippingTaxAmount", Double::class.java, REQUIRED)
            .addField("invoiceNumber", String::class.java, REQUIRED)
            .addField("reference", String::class.java, REQUIRED)
            .addField("date", String::class.java, REQUIRED)
            .addField("dueDate", String::class.java, REQUIRED)
            .addField("notes", String::class.java, REQUIRED)
            .addField("termsAndConditions", String::class.java, REQUIRED)
            .addField("sent", Boolean::class.java, REQUIRED)
            .addRealmListField("invoiceLines", schema["RealmInvoiceLine"]!!)
            .addRealmObjectField("contact", schema["RealmContact"]!!)
            .addRealmListField("taxAnalysis", schema["RealmTaxAnalysis"]!!)
            .addField("withholdingTaxRate", Double::class.java, REQUIRED)
            .addField("withholdingTaxAmount", Double::class.java, REQUIRED)
            .addField("deliveryPerformanceDate", String::class.java, REQUIRED)
            .addRealmObjectField("mainAddress", schema["RealmAddress"]!!)
            .addRealmObjectField("deliveryAddress", schema["RealmAddress"]!!)
    }

    /**
     * Needs RealmTransactionCategory and RealmTaxRate. A table with this name is removed in
     * migrateFrom1_1_6, and migrateFrom1_21_5 builds it again with these columns and links
     * RealmTransaction to it through paymentLines. The lookup uses the name from before
     * migrateFrom1_29_0 renames that table to RealmLedgerAccount, so it fits only earlier steps.
     */
    private fun createPaymentLinesTable(realm: DynamicRealm): RealmObjectSchema {
        val schema = realm.schema
        return schema.create("RealmPaymentLine")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("displayAs", String::class.java, REQUIRED)
            .addField("details", String::class.java, REQUIRED)
            .addRealmObjectField("ledgerAccount", schema["RealmTransactionCategory"]!!)
            .addRealmObjectField("taxRate", schema["RealmTaxRate"]!!)
            .addField("totalAmount", Double::class.java, REQUIRED)
            .addField("taxAmount", Double::class.java, REQUIRED)
            .addField("netAmount", Double::class.java, REQUIRED)
    }

    /**
     * Minimal named lookup table. migrateFrom1_21_5 links RealmAccount and RealmTalreLia to the
     * returned schema, and migrateFrom1_21_6 finds it again by name for RealmTransaction, so it
     * must be created first.
     */
    private fun createPaymentMethodTable(realm: DynamicRealm): RealmObjectSchema {
        return realm.schema.create("RealmPaymentMethod")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("displayAs", String::class.java, REQUIRED)
    }

    /**
     * Needs RealmAccount and RealmContact. migrateFrom1_1_7 creates it before adding the
     * paymentOnAccount link to RealmTalreLia, which takes the returned schema.
     */
    private fun createPaymentOnAccountTable(realm: DynamicRealm): RealmObjectSchema {
        val schema = realm.schema
        return schema.create("RealmPaymentOnAccount")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("reference", String::class.java, REQUIRED)
            .addField("amount", Double::class.java)
            .addField("baseCurrencyAmount", Double::class.java)
            .addField("exchangeRate", Double::class.java)
            .addField("currencyCharge", Double::class.java)
            .addField("currencyCode", String::class.java, REQUIRED)
            .addField("date", String::class.java, REQUIRED)
            .addRealmObjectField("account", schema["RealmAccount"]!!)
            .addRealmObjectField("contact", schema["RealmContact"]!!)
            .addField("transactionDate", Date::class.java, REQUIRED)
    }

    /**
     * fromDate and toDate carry no REQUIRED attribute, so a percentage may have no start or end
     * date, while the name and percentage text are required. migrateFrom1_21_5 attaches this table
     * as the percentages list of RealmTaxRate.
     */
    private fun createPercentageTable(realm: DynamicRealm): RealmObjectSchema {
        return realm.schema.create("RealmTaxRatePercentage")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("name", String::class.java, REQUIRED)
            .addField("percentage", String::class.java, REQUIRED)
            .addField("fromDate", Date::class.java)
            .addField("toDate", Date::class.java)
    }

    /**
     * Shared credit-note columns plus taxCalculationMethod and vendorReference.
     */
    private fun createPurchaseCreditNotesTable(realm: DynamicRealm) {
        createCreditNotesTable(realm, "RealmPurchaseCreditNote")
            .addField("taxCalculationMethod", String::class.java, REQUIRED)
            .addField("vendorReference", String::class.java, REQUIRED)
    }

    /**
     * Shared invoice columns plus purchase-only fields; it must run before
     * createCorrectivePurchaseInvoiceTable, which links to this table by name.
     */
    private fun createPurchaseInvoiceTable(realm: DynamicRealm) {
        createInvoicesTable(realm, "RealmPurchaseInvoice")
            .addField("taxCalculationMethod", String::class.java, REQUIRED)
            .addField("vendorReference", String::class.java, REQUIRED)
            .addField("isCorrected", Boolean::class.java, REQUIRED)
            .addField("originalQuoteId", String::class.java, REQUIRED)
            .addField("endDate", Date::class.java, REQUIRED)
            .addField("migrated", Boolean::class.java, REQUIRED)
    }

    /**
     * Passes on the caller's RealmContact schema, already given the system and balance fields in
     * migrateFrom1_1_7, instead of looking it up again.
     */
    private fun createPurchaseQuickEntryTable(realm: DynamicRealm, contactSchema: RealmObjectSchema) {
        createQuickEntryTable(realm, "RealmPurchaseQuickEntry", contactSchema)
    }

    /**
     * Mirrors the invoice columns without invoiceNumber, dueDate, invoice lines, currencyCharge or
     * deliveryPerformanceDate, and holds instead one taxRate link, one category link,
     * quickEntryType and details. The contact schema is a parameter rather than a lookup, so the
     * caller decides which schema object is linked; the other links need RealmTaxAnalysis,
     * RealmAddress, RealmTaxRate and RealmTransactionCategory.
     */
    private fun createQuickEntryTable(
        realm: DynamicRealm,
        tableName: String,
        contactSchema: RealmObjectSchema
    ): RealmObjectSchema {
        val schema = realm.schema
        return schema.create(tableName)
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("displayAs", String::class.java, REQUIRED)
            .addField("status", String::class.java, REQUIRED)
            .addField("totalAmount", Double::class.java, REQUIRED)
            .addField("netAmount", Double::class.java, REQUIRED)
            .addField("taxAmount", Double::class.java, REQUIRED)
            .addField("amountOutstanding", Double::class.java, REQUIRED)
            .addField("currencyCode", String::class.java, REQUIRED)
            .addField("baseCurrencyTotalAmount", Double::class.java, REQUIRED)
            .addField("baseCurrencyNetAmount", Double::class.java, REQUIRED)
            .addField("baseCurrencyTaxAmount", Double::class.java, REQUIRED)
            .addField("baseCurrencyAmountOutstanding", Double::class.java, REQUIRED)
            .addField("exchangeRate", Double::class.java, REQUIRED)
            .addField("shippingTaxRate", Double::class.java, REQUIRED)
            .addField("shippingTaxAmount", Double::class.java, REQUIRED)
            .addField("reference", String::class.java, REQUIRED)
            .addField("date", String::class.java, REQUIRED)
            .addField("notes", String::class.java, REQUIRED)
            .addField("termsAndConditions", String::class.java, REQUIRED)
            .addField("sent", Boolean::class.java, REQUIRED)
            .addRealmObjectField("contact", contactSchema)
            .addRealmListField("taxAnalysis", schema["RealmTaxAnalysis"]!!)
            .addField("withholdingTaxRate", Double::class.java, REQUIRED)
            .addField("withholdingTaxAmount", Double::class.java, REQUIRED)
            .addRealmObjectField("mainAddress", schema["RealmAddress"]!!)
            .addRealmObjectField("deliveryAddress", schema["RealmAddress"]!!)
            .addField("quickEntryType", String::class.java, REQUIRED)
            .addField("details", String::class.java, REQUIRED)
            .addRealmObjectField("taxRate", schema["RealmTaxRate"]!!)
            .addRealmObjectField("category", schema["RealmTransactionCategory"]!!)
    }

    /**
     * Shared credit-note columns only; migrateFrom1_1_6 calls it before building the allocation
     * tables.
     */
    private fun createSalesCreditNotesTable(realm: DynamicRealm) {
        createCreditNotesTable(realm, "RealmSalesCreditNote")
    }

    /**
     * Same column set as the purchase quick entry, under the table name RealmSalesQuickEntry.
     */
    private fun createSalesQuickEntryTable(realm: DynamicRealm, contactSchema: RealmObjectSchema) {
        createQuickEntryTable(realm, "RealmSalesQuickEntry", contactSchema)
    }

    /**
     * Creates a RealmTransactionType row whose id is the enum constant's name, with sync 0 and
     * both dates set to now. Each Date() is taken separately, so creationDate and updateDate can
     * differ by a few milliseconds.
     */
    private fun createTransactionType(realm: DynamicRealm, id: TransactionTypeId): DynamicRealmObject {
        val transactionType = realm.createObject("RealmTransactionType")
        transactionType.setString("id", id.name)
        transactionType.setInt("sync", 0)
        transactionType.setDate("creationDate", Date())
        transactionType.setDate("updateDate", Date())
        return transactionType
    }

    /**
     * Deletes every row of RealmCacheTimestamps, not just the row of one entity.
     */
    private fun deleteAllCacheTimestamps(realm: DynamicRealm) {
        realm.where("RealmCacheTimestamps").findAll().deleteAllFromRealm()
    }

    /**
     * Matches the status text exactly against the enum constant's name, so rows stored with any
     * other spelling stay. It queries the post-rename table name, so it fits only steps after
     * migrateFrom1_22_2; migrateFrom1_30_0 uses it.
     */
    private fun deleteAllDraftSalesQuoteEstimates(realm: DynamicRealm) {
        realm.where("RealmSalesQuoteEstimate")
            .equalTo("status", QuoteDocumentStatus.DRAFT.name)
            .findAll()
            .deleteAllFromRealm()
    }

    /**
     * findAll followed by deleteAllFromRealm removes every row carrying the id that
     * CacheTimestamps.createId builds for the entity, so duplicate rows all go and a missing row
     * is a no-op. Steps call it for each entity whose table they changed.
     */
    private fun deleteCacheTimestamp(realm: DynamicRealm, entity: CacheTimestamps.Entity) {
        realm.where("RealmCacheTimestamps")
            .equalTo("id", CacheTimestamps.createId(entity))
            .findAll()
            .deleteAllFromRealm()
    }

    /**
     * Runs for key 10002. Each table lookup uses ?., so a missing table is skipped without error;
     * each local name value is used for both addField and transform, so the two calls cannot refer
     * to different columns.
     */
    internal fun migrateFrom1_0(realm: DynamicRealm) {
        // RealmAttachment
        realm.schema["RealmAttachment"]?.removeField("contextType")

        // RealmContact
        val propertyNameTaxCalculation = "taxCalculation"
        // The transform visits every existing contact and writes an empty string, so the new
        // required column holds a value on old rows.
        realm.schema["RealmContact"]?.addField(propertyNameTaxCalculation, String::class.java, REQUIRED)
            ?.transform { it.setString(propertyNameTaxCalculation, "") }
        // Clears the contact timestamp right after the contact change; the same pairing repeats
        // for each document table below.
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)

        // RealmCorrectiveSalesInvoice
        val propertyNameCorrectiveSent = "sent"
        // sent is a primitive Boolean without REQUIRED and gets false on every existing row;
        // invoices and quotes below get the same treatment.
        realm.schema["RealmCorrectiveSalesInvoice"]?.addField(propertyNameCorrectiveSent, Boolean::class.java)
            ?.transform { it.setBoolean(propertyNameCorrectiveSent, false) }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices)

        // RealmSalesInvoice
        val propertyNameInvoiceSent = "sent"
        realm.schema["RealmSalesInvoice"]?.addField(propertyNameInvoiceSent, Boolean::class.java)
            ?.transform { it.setBoolean(propertyNameInvoiceSent, false) }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesInvoices)

        // RealmSalesQuote
        val propertyNameQuoteSent = "sent"
        realm.schema["RealmSalesQuote"]?.addField(propertyNameQuoteSent, Boolean::class.java)
            ?.transform { it.setBoolean(propertyNameQuoteSent, false) }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesQuotes)

        // RealmFinancialSettings
        realm.schema["RealmFinancialSettings"]?.apply {
            val propertyNameSalesTaxCalculation = "salesTaxCalculation"
            addField(propertyNameSalesTaxCalculation, String::class.java, REQUIRED)
                ?.transform { it.setString(propertyNameSalesTaxCalculation, "") }
            val propertyNamePurchaseTaxCalculation = "purchaseTaxCalculation"
            addField(propertyNamePurchaseTaxCalculation, String::class.java, REQUIRED)
                ?.transform { it.setString(propertyNamePurchaseTaxCalculation, "") }
        }
    }

    /**
     * Adds two required text fields to scanned receipts, filled with empty strings.
     * RealmScannedReceipt itself is removed later, in migrateFrom1_22_0.
     */
    internal fun migrateFrom1_1_0(realm: DynamicRealm) {
        // RealmScannedReceipt
        realm.schema["RealmScannedReceipt"]?.apply {
            val propertyNameProcessedTime = "processedTime"
            addField(propertyNameProcessedTime, String::class.java, REQUIRED)
                ?.transform { it.setString(propertyNameProcessedTime, "") }
            val propertyNameUploadedAt = "uploadedAt"
            addField(propertyNameUploadedAt, String::class.java, REQUIRED)
                ?.transform { it.setString(propertyNameUploadedAt, "") }
        }
    }

    /**
     * Derives each new Date column from a text date already stored on the row, through parseDate.
     * parseDate uses SimpleDateFormat with the pattern yyyy-MM-dd and the default time zone, so
     * the result is local midnight of that day. Text that does not fit the pattern makes parse
     * throw, and the exception leaves migrate.
     */
    internal fun migrateFrom1_1_2(realm: DynamicRealm) {
        // RealmCorrectiveSalesInvoice
        realm.schema["RealmCorrectiveSalesInvoice"]?.apply {
            val propertyNameTaxCalculationMethod = "taxCalculationMethod"
            // taxCalculationMethod is added without REQUIRED here; migrateFrom1_22_0 later
            // replaces its nulls with an empty string and makes it required.
            addField(propertyNameTaxCalculationMethod, String::class.java)
                ?.transform { it.setString(propertyNameTaxCalculationMethod, "") }
            val propertyNameEndDate = "endDate"
            addField(propertyNameEndDate, Date::class.java, REQUIRED)?.transform {
                // The row must already hold a date text field, because the transform reads it
                // before writing endDate.
                val date: String = it.getString("date")
                it.setDate(propertyNameEndDate, parseDate(date))
            }
        }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices)

        // RealmSalesInvoice
        realm.schema["RealmSalesInvoice"]?.apply {
            val propertyNameTaxCalculationMethod = "taxCalculationMethod"
            addField(propertyNameTaxCalculationMethod, String::class.java)
                ?.transform { it.setString(propertyNameTaxCalculationMethod, "") }
            val propertyNameEndDate = "endDate"
            addField(propertyNameEndDate, Date::class.java, REQUIRED)?.transform {
                val date: String = it.getString("date")
                it.setDate(propertyNameEndDate, parseDate(date))
            }
        }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesInvoices)

        // RealmAccount
        val propertyNameBalanceValue = "balanceValue"
        // Existing accounts start with a balance value of 0.0.
        realm.schema["RealmAccount"]?.addField(propertyNameBalanceValue, Double::class.java, REQUIRED)
            ?.transform { it.setDouble(propertyNameBalanceValue, 0.0) }

        // RealmInvoiceSettings
        val propertyNameTermsAndConditions = "quoteTermsAndConditions"
        realm.schema["RealmInvoiceSettings"]?.addField(propertyNameTermsAndConditions, String::class.java, REQUIRED)
            ?.transform { it.setString(propertyNameTermsAndConditions, "") }

        // RealmPayment
        val propertyNamePaymentTransactionDate = "transactionDate"
        // RealmPayment gains transactionDate here, but migrateFrom1_1_6 later removes the whole
        // table.
        realm.schema["RealmPayment"]?.addField(propertyNamePaymentTransactionDate, Date::class.java, REQUIRED)
            ?.transform {
                val date: String = it.getString("date")
                it.setDate(propertyNamePaymentTransactionDate, parseDate(date))
            }

        // RealmSalesQuote
        realm.schema["RealmSalesQuote"]?.apply {
            val propertyNameExpiryDateValue = "expiryDateValue"
            addField(propertyNameExpiryDateValue, Date::class.java, REQUIRED)?.transform {
                // Reads expiryDate rather than date, so quotes get their Date value from their
                // expiry text.
                val date: String = it.getString("expiryDate")
                it.setDate(propertyNameExpiryDateValue, parseDate(date))
            }
        }

        // RealmTransaction
        realm.schema["RealmTransaction"]?.apply {
            val propertyNameTransactionDate = "transactionDate"
            addField(propertyNameTransactionDate, Date::class.java, REQUIRED)?.transform {
                val date: String = it.getString("date")
                it.setDate(propertyNameTransactionDate, parseDate(date))
            }
        }

    }

    /**
     * Adds an empty reference to every contact and then clears the contact timestamp.
     */
    internal fun migrateFrom1_1_3(realm: DynamicRealm) {
        // RealmContact
        val propertyNameReference = "reference"
        realm.schema["RealmContact"]?.addField(propertyNameReference, String::class.java, REQUIRED)
            ?.transform { it.setString(propertyNameReference, "") }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)
    }

    /**
     * Adds a multiline flag to transactions, then creates the two email tables.
     */
    internal fun migrateFrom1_1_4(realm: DynamicRealm) {
        // RealmTransaction
        val propertyNameIsMultiline = "isMultiline"
        // isMultiline gets false on every transaction; migrateFrom1_21_5 removes this field again.
        realm.schema["RealmTransaction"]?.addField(propertyNameIsMultiline, Boolean::class.java)
            ?.transform { it.setBoolean(propertyNameIsMultiline, false) }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedOtherPayments)

        // The default message table is created first and kept in a local, because
        // RealmEmailSettings links to it as a list. Unlike most tables in this class, its sync
        // field is marked REQUIRED.
        val defaultMessageTable = realm.schema.create("RealmEmailDefaultMessage")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java, REQUIRED)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("messageType", String::class.java, REQUIRED)
            .addField("locale", String::class.java, REQUIRED)
            .addField("message", String::class.java, REQUIRED)
        // RealmEmailSettings has a primary key id and two required flags; no other table in this
        // class links to it.
        realm.schema.create("RealmEmailSettings")
            .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, REQUIRED)
            .addField("sync", Int::class.java, REQUIRED)
            .addField("creationDate", Date::class.java, REQUIRED)
            .addField("updateDate", Date::class.java, REQUIRED)
            .addField("pdfAttached", Boolean::class.java, REQUIRED)
            .addField("sendBCC", Boolean::class.java, REQUIRED)
            .addRealmListField("defaultMessages", defaultMessageTable)
            .apply {
                transform { it.setBoolean("pdfAttached", false) }
                transform { it.setBoolean("sendBCC", false) }
            }
    }

    /**
     * Contacts get empty credit terms, creditDaysOverridden false and creditDays 0; three document
     * tables get zero shipping tax rate and amount; invoice settings get a 30-day default.
     */
    internal fun migrateFrom1_1_5(realm: DynamicRealm) {
        // RealmContact
        realm.schema["RealmContact"]?.apply {
            val propertyNameTermsAndConditions = "creditTermsAndConditions"
            addField(propertyNameTermsAndConditions, String::class.java, REQUIRED)
                ?.transform { it.setString(propertyNameTermsAndConditions, "") }
            val propertyNameCreditDaysOverridden = "creditDaysOverridden"
            addField(propertyNameCreditDaysOverridden, Boolean::class.java, REQUIRED)
                ?.transform { it.setBoolean(propertyNameCreditDaysOverridden, false) }
            val propertyNameCreditDays = "creditDays"
            // Each existing contact gets creditDays 0, while the invoice settings default further
            // down is 30.
            addField(propertyNameCreditDays, Int::class.java, REQUIRED)
                ?.transform { it.setInt(propertyNameCreditDays, 0) }
        }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)

        // RealmSalesInvoice
        realm.schema["RealmSalesInvoice"]?.apply {
            val propertyNameShippingTaxRate = "shippingTaxRate"
            addField(propertyNameShippingTaxRate, Double::class.java, REQUIRED)
                ?.transform { it.setDouble(propertyNameShippingTaxRate, 0.0) }
            val propertyNameShippingTaxAmount = "shippingTaxAmount"
            addField(propertyNameShippingTaxAmount, Double::class.java, REQUIRED)
                ?.transform { it.setDouble(propertyNameShippingTaxAmount, 0.0) }
            val propertyNameMigrated = "migrated"
            // migrated is added to sales invoices here; createPurchaseInvoiceTable builds the same
            // field into purchase invoices.
            addField(propertyNameMigrated, Boolean::class.java, REQUIRED)
                ?.transform { it.setBoolean(propertyNameMigrated, false) }
        }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesInvoices)

        // RealmSalesQuote
        realm.schema["RealmSalesQuote"]?.apply {
            val propertyNameShippingTaxRate = "shippingTaxRate"
            addField(propertyNameShippingTaxRate, Double::class.java, REQUIRED)
                ?.transform { it.setDouble(propertyNameShippingTaxRate, 0.0) }
            val propertyNameShippingTaxAmount = "shippingTaxAmount"
            addField(propertyNameShippingTaxAmount, Double::class.java, REQUIRED)
                ?.transform { it.setDouble(propertyNameShippingTaxAmount, 0.0) }
        }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesQuotes)

        // RealmCorrectiveSalesInvoice
        realm.schema["RealmCorrectiveSalesInvoice"]?.apply {
            val propertyNameShippingTaxRate = "shippingTaxRate"
            addField(propertyNameShippingTaxRate, Double::class.java, REQUIRED)
                ?.transform { it.setDouble(propertyNameShippingTaxRate, 0.0) }
            val propertyNameShippingTaxAmount = "shippingTaxAmount"
            addField(propertyNameShippingTaxAmount, Double::class.java, REQUIRED)
                ?.transform { it.setDouble(propertyNameShippingTaxAmount, 0.0) }
        }
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices)

        // RealmInvoiceSettings
        realm.schema["RealmInvoiceSettings"]?.apply {
            val propertyNameDefaultCreditDays = "defaultCreditDays"
            addField(propertyNameDefaultCreditDays, Int::class.java, REQUIRED)
                ?.transform { it.setInt(propertyNameDefaultCreditDays, 30) }
        }

        // RealmSubTaxRate
        realm.schema["RealmSubTaxRate"]?.apply {
            // retailer starts false on existing sub tax rates and, below, on tax rates.
            val propertyNameRetailer = "retailer"
            addField(propertyNameRetailer, Boolean::class.java, REQUIRED)
                ?.transform { it.setBoolean(propertyNameRetailer, false) }
        }

        // RealmTaxRate
        realm.schema["RealmTaxRate"]?.apply {
            val propertyNameIsCombinedRate = "isCombinedRate"
            addField(propertyNameIsCombinedRate, Boolean::class.java, REQUIRED)
                ?.transform { it.setBoolean(propertyNameIsCombinedRate, false) }
            val propertyNameRetailer = "retailer"
            addField(propertyNameRetailer, Boolean::class.java, REQUIRED)
                ?.transform { it.setBoolean(propertyNameRetailer, false) }
        }
    }

    /**
     * Order matters here: createSalesCreditNotesTable needs the line, contact, tax analysis and
     * address tables, and createAllocatedArtefactsTable must precede the payment and allocation
     * tables that link to it. RealmPayment and RealmPaymentLine are removed after the new tables
     * exist, which drops their rows; RealmPaymentLine is built again later by migrateFrom1_21_5.
     */
    internal fun migrateFrom1_1_6(realm: DynamicRealm) {
        // RealmSalesCreditNote
        createSalesCreditNotesTable(realm)

        // RealmTransactionType
        realm.schema["RealmTransactionType"]?.removeField("ordinal")

        createAllocatedArtefactsTable(realm)
        createContactPaymentsTable(realm)
        createContactAllocationsTable(realm)

        realm.schema.remove("RealmPayment")
        realm.schema.remove("RealmPaymentLine")

        // Clears the timestamps of the two entities backed by the tables created above.
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContactPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContactAllocations)
    }

    /**
     * RealmContact must exist: contactSchema is used with !! when linking RealmTalreLia and when
     * building the quick entry tables. Creation order follows the links: payment on account before
     * its link from RealmTalreLia, purchase invoice before the corrective purchase invoice that
     * links to it, and the contact schema before both quick entry tables.
     */
    internal fun migrateFrom1_1_7(realm: DynamicRealm) {
        // RealmContact
        val contactSchema = realm.schema["RealmContact"]
            ?.addField("system", Boolean::class.java, REQUIRED)
            ?.transform { it.setBoolean("system", false) }
            ?.addField("balance", Double::class.java, REQUIRED)

        // RealmPaymentOnAccount
        val paymentOnAccountTable = createPaymentOnAccountTable(realm)

        // RealmTalreLia
        val talreLiaSchema = realm.schema["RealmTalreLia"]
        // fieldNames is read first so the rename runs only when paymentType exists; a table
        // already using transactionType is left as it is. A missing RealmTalreLia gives an empty
        // set and skips the rename.
        val currentFields = talreLiaSchema?.fieldNames ?: emptySet()
        if (currentFields.contains("paymentType")) {
            talreLiaSchema?.renameField("paymentType", "transactionType")
        }
        val paymentOnAccountProp = "paymentOnAccount"
        // Adds a link from RealmTalreLia to the table created above; a missing RealmTalreLia skips
        // the whole call chain.
        talreLiaSchema?.addRealmObjectField(paymentOnAccountProp, paymentOnAccountTable)
            ?.transform { it.setString(paymentOnAccountProp, null) }
        val contactProp = "contact"
        talreLiaSchema?.addRealmObjectField(contactProp, contactSchema!!)
            ?.transform { it.setString(contactProp, null) }

        // RealmTaxProfileCA
        realm.schema["RealmTaxProfileCA"]?.apply {
            // Six required fields are added to RealmTaxProfileCA without a transform, then
            // hstNumber and gstNumber are removed, dropping their stored values.
            addField("collectQCTax", Boolean::class.java, REQUIRED)
            addField("collectSKTax", Boolean::class.java, REQUIRED)
            addField("collectMBTax", Boolean::class.java, REQUIRED)
            addField("collectBCTax", Boolean::class.java, REQUIRED)
            addField("federalTaxNumber", String::class.java, REQUIRED)
            addField("collectFederalTax", Boolean::class.java, REQUIRED)

            removeField("hstNumber")
            removeField("gstNumber")
        }

        // RealmCorrectiveSalesInvoice
        realm.schema["RealmCorrectiveSalesInvoice"]?.apply {
            // Corrective and plain sales invoices get an empty status on every row.
            addField("status", String::class.java, REQUIRED)?.transform { it.setString("status", "") }
        }

        // RealmSalesInvoice
        realm.schema["RealmSalesInvoice"]?.apply {
            addField("status", String::class.java, REQUIRED)?.transform { it.setString("status", "") }
        }

        // RealmSalesQuote
        realm.schema["RealmSalesQuote"]?.apply {
            addField("taxCalculationMethod", String::class.java, REQUIRED)
                ?.transform { it.setString("taxCalculationMethod", "") }
        }

        // RealmInvoiceLine
        realm.schema["RealmInvoiceLine"]?.apply {
            // Invoice lines get an empty currency code on every row.
            addField("currencyCode", String::class.java, REQUIRED)?.transform { it.setString("currencyCode", "") }
        }

        // RealmAllocatedArtefact
        realm.schema["RealmAllocatedArtefact"]?.apply {
            // RealmAllocatedArtefact was created in migrateFrom1_1_6; this adds an empty
            // artifactPathId to its rows.
            addField("artifactPathId", String::class.java, REQUIRED)
                ?.transform { it.setString("artifactPathId", "") }
        }

        // RealmPurchaseCreditNote
        createPurchaseCreditNotesTable(realm)

        // RealmPurchaseInvoice
        createPurchaseInvoiceTable(realm)

        // RealmCorrectivePurchaseInvoice
        createCorrectivePurchaseInvoiceTable(realm)

        // RealmSalesQuickEntry
        createSalesQuickEntryTable(realm, contactSchema!!)

        // RealmPurchaseQuickEntry
        createPurchaseQuickEntryTable(realm, contactSchema)

        realm.commitTransaction()
    }

    /**
     * Creates two lookup tables and links RealmInvoiceLine to both, adds empty notes to contacts,
     * then clears the timestamps of the document entities and contacts.
     */
    internal fun migrateFrom1_21_2(realm: DynamicRealm) {
        val euGoodsServicesTypeTable = createEuGoodsOrSalesTable(realm, "RealmEuGoodsServicesType")
        val euSalesDescriptionTable = createEuGoodsOrSalesTable(realm, "RealmEuSalesDescription")
        // Both links are single object links added in one chain, so a missing RealmInvoiceLine
        // skips both.
        realm.schema["RealmInvoiceLine"]
            ?.addRealmObjectField("euGoodsServicesType", euGoodsServicesTypeTable)
            ?.addRealmObjectField("euSalesDescription", euSalesDescriptionTable)
        realm.schema["RealmContact"]?.apply {
            val propertyNameNotes = "notes"
            addField(propertyNameNotes, String::class.java, REQUIRED)?.transform { it.setString(propertyNameNotes, "") }
        }

        // Eight timestamp rows are removed here, covering the sales and purchase document entities
        // and contacts; quick entries are not among them.
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesQuotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)
    }

    /**
     * defaultExpiryDays is a primitive Int without REQUIRED and starts at 30 on existing settings;
     * migrateFrom1_22_2 renames it to defaultQuoteExpiryDays. The attachment field is dropped from
     * transactions along with its values.
     */
    internal fun migrateFrom1_21_3(realm: DynamicRealm) {
        // RealmInvoiceSettings
        realm.schema["RealmInvoiceSettings"]?.apply {
            addField("defaultExpiryDays", Int::class.java)?.transform { it.setInt("defaultExpiryDays", 30) }
        }

        // RealmTransaction
        realm.schema["RealmTransaction"]?.apply {
            removeField("attachment")
        }
    }

    /**
     * Captures the four schemas once; each may be null, and addDisputedField skips a null.
     * transactionSchema is checked explicitly because the amount conversion below reads existing
     * values.
     */
    internal fun migrateFrom1_21_4(realm: DynamicRealm) {
        val purchaseInvoiceSchema = realm.schema["RealmPurchaseInvoice"]
        val correctivePurchaseInvoiceSchema = realm.schema["RealmCorrectivePurchaseInvoice"]
        val purchaseCreditNoteSchema = realm.schema["RealmPurchaseCreditNote"]
        val transactionSchema = realm.schema["RealmTransaction"]

        addDisputedField(purchaseInvoiceSchema)
        addDisputedField(correctivePurchaseInvoiceSchema)
        addDisputedField(purchaseCreditNoteSchema)

        if (transactionSchema != null) {
            // transactionTypeId starts as an empty string on every transaction.
            transactionSchema.addField("transactionTypeId", String::class.java, REQUIRED)
                ?.transform { it.setString("transactionTypeId", "") }

            // Converts the text amount into a numeric column of the same name
            val decimalFormatter = DecimalFormat("#.##")
            // A field's type cannot be changed in place through RealmObjectSchema, so the parsed
            // number goes into temp_amount, the text column is removed, and temp_amount takes the
            // old name. The transform must run before removeField, since it reads the text amount.
            val tempAmountName = "temp_amount"
            transactionSchema.addField(tempAmountName, Double::class.java)
                ?.transform {
                    it.setDouble(tempAmountName, (decimalFormatter.parse(it.getString("amount")) ?: 0.0).toDouble())
                }
                ?.removeField("amount")
                ?.renameField(tempAmountName, "amount")
        }

        // Clears the three transaction-backed entities and the document and contact entities
        // changed above.
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedOtherPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedDeposits)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedTransfers)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)
    }

    /**
     * Adds tax rate percentages, ledger account links on business settings, payment lines on
     * transactions and payment methods on accounts and contact payments, then clears the
     * payment-related timestamps.
     */
    internal fun migrateFrom1_21_5(realm: DynamicRealm) {
        // RealmTaxRate
        val percentageTable = createPercentageTable(realm)
        realm.schema["RealmTaxRate"]?.apply {
            // percentages starts as an empty list on every existing tax rate.
            addRealmListField("percentages", percentageTable)
        }

        // RealmTransactionCategory
        val ledgerAccountTable = realm.schema["RealmTransactionCategory"]!!
        // Adds 19 single links, all to the ledger account table looked up above, which must exist
        // or its !! throws. No transform runs, so existing settings rows start with no account on
        // any of them.
        realm.schema["RealmBusinessSettings"]?.apply {
            addRealmObjectField("bankCharges", ledgerAccountTable)
            addRealmObjectField("bankInterestReceived", ledgerAccountTable)
            addRealmObjectField("bankInterestChargesPaid", ledgerAccountTable)
            addRealmObjectField("exchangeRateGains", ledgerAccountTable)
            addRealmObjectField("exchangeRateLosses", ledgerAccountTable)
            addRealmObjectField("sales", ledgerAccountTable)
            addRealmObjectField("salesDiscount", ledgerAccountTable)
            addRealmObjectField("purchase", ledgerAccountTable)
            addRealmObjectField("purchaseDiscount", ledgerAccountTable)
            addRealmObjectField("productSales", ledgerAccountTable)
            addRealmObjectField("productPurchase", ledgerAccountTable)
            addRealmObjectField("serviceSales", ledgerAccountTable)
            addRealmObjectField("servicePurchase", ledgerAccountTable)
            addRealmObjectField("stockPurchase", ledgerAccountTable)
            addRealmObjectField("otherReceipt", ledgerAccountTable)
            addRealmObjectField("otherPayment", ledgerAccountTable)
            addRealmObjectField("customerReceiptDiscount", ledgerAccountTable)
            addRealmObjectField("vendorPaymentDiscount", ledgerAccountTable)
            addRealmObjectField("carriage", ledgerAccountTable)
        }

        // RealmPaymentLine
        val paymentLineTable = createPaymentLinesTable(realm)

        // RealmTransaction
        realm.schema["RealmTransaction"]?.apply {
            // removeField needs each field to exist; isMultiline came from migrateFrom1_1_4. The
            // list of payment lines added below takes the place of the removed single category and
            // taxRate fields.
            removeField("title")
            removeField("category")
            removeField("taxRate")
            removeField("isMultiline")
            addRealmListField("paymentLines", paymentLineTable)
        }

        // RealmPaymentMethod
        val paymentMethodTable = createPaymentMethodTable(realm)
        // Unlike the lookups above, RealmAccount and RealmTalreLia are required here, and
        // their !! throws if either table is missing.
        realm.schema["RealmAccount"]!!.apply {
            addRealmObjectField("paymentMethod", paymentMethodTable)
        }
        realm.schema["RealmTalreLia"]!!.apply {
            addRealmObjectField("paymentMethod", paymentMethodTable)
        }

        // Both Updated and Deleted timestamp rows are removed for contact payments, other
        // payments, deposits and transfers.
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContactPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedContactPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedOtherPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedOtherPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedDeposits)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedDeposits)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedTransfers)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedTransfers)
    }

    /**
     * RealmPaymentMethod must exist from migrateFrom1_21_5, since paymentMethodTable is used with
     * !!. amount, the Double column built in migrateFrom1_21_4, becomes totalAmount; taxAmount and
     * netAmount are added with no transform.
     */
    internal fun migrateFrom1_21_6(realm: DynamicRealm) {
        // RealmTransaction
        val paymentMethodTable = realm.schema["RealmPaymentMethod"]
        realm.schema["RealmTransaction"]?.apply {
            addRealmObjectField("paymentMethod", paymentMethodTable!!)
            renameField("amount", "totalAmount")
            addField("taxAmount", Double::class.java, REQUIRED)
            addField("netAmount", Double::class.java, REQUIRED)
        }

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedOtherPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedOtherPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedDeposits)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedDeposits)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedTransfers)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedTransfers)
    }

    internal fun migrateFrom1_21_7(realm: DynamicRealm) {

    }

    /**
     * RealmTaxRate and RealmTransactionCategory must both exist, as each lookup uses !!.
     * visibleScopes is added to the ledger account table with no transform before that table is
     * linked from contacts and services.
     */
    internal fun migrateFrom1_22_0(realm: DynamicRealm) {
        val vatRateTable = realm.schema["RealmTaxRate"]!!
        val ledgerAccountTable = realm.schema["RealmTransactionCategory"]!!.apply {
            addField("visibleScopes", String::class.java, REQUIRED)
        }
        realm.schema["RealmContact"]?.apply {
            // Existing contacts get a credit limit of 0.0 and an empty tax treatment.
            addField("creditLimit", Double::class.java, REQUIRED)?.transform { it.setDouble("creditLimit", 0.0) }
            addField("taxTreatment", String::class.java, REQUIRED)?.transform { it.setString("taxTreatment", "") }
            addRealmObjectField("defaultPurchaseLedgerAccount", ledgerAccountTable)
        }
        realm.schema["RealmService"]?.apply {
            addRealmObjectField("purchaseCategory", ledgerAccountTable)
            addRealmObjectField("purchaseTaxRate", vatRateTable)
        }

        realm.schema["RealmInvoiceSettings"]?.apply {
            // Vendors get their own 30-day default, and the existing default from migrateFrom1_1_5
            // is renamed for customers, so its stored values carry over.
            addField("vendorDefaultCreditDays", Int::class.java, REQUIRED)
                ?.transform { it.setInt("vendorDefaultCreditDays", 30) }
            renameField("defaultCreditDays", "customerDefaultCreditDays")
        }

        // Removing RealmScannedReceipt drops the table together with every stored receipt.
        realm.schema.remove("RealmScannedReceipt")

        // The transform first replaces null taxCalculationMethod values with an empty string, so
        // every row holds a non-null value by the time setRequired marks the column required; the
        // column had been nullable since migrateFrom1_1_2.
        realm.schema["RealmCorrectiveSalesInvoice"]?.apply {
            transform {
                if (it.getString("taxCalculationMethod") == null) {
                    it.setString("taxCalculationMethod", "")
                }
            }
            setRequired("taxCalculationMethod", true)
        }
        // Same null fill and required switch for plain sales invoices.
        realm.schema["RealmSalesInvoice"]?.apply {
            transform {
                if (it.getString("taxCalculationMethod") == null) {
                    it.setString("taxCalculationMethod", "")
                }
            }
            setRequired("taxCalculationMethod", true)
        }

        // Clears the contact and service timestamps, both Deleted and Updated.
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedContacts)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedServices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedServices)
    }

    internal fun migrateFrom1_22_1(realm: DynamicRealm) {

    }

    /**
     * isEstimate is added and set false on every quote before the table is renamed, so all
     * existing rows count as quotes under the new name. Invoice settings gain estimate terms and a
     * 30-day estimate expiry, and the quote expiry field is renamed.
     */
    internal fun migrateFrom1_22_2(realm: DynamicRealm) {
        // RealmSalesQuote
        realm.schema["RealmSalesQuote"]?.apply {
            addField("isEstimate", Boolean::class.java)
            transform { it.setBoolean("isEstimate", false) }
        }

        // After this rename, later steps must use RealmSalesQuoteEstimate; a lookup under the old
        // name returns null and is skipped by ?.
        realm.schema.rename("RealmSalesQuote", "RealmSalesQuoteEstimate")

        // RealmInvoiceSettings
        realm.schema["RealmInvoiceSettings"]?.apply {
            addField("estimateTermsAndConditions", String::class.java, REQUIRED)
                ?.transform { it.setString("estimateTermsAndConditions", "") }
            addField("defaultEstimateExpiryDays", Int::class.java)
                ?.transform { it.setInt("defaultEstimateExpiryDays", 30) }
            // defaultExpiryDays came from migrateFrom1_21_3; renaming keeps its stored values.
            renameField("defaultExpiryDays", "defaultQuoteExpiryDays")
        }

        // RealmPurchaseInvoice
        val addressRegionTable = realm.schema["RealmAddressRegion"]!!
        // RealmAddressRegion must exist, as its lookup uses !!; the new link starts empty on
        // existing purchase invoices.
        realm.schema["RealmPurchaseInvoice"]?.apply {
            addRealmObjectField("taxAddressRegion", addressRegionTable)
        }

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedPurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseInvoices)

        realm.commitTransaction()
    }

    internal fun migrateFrom1_23_0(realm: DynamicRealm) {

    }

    /**
     * Adds recurring-invoice flags, a tax address region link on transactions, void reasons on
     * sales invoices and a contextTypeId on attachments, clearing the matching timestamps after
     * each group.
     */
    internal fun migrateFrom1_24_0(realm: DynamicRealm) {
        // RealmContact
        realm.schema["RealmContact"]?.apply {
            addField("hasUnfinishedRecurringInvoices", Boolean::class.java, REQUIRED)
                ?.transform { it.setBoolean("hasUnfinishedRecurringInvoices", false) }
        }

        // RealmProduct
        realm.schema["RealmProduct"]?.apply {
            addField("usedOnRecurringInvoice", Boolean::class.java, REQUIRED)
                ?.transform { it.setBoolean("usedOnRecurringInvoice", false) }
            // deletable starts true on existing products, while usedOnRecurringInvoice starts
            // false; services below get the same values.
            addField("deletable", Boolean::class.java, REQUIRED)?.transform { it.setBoolean("deletable", true) }
        }

        // RealmService
        realm.schema["RealmService"]?.apply {
            addField("usedOnRecurringInvoice", Boolean::class.java, REQUIRED)
                ?.transform { it.setBoolean("usedOnRecurringInvoice", false) }
            addField("deletable", Boolean::class.java, REQUIRED)?.transform { it.setBoolean("deletable", true) }
        }

        // RealmAddressRegion
        val addressRegionTable = realm.schema["RealmAddressRegion"]!!
        // RealmAddressRegion is looked up with !! before this block, so it must exist even when
        // RealmTransaction is absent.
        realm.schema["RealmTransaction"]?.apply {
            addRealmObjectField("taxAddressRegion", addressRegionTable)
        }

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedOtherPayments)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedOtherPayments)

        // Add voidReason to sales invoices
        addVoidReasonField(realm, "RealmCorrectiveSalesInvoice")

        // addVoidReasonField skips a missing table, so either call may do nothing.
        addVoidReasonField(realm, "RealmSalesInvoice")

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices)

        // RealmAttachment
        realm.schema["RealmAttachment"]
                ?.addField("contextTypeId", String::class.java, REQUIRED)
                ?.transform { it.setString("contextTypeId", "") }

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedAttachments)
    }

    /**
     * Adds the importer flag, false on existing rows, to contacts and the three purchase document
     * tables, and a void reason to sales credit notes, clearing the timestamps of each.
     */
    internal fun migrateFrom1_24_1(realm: DynamicRealm) {
        // RealmContact
        addImporterField(realm, "RealmContact")

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)

        // RealmPurchaseInvoice
        addImporterField(realm, "RealmPurchaseInvoice")
        addImporterField(realm, "RealmCorrectivePurchaseInvoice")
        addImporterField(realm, "RealmPurchaseCreditNote")

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)

        // Add voidReason to credit notes
        addVoidReasonField(realm, "RealmSalesCreditNote")

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesCreditNotes)
    }

    /**
     * Creates the CIS tables in dependency order, then adds CIS fields to ledger accounts,
     * contacts and three document tables, and reworks the shipping fields on nine document tables.
     * Only RealmDeductionRate gets an indexed primary key; RealmCisTaxRate's id is a plain
     * required string, and none of the four new tables gets sync or timestamp fields.
     */
    internal fun migrateFrom1_25_1(realm: DynamicRealm) {
        // CIS-related tables
        val cisTaxRateTable = realm.schema.create("RealmCisTaxRate").apply {
            addField("id", String::class.java, REQUIRED)
            addField("displayedAs", String::class.java, REQUIRED)
        }
        // Created before RealmCisSettings, whose deductionRate link needs it.
        val deductionRateTable = realm.schema.create("RealmDeductionRate").apply {
            addField("id", String::class.java, FieldAttribute.INDEXED, FieldAttribute.PRIMARY_KEY, REQUIRED)
            addField("displayedAs", String::class.java, REQUIRED)
        }
        // Created before RealmContact gets its cisSettings link to it.
        val cisSettingsTable = realm.schema.create("RealmCisSettings").apply {
            addField("registeredCisName", String::class.java, REQUIRED)
            addField("subcontractorVerificationNumber", String::class.java, REQUIRED)
            addRealmObjectField("deductionRate", deductionRateTable)
        }
        // RealmBusinessCisSettings links to RealmCisTaxRate; no other table in this step links to
        // it.
        realm.schema.create("RealmBusinessCisSettings").apply {
            addField("uniqueTaxReference", String::class.java, REQUIRED)
            addField("contractor", Boolean::class.java, REQUIRED)
            addField("subcontractor", Boolean::class.java, REQUIRED)
            addField("accountsOfficeReference", String::class.java, REQUIRED)
            addField("payeReference", String::class.java, REQUIRED)
            addRealmObjectField("taxRate", cisTaxRateTable)
        }

        // RealmTransactionCategory
        realm.schema["RealmTransactionCategory"]?.apply {
            // taxRecoverable is required; the two CIS flags are primitive Booleans without
            // REQUIRED. None of the three gets a transform.
            addField("taxRecoverable", Boolean::class.java, REQUIRED)
            addField("cisMaterials", Boolean::class.java)
            addField("cisLabour", Boolean::class.java)
        }

        // RealmContact
        realm.schema["RealmContact"]?.apply {
            // cisRegistered is a nullable Boolean through javaObjectType, unlike the flags on
            // ledger accounts.
            addField("cisRegistered", Boolean::class.javaObjectType)
            addRealmObjectField("cisSettings", cisSettingsTable)
        }

        // RealmPurchaseInvoice, RealmSalesInvoice, RealmSalesCreditNote
        listOf(
            "RealmPurchaseInvoice",
            "RealmSalesInvoice",
            "RealmSalesCreditNote"
        ).mapNotNull { realm.schema[it] }.forEach { addCisFieldsToDocument(it) }

        // Shipping fields on all documents
        listOf(
            "RealmPurchaseCreditNote",
            "RealmSalesCreditNote",
            "RealmCorrectivePurchaseInvoice",
            "RealmCorrectiveSalesInvoice",
            "RealmPurchaseInvoice",
            "RealmSalesInvoice",
            "RealmPurchaseQuickEntry",
            "RealmSalesQuickEntry",
            "RealmSalesQuoteEstimate"
        ).forEach { addShippingFieldsToDocuments(realm, it) }

        // Ten timestamp rows are cleared, contacts first; quotes and estimates have separate
        // entries although both live in RealmSalesQuoteEstimate.
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseQuickEntries)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesQuickEntries)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesQuotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesEstimates)
    }

    /**
     * removeField runs before addRealmObjectField because the new link reuses the name
     * shippingTaxRate; the stored numeric rates are dropped, not converted. Each listed table has
     * a Double shippingTaxRate from its create helper or from migrateFrom1_1_5. RealmTaxRate is
     * looked up with !! on every call, so it must exist even when tableName is missing. The five
     * new amounts are required Doubles with no transform.
     */
    private fun addShippingFieldsToDocuments(realm: DynamicRealm, tableName: String) {
        val vatRateTable = realm.schema["RealmTaxRate"]!!
        realm.schema[tableName]?.apply {
            // Replaces the numeric shipping tax rate with a link to the tax rate
            removeField("shippingTaxRate")
            addRealmObjectField("shippingTaxRate", vatRateTable)
            addField("shippingTotalAmount", Double::class.java, REQUIRED)
            addField("shippingNetAmount", Double::class.java, REQUIRED)
            addField("baseCurrencyShippingTotalAmount", Double::class.java, REQUIRED)
            addField("baseCurrencyShippingNetAmount", Double::class.java, REQUIRED)
            addField("baseCurrencyShippingTaxAmount", Double::class.java, REQUIRED)
        }
    }

    /**
     * Adds a required originalInvoiceDate to both credit-note tables, creates the two print
     * settings tables and links RealmInvoiceSettings to them.
     */
    internal fun migrateFrom1_25_2(realm: DynamicRealm) {

        realm.schema["RealmSalesCreditNote"]?.apply {
            addOriginalInvoiceDateToCreditNote(this)
        }

        realm.schema["RealmPurchaseCreditNote"]?.apply {
            addOriginalInvoiceDateToCreditNote(this)
        }

        // Neither print table gets an id or sync field; all their columns are required flags
        // except the defaultDeliveryAddress text.
        realm.schema.create("RealmPrintContactDetails")
            .addField("businessName", Boolean::class.java, REQUIRED)
            .addField("website", Boolean::class.java, REQUIRED)
            .addField("telephone", Boolean::class.java, REQUIRED)
            .addField("mobile", Boolean::class.java, REQUIRED)
            .addField("emailAddress", Boolean::class.java, REQUIRED)
            .addField("dueDate", Boolean::class.java, REQUIRED)
            .addField("defaultDeliveryAddress", String::class.java, REQUIRED)

        realm.schema.create("RealmPrintStatements")
            .addField("daysOverdue", Boolean::class.java, REQUIRED)
            .addField("tableOfBalances", Boolean::class.java, REQUIRED)

        // Both tables are found again by name with !!, which holds because they were created just
        // above.
        realm.schema["RealmInvoiceSettings"]
            ?.addRealmObjectField("printContactDetails", realm.schema["RealmPrintContactDetails"]!!)
            ?.addRealmObjectField("printStatements", realm.schema["RealmPrintStatements"]!!)

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)
    }

    /**
     * Adds a nullable niBased flag to the business and contact tables; only the contact timestamp
     * is cleared.
     */
    internal fun migrateFrom1_26_0(realm: DynamicRealm) {
        realm.schema["RealmBusiness"]?.apply {
           addNiBased(this)
        }

        realm.schema["RealmContact"]?.apply {
            addNiBased(this)
        }

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)
    }

    /**
     * Schemas are looked up once, and each list below skips null entries with return@forEach, so a
     * missing table does not stop the others. Purchase documents get postponedAccounting and
     * vatExemptConsignment, financial settings get postponedAccounting only, and five documents
     * get domesticReverseCharge.
     */
    internal fun migrateFrom1_27_1(realm: DynamicRealm) {
        val purchaseInvoiceSchema = realm.schema["RealmPurchaseInvoice"]
        val purchaseCreditNoteSchema = realm.schema["RealmPurchaseCreditNote"]
        val salesInvoiceSchema = realm.schema["RealmSalesInvoice"]
        val salesCreditNoteSchema = realm.schema["RealmSalesCreditNote"]
        val salesQuoteEstimateSchema = realm.schema["RealmSalesQuoteEstimate"]
        val financialSettingsSchema = realm.schema["RealmFinancialSettings"]

        listOf(
                purchaseInvoiceSchema,
                purchaseCreditNoteSchema
        ).forEach { documentSchema ->
            if (documentSchema == null) return@forEach
            addPostponedAccountingField(documentSchema)
            addVatExemptField(documentSchema)
        }

        if (financialSettingsSchema != null) {
            addPostponedAccountingField(financialSettingsSchema)
        }

        listOf(
                purchaseInvoiceSchema,
                purchaseCreditNoteSchema,
                salesInvoiceSchema,
                salesCreditNoteSchema,
                salesQuoteEstimateSchema
        ).forEach { documentSchema ->
            if (documentSchema == null) return@forEach
            addDomesticReverseChargeField(documentSchema)
        }

        realm.schema["RealmAttachment"]?.apply {
            // isPublic is a required Boolean with no transform.
            addField("isPublic", Boolean::class.java, REQUIRED)
        }

        deleteCacheTimestamp(realm,CacheTimestamps.Entity.UpdatedContacts)
        deleteCacheTimestamp(realm,CacheTimestamps.Entity.UpdatedPurchaseInvoices)
        deleteCacheTimestamp(realm,CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)
        deleteCacheTimestamp(realm,CacheTimestamps.Entity.UpdatedSalesCreditNotes)
        deleteCacheTimestamp(realm,CacheTimestamps.Entity.UpdatedSalesInvoices)
        deleteCacheTimestamp(realm,CacheTimestamps.Entity.UpdatedSalesQuotes)
        deleteCacheTimestamp(realm,CacheTimestamps.Entity.UpdatedSalesEstimates)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedAttachments)
    }

    /**
     * Adds active to accounts, the CIS document fields to purchase credit notes and isCisTaxRate
     * to tax rates, and splits the taxRates list of RealmAddressRegionTaxes into salesTaxes and
     * purchaseTaxes.
     */
    internal fun migrateFrom1_28_1(realm: DynamicRealm) {

        // RealmAccount
        realm.schema["RealmAccount"]?.apply {
            addField("active", Boolean::class.java, REQUIRED)
        }

        // RealmPurchaseCreditNote
        realm.schema["RealmPurchaseCreditNote"]?.apply {
            // Purchase credit notes were not in migrateFrom1_25_1's CIS list; they get the same
            // seven fields here.
            addCisFieldsToDocument(this)
        }

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)

        realm.schema["RealmTaxRate"]?.apply {
            addField("isCisTaxRate", Boolean::class.java, REQUIRED)
        }

        realm.schema["RealmAddressRegionTaxes"]?.apply {
            // Removing taxRates drops its stored links, and the two new lists start empty. If
            // RealmTaxRate is missing, taxRates is still removed and no list replaces it.
            removeField("taxRates")
            val taxRateSchema = realm.schema["RealmTaxRate"]
            if (taxRateSchema != null) {
                addRealmListField("salesTaxes", taxRateSchema)
                addRealmListField("purchaseTaxes", taxRateSchema)

            }
        }
    }

    /**
     * Renames the ledger account table first, so later lookups must use RealmLedgerAccount;
     * createPaymentLinesTable and createQuickEntryTable still use the old name and fit only
     * earlier steps. Then adds sort indexes, attached credit-note fields and destinationVat flags,
     * and renames category fields to ledger account names.
     */
    internal fun migrateFrom1_29_0(realm: DynamicRealm) {
        // Rename table
        realm.schema.rename("RealmTransactionCategory", "RealmLedgerAccount")

        // Tax, sales price, and service rates
        listOf(
                "RealmTaxRate",
                "RealmSalesPrice",
                "RealmSalesPriceType",
                "RealmServiceRate",
                "RealmServiceRateType"
        ).forEach { tableName ->
            realm.schema[tableName]?.apply {
                // sortIndex is a primitive Int without REQUIRED or transform, added to each of the
                // five tables that exists.
                addField("sortIndex", Int::class.java)
            }
        }

        // Notes
        listOf(
                "RealmCreditNote",
                "RealmPurchaseCreditNote",
                "RealmSalesCreditNote"
        ).forEach { tableName ->
            realm.schema[tableName]?.apply {
                // The two fields are added in one chain, so a missing table skips both.
                addField("isAttachedCreditNote", Boolean::class.java)?.addField("attachedInvoiceId", String::class.java)
            }
        }

        // Default categories
        listOf(
                Triple("RealmContact", "defaultSalesCategory", "defaultSalesLedgerAccount"),
                Triple("RealmInvoiceLine", "category", "ledgerAccount"),
                Triple("RealmSalesQuickEntry", "category", "ledgerAccount"),
                Triple("RealmPurchaseQuickEntry", "category", "ledgerAccount"),
                Triple("RealmProduct", "salesCategory", "salesLedgerAccount"),
                Triple("RealmProduct", "purchaseCategory", "purchaseLedgerAccount"),
                Triple("RealmService", "salesCategory", "salesLedgerAccount"),
                Triple("RealmService", "purchaseCategory", "purchaseLedgerAccount")
        ).forEach { (tableName, oldFieldName, newFieldName) ->
            realm.schema[tableName]?.apply {
                // Each renameField needs the old field to exist on a present table. RealmProduct
                // and RealmService each appear twice, once per category field; RealmContact's
                // purchase link already had the ledger account name from migrateFrom1_22_0.
                renameField(oldFieldName, newFieldName)
            }
        }

        listOf(
                "RealmSalesInvoice",
                "RealmSalesCreditNote",
                "RealmSalesQuoteEstimate"
        ).forEach { tableName ->
            realm.schema[tableName]?.apply {
                // destinationVatRateInUse goes on three sales tables here; migrateFrom1_31_0 adds
                // it to RealmCorrectiveSalesInvoice.
                addField("destinationVatRateInUse", Boolean::class.java)
            }
        }

        realm.schema["RealmFinancialSettings"]?.apply {
            addField("destinationVat", Boolean::class.java)
        }

        realm.schema["RealmTaxRate"]?.apply {
            addField("isDestinationVat", Boolean::class.java)
        }

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesQuotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesEstimates)
    }

    /**
     * Adds backOfficeRef to the business, then deletes every draft sales quote or estimate row
     * through the post-rename table name.
     */
    internal fun migrateFrom1_30_0(realm: DynamicRealm) {
        realm.schema["RealmBusiness"]?.apply {
            addField("backOfficeRef", String::class.java, REQUIRED)
        }

        deleteAllDraftSalesQuoteEstimates(realm)
    }

    /**
     * Adds editable to nine document tables, destination flags to sales tables, ossService to
     * services and user permissions to the business, then clears the timestamps of the documents
     * and services.
     */
    internal fun migrateFrom1_31_0(realm: DynamicRealm) {
        // Documents
        listOf(
                "RealmPurchaseCreditNote",
                "RealmSalesCreditNote",
                "RealmCorrectivePurchaseInvoice",
                "RealmCorrectiveSalesInvoice",
                "RealmPurchaseInvoice",
                "RealmSalesInvoice",
                "RealmPurchaseQuickEntry",
                "RealmSalesQuickEntry",
                "RealmSalesQuoteEstimate"
        ).forEach {
            realm.schema[it]?.apply {
                addField("editable", Boolean::class.java)
            }
        }

        realm.schema["RealmCorrectiveSalesInvoice"]?.apply {
            // Brings the corrective sales invoice in line with the three sales tables that got
            // this flag in migrateFrom1_29_0.
            addField("destinationVatRateInUse", Boolean::class.java)
        }

        listOf(
                "RealmSalesCreditNote",
                "RealmSalesInvoice",
                "RealmSalesQuoteEstimate"
        ).forEach {
            realm.schema[it]?.apply {
                addField("destinationConsignment", Boolean::class.java)
            }
        }

        realm.schema["RealmService"]?.apply {
            addField("ossService", Boolean::class.java)
        }

        // RealmUserPermissions has two required text fields and no id; RealmBusiness links to it
        // below as a list.
        realm.schema.create("RealmUserPermissions")
            ?.addField("area", String::class.java, REQUIRED)
            ?.addField("role", String::class.java, REQUIRED)

        // Looked up again by name with !!, which holds because the table was created just above;
        // hasFullAccountingPermissions is a primitive Boolean without REQUIRED.
        realm.schema["RealmBusiness"]
            ?.addRealmListField("userPermissions", realm.schema["RealmUserPermissions"]!!)
            ?.addField("hasFullAccountingPermissions", Boolean::class.java)

        // Eleven timestamp rows are cleared: the documents changed above and services.
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseCreditNotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectiveSalesInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedCorrectivePurchaseInvoices)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesQuotes)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesEstimates)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedSalesQuickEntries)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedPurchaseQuickEntries)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedServices)
    }

    /**
     * isActive is a required Boolean with no transform; both contact timestamp rows, Deleted and
     * Updated, are cleared.
     */
    internal fun migrateFrom1_34_0(realm: DynamicRealm) {
        // Add "isActive" field to Contact table
        realm.schema["RealmContact"]?.apply {
            addField("isActive", Boolean::class.java, REQUIRED)
        }

        deleteCacheTimestamp(realm, CacheTimestamps.Entity.DeletedContacts)
        deleteCacheTimestamp(realm, CacheTimestamps.Entity.UpdatedContacts)
    }

    /**
     * Declared after the R constants because class properties initialize in declaration order;
     * placed above them, every key would read as 0. sortedMapOf keeps keys in ascending order for
     * migrate. A new step needs a key constant declared above, a migrateFrom function and an entry
     * here; a repeated key replaces the earlier entry's function, so only one of them would run.
     */
    private val MIGRATION_STEPS = sortedMapOf<Int, (DynamicRealm) -> Unit>(
        R1_0_2 to ::migrateFrom1_0,
        R1_1_0 to ::migrateFrom1_1_0,
        R1_1_2 to ::migrateFrom1_1_2,
        R1_1_3 to ::migrateFrom1_1_3,
        R1_1_4 to ::migrateFrom1_1_4,
        R1_1_5 to ::migrateFrom1_1_5,
        R1_1_6 to ::migrateFrom1_1_6,
        R1_1_7 to ::migrateFrom1_1_7,
        R1_21_2 to ::migrateFrom1_21_2,
        R1_21_3 to ::migrateFrom1_21_3,
        R1_21_4 to ::migrateFrom1_21_4,
        R1_21_5 to ::migrateFrom1_21_5,
        R1_21_6 to ::migrateFrom1_21_6,
        R1_21_7 to ::migrateFrom1_21_7,
        R1_22_0 to ::migrateFrom1_22_0,
        R1_22_1 to ::migrateFrom1_22_1,
        R1_22_2 to ::migrateFrom1_22_2,
        R1_23_0 to ::migrateFrom1_23_0,
        R1_24_0 to ::migrateFrom1_24_0,
        R1_24_1 to ::migrateFrom1_24_1,
        R1_25_1 to ::migrateFrom1_25_1,
        R1_25_2 to ::migrateFrom1_25_2,
        R1_26_0 to ::migrateFrom1_26_0,
        R1_27_1 to ::migrateFrom1_27_1,
        R1_28_1 to ::migrateFrom1_28_1,
        R1_29_0 to ::migrateFrom1_29_0,
        R1_30_0 to ::migrateFrom1_30_0,
        R1_31_0 to ::migrateFrom1_31_0,
        R1_34_0 to ::migrateFrom1_34_0
    )

    /**
     * TAG is initialized after MIGRATION_STEPS but before any call to migrate, since construction
     * finishes first.
     */
    private val TAG = "RealmMigration"
}

/** A stored yyyy-MM-dd date text as a Date. */
private fun parseDate(date: String): Date = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(date)!!
