/*
 * Wraps single create, update, record and void requests as blocks that are invoked as suspend
 * functions and capture their body and target when built. The upload blocks pick a create or an
 * update request by a flag and run it through retryIO. The void call picks an endpoint by document
 * type and returns the raw response without retryIO.
 */
package app.sync2

import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.transactions.entities.Transaction
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import json.JsonBody
import retrofit2.Response
import retry.retryIO

class AccountingUploader {

	inner class TalreLiaUploadBlock(
			private val isNew: Boolean,
			private val payment: TalreLia,
			private val body: JsonBody) {

		suspend operator fun invoke(): ApiTalreLia {
			// New payments pass allowUnexpectedResponse as false and updates pass true; with isNew
			// false, payment.id selects the record to update.
			return retryIO(allowUnexpectedResponse = !isNew) {
				if (isNew) {
					apiV3Service.createTalreLia(body)
				} else {
					apiV3Service.updateTalreLia(payment.id, body)
				}
			}
		}

	}

	inner class TransactionUploadBlock(
			private val isPayment: Boolean,
			private val paymentCall: suspend (JsonBody) -> Any?,
			private val body: JsonBody,
			private val recordCall: suspend (String, JsonBody) -> Any?,
			private val transaction: Transaction) {

		/**
		 * Only one of the two captured calls runs, chosen by isPayment; the record path keeps
		 * retryIO's default flag and passes transaction.id ahead of the body.
		 */
		suspend operator fun invoke(): Any? {
			return if (isPayment) {
				retryIO(allowUnexpectedResponse = false) { paymentCall(body) }
			} else {
				retryIO { recordCall(transaction.id, body) }
			}
		}

	}

	inner class CorrectivePurchaseUploadBlock(
			private val isNew: Boolean,
			private val invoice: CorrectivePurchaseInvoice,
			private val body: JsonBody) {

		suspend operator fun invoke(): ApiCorrectivePurchaseInvoice? {
			// Same create-or-update split as the payment block; invoice.id is read only when isNew
			// is false.
			return retryIO(allowUnexpectedResponse = !isNew) {
				if (isNew) {
					apiV3Service.createCorrectivePurchaseInvoice(body)
				} else {
					apiV3Service.updateCorrectivePurchaseInvoice(invoice.id, body)
				}
			}
		}

	}
	inner class CorrectiveSalesUploadBlock(
			private val isNew: Boolean,
			private val invoice: CorrectiveSalesInvoice,
			private val body: JsonBody) {

		suspend operator fun invoke(): ApiCorrectiveSalesInvoice? {
			// Mirrors the purchase block against the sales endpoints.
			return retryIO(allowUnexpectedResponse = !isNew) {
				if (isNew) {
					apiV3Service.createCorrectiveSalesInvoice(body)
				} else {
					apiV3Service.updateCorrectiveSalesInvoice(invoice.id, body)
				}
			}
		}

	}

	inner class DocumentVoidCall(private val document: Document, private val reason: String) {

		suspend operator fun invoke(): Response<*> {
			// Any type besides the three listed throws UnsupportedOperationException before a
			// request is sent.
			return when (document.type) {
				DocumentType.SALES_INVOICE -> apiV3Service.voidSalesInvoice(document.id, reason)
				DocumentType.SALES_CORRECTIVE_INVOICE -> apiV3Service.voidCorrectiveSalesInvoice(document.id, reason)
				DocumentType.SALES_CREDIT_NOTE -> apiV3Service.voidSalesCreditNote(document.id, reason)
				else -> throw UnsupportedOperationException("${document.type} doesn't support voiding.")
			}
		}

	}

}
