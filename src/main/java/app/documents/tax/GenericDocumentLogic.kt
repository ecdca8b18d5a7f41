/*
 * Holds the document-editing logic shared by the document types. The instance methods compute
 * derived values from a DocumentState and DocumentResources, such as carriage totals, the address
 * choice and save readiness. The companion functions turn one DocumentState into the next in
 * response to screen actions. Most instance methods reach their helpers through the passed
 * CalculatedSet, so each step uses whatever that set supplies. Every state change returns a copy,
 * and actions that touch the contact, date or tax choices reload taxes and rerun the message
 * rules. StandardDocumentLogic fills in the two abstract steps, and the closing lambdas track the
 * date picked in an open dialog.
 */
package app.documents.tax

import app.contacts.address.AddressData
import app.contacts.address.AddressPair
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import app.breakdown.LoadedLineItem
import app.documentaddress.EditAddressConfig
import app.analytics.DateFormatter
import app.breakdown.CarriageData
import app.breakdown.ZeroWarningData
import com.zenvonor.accounting.R
import display.CurrencyFormatter
import com.zenvonor.accounting.attachments.entities.Attachment
import app.lineitem.LineItemData
import app.tax.model.TaxRateData
import app.vat.rules.ValidationRule
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.Document
import contextual.rules.ContextualMessageRule
import datepicker.DatePickerData
import org.threeten.bp.LocalDate

/**
 * Base for the per-type logic. Subclasses supply only the raw carriage tax and the contact
 * addresses, and the shared methods below build totals, address settings and save checks on top of
 * those two.
 */
abstract class GenericDocumentLogic {

    /**
     * Tax on the carriage before the registration and exemption checks. carriageTax calls it only
     * when the business is tax registered and the carriage is not exempt.
     */
    abstract fun carriageRawTaxCalculation(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Double

    /**
     * The address pair to show for the document. When useDocumentAddresses is false the caller
     * wants the contact's own addresses, and deliverySetting uses it that way to compare against
     * the contact's delivery address.
     */
    abstract fun contactAddressData(
        state: DocumentState,
        resources: DocumentResources,
        useDocumentAddresses: Boolean
    ): AddressPair

    /**
     * Net plus tax, both looked up on calculated. For example, 50.0 net with 10.0 tax gives 60.0,
     * and a business that is not tax registered gets 50.0 + 0.0. With no carriage charge available
     * the result is 0.0 whatever carriageData holds.
     */
    fun carriageTotal(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): Double =
        if (resources.hasCarriageCharge()) {
            calculated.carriageNetTotal(state, resources) + calculated.carriageTax(calculated, state, resources)
        } else {
            0.0
        }

    /**
     * Gives 0.0 both when carriage is unavailable for this document and when no carriage has been
     * entered.
     */
    fun carriageNetTotal(state: DocumentState, resources: DocumentResources): Double =
        if (resources.hasCarriageCharge()) state.carriageData?.amount ?: 0.0 else 0.0

    /**
     * Exemption is asked of calculated, so a logic set can exempt carriage without overriding this
     * method.
     */
    fun carriageTax(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): Double =
        if (resources.isTaxRegistered && !calculated.carriageTaxExempt(calculated, state, resources)) {
            carriageRawTaxCalculation(calculated, state, resources)
        } else {
            0.0
        }

    /**
     * Both branches depend on the subclass. StandardDocumentLogic already returns state.addresses
     * first when asked for document addresses, so the two branches only differ when a subclass
     * ignores that flag.
     */
    fun addressPair(state: DocumentState, resources: DocumentResources): AddressPair {
        val contactAddresses = contactAddressData(state, resources, true)
        val edited = state.addresses
        // Edited addresses only count while a contact is selected
        return if (edited != null && state.contact != null) edited else contactAddresses
    }

    /**
     * Without a contact delivery address, the fallback is an otherwise empty address in the
     * business's country. That country is taken from the business country code, or else from the
     * resources' country code name.
     */
    fun contactOriginalDeliveryAddress(state: DocumentState, resources: DocumentResources): AddressData =
        state.contact?.deliveryAddress?.toAddressData(resources.business)
            ?: AddressData(
                countryId = resources.business.countryCode ?: resources.countryCode.name,
                countryName = resources.business.countryName
            )

    /**
     * Works out which delivery option the address dialog should show, from how the current
     * delivery address compares with the other known addresses.
     */
    fun deliverySetting(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): AddressSource {
        val addresses = calculated.addressPair(state, resources)
        val documentAddress = addresses.mainAddress
        val deliveryAddress = addresses.shippingAddress
        val contactDeliveryAddress = calculated.contactAddressData(state, resources, false).shippingAddress
        // The order of the checks matters. An empty delivery address on a document whose own
        // address is also empty matches the first case and gives SAME_AS_DOCUMENT. Outside Canada,
        // an empty delivery address otherwise means NO_ADDRESS. In Canada an empty one falls
        // through to the contact or custom cases.
        val setting = when {
            deliveryAddress == documentAddress -> AddressSource.SAME_AS_DOCUMENT
            deliveryAddress == AddressData() && resources.countryCode != Country.Code.CA -> AddressSource.NO_ADDRESS
            deliveryAddress == contactDeliveryAddress -> AddressSource.CONTACT_DELIVERY
            else -> AddressSource.CUSTOM
        }
        val configuration = resources.configuration
        // A document counts as prefilled when it is stored, copied, converted from a quote or
        // estimate, credited from an invoice or created from a source document. Only then does the
        // derived setting reflect addresses that are really there.
        val prefilled = resources.documentIfValid != null || configuration.createCopy ||
            configuration.convertQuote || configuration.convertEstimate || configuration.createCreditNoteForInvoice ||
            configuration.sourceDocumentId != null
        // A setting chosen on the state wins; a new empty document falls back to the default
        return state.deliveryAddressSetting ?: if (prefilled) setting else resources.deliveryAddressSetting
    }

    fun editAddressConfig(
        deliveryEnabled: Boolean,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): EditAddressConfig {
        // With delivery switched off the dialog is always told SAME_AS_DOCUMENT, whatever the
        // stored addresses are.
        val setting = if (deliveryEnabled) {
            calculated.deliverySetting(calculated, state, resources)
        } else {
            AddressSource.SAME_AS_DOCUMENT
        }
        val addresses = calculated.addressPair(state, resources)
        // Gathers the dialog configuration in constructor order. The second and third arguments
        // are the document and delivery addresses currently in effect, the fourth is the contact's
        // untouched delivery address, and the last two flags come from calculated.
        return EditAddressConfig(
            documentType(state, resources),
            addresses.mainAddress,
            addresses.shippingAddress,
            calculated.contactOriginalDeliveryAddress(state, resources),
            setting,
            deliveryEnabled,
            calculated.isDeliveryAddressEnabled(state, resources),
            calculated.blockMainAddressForBrexitCheck(state, resources)
        )
    }

    /**
     * A quote/estimate type chosen on the screen overrides the configured document type.
     */
    fun documentType(state: DocumentState, resources: DocumentResources): DocumentType =
        state.quoteEstimateType ?: resources.configuration.documentType

    fun documentAddressError(address: AddressData): Boolean = !address.isValid(true)

    /**
     * Only a delivery address in Canada is checked; in any other country, including an unparsed
     * one, it is never an error.
     */
    fun deliveryAddressError(address: AddressData): Boolean =
        Country.Code.fromString(address.countryId) == Country.Code.CA && !address.isValid(true)

    /**
     * Adds up each loaded line's discountAmount; an empty list gives 0.0.
     */
    fun discountTotal(lines: List<LoadedLineItem>): Double {
        var total = 0.0
        for (line in lines) {
            total += line.line.discountAmount
        }
        return total
    }

    /**
     * The comparison with 0.0 is exact. The warning is suppressed once state.zeroTotalApproved is
     * set, so the same zero total is not reported twice.
     */
    fun zeroTotalWarning(
        items: List<LoadedLineItem>,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Boolean = calculated.total(items, calculated, state, resources) == 0.0 && !state.zeroTotalApproved

    /** The save checks, for lines not yet loaded with their accounts and rates. */
    fun isReadyToSave(lines: List<LineItemData>, calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): Boolean =
        isValidForSave(lines.map { calculated.loadLine(it, calculated, state, resources) }, calculated, state, resources)

    /**
     * The operations every document shares that change only the screen state; the logic sets of
     * the document types refer to them by reference.
     */
    companion object {
        /**
         * A new document starts from the contact it was opened for and the default notes; an
         * existing one from its stored values. Taxes are loaded and the message rules run.
         */
        suspend fun init(
            contextualMessageRules: List<ContextualMessageRule>,
            contactContextualMessageRules: List<ContextualMessageRule>,
            calculated: CalculatedSet,
            resources: DocumentResources
        ): DocumentState {
            val document = resources.documentIfValid
            val state = if (document != null) {
                stateOf(document, calculated, resources)
            } else {
                DocumentState(
                    contact = resources.configuration.sourceContactId?.let { resources.contactRepository.getById(it) },
                    notes = calculated.defaultNotes(resources),
                    termsAndConditions = calculated.defaultTermsAndConditions(resources)
                )
            }
            // Taxes are loaded only when there is a contact; a new document without one keeps its
            // state as built. Default rates are applied after loading, so lines get rates the
            // contact can use.
            val loaded = if (state.contact != null) applyDefaultTaxRate(state.loadTaxes(calculated, resources), calculated, resources) else state
            // The result carries both the document and the contact message lists, unlike the later
            // single-rule updates.
            return applyAllMessageRules(contextualMessageRules, contactContextualMessageRules, loaded, calculated, resources)
        }

        /** The state of a stored document: its contact, dates, lines, texts and carriage. */
        fun stateOf(document: RealmDocument, calculated: CalculatedSet, resources: DocumentResources): DocumentState {
            // An unparsable stored date falls back to today, while the due date may stay null.
            // Lines get their list position as index. A withholding rate of 0.0 or less is stored
            // as null and leaves includeIRPF false; a rate of 15.0 sets both.
            val state = DocumentState(
                contact = document.contact,
                date = DateFormatter.parseDate(document.date, 0) ?: LocalDate.now(),
                dueDate = DateFormatter.parseDate(document.endDate(), 0),
                currentLines = document.invoiceLines?.mapIndexed { index, line -> line.toLineItemData(index) } ?: emptyList(),
                supplierReference = document.vendorReference,
                reference = document.reference,
                notes = document.notes,
                termsAndConditions = document.termsAndConditions,
                withholdingTaxRate = document.withholdingTaxRate.takeIf { it > 0.0 },
                includeIRPF = document.withholdingTaxRate > 0.0,
                draft = document.draft()
            )
            // Carriage is added in a second copy because createShippingCharge takes the already
            // built state.
            return state.copy(carriageData = createShippingCharge(document, calculated, state, resources))
        }

        /**
         * The carriage of a stored document, at its shipping rate; none when the document has no
         * shipping amount and no shipping rate.
         */
        fun createShippingCharge(
            original: RealmDocument,
            calculated: CalculatedSet,
            state: DocumentState,
            resources: DocumentResources
        ): CarriageData? {
            // The stored rate's percentage is parsed from text. A value such as "20" becomes 20.0,
            // and an unparsable or missing one becomes 0.0, as does a missing id or name (empty
            // strings).
            val rate = original.shippingTaxRate
            // A zero amount with a rate still yields carriage of 0.0 at that rate; only the
            // absence of both drops it.
            if (original.shippingNetAmount == 0.0 && rate == null) return null
            return CarriageData(
                TaxRateData(rate?.id.orEmpty(), rate?.name.orEmpty(), rate?.percentage?.toDoubleOrNull() ?: 0.0),
                original.shippingNetAmount
            )
        }

        /** The document and contact messages whose rules show for this state. */
        fun applyAllMessageRules(
            contextualMessageRules: List<ContextualMessageRule>,
            contactContextualMessageRules: List<ContextualMessageRule>,
            state: DocumentState,
            calculated: CalculatedSet,
            resources: DocumentResources
        ): DocumentState = applyMessageRules(contextualMessageRules, state, calculated, resources).copy(
            contactContextualMessages = contactContextualMessageRules
                .filter { it.show(state, calculated, resources) }
                .map { it.propagateMessage(state, resources) }
        )

        // Runs exactly the same rules as applyAllMessageRules, with no extra step.
        fun applySteps(
            contextualMessageRules: List<ContextualMessageRule>,
            contactContextualMessageRules: List<ContextualMessageRule>,
            state: DocumentState,
            calculated: CalculatedSet,
            resources: DocumentResources
        ): DocumentState = applyAllMessageRules(contextualMessageRules, contactContextualMessageRules, state, calculated, resources)

        /** The document messages whose rules show for this state; the contact messages stay. */
        fun applyMessageRules(
            contextualMessageRules: List<ContextualMessageRule>,
            state: DocumentState,
            calculated: CalculatedSet,
            resources: DocumentResources
        ): DocumentState = state.copy(
            contextualMessages = contextualMessageRules
                .filter { it.show(state, calculated, resources) }
                .map { it.propagateMessage(state, resources) }
        )

        /**
         * The contact is put on the document only when every validation rule accepts it; the first
         * rule that refuses it changes the state instead. Addresses follow the new contact.
         */
        suspend fun setContact(
            contactId: String,
            contactValidationsRules: List<ValidationRule>,
            contextualMessageRules: List<ContextualMessageRule>,
            state: DocumentState,
            calculated: CalculatedSet,
            resources: DocumentResources
        ): DocumentState {
            val contact = resources.contactRepository.getById(contactId) ?: return state
            // Rules are checked in list order and stop at the first refusal. The returned state is
            // whatever that rule's propagateError builds, and the contact is not applied.
            contactValidationsRules.firstOrNull { !it.isValid(contact, state, resources) }?.let {
                return it.propagateError(contact, state, resources)
            }
            // Clearing the edited addresses and the chosen delivery setting makes addressPair and
            // deliverySetting derive them again from the new contact.
            val withContact = state.copy(contact = contact, addresses = null, deliveryAddressSetting = null)
            val loaded = applyDefaultTaxRate(withContact.loadTaxes(calculated, resources), calculated, resources)
            // Only the document message rules rerun here; the contact messages in the state are
            // left as they were.
            return applyMessageRules(contextualMessageRules, loaded, calculated, resources)
        }

        /** Lines without a rate, or with one the contact cannot use, take the default rate. */
        fun applyDefaultTaxRate(state: DocumentState, calculated: CalculatedSet, resources: DocumentResources): DocumentState =
            state.copy(currentLines = state.currentLines.map { line -> withDefaultTaxRate(line, calculated, state, resources) })

        // A line is left alone when no rates apply to it or when its current rate is among them.
        // For example, with rates A and B and a line on C, the line moves to whichever rate
        // taxRateFor picks for the contact.
        private fun withDefaultTaxRate(line: LineItemData, calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): LineItemData {
            val rates = calculated.lineTaxRates(state, line)
            if (rates.isEmpty() || rates.any { it.id == line.taxRateId }) return line
            return line.copy(taxRateId = calculated.taxRateFor(rates, state.contact, resources).id)
        }

        suspend fun addLineItem(
            lineItemData: LineItemData,
            documentState: DocumentState,
            contextualMessageRules: List<ContextualMessageRule>,
            calculated: CalculatedSet,
            calculation: DocumentResources
        ): DocumentState {
            // The new line's index is the current line count, so three lines indexed 0 to 2 give
            // it index 3. Only its own taxes are loaded, not those of the whole document.
            val line = lineItemData.copy(lineItemIndex = documentState.currentLines.size)
            val withLine = documentState.copy(currentLines = documentState.currentLines + line)
                .loadTaxesForSingleLine(line, calculated, calculation)
            return applyMessageRules(contextualMessageRules, withLine, calculated, calculation)
        }

        /** The edited line replaces the line with its id; its taxes load again. */
        suspend fun editedLineItem(
            edited: LineItemData,
            documentState: DocumentState,
            contextualMessageRules: List<ContextualMessageRule>,
            calculated: CalculatedSet,
            calculation: DocumentResources
        ): DocumentState {
            // Lines are matched by lineItemId, and the edited line keeps the index of the line it
            // replaces so the order does not change.
            val lines = documentState.currentLines.map { if (it.lineItemId == edited.lineItemId) edited.copy(lineItemIndex = it.lineItemIndex) else it }
            val withLine = documentState.copy(currentLines = lines).loadTaxesForSingleLine(edited, calculated, calculation)
            return applyMessageRules(contextualMessageRules, withLine, calculated, calculation)
        }

        fun deleteLine(
            index: Int,
            documentState: DocumentState,
            contextualMessageRules: List<ContextualMessageRule>,
            calculated: CalculatedSet,
            calculation: DocumentResources
        ): DocumentState {
            // An index outside the list leaves the state untouched.
            val removed = documentState.currentLines.getOrNull(index) ?: return documentState
            val lines = (documentState.currentLines - removed).mapIndexed { i, line -> line.copy(lineItemIndex = i) }
            // The removed line's tax entry is dropped by its id, so it stops counting toward the
            // document's taxes.
            val state = documentState.copy(currentLines = lines, taxes = documentState.taxes - removed.lineItemId)
            return applyMessageRules(contextualMessageRules, state, calculated, calculation)
        }

        /** The prices stay as entered; the question about the products' default prices is closed. */
        fun updateDefaultPrices(
            state: DocumentState,
            contextualMessageRules: List<ContextualMessageRule>,
            calculated: CalculatedSet,
            calculation: DocumentResources
        ): DocumentState = applyMessageRules(contextualMessageRules, state.copy(showDefaultPriceDialog = null), calculated, calculation)

        // Opens the picker at the document date with no lower bound.
        fun showDateDialog(state: DocumentState, calculation: DocumentResources) =
            state.copy(showDateDialogData = DatePickerData(state.date, null))

        /** The due date cannot be before the document date. */
        fun showDueDateDialog(calculated: CalculatedSet, state: DocumentState, calculation: DocumentResources) =
            state.copy(showDueDateDialogData = DatePickerData(calculated.dueDate(state, calculation), state.date))

        /** The original invoice cannot be later than the credit note. */
        fun showOriginalInvoiceDateDialog(calculated: CalculatedSet, state: DocumentState, calculation: DocumentResources) =
            state.copy(showOriginalInvoiceDialogData = DatePickerData(state.originalInvoiceDate, null, state.date))

        /** A new date changes the tax point, so the rates load again. */
        suspend fun setDate(
            date: String,
            calculated: CalculatedSet,
            state: DocumentState,
            resources: DocumentResources,
            contextualMessageRules: List<ContextualMessageRule>
        ): DocumentState {
            // Setting the date also closes the picker. Taxes reload only when a contact is set,
            // followed by default rates and the document message rules.
            val dated = state.copy(date = DateFormatter.parse(date), showDateDialogData = null)
            val loaded = if (dated.contact != null) applyDefaultTaxRate(dated.loadTaxes(calculated, resources), calculated, resources) else dated
            return applyMessageRules(contextualMessageRules, loaded, calculated, resources)
        }

        /** Where the credit note is taxed by its invoice's date, the rates load again. */
        suspend fun setOriginalInvoiceDate(
            date: String,
            calculated: CalculatedSet,
            state: DocumentState,
            resources: DocumentResources
        ): DocumentState {
            // Unlike setDate, this reloads taxes without applying default rates and without
            // rerunning message rules. It reloads only when calculated shows the original date and
            // a contact is set.
            val dated = state.copy(originalInvoiceDate = DateFormatter.parse(date), showOriginalInvoiceDialogData = null)
            return if (calculated.originalDateShown(resources) && dated.contact != null) dated.loadTaxes(calculated, resources) else dated
        }

        // Starts from the pair in effect, whether edited or from the contact, and replaces only
        // the main address. Storing the whole pair keeps the current delivery address as an edit
        // too.
        fun setDocumentAddress(calculated: CalculatedSet, currentAddress: AddressData, state: DocumentState, calculation: DocumentResources): DocumentState {
            val addresses = calculated.addressPair(state, calculation)
            return state.copy(addresses = addresses.copy(mainAddress = currentAddress))
        }

        // Storing currentSetting on the state makes deliverySetting return it from then on instead
        // of deriving one.
        fun setDeliveryAddress(
            calculated: CalculatedSet,
            currentAddress: AddressData,
            currentSetting: AddressSource,
            state: DocumentState,
            calculation: DocumentResources
        ): DocumentState {
            val addresses = calculated.addressPair(state, calculation)
            return state.copy(addresses = addresses.copy(shippingAddress = currentAddress), deliveryAddressSetting = currentSetting)
        }

        // Behaves exactly like setDeliveryAddress.
        fun setAddressData(
            calculated: CalculatedSet,
            currentAddress: AddressData,
            currentSetting: AddressSource,
            state: DocumentState,
            calculation: DocumentResources
        ): DocumentState = setDeliveryAddress(calculated, currentAddress, currentSetting, state, calculation)

        // Only the message rules rerun; the tax rates are not reloaded for this choice.
        fun setDomesticReverseChargeChecked(
            consignmentChecked: Boolean,
            calculated: CalculatedSet,
            contextualMessageRules: List<ContextualMessageRule>,
            state: DocumentState,
            calculation: DocumentResources
        ): DocumentState =
            applyMessageRules(contextualMessageRules, state.copy(domesticReverseChargeChecked = consignmentChecked), calculated, calculation)

        /** Destination VAT changes which rates apply, so they load again. */
        suspend fun setDestinationVatConsignmentChecked(
            checked: Boolean,
            calculated: CalculatedSet,
            state: DocumentState,
            resources: DocumentResources
        ): DocumentState {
            val changed = state.copy(destinationVatConsignmentChecked = checked)
            // Default rates are applied again because lines may hold rates that no longer apply
            // once the choice changes. Without a contact nothing reloads.
            return if (changed.contact != null) applyDefaultTaxRate(changed.loadTaxes(calculated, resources), calculated, resources) else changed
        }

        // documentType() prefers this value over the configured type from now on.
        fun setQuoteEstimateType(type: DocumentType, calculated: CalculatedSet, state: DocumentState, calculation: DocumentResources) =
            state.copy(quoteEstimateType = type)

        /** Carriage and the postponed and consignment choices go where the document cannot have them. */
        fun clearIfNotApplicable(state: DocumentState, calculated: CalculatedSet, resources: DocumentResources): DocumentState =
            state.copy(
                carriageData = if (resources.hasCarriageCharge()) state.carriageData else null,
                postponedAccountingChecked = state.postponedAccountingChecked && calculated.postponedAccountingAllowed(state, resources),
                vatExemptConsignmentChecked = state.vatExemptConsignmentChecked && calculated.vatExemptConsignmentAllowed(state, resources)
            )

        /** The attachments added on the screen are stored against the saved document. */
        suspend fun syncAttachments(documentId: String, state: DocumentState, resources: DocumentResources) {
            // Each attachment is sent separately with its contextId set to the saved document's
            // id. The state's attachment list itself is not changed.
            state.attachments.forEach { resources.api.persistDto(it.copy(contextId = documentId), true) }
        }

        /**
         * A contact, at least one line and a valid total are needed to save; a corrective sales
         * invoice also needs its reason (the field that the form marks required).
         */
        fun isValidForSave(lines: List<LoadedLineItem>, calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): Boolean =
            state.contact != null && lines.isNotEmpty() &&
                !calculated.isTotalInvalid(calculated.total(lines, calculated, state, resources), state, resources) &&
                !calculated.hasInvalidLines(lines, calculated, state, resources) &&
                (resources.configuration.documentType != DocumentType.SALES_CORRECTIVE_INVOICE || state.correctedReason != null)

        /**
         * An invalid document shows its errors; a zero total and missing stock ask first. The
         * document built from the state is then sent (a stored one as an update), and the answer or
         * the error kept.
         */
        suspend fun save(calculated: CalculatedSet, state: DocumentState, calculation: DocumentResources): DocumentState {
            // The checks run in a fixed order and the first one that fails returns a state. Errors
            // come before the zero-total question, and that comes before the stock question, so
            // the user settles each in turn before anything is sent.
            val lines = calculated.lines(calculated, state, calculation)
            if (!calculated.isReadyToSave(lines, calculated, state, calculation)) {
                return state.copy(showErrors = true)
            }
            if (calculated.zeroTotalWarning(lines, calculated, state, calculation)) {
                // The warning shows zero formatted in the base currency for the resources'
                // country.
                val zero = CurrencyFormatter.formatCurrency(0.0, calculation.financialSettings.baseCurrency, calculation.countryCode)
                return state.copy(zeroTotalWarning = ZeroWarningData(R.string.message_zero_total_document, zero))
            }
            // Drafts skip the missing-stock warning.
            if (calculated.stockWarningRequired(calculated, state, calculation) && !calculated.draft(state, calculation)) {
                return state.copy(showMissingStockWarning = true)
            }
            val document = calculated.buildDocument(lines, calculated, state, calculation)
            // The second argument is true only when there is no stored document, which matches the
            // comment above that a stored document is sent as an update.
            val result = calculation.api.persistDto(document, calculation.documentIfValid == null)
            return if (result.success) {
                // If the response model is not a Document, the built document is kept as the saved
                // one, and its id is used to store the attachments.
                val saved = result.updatedModel as? Document ?: document
                syncAttachments(saved.id, state, calculation)
                state.copy(uploadedDocument = saved, uploadError = null)
            } else {
                // On failure only the error is recorded; the rest of the state stays as it was, so
                // the user can retry.
                state.copy(uploadError = result.error)
            }
        }

        // Each dismiss function resets one dialog or error field to null or false and changes
        // nothing else.
        fun dismissDeclineQuoteWarning(state: DocumentState) = state.copy(showDeclineQuoteWarning = false)
        fun dismissMulticurrencyDialog(state: DocumentState) = state.copy(showMulticurrencyDialog = false)
        fun dismissInvalidChangeDialog(state: DocumentState) = state.copy(invalidChangeDialog = null)
        fun dismissInvalidTaxProfileRegionDialog(state: DocumentState) = state.copy(invalidTaxProfileRegion = null)
        fun dismissUploadError(state: DocumentState) = state.copy(uploadError = null)
        fun dismissDeleteError(state: DocumentState) = state.copy(deleteError = null)
        fun dismissTdeError(state: DocumentState) = state.copy(tdeError = null)
        fun dismissSaveWithoutTaxesError(state: DocumentState) = state.copy(saveWithoutTaxesError = false)
        fun dismissDateDialog(state: DocumentState) = state.copy(showDateDialogData = null)
        fun dismissDueDateDialog(state: DocumentState) = state.copy(showDueDateDialogData = null)
        fun dismissOriginalInvoiceDateDialog(state: DocumentState) = state.copy(showOriginalInvoiceDialogData = null)
        // Clears both message lists to null, whereas applyMessageRules leaves an empty list when
        // no rule shows.
        fun dismissContextualMessages(state: DocumentState) = state.copy(contextualMessages = null, contactContextualMessages = null)
        fun dismissTaxesChangedDialog(state: DocumentState) = state.copy(showTaxesChangedDialog = null)
        fun dismissDefaultPriceDialog(state: DocumentState) = state.copy(showDefaultPriceDialog = null)
        fun dismissMixedGoodsServicesDialog(state: DocumentState) = state.copy(showMixedGoodsServicesError = false)
        fun dismissBlockEuVatReformsDialog(state: DocumentState) = state.copy(showBlockEuVatReformsDialog = false)
        fun dismissShowChangeDateDialog(state: DocumentState) = state.copy(showChangeDateDialog = false)
        fun dismissShowChangeContactDialog(state: DocumentState) = state.copy(showChangeContactDialog = false)
        fun dismissShowChangeConsignmentDialog(state: DocumentState) = state.copy(showChangeConsignmentDialog = false)
        fun dismissMixedHomeAndDomesticTaxesDialog(state: DocumentState) = state.copy(showMixedHomeAndDestinationTaxesDialog = false)
        fun dismissStockWarningDialog(state: DocumentState) = state.copy(showMissingStockWarning = false)
        fun dismissZeroTotalWarningDialog(state: DocumentState) = state.copy(zeroTotalWarning = null)

        // These setters copy one value in. Unlike setContact or setDate, none of them reloads
        // taxes or reruns message rules, and clearContact leaves any edited addresses in place.
        fun clearContact(state: DocumentState) = state.copy(contact = null)
        fun setReference(reference: String, state: DocumentState) = state.copy(reference = reference)
        fun setSupplierReference(supplierReference: String, state: DocumentState) = state.copy(supplierReference = supplierReference)
        fun setNotes(notes: String, state: DocumentState) = state.copy(notes = notes)
        fun setTermsAndConditions(termsAndConditions: String, state: DocumentState) = state.copy(termsAndConditions = termsAndConditions)
        // Setting the due date also closes its picker.
        fun setDueDate(date: String, state: DocumentState) = state.copy(dueDate = DateFormatter.parse(date), showDueDateDialogData = null)
        fun setAddresses(addresses: AddressPair, state: DocumentState) = state.copy(addresses = addresses)
        fun setDeliveryAddressSetting(deliveryAddressSetting: AddressSource, state: DocumentState) = state.copy(deliveryAddressSetting = deliveryAddressSetting)
        fun setPostponedVatChecked(postponedVatChecked: Boolean, state: DocumentState) = state.copy(postponedAccountingChecked = postponedVatChecked)
        fun setConsignmentChecked(consignmentChecked: Boolean, state: DocumentState) = state.copy(vatExemptConsignmentChecked = consignmentChecked)
        fun setDraft(draft: Boolean, state: DocumentState) = state.copy(draft = draft)
        fun setStockMovementDetails(stockMovementDetails: String, state: DocumentState) = state.copy(stockMovementDetails = stockMovementDetails)
        fun setCarriage(carriageData: CarriageData, state: DocumentState) = state.copy(carriageData = carriageData)
        fun addAttachment(attachment: Attachment, state: DocumentState) = state.copy(attachments = state.attachments + attachment)
        fun deleteAttachment(attachmentId: String, state: DocumentState) = state.copy(attachments = state.attachments.filterNot { it.id == attachmentId })

        /**
         * A hidden attachment is kept on the document but not made public with it.
         */
        fun setAttachmentVisibility(attachmentId: String, state: DocumentState, hidden: Boolean) =
            state.copy(attachments = state.attachments.map { if (it.id == attachmentId) it.copy(isPublic = !hidden) else it })
    }
}

/**
 * The logic of the documents that keep the common carriage and address rules: carriage is taxed at
 * its own rate, and the addresses come from the document or else from its contact.
 */
object StandardDocumentLogic : GenericDocumentLogic() {
    /**
     * Raw tax is the amount times the rate's percentage over 100, so 50.0 at 20.0 gives 10.0.
     * Without carriage it is 0.0.
     */
    override fun carriageRawTaxCalculation(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): Double {
        val carriage = state.carriageData ?: return 0.0
        return carriage.amount * carriage.taxRate.percentage / 100
    }

    /**
     * The order of preference is the document's edited pair when asked for it, then the contact's
     * addresses for the business, then a pair of empty addresses.
     */
    override fun contactAddressData(state: DocumentState, resources: DocumentResources, useDocumentAddresses: Boolean): AddressPair =
        (if (useDocumentAddresses) state.addresses else null)
            ?: state.contact?.addressData(resources.business)
            ?: AddressPair(AddressData(), AddressData())
}

/** The date picked in the open dialog, before it is set. */
val updateDateDialogInstance: (String, DocumentState) -> DocumentState = { date, state ->
    state.copy(showDateDialogData = state.showDateDialogData?.copy(currentDate = DateFormatter.parse(date)))
}

/**
 * Like the document date version, only the open due date picker is updated; when none is open the
 * state stays as it is.
 */
val updateDueDateDialogInstance: (String, DocumentState) -> DocumentState = { date, state ->
    state.copy(showDueDateDialogData = state.showDueDateDialogData?.copy(currentDate = DateFormatter.parse(date)))
}

/**
 * Moves only the open original invoice picker to the parsed date; the date is set later by
 * setOriginalInvoiceDate.
 */
val updateOriginalInvoiceDateDialogInstance: (String, DocumentState) -> DocumentState = { date, state ->
    state.copy(showOriginalInvoiceDialogData = state.showOriginalInvoiceDialogData?.copy(currentDate = DateFormatter.parse(date)))
}
