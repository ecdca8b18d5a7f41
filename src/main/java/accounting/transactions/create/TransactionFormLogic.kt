/*
 * Drives a transaction entry form as a chain of state steps: each function takes the current
 * MoneyState and returns a new one built with copy, rather than changing the one passed in. init
 * builds the first state from an existing transaction or from defaults. The setters for contact,
 * date, ledger account and tax rate then refresh the parts that depend on them, usually by
 * reloading taxes through CalculatedSet and recomputing a tax-changed dialog flag or the
 * contextual message. save and delete turn the state into a dto through CalculatedSet and report
 * the outcome as fields on the returned state. CalculatedSet supplies defaults, validation and the
 * dto, while CreateMoneyState supplies repositories, the api and configuration.
 */
package accounting.transactions.create

import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.attachments.entities.Attachment
import app.format.RealmDtoMapper
import app.analytics.DateFormatter
import app.attachment.addCountryPrefix
import app.attachments.AttachmentsDiffs
import app.contact.rules.FieldDescriptor
import app.contacts.address.AddressPair
import app.messages.rules.ContextualMessageRule
import app.money.CreateMoneyState
import app.money.LoadedPaymentLine
import app.money.MoneyState
import app.taxes.rates.PaymentLineData
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

/**
 * Holds no fields, so every result depends only on the arguments passed in.
 */
object TransactionFormLogic {

    /**
     * An unknown contact id leaves the state as it was. Otherwise a matching contact rule may
     * supply the whole new state through its transform. Only when none does is the contact set,
     * taxes reloaded without an address, and the contact-changed flag recomputed.
     */
    suspend fun setContact(
            contactId: String,
            budgetContactRules: List<FieldDescriptor>,
            state: MoneyState,
            calculated: CalculatedSet,
            resources: CreateMoneyState
    ): MoneyState {
        val byId = resources.accountingRepository.getById(contactId)
        byId ?: return state
        // Other model changes based on contact selection
        var descriptor: FieldDescriptor? = null
        // Picks the first rule whose condition is false, not true. Later rules are not checked
        // once one is found.
        for (candidate in budgetContactRules) {
            if (!candidate.condition(byId, state, resources)) {
                descriptor = candidate
                break
            }
        }
        val transform = descriptor?.transform
        var transformed: MoneyState? = null
        if (descriptor != null && transform != null) {
            transformed = transform(byId, state, resources)
        }
        // A non-null transform result is returned as is, so taxes and the dialog flag are not
        // refreshed on that path.
        if (transformed != null) return transformed
        var withContact = state.copy(
                contact = byId
        )
        // Taxes reload before the flag is computed, so the flag sees the state that holds the new
        // taxes.
        withContact = calculated.loadTaxes(null, withContact, resources)
        withContact = withPredicateFlag(withContact, calculated, resources)
        return withContact
    }

    /**
     * Follows the contact path of setContact without rules: the address is cleared along with the
     * contact, taxes reload with no address, and the contact-changed flag is recomputed.
     */
    suspend fun clearContact(
            calculated: CalculatedSet,
            state: MoneyState,
            resources: CreateMoneyState
    ): MoneyState {
        var cleared = state.copy(
                contact = null,
                address = null
        )
        cleared = calculated.loadTaxes(null, cleared, resources)
        cleared = withPredicateFlag(cleared, calculated, resources)
        return cleared
    }


    fun replaceLineItem(
            line: PaymentLineData,
            state: MoneyState,
            contextualMessageRules: List<ContextualMessageRule>,
            calculated: CalculatedSet,
            resources: CreateMoneyState
    ): MoneyState {
        // Swaps only the line whose position equals line.lineItemIndex; for example, index 1 in
        // three lines replaces the second. An index outside the list leaves the lines as they
        // were, though message rules still run.
        val lines = state.paymentLines.mapIndexed { index, existing ->
            if (index == line.lineItemIndex) line else existing
        }
        var updated = state.copy(
                paymentLines = lines
        )
        updated = applyMessageRules(contextualMessageRules, updated, calculated, resources)
        return updated
    }

    /**
     * Looks the account up in contactRepository. An unknown id sets accountSource to null and
     * keeps the current payment method, and so does an account without a payment method.
     */
    fun setAccountSource(accountId: String, state: MoneyState, resources: CreateMoneyState): MoneyState {
        val byId = resources.contactRepository.getById(accountId)
        val paymentMethodDto = byId?.paymentMethod
        var updated = state.copy(
                accountSource = byId,
                paymentMethod = paymentMethodDto ?: state.paymentMethod
        )
        return updated
    }

    /**
     * The parsed date changes which taxes apply, so taxes reload with no address before the
     * date-changed flag is recomputed.
     */
    suspend fun setDate(date: String, calculated: CalculatedSet, state: MoneyState, resources: CreateMoneyState): MoneyState {
        var updated = state.copy(
                date = DateFormatter.toLocalDate(date)
        )
        updated = calculated.loadTaxes(null, updated, resources)
        updated = withCalculatedFlag(updated, calculated, resources)
        return updated
    }

    /**
     * Replaces taxes with a fresh query for the given address, the current contact and the current
     * date. The query is always for goods, and the income flag is true only for INCOME
     * transactions. Nothing else in the state changes.
     */
    fun recalculate(
            addressData: AddressPair?, state: MoneyState,
            resources: CreateMoneyState
    ): Any {
        var updated = state.copy(
                taxes = resources.recurrenceRepository.queryTaxRates(
                        resources.countryCode,
                        resources.business,
                        state.contact,
                        false,
                        false,
                        addressData,
                        state.date,
                        resources.taxOptions.getQueryFilter(),
                        EuGoodsServicesTypeId.GOODS,
                        resources.intentConfiguration.transactionType == TransactionTypeEnum.INCOME,
                        null,
                        resources.financialSettings.isTaxRegistered
                )
        )
        return updated
    }

    /**
     * Builds the opening state. Header fields come from resources.transaction when present, and
     * otherwise from CalculatedSet defaults, an empty reference and a bank total of 0.0.
     */
    suspend fun init(budgetContactRules: List<ContextualMessageRule>, calculated: CalculatedSet, resources: CreateMoneyState): MoneyState {
        val transaction = resources.transaction
        var state: MoneyState
        val contact = transaction?.contact
        val date = transaction?.date
        val parsedDate = if (transaction != null && date != null) DateFormatter.parseDate(date, 0) else null
        // Falls back to org.threeten.bp.LocalDate.now() when there is no transaction or its date is missing or
        // unparseable.
        val transactionDate = parsedDate ?: org.threeten.bp.LocalDate.now()
        val addressData = transaction?.contact?.addressData()
        var address: RealmAddressRegion? = null
        // For Canada, a new transaction starts with the tax region of the business's region. A
        // transaction's own taxAddressRegion, applied below, takes precedence.
        if (resources.countryCode == Country.Code.CA && transaction == null) {
            address = resources.taxRepository.getById(addCountryPrefix(resources.business.region, Country.Code.CA))
        }
        val reference = transaction?.reference ?: ""
        val sourceAccount = transaction?.accountSource ?: calculated.defaultSourceAccount(resources)
        val destAccount = transaction?.accountDest ?: calculated.defaultDestAccount(resources)
        val paymentMethod = transaction?.paymentMethod ?: calculated.defaultPaymentMethod(calculated, resources)
        val total = transaction?.totalAmount ?: 0.0
        if (transaction?.taxAddressRegion != null) {
            address = transaction.taxAddressRegion
        }
        state = MoneyState(
                contact = contact,
                address = addressData,
                taxAddressRegion = address,
                date = transactionDate,
                reference = reference,
                accountSource = sourceAccount,
                accountDest = destAccount,
                paymentMethod = paymentMethod,
                paymentLines = emptyList(),
                bankTotalAmount = total,
                attachments = emptyList()
        )
        // Attachments and payment lines are only loaded for income and expense transactions
        if (!listOf(TransactionTypeEnum.INCOME, TransactionTypeEnum.EXPENSE)
                        .contains(resources.intentConfiguration.transactionType)) {
            // Other transaction types return here with no lines, no attachments and no tax load,
            // with only the contextual message applied.
            state = applyMessageRules(budgetContactRules, state, calculated, resources)
            return state
        }
        val attachments = resources.attachments.map { RealmDtoMapper.realmToDto(it) as Attachment }
        val line = transaction?.paymentLines?.firstOrNull()
        // The default ledger account is chosen before taxes load, from the header-only state.
        val ledgerAccount = line?.ledgerAccount ?: calculated.defaultLedgerAccount(calculated, state, resources)
        // Taxes must be loaded before defaultTax, which reads state.taxes.
        state = calculated.loadTaxes(addressData, state, resources)
        val taxRate = line?.taxRate ?: calculated.defaultTax(state.taxes, ledgerAccount, resources)
        // Existing lines keep their list position as lineItemIndex. An empty but non-null list
        // yields no lines rather than the blank default below.
        var lines: List<PaymentLineData>? = transaction?.paymentLines?.mapIndexed { index, paymentLine ->
            paymentLine.toPaymentLineData(index)
        }?.toMutableList()
        // Without transaction lines, one blank line at index 0 is seeded with the default tax and
        // ledger account, or with empty ids when either is missing.
        if (lines == null) {
            lines = listOf(
                    PaymentLineData(
                            lineItemIndex = 0,
                            details = "",
                            amount = 0.0,
                            taxRateId = taxRate?.id ?: "",
                            ledgerAccountId = ledgerAccount?.id ?: ""
                    )
            )
        }
        state = state.copy(
                paymentLines = lines,
                attachments = attachments
        )
        // Message rules run last, so they see the lines, the attachments and the loaded taxes.
        state = applyMessageRules(budgetContactRules, state, calculated, resources)
        return state
    }

    /**
     * Validates, persists and syncs attachments. A blocked save or an api failure comes back as
     * fields on the returned state.
     */
    suspend fun save(calculated: CalculatedSet, state: MoneyState, resources: CreateMoneyState): MoneyState {
        val list = calculated.loadedLines(calculated, state, resources)
        var updated: MoneyState
        if (!calculated.isReadyToSave(list, calculated, state, resources)) {
            updated = state
            // The taxes error is shown only when missing taxes block saving; showErrors is set for
            // every blocked save.
            if (calculated.taxesNotLoadedError(list, state, resources)) {
                updated = state.copy(saveWithoutTaxesError = true)
            }
            updated = updated.copy(showErrors = true)
            return updated
        }
        val dto = calculated.dto(list, calculated, state, resources)
        // The second argument is true exactly when resources.isEdit is false, that is, when a new
        // transaction is being created.
        val result = resources.api.persistDto(dto, !resources.isEdit)
        // Return with error message if failed
        if (!result.success) {
            updated = state.copy(uploadError = result.error)
            updated = updated.copy(showErrors = true)
            return updated
        }
        val model = result.updatedModel
        val transactionId = (model as? Transaction)?.transactionId
        // Sync attachments
        if (transactionId != null) {
            AttachmentsDiffs(resources.attachments.map { RealmDtoMapper.realmToDto(it) as Attachment }, state.attachments)
                    .executeForEach(
                            SyncAttachmentsLambda(resources),
                            SyncAttachmentsFlaggedLambda(resources),
                            AttachmentSyncContinuation(transactionId, resources)
                    )
        }
        // Return with success
        val saved = model ?: dto
        updated = state.copy(uploadedTransaction = saved as? Transaction)
        return updated
    }

    /**
     * Builds the same dto as save from the loaded lines and passes it to serializeDto. A failed
     * result sets deleteError; a successful one sets deletedTransaction from the returned model
     * or, failing that, the dto.
     */
    suspend fun delete(calculated: CalculatedSet, state: MoneyState, resources: CreateMoneyState): MoneyState {
        val list = calculated.loadedLines(calculated, state, resources)
        val transactionDto = calculated.dto(list, calculated, state, resources)
        val result = resources.api.serializeDto(transactionDto)
        var updated: MoneyState
        if (!result.success) {
            updated = state.copy(deleteError = result.error)
            return updated
        }
        val deleted = result.updatedModel ?: transactionDto
        updated = state.copy(deletedTransaction = deleted as? Transaction)
        return updated
    }

    fun canEditLines(state: MoneyState, resources: CreateMoneyState): Boolean {
        // Editing needs both the tax options' permission and at least one line.
        return resources.taxOptions.canEdit() && !state.paymentLines.isEmpty()
    }

    /**
     * True only if every line amount is above zero, the total amount has no error and taxes are
     * loaded. Amounts 10.0 and 0.0 fail at the first check, while an empty list passes it, since
     * all is true when there are no elements.
     */
    fun canProceed(
            list: List<LoadedPaymentLine>,
            calculated: CalculatedSet,
            state: MoneyState,
            resources: CreateMoneyState
    ): Boolean {

        // Only allow valid amounts
        if (list.all { it.line.amount > 0 }) {
            // No amount error
            if (!calculated.amountError(calculated, state)) {
                // Taxes must be loaded
                if (!calculated.taxesNotLoadedError(list, state, resources)) {
                    return true
                }
            }
        }

        return false
    }

    fun withCalculatedFlag(
            state: MoneyState, calculated: CalculatedSet,
            resources: CreateMoneyState
    ): MoneyState {
        // Calls CalculatedSet's date check, not the function of the same name further down this
        // object.
        return state.copy(showDateChangedDialog = calculated.showTaxChangedByDateDialog(state, resources))
    }

    fun applyMessageRules(
            contextualMessageRules: List<ContextualMessageRule>,
            state: MoneyState,
            calculated: CalculatedSet, resources: CreateMoneyState
    ): MoneyState {
        var message: ContextualMessageData? = null

        // The order of the list decides which message wins.
        for (rule in contextualMessageRules) {
            if (rule.show(state, calculated, resources)) {
                message = rule.propagateMessage(state, resources)
                break // Only apply the first message that matches our rules
            }
        }

        // With no match the message is set to null, so any earlier message is cleared.
        val updated = state.copy(contextualMessage = message)

        return updated
    }

    fun withPredicateFlag(state: MoneyState, calculated: CalculatedSet, resources: CreateMoneyState): MoneyState {
        // Same pattern as withCalculatedFlag, applied to the contact-change dialog.
        return state.copy(showContactChangedDialog = calculated.showTaxChangedByContactDialog(state, resources))
    }

    /**
     * The first line takes the ledger account, and the account's default tax among the loaded
     * rates when there is one.
     */
    fun setLedgerAccount(
            ledgerAccountId: String,
            calculated: CalculatedSet,
            state: MoneyState,
            contextualMessageRules: List<ContextualMessageRule>,
            resources: CreateMoneyState
    ): MoneyState {
        // With no lines the state is returned unchanged. Only the first line is ever updated.
        val line = state.paymentLines.firstOrNull() ?: return state
        val ledgerAccount = resources.ledgerRepository.getById(ledgerAccountId)
        // If the account has no default tax, the line keeps its current rate.
        val taxRateId = calculated.defaultTax(state.taxes, ledgerAccount, resources)?.id ?: line.taxRateId
        return replaceLineItem(
                line.copy(ledgerAccountId = ledgerAccountId, taxRateId = taxRateId),
                state, contextualMessageRules, calculated, resources
        )
    }

    fun setTaxRate(
            taxRateId: String,
            state: MoneyState,
            contextualMessageRules: List<ContextualMessageRule>,
            calculated: CalculatedSet,
            resources: CreateMoneyState
    ): MoneyState {
        // Only the first line changes. With no lines the state is returned unchanged.
        val line = state.paymentLines.firstOrNull() ?: return state
        return replaceLineItem(line.copy(taxRateId = taxRateId), state, contextualMessageRules, calculated, resources)
    }

    /**
     * True when a line holds a tax rate that the rates loaded for the new date or contact no
     * longer offer.
     */
    fun showTaxChangedByDateDialog(state: MoneyState, resources: CreateMoneyState): Boolean =
            state.paymentLines.any { line -> line.taxRateId.isNotEmpty() && state.taxes.none { it.id == line.taxRateId } }

    /**
     * Contact changes use the same test as date changes: any line rate missing from state.taxes.
     * For example, a line with rate id A against loaded rates B and C gives true, while an empty
     * rate id never counts.
     */
    fun showTaxChangedByContactDialog(state: MoneyState, resources: CreateMoneyState): Boolean =
            showTaxChangedByDateDialog(state, resources)

    /**
     * Delegates the check to CalculatedSet.totalAmountError.
     */
    fun amountError(calculated: CalculatedSet, state: MoneyState): Boolean =
            calculated.totalAmountError(calculated, state)
}
