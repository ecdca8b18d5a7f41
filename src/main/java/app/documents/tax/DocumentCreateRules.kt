/*
 * Supplies the document-specific rules for a DocumentLogic, which is assembled once in model. Each
 * rule is a function handed in by reference to CalculatedSet or RequireUpdateSet. Address, Brexit
 * and mixed goods/services rules return fixed values. The supplier-reference warning searches a
 * repository for matching references. Ledger accounts are resolved from purchase accounts and
 * purchase defaults.
 */
package app.documents.tax

import app.vat.rules.ValidationRule
import app.vat.rules.VatRules
import app.contacts.address.AddressPair
import com.zenvonor.accounting.documents.entities.DocumentType
import app.breakdown.DocumentState
import app.breakdown.DocumentResources
import app.breakdown.LoadedLineItem
import app.lineitem.LineItemData
import ui.text.StringText
import ui.text.ResourceText
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

object DocumentCreateRules {
    /**
     * Must stay above model, because Kotlin initialises object properties in textual order and
     * model passes this list as contactValidationsRules.
     */
    val sections: List<ValidationRule> = listOf(VatRules.supplierReferenceWarning)

    /**
     * Always false, so the address section is never shown.
     */
    fun showAddressSection(state: DocumentState) = false
    /**
     * Both previews are always empty, matching the hidden address section.
     */
    fun documentAddressPreview(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources) = ""
    fun deliveryAddressPreview(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources): ResourceText = StringText("")

    // Purchase credit notes are looked up in a different repository than other documents.
    fun showSupplierReferenceWarning(state: DocumentState, resources: DocumentResources) = state.contact?.let { contact ->
        (if (resources.configuration.documentType == DocumentType.PURCHASE_CREDIT_NOTE) resources.sequenceRepository else resources.documentRepository).findBySupplierReference(contact.id, resources.documentIfValid?.id, state.supplierReference).isNotEmpty()
    } ?: false
    /**
     * Returns the state unchanged, so no Brexit address adjustment takes place.
     */
    fun updateMainAddressForBrexit(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources) = state
    fun blockMainAddressForBrexit(state: DocumentState, resources: DocumentResources) = false
    /**
     * A missing contact counts as not VAT-registered and not CIS-registered, since the null result
     * falls back to false and `== true` rejects null.
     */
    fun ledgerAccounts(addresses: AddressPair, state: DocumentState, resources: DocumentResources): List<RealmLedgerAccount> =
            resources.itemRepository.findPurchaseAccounts(
                    resources.countryCode, addresses, state.contact?.isVatRegistered ?: false,
                    state.contact?.cisRegistered == true, state.date
            )

    /**
     * If both ids are non-empty, the product lookup wins. With both empty, or an unknown id, the
     * result is null.
     */
    fun defaultProductServiceLedgerAccount(resources: DocumentResources, lineItemData: LineItemData): RealmLedgerAccount? = when {
        lineItemData.productId.isNotEmpty() -> resources.cisRepository.getById(lineItemData.productId)?.purchaseLedgerAccount
        lineItemData.serviceId.isNotEmpty() -> resources.cisTaxRates.getById(lineItemData.serviceId)?.purchaseLedgerAccount
        else -> null
    }

    /**
     * Null when no contact is selected.
     */
    fun defaultContactLedgerAccount(state: DocumentState) = state.contact?.defaultPurchaseLedgerAccount
    /**
     * No mixed goods/services error is ever raised, and mixing is always allowed.
     */
    fun mixedGoodsServicesError(calculated: CalculatedSet, state: DocumentState, resources: DocumentResources) = false
    fun mixedGoodsServicesSupported(state: DocumentState, resources: DocumentResources) = true

    /**
     * Ready only when generic save validation passes and readyCheck returns false for this state.
     */
    fun isReadyToSave(loadedLineItems: List<LoadedLineItem>, calculated: CalculatedSet, state: DocumentState, resources: DocumentResources) =
            GenericDocumentLogic.isValidForSave(loadedLineItems, calculated, state, resources) && !calculated.readyCheck(state)

    /**
     * Because `&&` binds tighter than `||`, any contact change triggers a recheck. A reference
     * change triggers one only while a contact is set, since the warning is always false without a
     * contact. For example, changing the reference from "A" to "B" with a null contact gives
     * false.
     */
    fun requireUpdateShowSupplierReferenceWarning(old: DocumentState, updated: DocumentState) =
            old.contact != updated.contact || old.supplierReference != updated.supplierReference && updated.contact != null

    // Only the rules that differ from the defaults are overridden.
    val model = DocumentLogic(
            calculated = CalculatedSet(
                    showAddresses = ::showAddressSection,
                    documentAddressPreview = ::documentAddressPreview,
                    deliveryAddressPreview = ::deliveryAddressPreview,
                    supplierReferenceWarning = ::showSupplierReferenceWarning,
                    ledgerAccounts = ::ledgerAccounts,
                    defaultProductServiceLedgerAccount = ::defaultProductServiceLedgerAccount,
                    defaultContactLedgerAccount = ::defaultContactLedgerAccount,
                    isReadyToSave = ::isReadyToSave,
                    updateMainAddressForBrexit = ::updateMainAddressForBrexit,
                    blockMainAddressForBrexit = ::blockMainAddressForBrexit,
                    mixedGoodsServicesError = ::mixedGoodsServicesError,
                    mixedGoodsServicesSupported = ::mixedGoodsServicesSupported
            ),
            update = RequireUpdateSet(::requireUpdateShowSupplierReferenceWarning),
            contactValidationsRules = sections,
            contextualMessageRules = emptyList(),
            contactContextualMessageRules = emptyList()
    )
}
