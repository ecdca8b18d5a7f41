/*
 * Backs the screen for creating or editing a line item: LiveData fields shown by the UI are filled
 * from a LineItemState and LineItemResources held by a store, and user actions go back to that
 * store as named updateScreen calls. prepareServerState builds the LineItemLogic that every update
 * lambda and several mappings read, so it must have run before any of them. Each update passes a
 * lambda that turns the current state (and sometimes the resources) into a new state through
 * logic. dynamicScreenValuesFunctions maps state onto the fields, and staticScreenValuesFunctions
 * maps values that depend on resources alone. Quantity, unit price, discount and details carry
 * callbacks that send edits back into the store.
 */
package com.zenvonor.accounting.documents.screens.create.lineitem

import android.text.InputType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import accounting.sync.ApiError
import api.impl.isInSpecialRegion
import app.analytics.DateFormatter
import app.lineitem.CalculatedSet
import app.lineitem.ContactTaxRateFunction
import app.lineitem.DefaultTaxRateFunction
import app.lineitem.DefaultTaxRateFunction2
import app.lineitem.EmptySingletonHolder
import app.lineitem.EmptySingletonHolderOther
import app.lineitem.LineItemData
import app.lineitem.LineItemGeneric
import app.lineitem.LineItemLogic
import app.lineitem.LineItemResources
import app.lineitem.LineItemState
import app.lineitem.LineItemStore
import app.lineitem.LoadTaxesFromDbFunction
import app.lineitem.LoadTaxesFunction
import app.lineitem.TaxDetermination
import app.util.LocaleHelper
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import server.NotifyingLiveData
import ui.text.StringText
import ui.text.ResourceText

/**
 * countryCode sets the initial currency, the tax label and which tax strategies prepareServerState
 * picks. resourcesFactory supplies both the store and the resources.
 */
class CreateLineItemViewModel(private val countryCode: Country.Code, private val resourcesFactory: LineItemStore) :
    ServerViewModel<LineItemState, LineItemResources>() {
    /**
     * Assigned only in prepareServerState. Reading it earlier throws
     * UninitializedPropertyAccessException, and that applies to every post and set method and to
     * the mappings that touch logic.calculated.
     */
    private lateinit var logic: LineItemLogic

    val showWaitingDialog = NotifyingLiveData(false)
    val showProductServicePicker = NotifyingLiveData(false)
    val showEuGoodsServices = NotifyingLiveData(false)
    val showEuGoodsServicesType = NotifyingLiveData(false)
    val showEuGoodsServicesDescription = NotifyingLiveData(false)

    // The type is required exactly when it is shown
    val euGoodsServicesTypeRequired: LiveData<Boolean> = showEuGoodsServicesType
    val unitPriceLabel = NotifyingLiveData(R.string.price)
    val showDiscount = NotifyingLiveData(false)
    val discountEditable = NotifyingLiveData(false)
    /**
     * Starts as empty text, so the error view has a non-null value before the first state mapping
     * runs.
     */
    val discountErrorMessage = NotifyingLiveData<ResourceText>(StringText(""))
    val discountError = NotifyingLiveData(false)
    /**
     * The trailing lambda receives the edited value and sends it to postQuantity. unitPrice,
     * discount and details below use the same pattern with their own post methods.
     */
    val quantity = NotifyingLiveData(0.0) { postQuantity(it) }
    val unitPrice = NotifyingLiveData(0.0) { postUnitPrice(it) }
    val total = NotifyingLiveData(0.0)
    val discount = NotifyingLiveData(0.0) { postDiscount(it) }
    val currency = NotifyingLiveData(LocaleHelper.getCurrencyCode(countryCode))
    val showQuantity = NotifyingLiveData(false)
    /**
     * Starts as TYPE_NULL, meaning no keyboard input class, until a static value replaces it.
     */
    val quantityInputType = NotifyingLiveData(InputType.TYPE_NULL)
    /**
     * The default allows decimal and signed numbers, so a negative price such as -12.50 can be
     * typed.
     */
    val unitPriceInputType = NotifyingLiveData(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
    val selectedEuGoodsServicesType = NotifyingLiveData<ResourceText>(StringText(""))
    val selectedEuSalesDescription = NotifyingLiveData("")
    val details = NotifyingLiveData("") { postDetails(it) }
    /**
     * This is a plain MutableLiveData, unlike the other fields, and only onInitCompleted sets it
     * to true.
     */
    val initialized = MutableLiveData(false)
    val isEdit = NotifyingLiveData(false)
    val showErrors = NotifyingLiveData(false)
    val tdeError = NotifyingLiveData<ApiError?>(null)
    val saveWithoutTaxesError = NotifyingLiveData(false)
    val selectedLedgerAccountName = NotifyingLiveData("")
    val showTax = NotifyingLiveData(false)
    val taxLabel = NotifyingLiveData(DateFormatter.taxLabelFor(countryCode))
    val taxRateEditable = NotifyingLiveData(false)
    val selectedTaxRateName = NotifyingLiveData("")
    val ledgerAccountPickerValues = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    val taxRatePickerValues = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    val euSalesDescriptionsPickerValues = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    val euGoodsServicesTypesPickerValues = NotifyingLiveData<List<Pair<String, String>>>(emptyList())
    /**
     * Stays null until the state holds save data. The saveData mapping shows how that data is
     * enriched before it is published.
     */
    val saveData = NotifyingLiveData<LineItemData?>(null)

    /**
     * The store is created with this view model passed in, so it can call back into the overrides
     * defined here.
     */
    override val server = resourcesFactory.createStore(this)

    /**
     * lockScreen and unlockScreen do nothing except toggle showWaitingDialog.
     */
    override fun lockScreen() {
        showWaitingDialog.value = true
    }

    override fun unlockScreen() {
        showWaitingDialog.value = false
    }

    override fun onInitCompleted() {
        initialized.value = true
    }

    override suspend fun prepareServerResources(): LineItemResources {
        return resourcesFactory.resources
    }

    override suspend fun prepareServerState(resources: LineItemResources): LineItemState {
        // The taxes source depends only on the region. For example, a code where isInSpecialRegion
        // is true uses LoadTaxesFunction with TaxDetermination, and any other code loads taxes
        // from the database through LineItemGeneric.
        val taxesGetter = if (countryCode.isInSpecialRegion()) LoadTaxesFunction(TaxDetermination) else LoadTaxesFromDbFunction(LineItemGeneric)
        // The default-rate strategy is chosen separately from the taxes source. GB and US each get
        // their own, and every other code, such as FR, falls to DefaultTaxRateFunction2.
        val defaultRateGetter = when (countryCode) {
            Country.Code.GB -> DefaultTaxRateFunction(EmptySingletonHolder)
            Country.Code.US -> ContactTaxRateFunction(EmptySingletonHolderOther)
            else -> DefaultTaxRateFunction2(LineItemGeneric)
        }
        val calculated = CalculatedSet(loadTaxes = taxesGetter, defaultTaxRate = defaultRateGetter)
        // The same CalculatedSet is stored in logic and also passed to init, and later calls reach
        // it through logic.calculated.
        logic = LineItemLogic(calculated = calculated)
        return logic.init(calculated, resources)

    }

    private fun postDetails(x: String) {
        // This is the only update that passes attachFields, and it names the details field.
        server.updateScreen("postDetails", attachFields = listOf(details)) { state, _ -> logic.setDetails(x, state) }
    }

    private fun postDiscount(x: Double) {
        server.updateScreen("postDiscount") { state, _ -> logic.setDiscount(x, state) }
    }

    private fun postQuantity(x: Double) {
        // Quantity and unit price are set with logic.calculated passed in. The discount and
        // details setters take only the value and the state.
        server.updateScreen("postQuantity") { state, _ -> logic.setQuantity(x, logic.calculated, state) }
    }

    private fun postUnitPrice(x: Double) {
        server.updateScreen("postUnitPrice") { state, _ -> logic.setUnitPrice(x, logic.calculated, state) }
    }

    fun setEuSalesDescriptionType(id: String) {
        server.updateScreen("setEuSalesDescriptionType") { state, resources -> logic.setEuSalesDescriptionId(id, state, resources) }
    }

    fun setEuGoodsServicesType(id: String) {
        server.updateScreen("setEuGoodsServicesType", true) { state, resources -> logic.setEuGoodsServicesTypeId(id, logic.calculated, state, resources) }
    }

    fun setLedgerAccount(id: String) {
        server.updateScreen("setLedgerAccount") { state, resources -> logic.setLedgerAccountId(id, state, resources) }
    }

    fun setProduct(id: String) {
        server.updateScreen("setProduct") { state, resources -> logic.setProduct(id, logic.calculated, state, resources) }
    }

    fun setService(id: String) {
        server.updateScreen("setService") { state, resources -> logic.setService(id, logic.calculated, state, resources) }
    }

    fun setTaxRate(id: String) {
        server.updateScreen("setTaxRate") { state, _ -> logic.setTaxRateId(id, state) }
    }

    fun requestSave() {
        // Clearing showErrors is issued before the save request. This way the flag starts from
        // false, and only what logic.requestSave sets can raise errors again.
        server.updateScreen("save") { state, _ ->
            state.copy(showErrors = false)
        }
        server.updateScreen("requestSave") { state, resources -> logic.requestSave(logic.calculated, state, resources) }
    }

    fun dismissTdeError() {
        // Sets tdeError to null in state, and the tdeError mapping below then publishes that null.
        server.updateScreen("dismissTdeError") { state, _ -> state.copy(tdeError = null) }
    }

    fun dismissSaveWithoutTaxesError() {
        server.updateScreen("dismissSaveWithoutTaxesError") { state, _ -> state.copy(saveWithoutTaxesError = false) }
    }

    override fun dynamicScreenValuesFunctions(
        state: LineItemState,
        resources: LineItemResources
    ): Map<NotifyingLiveData<*>, () -> Any?> = mapOf(
        selectedEuGoodsServicesType to {
            // A null type falls back to empty text, which matches the field's initial value.
            StringText(state.euGoodsServicesType?.displayText() ?: "")
        },
        showEuGoodsServicesDescription to {
            logic.calculated.showEuSalesDescription(state, resources)
        },
        selectedEuSalesDescription to {
            state.euSalesDescription?.displayText() ?: ""
        },
        selectedTaxRateName to {
            // The name is looked up for the document date: resources.date is converted with
            // DateFormatter.toDate and passed to lookupNameByDate. If no tax rate is selected, the
            // result is null.
            state.taxRate?.lookupNameByDate(DateFormatter.toDate(resources.date))
        },
        selectedLedgerAccountName to {
            state.ledgerAccount.displayText()
        },
        details to {
            state.details
        },
        discountEditable to {
            // These calculated helpers are called on logic.calculated and also receive it as an
            // argument.
            logic.calculated.discountEditable(logic.calculated, state)
        },
        discountErrorMessage to {
            logic.calculated.discountErrorMessage(logic.calculated, state, resources)
        },
        discountError to {
            logic.calculated.discountError(logic.calculated, state, resources)
        },
        quantity to {
            state.quantity
        },
        unitPrice to {
            state.unitPrice
        },
        discount to {
            state.discount
        },
        total to {
            // The total is computed from the state on every mapping and is not kept in this class.
            logic.calculated.total(state)
        },
        taxRateEditable to {
            logic.calculated.taxRateEditable(state, resources)
        },
        saveData to {
            // A null saveData stays null. Otherwise the copy gets nonRecargoTaxRateId from the
            // selected tax rate, or null if no rate is selected.
            state.saveData?.copy(nonRecargoTaxRateId = state.taxRate?.nonRecargoTaxId())
        },
        showErrors to {
            state.showErrors
        },
        taxRatePickerValues to {
            // Picker entries are id-to-name pairs in the order of state.taxes, so an empty tax
            // list gives an empty picker.
            state.taxes.map { it.id to it.name }
        },
        tdeError to {
            state.tdeError
        },
        saveWithoutTaxesError to {
            state.saveWithoutTaxesError
        }
    )

    /**
     * Takes no state, so these values follow only the resources and do not change with user edits.
     */
    override suspend fun staticScreenValuesFunctions(resources: LineItemResources): Map<NotifyingLiveData<*>, () -> Any?> = mapOf(
        isEdit to {
            !resources.isCreating
        },
        showProductServicePicker to {
            resources.isEditable
        },
        showEuGoodsServices to {
            resources.isCorrectiveDocument
        },
        showEuGoodsServicesType to {
            resources.isReverseCharge
        },
        currency to {
            resources.currencyCode
        },
        showQuantity to {
            resources.isEditable
        },
        quantityInputType to {
            resources.priceDecimals
        },
        unitPriceInputType to {
            resources.lineItemCount
        },
        unitPriceLabel to {
            resources.quantityDecimals
        },
        showTax to {
            resources.isLoadingTaxRates
        },
        euGoodsServicesTypesPickerValues to {
            // Uses the same id-to-displayText pair shape as the sales description and ledger
            // account pickers below.
            resources.euGoodsServicesTypes.map { it.id to it.displayText() }
        },
        euSalesDescriptionsPickerValues to {
            resources.euSalesDescriptions.map { it.id to it.displayText() }
        },
        ledgerAccountPickerValues to {
            resources.ledgerAccounts.map { it.id to it.displayText() }
        },
        showDiscount to {
            // This mapping reads logic, so it also requires prepareServerState to have completed.
            logic.calculated.showDiscount(resources)
        },
    )

}
