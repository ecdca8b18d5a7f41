/*
 * Builds the write callbacks that the sync code runs against a Realm: each function only captures
 * its arguments and returns a (Realm) -> Unit, so nothing is read or written until the caller
 * invokes that value with a realm. Most functions return a transaction object as the callback
 * itself, which the declared return type requires to be a (Realm) -> Unit. The attachment save and
 * the other-payment upload instead wrap their transaction in a lambda that gives it a
 * Ref.ObjectRef, invokes it, then reads the ref's element, which starts as null. The attachment
 * callback always calls onSaved, passing null when the transaction left the element unset. In both
 * wrappers onSaved runs inside the callback right after the transaction, not when the builder
 * function returns.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.attachments.entities.ApiAttachment
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import io.realm.Realm
import kotlin.jvm.internal.Ref

/*
 * The Realm write callbacks RealmLocalDataSync hands to executeRealmOperation, by the names it
 * calls them; each is one of the transaction classes of this package.
 */

internal fun saveAttachmentOperation(
    sync: RealmLocalDataSync,
    apiResponse: ApiAttachment,
    attachment: Attachment,
    onSaved: (Attachment?) -> Unit
): (Realm) -> Unit = { realm ->
    val result = Ref.ObjectRef<Attachment?>()
    AttachmentTransaction(sync, apiResponse, attachment, result).invoke(realm)
    onSaved(result.element)
}

internal fun deleteAccountOperation(sync: RealmLocalDataSync, account: Account): (Realm) -> Unit =
    DeleteAccountTransaction(sync, account)

/**
 * Unlike the two attachment removals below, this builder passes no RealmLocalDataSync, so its
 * transaction works from the attachment alone.
 */
internal fun deleteAttachmentOperation(attachment: Attachment): (Realm) -> Unit =
    DeleteAttachmentTransaction(attachment)

internal fun removeAttachmentOperation(sync: RealmLocalDataSync, attachment: Attachment): (Realm) -> Unit =
    DeleteAttachmentByIdTransaction(sync, attachment)

internal fun deleteLocalAttachmentOperation(sync: RealmLocalDataSync, attachment: Attachment): (Realm) -> Unit =
    DeleteAttachmentsTransaction(sync, attachment)

internal fun deleteTalreLiaOperation(sync: RealmLocalDataSync, talreLia: TalreLia): (Realm) -> Unit =
    DeleteTalreLiaTransaction(sync, talreLia)

/**
 * A draft is named by its id and DocumentType rather than by an entity object, so this one builder
 * serves every document type its transaction handles.
 */
internal fun deleteDraftOperation(sync: RealmLocalDataSync, id: String, documentType: DocumentType): (Realm) -> Unit =
    DeleteDraftTransaction(sync, id, documentType)

internal fun deleteCorrectivePurchaseInvoiceOperation(
    sync: RealmLocalDataSync,
    invoice: CorrectivePurchaseInvoice
): (Realm) -> Unit = DeleteCorrectivePurchaseInvoiceTransaction(sync, invoice)

internal fun deleteContactOperation(sync: RealmLocalDataSync, contact: Contact): (Realm) -> Unit =
    DeleteContactTransaction(sync, contact)

internal fun deleteProductOperation(sync: RealmLocalDataSync, product: Product): (Realm) -> Unit =
    DeleteProductTransaction(sync, product)

internal fun deletePurchaseCreditNoteOperation(sync: RealmLocalDataSync, creditNote: PurchaseCreditNote): (Realm) -> Unit =
    DeletePurchaseCreditNoteTransaction(sync, creditNote)

internal fun deleteServiceOperation(sync: RealmLocalDataSync, service: Service): (Realm) -> Unit =
    DeleteServiceTransaction(sync, service)

internal fun deleteTaxRateOperation(sync: RealmLocalDataSync, taxRate: TaxRate): (Realm) -> Unit =
    DeleteTaxRateTransaction(sync, taxRate)

internal fun pendingAttachmentUpdateOperation(sync: RealmLocalDataSync, apiResponse: ApiAttachment): (Realm) -> Unit =
    SavePendingAttachmentTransaction(sync, apiResponse)

/**
 * Differs from the update builder above by also passing the local Attachment, which the
 * transaction receives along with the server response.
 */
internal fun pendingAttachmentCreateOperation(
    sync: RealmLocalDataSync,
    apiResponse: ApiAttachment,
    attachment: Attachment
): (Realm) -> Unit = SavePendingAttachmentAndDeleteTransaction(sync, apiResponse, attachment)

/**
 * The parameters follow the transaction constructor's order, with the Transaction first, unlike
 * the other builders, which lead with sync.
 */
internal fun deleteTransactionOperation(
    transaction: Transaction,
    sync: RealmLocalDataSync,
    isPendingTransaction: Boolean
): (Realm) -> Unit = DeleteTransactionByTypeTransaction(transaction, sync, isPendingTransaction)

/** onSaved gets the stored transaction; it is not called when the payment could not be mapped. */
internal fun uploadOtherPaymentOperation(
    sync: RealmLocalDataSync,
    apiOtherPayment: ApiOtherPayment,
    isPendingTransaction: Boolean,
    transaction: Transaction,
    onSaved: (Transaction) -> Unit
): (Realm) -> Unit = { realm ->
    val response = Ref.ObjectRef<Transaction?>()
    UploadOtherPaymentTransaction(response, sync, apiOtherPayment, isPendingTransaction, transaction).invoke(realm)
    response.element?.let(onSaved)
}

/**
 * Transfers and deposits, unlike other payments, take no pending flag and report no result back to
 * the caller.
 */
internal fun uploadTransferOperation(sync: RealmLocalDataSync, bankTransfer: ApiBankTransfer, transaction: Transaction): (Realm) -> Unit =
    UploadBankTransferTransaction(sync, bankTransfer, transaction)

internal fun uploadDepositOperation(sync: RealmLocalDataSync, bankDeposit: ApiBankDeposit, transaction: Transaction): (Realm) -> Unit =
    UploadBankDepositTransaction(sync, bankDeposit, transaction)
