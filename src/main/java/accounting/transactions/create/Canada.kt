/*
 * Adapts the shared income and expense transaction logic to Canadian province-based sales tax.
 * Each of the two definitions copies its base and sends contact selection, contact clearing and
 * region choice through the private helpers here. The helpers keep the same order: read the
 * currently loaded payment lines, change the state, reload taxes with loadTaxes, then compare old
 * and new tax rate ids to set snackBarRegion. The chosen region lives in
 * MoneyState.taxAddressRegion, and taxRegion only reads it back.
 */
package accounting.transactions.create

import app.attachment.addCountryPrefix
import app.contact.rules.CanadaProvinceRule
import app.contact.rules.FieldDescriptor
import app.messages.rules.ContextualMessageRule
import app.messages.rules.contextualMessageRule
import app.money.IMoneyResources
import app.money.LoadedPaymentLine
import app.money.MoneyState
import app.tax.region.RegionNameLookup
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.contacts.entities.regionDisplayName
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

object Canada {

    /**
     * Income version: a contact change runs the line comparison and then applies the sales ledger
     * account.
     */
    val incomeLogic = IncomeLogic.definition.copy(
        setContact = { contactId, visibleLines, state, calculated, resources ->
            setContact(
                contactId = contactId,
                visibleLines = visibleLines,
                state = state,
                calculated = calculated,
                resources = resources,
                applyChanges = true,
                applyDefaultAccount = { s, r -> with(IncomeLogic) { s.withSalesLedgerAccount(r) } }
            )
        },
        clearContact = { calculated, state, resources ->
            clearContact(
                calculated = calculated,
                state = state,
                resources = resources
            )
        },
        setTaxAddressRegion = { regionId, calculated, state, createMoneyState ->
            setTaxAddressRegion(
                regionCode = regionId,
                calculated = calculated,
                state = state,
                resources = createMoneyState
            )
        },
        calculated = IncomeLogic.definition.calculated.copy(
            loadTaxes = LoadTaxesFromDbRef(this),
            taxRegion = { state, resources ->
                taxRegion(state, resources)
            },
        ),
    )
    /**
     * Expense version: a contact change skips the line comparison, so snackBarRegion is not
     * refreshed there, and the default purchase account is applied instead.
     */
    val expenseLogic = ExpenseLogic.expenseState.copy(
        setContact = { contactId, visibleLines, state, calculated, resources ->
            setContact(
                contactId = contactId,
                visibleLines = visibleLines,
                state = state,
                calculated = calculated,
                resources = resources,
                applyChanges = false,
                applyDefaultAccount = { s, r -> with(ExpenseLogic) { s.applyDefaultPurchaseAccount(r) } }
            )
        },
        clearContact = { calculated, state, resources ->
            clearContact(
                calculated = calculated,
                state = state,
                resources = resources
            )
        },
        setTaxAddressRegion = { regionId, calculated, state, createMoneyState ->
            setTaxAddressRegion(
                regionCode = regionId,
                calculated = calculated,
                state = state,
                resources = createMoneyState
            )
        },
        calculated = ExpenseLogic.expenseState.calculated.copy(
            loadTaxes = LoadTaxesFromDbRef(this),
            taxRegion = { state, resources ->
                taxRegion(state, resources)
            },
        ),
    )

    /**
     * Ignores resources; the region comes only from state, as set by setTaxAddressRegion or
     * applyDefaultTaxRegion.
     */
    fun taxRegion(
        state: MoneyState,
        resources: IMoneyResources,
    ): RealmAddressRegion? {
        return state.taxAddressRegion
    }


    val defaultMoneyRules: List<ContextualMessageRule> = listOf(
        contextualMessageRule
    )


    /**
     * Puts the province field ahead of the default fields.
     */
    val orderedLines: List<FieldDescriptor> = listOf(CanadaProvinceRule.rule) + MoneyTransactionMapper.defaultFields

    private suspend fun setTaxAddressRegion(
        regionCode: String,
        calculated: CalculatedSet,
        state: MoneyState,
        resources: IMoneyResources
    ): MoneyState {

        // Old lines must be read before the state changes, since applyLineChanges needs them for
        // the before and after comparison.
        val oldLines: List<LoadedPaymentLine> =
            calculated.loadedLines(calculated, state, resources)
        // Outside of Canada has no region; taxes are then loaded without one
        val outsideOfCanada = regionCode == "OUTSIDE_OF_CANADA"
        val region: RealmAddressRegion? =
            if (outsideOfCanada) null else resources.taxRepository.getById(regionCode)
        // A code that is neither the outside-Canada value nor found in the repository leaves the
        // state untouched, and taxes are not reloaded.
        if (!outsideOfCanada && region == null) {
            return state
        }

        // Only an explicit false blocks the region, so a null taxProfile lets any found region
        // through. When the region is blocked, taxAddressRegion keeps its old value and only
        // invalidTaxProfileRegion gets a display name. Taxes are then reloaded without the line
        // comparison.
        if (region != null && resources.taxProfile?.isValidForProvince(regionCode) == false) {
            return calculated.loadTaxes(
                null,
                state.copy(
                    invalidTaxProfileRegion = region.displayAs?.regionDisplayName(
                        regionCode,
                        Country.Code.CA
                    ),
                ), resources
            )
        }

        // For the outside-Canada value, region is null here, so the tax region is cleared.
        val updated =  state.copy(
            taxAddressRegion = region,
        )
        val newLines = calculated.loadTaxes(
            null, updated, resources
        )
        return applyLineChanges(
            newLines, calculated, resources, oldLines
        )
    }

    /**
     * Takes the already updated state and recomputes its lines. The taxRateId lists of the old and
     * new lines go to RegionNameLookup.findRegionName together with the new region id, and the
     * result replaces snackBarRegion.
     */
    fun applyLineChanges(
        state: MoneyState, calculated: CalculatedSet, resources: IMoneyResources, oldLines: List<LoadedPaymentLine>
    ): MoneyState {
        val oldTaxRateIds: List<String> = oldLines.map {
            it.line.taxRateId
        }
        val newLines: List<String> =
            calculated.loadedLines(calculated, state, resources).map {
                it.line.taxRateId
            }
        val newSnackBar = RegionNameLookup.findRegionName(
            regionCode = state.taxAddressRegion?.id,
            taxAddressRegions = resources.addressRegions,
            contactCountryAsList = oldTaxRateIds,
            taxAddressCountryAsList = newLines,
        )
        return state.copy(
            snackBarRegion = newSnackBar
        )
    }

    private suspend fun clearContact(
        calculated: CalculatedSet, state: MoneyState, resources: IMoneyResources
    ): MoneyState {
        val oldLines: List<LoadedPaymentLine> =
            calculated.loadedLines(calculated, state, resources)
        // With both contact and address dropped, applyDefaultTaxRegion falls back to the business
        // region for both income and expense.
        val model = state.copy(
            contact = null,
            address = null,
        ).applyDefaultTaxRegion(resources)
        val newLines = calculated.loadTaxes(
            null, model, resources
        )
        return applyLineChanges(
            newLines, calculated, resources, oldLines
        )
    }


    private suspend fun setContact(
        contactId: String,
        visibleLines: List<FieldDescriptor>,
        state: MoneyState,
        calculated: CalculatedSet,
        resources: IMoneyResources,
        applyChanges: Boolean,
        applyDefaultAccount: (MoneyState, IMoneyResources) -> MoneyState
    ): MoneyState {
        val oldLines: List<LoadedPaymentLine> =
            calculated.loadedLines(calculated, state, resources)
        val withContact = TransactionFormLogic.setContact(
            contactId,
            visibleLines,
            state,
            calculated,
            resources,
        )
        // If the shared logic did not end up with the requested contact, its result is returned as
        // it is, without tax or account defaults.
        if (withContact.contact?.id != contactId) {
            return withContact
        }
        val withDefaultTax = withContact.applyDefaultTaxRegion(resources)
        val newLines = calculated.loadTaxes(
            null, withDefaultTax, resources
        )
        val stateAfterTaxes = if (applyChanges) {
            applyLineChanges(
                newLines, calculated, resources, oldLines
            )
        } else {
            newLines
        }
        // The default account is applied last, after taxes, in both variants.
        return applyDefaultAccount(stateAfterTaxes, resources)
    }


    /**
     * Chooses the region code by transaction type and contact. Example: an income state whose own
     * address has a blank region, with a contact under Canadian rules whose address does have a
     * region, uses the contact's region. If neither has a region, the business address region is
     * used even when it is blank. Non-income transactions always use the business region.
     */
    fun MoneyState.applyDefaultTaxRegion(resources: IMoneyResources): MoneyState {
        val income = resources.intentConfiguration.transactionType == TransactionTypeEnum.INCOME
        val regionCode = when {
            income && contact != null && contact.isCanadaTaxRules(resources.business) -> {
                addCountryPrefix(
                    (address?.takeIf { !it.mainAddress.region.isNullOrBlank() }
                    ?: contact.addressData()?.takeIf { !it.mainAddress.region.isNullOrBlank() }
                    ?: resources.business.addressData()).mainAddress.region,
                    Country.Code.CA
                )
            }
            // Reached for income only when contact is null, because a contact under Canadian rules
            // is taken by the branch above.
            income && (contact == null || contact.isCanadaTaxRules(resources.business)) -> addCountryPrefix(
                resources.business.region, Country.Code.CA
            )
            // Income with a contact that is not under Canadian rules gets the empty code.
            income -> ""
            else -> addCountryPrefix(resources.business.region, Country.Code.CA)
        }
        // The chosen code is looked up in taxRepository, and whatever the lookup returns, null
        // included, replaces taxAddressRegion.
        return copy(
            taxAddressRegion = resources.taxRepository.getById(regionCode),
        )
    }
}
