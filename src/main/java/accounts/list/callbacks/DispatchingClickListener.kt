/*
 * Routes many unrelated click actions through one View.OnClickListener class. Each constructor
 * pairs a target object with a single argument and fixes a numeric kind. onClick switches on that
 * kind, casts target and arg0 back to the types that constructor took, and forwards the click.
 * Most branches call a listener or callback owned by the target, start an activity for a result
 * from the target, or update a view model. All three fields are set once at construction, so an
 * instance always performs the same action, and each kind's cast in onClick must match its
 * constructor's parameter types.
 */
package accounts.list.callbacks

import android.content.Intent
import android.os.Build
import app.contacts.address.RegionsPickerData
import app.breakdown.DocumentData
import app.breakdown.LoadedLineItem
import com.zenvonor.accounting.attachments.screens.AttachmentPreviewDelegate
import com.zenvonor.accounting.attachments.screens.edit.EditAttachmentActivity
import com.zenvonor.accounting.attachments.screens.views.AttachmentViewMode
import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressActivity
import com.zenvonor.accounting.contacts.screens.create.business.EditContactBusinessActivity
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntry
import com.zenvonor.accounting.documents.quickentry.screens.ViewQuickEntryActivity
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemActivity
import com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.screens.views.ViewAttachmentsView
import app.analytics.CrashReporter
import app.lineitem.LineItemData
import app.util2.hideKeyboard
import app.util2.isPermissionDenied
import app.util2.isPermissionPermanentlyDenied
import app.util2.openAppSettings
import app.util2.openUrl
import app.util2.readPermissionFlag
import app.util2.showConfirmDialog

/**
 * Kinds run from 0 to 29. Kind 29 has no case of its own and reaches onClick through the else
 * branch, so any kind without a case would also be handled as a date picker cancel.
 */
class DispatchingClickListener : android.view.View.OnClickListener {
	// Selects which of the click handlers in onClick runs
	val kind: Int
	/**
	 * Typed Any so one field serves every constructor; onClick casts it back to the type that
	 * matches kind, and a mismatch throws ClassCastException.
	 */
	val target: Any
	/**
	 * The per-click payload. It is nullable because the kind 27 constructor accepts a null link
	 * URL.
	 */
	val arg0: Any?

	constructor(
		target: com.zenvonor.accounting.account.screens.list.AccountFilterActivity,
		status: com.zenvonor.accounting.account.screens.list.AccountFilterActivity.FilterStatus
	) {
		this.kind = 0
		this.target = target
		this.arg0 = status
	}

	constructor(
		target: com.zenvonor.accounting.attachments.screens.views.AttachmentsView,
		attachment: com.zenvonor.accounting.attachments.entities.Attachment
	) {
		this.kind = 1
		this.target = target
		this.arg0 = attachment
	}

	constructor(
		target: app.attachments.AttachmentSourceSheet,
		key: String
	) {
		this.kind = 2
		this.target = target
		this.arg0 = key
	}

	/**
	 * This constructor and the next one share a target type; Kotlin picks between kind 3 and kind
	 * 4 by the static type of the data argument.
	 */
	constructor(
		target: com.zenvonor.accounting.contacts.screens.create.CreateContactActivity,
		data: app.contacts.create.AddressWithData
	) {
		this.kind = 3
		this.target = target
		this.arg0 = data
	}

	constructor(
		target: com.zenvonor.accounting.contacts.screens.create.CreateContactActivity,
		data: app.contacts.create.BusinessWithData
	) {
		this.kind = 4
		this.target = target
		this.arg0 = data
	}

	constructor(
		target: com.zenvonor.accounting.contacts.screens.views.LastContactsView,
		id: String
	) {
		this.kind = 5
		this.target = target
		this.arg0 = id
	}

	/**
	 * Kinds 6 and 7 share a target type and are told apart only by the argument type, quote type
	 * or status filter.
	 */
	constructor(
		target: com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView,
		type: com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
	) {
		this.kind = 6
		this.target = target
		this.arg0 = type
	}

	constructor(
		target: com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView,
		filter: com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter
	) {
		this.kind = 7
		this.target = target
		this.arg0 = filter
	}

	constructor(
		target: app.sales.quotes.SalesQuoteAdapter,
		estimate: com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
	) {
		this.kind = 8
		this.target = target
		this.arg0 = estimate
	}

	constructor(
		target: com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity,
		data: DocumentData
	) {
		this.kind = 9
		this.target = target
		this.arg0 = data
	}

	constructor(
		target: com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView,
		item: LoadedLineItem
	) {
		this.kind = 10
		this.target = target
		this.arg0 = item
	}

	constructor(
		target: com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressActivity,
		data: RegionsPickerData
	) {
		this.kind = 11
		this.target = target
		this.arg0 = data
	}

	constructor(
		target: com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageActivity,
		list: MutableList<kotlin.String?>
	) {
		this.kind = 12
		this.target = target
		this.arg0 = list
	}

	constructor(
		target: app.documents.ui.DocumentDetailView,
		invoiceLine: com.zenvonor.accounting.documents.entities.FullLineItem
	) {
		this.kind = 13
		this.target = target
		this.arg0 = invoiceLine
	}

	constructor(
		target: com.zenvonor.accounting.documents.screens.details.corrections.ViewCorrectionsActivity,
		document: com.zenvonor.accounting.documents.entities.Document
	) {
		this.kind = 14
		this.target = target
		this.arg0 = document
	}

	/**
	 * Kinds 15 and 16 both target FinancialItemView; a Document argument gives kind 15 and a
	 * PaymentSectionData gives kind 16.
	 */
	constructor(
		target: app.paymentsections.FinancialItemView,
		linkedDoc: com.zenvonor.accounting.documents.entities.Document
	) {
		this.kind = 15
		this.target = target
		this.arg0 = linkedDoc
	}

	constructor(
		target: app.paymentsections.FinancialItemView,
		payment: app.paymentsections.PaymentSectionData
	) {
		this.kind = 16
		this.target = target
		this.arg0 = payment
	}

	/**
	 * The three DocumentsFilterView overloads are declared in the order 18, 19, 17. Overload
	 * resolution goes by argument type, so the declaration order does not affect which kind is
	 * chosen.
	 */
	constructor(
		target: com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView,
		type: invoice.status.CorrectiveInvoiceStatus
	) {
		this.kind = 18
		this.target = target
		this.arg0 = type
	}

	constructor(
		target: com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView,
		status: invoice.status.PaymentStatus2
	) {
		this.kind = 19
		this.target = target
		this.arg0 = status
	}

	constructor(
		target: com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView,
		documentType: invoice.status.InvoiceTypeFilter
	) {
		this.kind = 17
		this.target = target
		this.arg0 = documentType
	}

	constructor(
		target: app.sales.DocumentsAdapter,
		document: com.zenvonor.accounting.documents.entities.Document
	) {
		this.kind = 20
		this.target = target
		this.arg0 = document
	}

	constructor(
		target: app.sales.DocumentListAdapter,
		document: com.zenvonor.accounting.documents.entities.Document
	) {
		this.kind = 21
		this.target = target
		this.arg0 = document
	}

	constructor(
		target: com.zenvonor.accounting.overview.card.accounts.CardAccountsList,
		realmAccount: com.zenvonor.accounting.account.entities.RealmAccount
	) {
		this.kind = 22
		this.target = target
		this.arg0 = realmAccount
	}

	constructor(
		target: contextual.ui.ProductItemAdapter,
		realmProduct: com.zenvonor.accounting.productservice.entities.RealmProduct
	) {
		this.kind = 23
		this.target = target
		this.arg0 = realmProduct
	}

	constructor(
		target: contextual.ui.ServiceItemAdapter,
		realmService: com.zenvonor.accounting.productservice.entities.RealmService
	) {
		this.kind = 24
		this.target = target
		this.arg0 = realmService
	}

	constructor(
		target: profile.detail.ProfileDetailFragment,
		vcard: String
	) {
		this.kind = 25
		this.target = target
		this.arg0 = vcard
	}

	constructor(
		target: com.zenvonor.accounting.screens.views.ViewAttachmentsView,
		attachment: com.zenvonor.accounting.attachments.entities.RealmAttachment
	) {
		this.kind = 26
		this.target = target
		this.arg0 = attachment
	}

	constructor(
		target: com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner,
		linkUrl: String?
	) {
		this.kind = 27
		this.target = target
		this.arg0 = linkUrl
	}

	/**
	 * The target is any Context, which is used as the host of the confirm dialog in kind 28.
	 */
	constructor(
		target: android.content.Context,
		deleteButton: com.zenvonor.accounting.screens.views.delete.DeleteButton
	) {
		this.kind = 28
		this.target = target
		this.arg0 = deleteButton
	}

	/**
	 * Kind 29 has no explicit case in onClick and is handled by the else branch.
	 */
	constructor(
		target: datepicker.DatePickerController,
		dateFieldPickerDialog: datepicker.CustomDatePickerDialog
	) {
		this.kind = 29
		this.target = target
		this.arg0 = dateFieldPickerDialog
	}

	override fun onClick(view: android.view.View?) {
		// Each case re-derives its typed values from the untyped fields, so each case relies on
		// that kind having been set only by its matching constructor.
		when (kind) {
			0 -> {
				val target = target as com.zenvonor.accounting.account.screens.list.AccountFilterActivity
				val status = arg0 as com.zenvonor.accounting.account.screens.list.AccountFilterActivity.FilterStatus
				val vm = target.viewModel
				// Selecting a filter only writes the status into the view model's selectedFilter;
				// no other state changes here.
				vm.selectedFilter.value = status
			}
			1 -> {
				val target = target as com.zenvonor.accounting.attachments.screens.views.AttachmentsView
				val attachment = arg0 as com.zenvonor.accounting.attachments.entities.Attachment
				// Adding is turned off before either branch runs, so it stays off whether the
				// editor opens or a preview is shown.
				target.addOptionEnabled = false
				// Only the two deletable modes open the editor. Every other mode shows a preview
				// through the binding's preview delegate, which checks permissions first.
				if (listOf(AttachmentViewMode.DELETABLE, AttachmentViewMode.DELETABLE_AND_VISIBLE).contains(target.mode)) {
					val activity = target.activity
					// This is true only for DELETABLE_AND_VISIBLE and is passed on as
					// attachment_show_visible.
					val showVisible = target.mode === AttachmentViewMode.DELETABLE_AND_VISIBLE
					val intent = Intent(target.context, EditAttachmentActivity::class.java)
					intent.putExtra("attachment_key", attachment)
					intent.putExtra("attachment_show_visible", showVisible)
					// The request is started from the view's activity, so the result with request
					// code 40001 goes to that activity and not to the view.
					activity.startActivityForResult(intent, 40001)
				} else {
					(target.binding.attachmentPreview as AttachmentPreviewDelegate).checkPermissionsAndShow(attachment)
				}
			}
			2 -> {
				val target = target as app.attachments.AttachmentSourceSheet
				val key = arg0 as String
				val context = target.context
				// The sheet's context serves as the listener only when it implements
				// AttachmentsSheetListener; otherwise callback is null.
				val callback = if (context is app.attachments.AttachmentSourceSheet.AttachmentsSheetListener) {
					context as app.attachments.AttachmentSourceSheet.AttachmentsSheetListener?
				} else {
					null
				}
				// With no listener, the click is not forwarded and a ClassCastException is
				// recorded through CrashReporter instead of being thrown.
				callback?.onAddOptionSelected(key) ?: CrashReporter.recordException(ClassCastException("Context doesn't implement BottomSheetAttachmentsFragment.Listener"))
				// The sheet is dismissed in every case, even when no listener received the key.
				target.dismiss()
			}
			3 -> {
				val target = target as com.zenvonor.accounting.contacts.screens.create.CreateContactActivity
				val data = arg0 as app.contacts.create.AddressWithData
				val isEdit = target.viewModel.isEdit
				val recargoContact = data.recargoContact
				val address = data.address
				val contactType = data.contactType
				val countryEnabled = data.countryEnabled
				// Region editing is always enabled here, while country editing follows
				// data.countryEnabled.
				val regionEnabled = true
				// When the showErrors LiveData has no value yet, this defaults to false.
				val showErrors = target.viewModel.showErrors.value ?: false

				val intent = Intent(target, EditContactAddressActivity::class.java)
				intent.putExtra(
					"ADDRESS_DATA",
					address
				)
				intent.putExtra("IS_EDIT", isEdit)
				intent.putExtra("IS_RECARGO_CONTACT", recargoContact)
				// The contact type travels as its enum name string rather than as the enum value.
				intent.putExtra("CONTACT_TYPE", contactType.name)
				intent.putExtra("ENABLE_REGION", regionEnabled)
				intent.putExtra("ENABLE_COUNTRY", countryEnabled)
				intent.putExtra("SHOW_REGION_REQUIRED_ERROR", showErrors)

				// The address editor's result comes back to CreateContactActivity under request
				// code 308. The business editor below uses 309, so the two results can be told
				// apart.
				target.startActivityForResult(intent, 308)
			}
			4 -> {
				val target = target as com.zenvonor.accounting.contacts.screens.create.CreateContactActivity
				val data = arg0 as app.contacts.create.BusinessWithData
				val data1 = data.businessData
				val isEdit1 = target.viewModel.isEdit
				val country = data.mainAddressCountry
				val contactType1 = data.contactType

				val intent1 = Intent(target, EditContactBusinessActivity::class.java)
				intent1.putExtra(
					"CONTACT_BUSINESS_DATA",
					data1
				)
				intent1.putExtra("IS_EDIT", isEdit1)
				// Only the main address country is passed along with the business data.
				intent1.putExtra("MAIN_COUNTRY_ID", country)
				intent1.putExtra("CONTACT_TYPE", contactType1.name)
				target.startActivityForResult(intent1, 309)
			}
			5 -> {
				val target = target as com.zenvonor.accounting.contacts.screens.views.LastContactsView
				val id = arg0 as String
				// For kinds 5 through 8, a null callback, clickListener or listener on the target
				// makes the click a silent no-op.
				target.callback?.onContactClicked(id)
			}
			6 -> {
				val target = target as com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView
				val type = arg0 as com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
				target.clickListener?.onTypeSelected(type)
			}
			7 -> {
				val target = target as com.zenvonor.accounting.documents.quote.screens.filter.mvp.SalesQuotesFilterView
				val filter = arg0 as com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter
				target.clickListener?.onStatusSelected(filter)
			}
			8 -> {
				val target = target as app.sales.quotes.SalesQuoteAdapter
				val estimate = arg0 as com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
				target.listener?.onEstimateClick(estimate)
			}
			9 -> {
				val target = target as com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
				val data = arg0 as DocumentData
				// A new, empty LineItemData is sent together with the document's data, so the line
				// item screen starts from a blank line.
				val newLineItemData = LineItemData()

				val intent = Intent(target, CreateLineItemActivity::class.java)
				intent.putExtra(
					"DOCUMENT_DATA", data
				)
				intent.putExtra(
					"LINE_ITEM_DATA", newLineItemData
				)

				// The line item result comes back under request code 701.
				target.startActivityForResult(intent, 701)
			}
			10 -> {
				val target = target as com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView
				val item = arg0 as LoadedLineItem
				// Only the line's lineItemIndex is passed to the options callback, not the
				// LoadedLineItem itself. Nothing happens if the callback is null.
				target.optionsClickListener?.invoke(item.line.lineItemIndex)
			}
			11 -> {
				val target = target as com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressActivity
				val data = arg0 as RegionsPickerData

				// The picker is built from the data's title and options, and its result returns
				// under request code 4002.
				target.startActivityForResult(
					PickerActivity.createIntent(target, data.title, data.options, null),
					4002
				)
			}
			12 -> {
				val target = target as com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageActivity
				@Suppress("UNCHECKED_CAST")
				val options = arg0 as MutableList<kotlin.String?>

				// taxLabel.value!! requires the view model's label to be set before the click, or
				// this throws. Each option is paired with itself and a null becomes an empty
				// string, so ["A", null] becomes [("A","A"), ("","")].
				target.startActivityForResult(
					PickerActivity.createIntent(
						target,
						target.viewModel.taxLabel.value!!,
						options.map { it.orEmpty() to it.orEmpty() },
						null
					), 901
				)
			}
			13 -> {
				val target = target as app.documents.ui.DocumentDetailView
				val invoiceLine = arg0 as com.zenvonor.accounting.documents.entities.FullLineItem
				// Nothing happens if the presenter or its view is null. The presenter's current
				// state supplies the document shown with the line.
				target.presenter?.let {
					it.view?.showLineItemDetails(it.state.document, invoiceLine)
				}
			}
			14 -> {
				val target = target as com.zenvonor.accounting.documents.screens.details.corrections.ViewCorrectionsActivity
				val document = arg0 as com.zenvonor.accounting.documents.entities.Document
				// A QuickEntry opens ViewQuickEntryActivity with its id and type name. Any other
				// document opens ViewDocumentActivity with the same two extras plus three further
				// fixed values.
				when (document) {

					is QuickEntry -> {
						val id = document.id
						val type = document.type

						val intent = Intent(target, ViewQuickEntryActivity::class.java)
						intent.putExtra("3t4i5gnflkfnl", id)
						intent.putExtra(
							"dfgsghsflkfnl",
							type.name
						)
						target.startActivityForResult(
							intent,
							925
						)
					}

					else -> {
						val id1 = document.id
						val type1 = document.type

						val intent1 =
							Intent(target, ViewDocumentActivity::class.java)
						intent1.putExtra(
							"489tuibriuu",
							0
						)
						intent1.putExtra(
							"3t4i5gnflkfnl",
							id1
						)
						intent1.putExtra(
							"dfgsghsflkfnl",
							type1.name
						)
						intent1.putExtra(
							"dfasdfjkljerwe",
							false
						)
						intent1.putExtra(
							"INTENT_PARAM_SHOW_SUCCESS_MESSAGE",
							false
						)
						target.startActivityForResult(
							intent1,
							48925
						)
					}
				}
				// The corrections screen finishes right after launching either viewer, whichever
				// branch ran.
				target.finish()
			}
			15 -> {
				val target = target as app.paymentsections.FinancialItemView
				val linkedDoc = arg0 as com.zenvonor.accounting.documents.entities.Document
				// Kinds 15 and 16 call callback without a null check, so the target's callback
				// must exist at click time.
				target.callback.showDocument(linkedDoc)
			}
			16 -> {
				val target = target as app.paymentsections.FinancialItemView
				val payment = arg0 as app.paymentsections.PaymentSectionData
				// Only the inner payment object is forwarded, not the surrounding section data.
				target.callback.showPayment(payment.payment)
			}
			17 -> {
				val target = target as com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView
				val documentType = arg0 as invoice.status.InvoiceTypeFilter
				// For kinds 17 through 19, a missing clickListener on the filter view means the
				// click is ignored.
				target.clickListener?.onTypeClick(documentType)
			}
			18 -> {
				val target = target as com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView
				val type = arg0 as invoice.status.CorrectiveInvoiceStatus
				target.clickListener?.onCorrectiveStatusClick(type)
			}
			19 -> {
				val target = target as com.zenvonor.accounting.documents.screens.filter.mvp.DocumentsFilterView
				val status = arg0 as invoice.status.PaymentStatus2
				target.clickListener?.onDocumentStatusClick(status)
			}
			20 -> {
				val target = target as app.sales.DocumentsAdapter
				val document = arg0 as com.zenvonor.accounting.documents.entities.Document
				target.listener?.onDocumentClick(document)
			}
			21 -> {
				val target = target as app.sales.DocumentListAdapter
				val document = arg0 as com.zenvonor.accounting.documents.entities.Document
				// This adapter notifies its host, unlike DocumentsAdapter above, which notifies a
				// listener. Both pass the whole document.
				target.host?.onDocumentClick(document)
			}
			22 -> {
				val target = target as com.zenvonor.accounting.overview.card.accounts.CardAccountsList
				val realmAccount = arg0 as com.zenvonor.accounting.account.entities.RealmAccount
				// The account click sends only the account's id, not the RealmAccount.
				target.accountClickListener?.onAccountClick(realmAccount.id)
			}
			23 -> {
				val target = target as contextual.ui.ProductItemAdapter
				val realmProduct = arg0 as com.zenvonor.accounting.productservice.entities.RealmProduct
				// Product and service selection call their adapter's listener directly, without a
				// null check.
				target.listener.onProductSelected(realmProduct)
			}
			24 -> {
				val target = target as contextual.ui.ServiceItemAdapter
				val realmService = arg0 as com.zenvonor.accounting.productservice.entities.RealmService
				target.listener.onServiceSelected(realmService)
			}
			25 -> {
				val target = target as profile.detail.ProfileDetailFragment
				val vcard = arg0 as String
				// The vCard string is handed to the fragment's contact action listener unchanged.
				target.contactActionListener.onShareVCard(vcard)
			}
			26 -> {
				val target = target as com.zenvonor.accounting.screens.views.ViewAttachmentsView
				val attachment = arg0 as com.zenvonor.accounting.attachments.entities.RealmAttachment
				// The permission flow runs only when the view reports runtime permissions;
				// otherwise the attachment is shown at once.
				if (target.hasRuntimePermissions) {
					// The attachment is stored on the view before any permission step, whichever
					// branch follows.
					target.pendingAttachment = attachment
					// If the flag read for the first storage permission is set and that permission
					// is permanently denied, the app settings screen opens instead of a request
					// dialog.
					if (readPermissionFlag(
							target.getActivity(),
							ViewAttachmentsView.STORAGE_PERMISSIONS[0]
						)
						&& isPermissionPermanentlyDenied(
							target.getActivity(),
							ViewAttachmentsView.STORAGE_PERMISSIONS[0]
						)
					) {
						openAppSettings(target.getActivity())
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						// Only the storage permissions that are still denied are collected, so
						// already granted ones are not requested again.
						val deniedPermissions = ViewAttachmentsView.STORAGE_PERMISSIONS
							.filter { permission ->
								isPermissionDenied(target.getActivity(), permission)
							}

						if (deniedPermissions.isNotEmpty()) {
							val permissionsToRequest = deniedPermissions.toTypedArray()
							// Requests use code 20001, the same code the no-denial path passes to
							// the result handler below.
							target.getActivity().requestPermissions(
								permissionsToRequest,
								20001
							)
						} else {
							// When nothing is denied, the activity's result handler is called
							// directly with a granted result. Already-granted permissions
							// therefore go through the same code path as a fresh grant.
							target.getActivity().onRequestPermissionsResult(
								20001,
								ViewAttachmentsView.STORAGE_PERMISSIONS,
								kotlin.IntArray(1) { android.content.pm.PackageManager.PERMISSION_GRANTED }
							)
						}
					}
				} else {
					target.showAttachment(attachment)
				}
			}
			27 -> {
				val target = target as com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner
				// A null link URL makes the banner click do nothing; otherwise the URL is opened
				// with the banner's context.
				val linkUrl = arg0 as String?
				linkUrl?.let { openUrl(target.context, it) }
			}
			28 -> {
				val target = target as android.content.Context
				val deleteButton = arg0 as com.zenvonor.accounting.screens.views.delete.DeleteButton
				// The keyboard is hidden from the clicked view before the dialog appears.
				hideKeyboard(view!!.context, view)
				// The confirm dialog is shown on the Context target under the tag
				// confirmDeleteDialog, using the delete button's confirmMessage.
				showConfirmDialog(
					target,
					"confirmDeleteDialog",
					message = deleteButton.confirmMessage
				)
			}
			else -> {
				// The else branch handles kind 29: it cancels the dialog first, then tells the
				// controller's listener, if one is set, that the dialog was cancelled.
				val target = target as datepicker.DatePickerController
				val dateFieldPickerDialog = arg0 as datepicker.CustomDatePickerDialog
				dateFieldPickerDialog.cancel()
				target.listener?.onDialogCancelled()
			}
		}
	}
}
