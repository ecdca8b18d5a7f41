/*
 * Builds, for one document type, the whole set of floating-button menu options that screens can
 * offer: create, copy, record, convert, mark, void and stock actions. Every value is a
 * FabGroupMenuOption made eagerly when the class is constructed. Variants are made with copy from
 * a base option, so they keep its icons and also its key unless the copy overrides it. Only the
 * declined and pending labels depend on the document type.
 */
package app.ui.clicks

import app.util.getGrammaticalGender
import app.util.FEMININE_GENDER
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.DocumentType

/**
 * documentType is read only while the fields are initialised, by the two status options, so a
 * different type needs a new instance.
 */
class DocumentFabOptions(documentType: DocumentType) {

    /**
     * key is what a MenuSheetFragment listener receives when the row is tapped. textResId and
     * drawableResId build that row, and fabGroupTextResId and fabGroupDrawableResId form a second
     * label and icon pair.
     */
    val createMoneyIn = FabGroupMenuOption(
        textResId = R.string.title_money_in,
        fabGroupTextResId = R.string.fab_create_money_in,
        fabGroupDrawableResId = R.drawable.ic_money_in,
        drawableResId = R.drawable.fab_menu_icon_money_in,
        key = "create_other_receipt"
    )

    /**
     * Only the wording changes, so this keeps createMoneyIn's icons and its key
     * "create_other_receipt". A listener given that key cannot tell which of the two was shown.
     */
    val otherReceipt =  createMoneyIn.copy(
        textResId = R.string.title_other_receipt,
        fabGroupTextResId = R.string.fab_create_money_in_accounting)

    val moneyOut = FabGroupMenuOption(
        textResId = R.string.title_money_out,
        fabGroupTextResId = R.string.fab_create_money_out,
        fabGroupDrawableResId = R.drawable.ic_money_out,
        drawableResId = R.drawable.fab_menu_icon_money_out,
        key = "create_other_payment"
    )

    /**
     * Like otherReceipt, this keeps moneyOut's key "create_other_payment" and both icons, and
     * swaps only the two labels.
     */
    val otherPayment = moneyOut.copy(
        textResId = R.string.title_other_payment,
        fabGroupTextResId = R.string.fab_create_money_out_accounting)

    val transfer = FabGroupMenuOption(
        textResId = R.string.title_transfer,
        fabGroupTextResId = R.string.fab_create_transfer,
        fabGroupDrawableResId = R.drawable.ic_bank_transfer,
        drawableResId = R.drawable.fab_menu_icon_transfer,
        key = "create_transfer"
    )

    val createQuote = FabGroupMenuOption(
        textResId = R.string.title_quote,
        fabGroupTextResId = R.string.fab_create_quote,
        fabGroupDrawableResId = R.drawable.ic_quote_estimate,
        drawableResId = R.drawable.fab_menu_icon_quote_estimate,
        key = "create_quote_estimate"
    )

    /**
     * Shares "create_quote_estimate" and both icons with createQuote, so selecting either reaches
     * listeners the same way.
     */
    val quotesEstimates = createQuote.copy(
        textResId = R.string.title_quotes_estimates,
        fabGroupTextResId = R.string.fab_create_quote_estimate)

    val salesInvoice = FabGroupMenuOption(
        textResId = R.string.title_sales_invoice,
        fabGroupTextResId = R.string.fab_create_sales_invoice,
        fabGroupDrawableResId = R.drawable.ic_invoice,
        drawableResId = R.drawable.fab_menu_icon_invoice,
        key = "create_sales_invoice"
    )

    /**
     * Reuses the invoice icons but overrides the key, so a purchase selection stays distinct from
     * a sales one.
     */
    val purchaseInvoice = salesInvoice.copy(
        textResId = R.string.title_purchase_invoice,
        fabGroupTextResId = R.string.fab_create_purchase_invoice,
        key = "create_purchases_invoice"
    )

    val salesCreditNote = FabGroupMenuOption(
        textResId = R.string.title_sales_credit_note,
        fabGroupTextResId = R.string.fab_create_sales_credit_note,
        fabGroupDrawableResId = R.drawable.ic_fab_credit_notes_correctives,
        drawableResId = R.drawable.fab_menu_icon_credit_note,
        key = "create_sales_credit_note"
    )

    /**
     * Same pattern as purchaseInvoice: credit-note icons with its own key.
     */
    val purchaseCreditNote = salesCreditNote.copy(
        textResId = R.string.title_purchase_credit_note,
        fabGroupTextResId = R.string.fab_create_purchase_credit_note,
        key = "create_purchases_credit_note"
    )

    /**
     * Corrective invoices take their icons from salesCreditNote, not salesInvoice, and get their
     * own key.
     */
    val correctiveSalesInvoice = salesCreditNote.copy(
        textResId = R.string.title_corrective_sales_invoice,
        fabGroupTextResId = R.string.fab_create_corrective_sales_invoice,
        key = "create_sales_corrective_invoice"
    )

    /**
     * Copied from correctiveSalesInvoice, so it inherits the same credit-note icons; only the
     * labels and key differ.
     */
    val correctivePurchaseInvoice = correctiveSalesInvoice.copy(
        textResId = R.string.title_corrective_purchase_invoice,
        fabGroupTextResId = R.string.fab_create_corrective_purchase_invoice,
        key = "create_purchase_corrective_invoice"
    )

    /**
     * The same string serves as both the row label and the group label.
     */
    val createContact = FabGroupMenuOption(
        textResId = R.string.fab_create_contact,
        fabGroupTextResId = R.string.fab_create_contact,
        fabGroupDrawableResId = R.drawable.ic_add_contact,
        drawableResId = R.drawable.fab_menu_icon_create_contact,
        key = "create_contact"
    )

    /**
     * A null fabGroupTextResId gives the group pair an icon and no text. The copy, email, record,
     * convert, mark, void and stock options below all follow this pattern.
     */
    val importFromPhone = FabGroupMenuOption(
        textResId = R.string.fab_import_from_phone,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_import_contacts,
        drawableResId = R.drawable.fab_menu_icon_import_contacts,
        key = "import_contact"
    )

    /**
     * Only the label changes, so phone and tablet variants both send "import_contact".
     */
    val importFromTablet = importFromPhone.copy(
        textResId = R.string.fab_import_from_tablet
    )

    val productsAndServices = FabGroupMenuOption(
        textResId = R.string.title_products_and_services,
        fabGroupTextResId = R.string.fab_create_product_service,
        fabGroupDrawableResId = R.drawable.ic_product_services,
        drawableResId = R.drawable.fab_menu_icon_create_product_service,
        key = "create_product_service"
    )

    val addAccount = FabGroupMenuOption(
        textResId = R.string.title_accounts,
        fabGroupTextResId = R.string.account_create_title,
        fabGroupDrawableResId = R.drawable.ic_account_current,
        drawableResId = R.drawable.fab_menu_icon_add_account,
        key = "add_account"
    )

    /**
     * Base for the five copy variants below. Each shares its icons and null group text, and each
     * sets its own key.
     */
    val copySalesInvoice = FabGroupMenuOption(
        textResId = R.string.fab_copy_sales_invoice,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_copy_document,
        drawableResId = R.drawable.fab_menu_icon_copy,
        key = "copy_sales_invoice"
    )

    val copyPurchaseInvoice = copySalesInvoice.copy(
        textResId = R.string.fab_copy_purchase_invoice,
        key = "copy_purchase_invoice"
    )

    val copyQuote = copySalesInvoice.copy(
        textResId = R.string.fab_copy_quote,
        key = "copy_quote"
    )

    val copyEstimate = copySalesInvoice.copy(
        textResId = R.string.fab_copy_estimate,
        key = "copy_estimate"
    )

    val copyCreditNote = copySalesInvoice.copy(
        textResId = R.string.fab_copy_credit_note,
        key = "copy_credit_note"
    )

    val copyDraft = copySalesInvoice.copy(
        textResId = R.string.fab_copy_draft,
        key = "copy_draft"
    )

    val email = FabGroupMenuOption(
        textResId = R.string.fab_email,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_send_email,
        drawableResId = R.drawable.fab_menu_icon_email,
        key = "email"
    )

    val addCreditNote = FabGroupMenuOption(
        textResId = R.string.fab_add_credit_note,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_add_refund_or_credit_note,
        drawableResId = R.drawable.fab_menu_icon_upward_arrow,
        key = "add_credit_note"
    )

    val recordPayment = FabGroupMenuOption(
        textResId = R.string.fab_record_payment,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_add,
        drawableResId = R.drawable.fab_menu_icon_plus_sign,
        key = "record_payment"
    )

    /**
     * Shares recordPayment's plus-sign icons; the key "record_refund" keeps the two actions apart.
     */
    val recordRefund = recordPayment.copy(
        textResId = R.string.fab_record_refund,
        key = "record_refund"
    )

    val convertToInvoice = FabGroupMenuOption(
        textResId = R.string.fab_convert_quote_to_invoice,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_convert_to_invoice,
        drawableResId = R.drawable.fab_menu_icon_convert,
        key = "convert_to_invoice"
    )

    /**
     * saveAsInvoice and saveAsCreditNote reuse the convert icons, each with its own key.
     */
    val saveAsInvoice = convertToInvoice.copy(
        textResId = R.string.fab_save_as_invoice,
        key = "save_as_invoice"
    )

    val saveAsCreditNote = convertToInvoice.copy(
        textResId = R.string.fab_save_as_credit_note,
        key = "save_as_credit_note"
    )

    /**
     * The label is picked from the document type's grammatical gender. If getGrammaticalGender
     * returns FEMININE_GENDER the row uses mark_declined_fem; any other result uses
     * mark_declined_masc.
     */
    val markAsDeclined = FabGroupMenuOption(
        textResId = if (getGrammaticalGender(documentType) == FEMININE_GENDER) R.string.mark_declined_fem else R.string.mark_declined_masc,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_mark_as_declined,
        drawableResId = R.drawable.fab_menu_icon_mark_declined,
        key = "mark_as_declined"
    )

    /**
     * Chooses between mark_pending_fem and mark_pending_masc in the same way as markAsDeclined.
     */
    val markAsPending = FabGroupMenuOption(
        textResId = if (getGrammaticalGender(documentType) == FEMININE_GENDER) R.string.mark_pending_fem else R.string.mark_pending_masc,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_mark_pending,
        drawableResId = R.drawable.fab_menu_icon_mark_pending,
        key = "mark_as_pending"
    )

    val voidInvoice = FabGroupMenuOption(
        textResId = R.string.fab_void_invoice,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_void_invoice,
        drawableResId = R.drawable.fab_menu_icon_void,
        key = "void_invoice"
    )

    /**
     * Keeps voidInvoice's icons and sets the key "void_credit_note".
     */
    val voidCreditNote = voidInvoice.copy(
        textResId = R.string.fab_void_credit_note,
        key = "void_credit_note"
    )

    /**
     * The group icon here is the receipts-and-payments drawable, not a stock-specific one.
     */
    val adjustStock = FabGroupMenuOption(
        textResId = R.string.stock_adjust_level,
        fabGroupTextResId = null,
        fabGroupDrawableResId = R.drawable.ic_receipts_and_payments,
        drawableResId = R.drawable.fab_menu_icon_adjust_stock,
        key = "adjust_stock"
    )
}
