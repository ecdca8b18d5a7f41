/*
 * Holds named lists of field names for accounting records and joins a list into one
 * comma-separated string. Larger lists are built by spreading smaller ones, so a name added to a
 * base list shows up in every list built from it. Examples are dateFields into documentFields,
 * documentFields into invoiceFields and expiryFields, and those into the corrective, CIS, quote
 * and estimate lists. The properties are set in the order they are declared when the object is
 * first used. A base list must therefore stay declared above every list that spreads it, or it is
 * still null when spread.
 */
package accounting.sync

object AttributeLists {

    /**
     * Spread into documentFields and into the payment, allocation, transaction, transfer,
     * transfer-amount and attachment lists.
     */
    val dateFields = listOf("created_at", "updated_at", "date")

    /**
     * Spread only into purchaseFields and purchaseMigratedFields.
     */
    val postponedFields = listOf("postponed_accounting", "vat_exempt_consignment")

    /**
     * Spread directly into expiryFields, creditNoteCisFields, purchaseFields, estimateCisFields
     * and purchaseMigratedFields; quote and estimate lists get it through expiryFields.
     */
    val reverseChargeFields = listOf("vat_reverse_charge")

    /**
     * Keeps order and any repeats, with no spaces: ["a","b"] gives "a,b", and an empty list gives
     * "".
     */
    fun joinAttributes(attributes: List<String>) = attributes.joinToString(",")

    /**
     * Splits on every '/' and takes index 1. "/a/b" splits to ["", "a", "b"] and gives "a";
     * "a/b/c" gives "b"; a path without '/' gives "".
     */
    fun extractSecondPathSegment(path: String): String {
        val parts = path.split('/')
        return if (parts.size > 1) parts[1] else ""
    }

    /**
     * The shared base for invoice, quick entry, expiry and credit note lists; it ends with the
     * three date fields.
     */
    val documentFields =
        listOf(
            "status",
            "total_amount",
            "net_amount",
            "tax_amount",
            "currency",
            "base_currency_total_amount",
            "base_currency_net_amount",
            "base_currency_tax_amount",
            "exchange_rate",
            "reference",
            "notes",
            "terms_and_conditions",
            "sent",
            "contact",
            "tax_analysis",
            "withholding_tax_rate",
            "withholding_tax_amount",
            "main_address",
            "delivery_address",
            "base_currency_shipping_net_amount",
            "base_currency_shipping_tax_amount",
            "base_currency_shipping_total_amount",
            "shipping_net_amount",
            "shipping_tax_rate",
            "shipping_tax_amount",
            "shipping_total_amount",
            *dateFields.toTypedArray(),
        )

    /**
     * Invoice-only names come first, then all document fields; the corrective and estimate CIS
     * lists build on this one.
     */
    val invoiceFields =
        listOf(
            "outstanding_amount",
            "base_currency_outstanding_amount",
            "base_currency_currency_charge",
            "invoice_number",
            "due_date",
            "invoice_lines",
            "tax_calculation_method",
            "delivery_performance_date",
            *documentFields.toTypedArray()
        )

    /**
     * Quick entries add their type, ledger, tax rate and deleted_at to the document fields.
     */
    val quickEntryFields =
        listOf(
            "quick_entry_type",
            "outstanding_amount",
            "base_currency_outstanding_amount",
            "details",
            "tax_rate",
            "ledger_account",
            "deleted_at",
            *documentFields.toTypedArray()
        )

    /**
     * Combines expiry date and linked invoice with document and reverse-charge fields; quote and
     * estimate lists build on it.
     */
    val expiryFields =
        listOf(
            "expiry_date",
            "tax_calculation_method",
            "invoice",
            *documentFields.toTypedArray(),
            *reverseChargeFields.toTypedArray()
        )

    /**
     * Each plus returns a new list with the name appended at the end, so these three names come
     * last.
     */
    val quoteFields =
        listOf(
            "quote_number",
            "quote_lines",
            *expiryFields.toTypedArray()
        )
            .plus("destination_vat_rates_in_use")
            .plus("destination_consignment")
            .plus("editable")

    /**
     * Same shape as quoteFields; only the first two names differ.
     */
    val estimateFields =
        listOf(
            "estimate_number",
            "estimate_lines",
            *expiryFields.toTypedArray()
        )
            .plus("destination_vat_rates_in_use")
            .plus("destination_consignment")
            .plus("editable")

    /**
     * Credit notes add outstanding amounts, void reason, original invoice date and payment
     * allocations; purchaseFields builds on this list.
     */
    val creditNoteFields =
        listOf(
            "credit_note_number",
            "credit_note_lines",
            "outstanding_amount",
            "base_currency_outstanding_amount",
            "void_reason",
            "original_invoice_date",
            "payments_allocations",
            *documentFields.toTypedArray()
        )

    /**
     * Construction-industry fields, spread into the credit note CIS, purchase, estimate CIS and
     * migrated purchase lists.
     */
    val cisFields =
        listOf(
            "is_cis",
            "cis_applicable_amount",
            "base_currency_cis_applicable_amount",
            "total_after_cis_deduction",
            "base_currency_total_after_cis_deduction",
            "has_cis_labour",
            "has_cis_materials",
        )

    /**
     * Credit note names, then CIS, then reverse charge, then the three appended names.
     */
    val creditNoteCisFields =
        listOf(
            *creditNoteFields.toTypedArray(),
            *cisFields.toTypedArray(),
            *reverseChargeFields.toTypedArray()
        )
            .plus("destination_vat_rates_in_use")
            .plus("destination_consignment")
            .plus("editable")

    /**
     * Builds on creditNoteFields rather than invoiceFields, adding vendor reference, import, CIS,
     * postponed and reverse-charge names.
     */
    val purchaseFields =
        listOf(
            "vendor_reference",
            "import",
            *creditNoteFields.toTypedArray(),
            *cisFields.toTypedArray(),
            *postponedFields.toTypedArray(),
            *reverseChargeFields.toTypedArray()
        )

    /**
     * Builds on invoiceFields with CIS and reverse charge, plus its own void_reason, which
     * invoiceFields lacks.
     */
    val estimateCisFields =
        listOf(
            "original_quote_estimate",
            "migrated",
            "void_reason",
            *invoiceFields.toTypedArray(),
            *cisFields.toTypedArray(),
            *reverseChargeFields.toTypedArray(),
        )
            .plus("destination_vat_rates_in_use")
            .plus("destination_consignment")
            .plus("editable")

    /**
     * Like purchaseFields but based on invoiceFields, and adds migrated, deleted_at and
     * tax_address_region.
     */
    val purchaseMigratedFields =
        listOf(
            "vendor_reference",
            "migrated",
            "deleted_at",
            "tax_address_region",
            "import",
            *invoiceFields.toTypedArray(),
            *cisFields.toTypedArray(),
            *postponedFields.toTypedArray(),
            *reverseChargeFields.toTypedArray(),
        )

    /**
     * Corrective documents add the reason code and original invoice references to the invoice
     * fields.
     */
    val correctiveFields =
        listOf(
            "corrective_reason_code",
            "original_invoice",
            "original_invoice_number",
            "original_invoice_date",
            "details",
            *invoiceFields.toTypedArray()
        )

    /**
     * + on a List with a String appends one element and returns a new list, so these three names
     * go at the end.
     */
    val correctiveEditableFields = correctiveFields +
        "void_reason" +
        "destination_vat_rates_in_use" +
        "editable"

    /**
     * Purchase corrective documents put vendor reference, deleted_at and import before the
     * corrective fields.
     */
    val purchaseCorrectiveFields =
        listOf(
            "vendor_reference",
            "deleted_at",
            "import",
            *correctiveFields.toTypedArray(),
        )

    /**
     * Stands alone, with no spread of dateFields; only updated_at appears, written out directly.
     */
    val contactFields =
        listOf(
            "name",
            "reference",
            "contact_types",
            "tax_number",
            "default_sales_tax_rate",
            "main_address",
            "delivery_address",
            "bank_account_details",
            "currency",
            "main_contact_person",
            "updated_at",
            "source_guid",
            "deletable",
            "default_sales_ledger_account",
            "default_purchase_ledger_account",
            "product_sales_price_type",
            "tax_calculation",
            "credit_terms_and_conditions",
            "notes",
            "credit_days",
            "system",
            "balance",
            "tax_treatment",
            "credit_limit",
            "cis_registered",
            "cis_settings",
            "ni_based",
            "is_active",
        )

    /**
     * A short list of status names for a contact.
     */
    val contactStatusFields =
        listOf(
            "balance",
            "has_unfinished_recurring_invoices",
            "deletable",
            "is_active",
        )

    /**
     * Only the two names deletable and used_on_recurring_invoice.
     */
    val deletableFields =
        listOf(
            "deletable",
            "used_on_recurring_invoice",
        )

    /**
     * Payments carry allocations, payment on account and method, plus the date fields.
     */
    val paymentFields =
        listOf(
            "transaction_type",
            "contact",
            "bank_account",
            "total_amount",
            "base_currency_total_amount",
            "base_currency_currency_charge",
            "exchange_rate",
            "currency",
            "reference",
            "allocated_artefacts",
            "payment_on_account",
            "payment_method",
            *dateFields.toTypedArray()
        )

    /**
     * A reduced payment list: type, contact and allocated items with dates.
     */
    val allocationFields =
        listOf(
            "transaction_type",
            "contact",
            "allocated_artefacts",
            *dateFields.toTypedArray()
        )

    /**
     * Adds payment lines, the linked transaction and editable/deletable flags to the amounts and
     * dates.
     */
    val transactionFields =
        listOf(
            "transaction_type",
            "contact",
            "bank_account",
            "tax_address_region",
            "total_amount",
            "tax_amount",
            "net_amount",
            "reference",
            "payment_lines",
            "editable",
            "deletable",
            "transaction",
            "payment_method",
            *dateFields.toTypedArray()
        )

    /**
     * Uses total_amount; transferAmountFields below is the same list with amount instead.
     */
    val transferFields =
        listOf(
            "from_bank_account",
            "to_bank_account",
            "reference",
            "total_amount",
            *dateFields.toTypedArray()
        )

    val transferAmountFields =
        listOf(
            "from_bank_account",
            "to_bank_account",
            "reference",
            "amount",
            *dateFields.toTypedArray()
        )

    /**
     * Bank accounts list type, details, nominal code, balance and status flags, with no dateFields
     * spread.
     */
    val bankAccountFields =
        listOf(
            "bank_account_type",
            "bank_account_details",
            "nominal_code",
            "updated_at",
            "balance",
            "editable",
            "deletable",
            "journal_code",
            "default_payment_method",
            "is_active",
        )

    /**
     * The backslash escapes the dollar sign, so this entry is the literal text "$file_path" and
     * not a string template.
     */
    val attachmentFields =
        listOf(
            "mime_type",
            "description",
            "file_extension",
            "transaction",
            "file_size",
            "file_name",
            "\$file_path",
            "is_public",
            "attachment_context",
            "attachment_context_type",
            *dateFields.toTypedArray()
        )

    /**
     * Four tax registration names.
     */
    val taxFields =
        listOf(
            "tax_type",
            "collect_tax",
            "tax_number",
            "tax_number_suffix",
        )

    /**
     * Tax rate names, including component rates for combined rates.
     */
    val taxRateFields =
        listOf(
            "updated_at",
            "percentage",
            "percentages",
            "component_tax_rates",
            "is_visible",
            "is_combined_rate",
            "editable",
            "deletable",
            "retailer"
        )
}
