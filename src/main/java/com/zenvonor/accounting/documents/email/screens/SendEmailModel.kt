/*
 * Holds the editable state of one document e-mail and checks its fields. Construction loads the
 * document and the e-mail settings from the API's store, and builds the subject title and the
 * number and total labels. It fills the recipient from the contact, the message from the default
 * message and BCC from the settings, then lets a saved email override them.
 * applyArtefactExtensions later replaces subject, message and BCC with fetched values, and toEmail
 * packs the current fields into an Email. validateField returns a validity flag together with a
 * localized error message, which is empty when the field is valid.
 */
package com.zenvonor.accounting.documents.email.screens

import android.content.res.Resources
import app.subscription.SessionManager
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.email.entities.ArtefactExtensions
import com.zenvonor.accounting.documents.email.entities.Email
import com.zenvonor.accounting.documents.email.entities.EmailSettings
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import display.CurrencyFormatter
import emailscreen.EmailRecipientValidator

class SendEmailModel(
        val accountingApi: DocumentApiService,
        userApi: SessionManager,
        val documentType: DocumentType,
        val documentId: String,
        private val resources: Resources,
        val countryCode: Country.Code,
        savedEmail: Email? = null,
        private val emailValidation: EmailValidator = EmailRecipientValidator()) {

    /**
     * Must be assigned before applyArtefactExtensions reads it, or the lateinit access throws.
     */
    lateinit var artefactExtensions: ArtefactExtensions
    /**
     * Initialized as a property before the init block runs; this order matters because init reads
     * sendBCC from it.
     */
    val emailSettings: EmailSettings = accountingApi.store.dataSources.emailSettings().getEmailSettings()
    val documentTitle: String
    val businessName: String?

    val userEmail: String
    var message: String
    var subject: String
    var to: String
    var sendBcc: Boolean

    var fieldErrors: MutableList<Pair<Field, String>> = ArrayList()
    /**
     * Holds TO, SUBJECT and MESSAGE; SENDMECOPY is not in it, so validateField always returns true
     * for that field.
     */
    private val requiredFields: List<Field>
    val document: Document?
    val hasDocument: Boolean
    val numberLabel: String
    val totalLabel: String
    /**
     * Becomes true only when the model is constructed with a non-null savedEmail; the activity
     * then skips fetching extensions.
     */
    var hasSavedEmail: Boolean = false
    val defaultMessage: String

    enum class Field {
        TO,
        SUBJECT,
        MESSAGE,
        SENDMECOPY
    }

    init {
        // The when has no else branch, so it compiles only while every DocumentType constant is
        // listed; a new type needs a branch here.
        this.documentTitle = when (documentType) {
            DocumentType.QUOTE -> resources.getString(R.string.email_subject_quote)
            DocumentType.SALES_ESTIMATE -> resources.getString(R.string.email_subject_estimate)
            DocumentType.SALES_CORRECTIVE_INVOICE, DocumentType.PURCHASE_CORRECTIVE_INVOICE -> resources.getString(R.string.email_subject_corrective_invoice)
            DocumentType.SALES_INVOICE, DocumentType.PURCHASE_INVOICE, DocumentType.SALES_INVOICE_QUICK_ENTRY, DocumentType.PURCHASE_INVOICE_QUICK_ENTRY -> resources.getString(R.string.email_subject_invoice)
            DocumentType.SALES_CREDIT_NOTE, DocumentType.PURCHASE_CREDIT_NOTE, DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY, DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> resources.getString(R.string.email_subject_credit_note)
        }

        val business = accountingApi.store.loader().business
        this.businessName = business?.name

        // With no signed-in user, the address is an empty string rather than null.
        this.userEmail = userApi.getUser()?.email ?: ""
        this.message = ""
        this.subject = ""
        this.to = ""
        this.sendBcc = emailSettings.sendBCC
        this.requiredFields = listOf(Field.TO, Field.SUBJECT, Field.MESSAGE)
        // A null result leaves hasDocument false and builds the labels from empty or zero
        // fallbacks; the activity then closes.
        this.document = accountingApi.store.getDefault(documentId, documentType.dtoClass())
        this.hasDocument = this.document != null
        // The recipient defaults to the document contact's address, while the subject stays empty
        // unless a saved email supplies one.
        this.to = document?.contact?.emailAddress ?: ""
        this.numberLabel = String.format(resources.getString(R.string.email_title_number), document?.displayAs ?: "")
        // With no document, the total formats 0.0 with a null currency code.
        this.totalLabel = String.format(resources.getString(R.string.email_title_total), CurrencyFormatter.formatCurrency(document?.baseCurrencyTnt?.totalAmount ?: 0.0, document?.currencyCode, countryCode))
        this.defaultMessage = document?.let { accountingApi.store.dataSources.emailSettings().getDefaultMessage(it) } ?: ""
        this.message = defaultMessage
        // A saved email overrides subject, message, recipient and BCC, so restored edits take
        // precedence over document defaults; documentTitle and the labels are unaffected.
        if (savedEmail != null) {
            this.hasSavedEmail = true
            this.subject = savedEmail.subject
            this.message = savedEmail.message
            this.to = savedEmail.to
            this.sendBcc = savedEmail.sendBCC
        }
    }

    fun toEmail(): Email {
        // pdfAttached is always taken from the current settings, not from saved state.
        return Email(documentId, to, subject, message, null, emailSettings.pdfAttached, sendBcc)
    }

    /**
     * Returns (true, "") when the field passes and (false, localized message) otherwise.
     */
    fun validateField(field: Field): Pair<Boolean, String> {
        if (field == Field.TO) {
            // Emptiness is checked before the validator, so an empty recipient gets the required
            // message rather than the invalid-address one.
            if (to.isEmpty()) {
                return Pair(false, resources.getString(R.string.field_email_recipient_required))
            }

            // The limit of five is passed as maxRecipients; a TOO_MANY_EMAILS result maps to the
            // max-recipients message.
            val validateRecipients = emailValidation.validateRecipients(to, 5)
            if (!validateRecipients.first) {
                when (validateRecipients.second) {
                    EmailValidator.EmailValidationError.INVALID_EMAIL -> return Pair(false, resources.getString(R.string.field_email_invalid))
                    EmailValidator.EmailValidationError.TOO_MANY_EMAILS -> return Pair(false, resources.getString(R.string.field_email_max_recipients))
                    null -> {}
                }
            }
        } else if (requiredFields.contains(field)) {
            val error = when (field) {
                Field.TO -> to.isEmpty()
                Field.SUBJECT -> subject.isEmpty()
                Field.MESSAGE -> message.isEmpty()
                Field.SENDMECOPY -> false
            }

            if (error) {
                return Pair(false, resources.getString(R.string.field_is_required))
            }
        }

        return Pair(true, "")
    }

    /**
     * Single completion callback.
     */
    interface Listener {
        fun onComplete()
    }

    companion object {

        /**
         * Overwrites subject, message and BCC with the fetched extensions but keeps the current
         * recipient; calling it before artefactExtensions is set throws.
         */
        fun applyArtefactExtensions(model: SendEmailModel) {
            val artefactExtensions = model.artefactExtensions
            model.subject = artefactExtensions.emailSubject
            model.message = artefactExtensions.message
            model.sendBcc = artefactExtensions.sendBCC
        }
    }
}
