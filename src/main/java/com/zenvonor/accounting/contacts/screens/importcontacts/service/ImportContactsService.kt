/*
 * Runs contact import requests in the background and reports their progress and outcome. onCreate
 * takes the API, analytics, country code, Realm configuration and repository from the application
 * component. onHandleIntent checks each request on the worker thread and posts an
 * ImportContactsTask to the main looper. The import reports back through onProgress and
 * onFinished, which update the importState notification, record analytics and broadcast the
 * counts.
 */
package com.zenvonor.accounting.contacts.screens.importcontacts.service

import android.app.IntentService
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.analytics.AnalyticsTracker
import app.contactimport.ContactImportNotification
import app.contactimport.ContactRequestCoordinator
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import business.BusinessRepository
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration

/*
 * Import Contact Service
 *
 * IntentService that handles contact import requests
 *
 */
class ImportContactsService : IntentService("ImportContactsService"), ContactRequestCoordinator.Listener {
	lateinit var workHandler: Handler
	lateinit var accountingApi: DocumentApiService
	lateinit var analytics: AnalyticsTracker
	lateinit var countryCode: Country.Code
	lateinit var realmConfig: RealmConfiguration
	lateinit var contactsImporter: BusinessRepository

	override fun onProgress(count: Int) {
		// Notification updates are skipped while importState is null.
		importState?.apply {
			Log.i("b", "Import progress: $contactCount -> $count")
			notificationHelper.apply {
				val progressMessage = getString(R.string.contact_import_notification_progress)
				// With contactCount 10 and count 4, for example, the text is formatted with 4 and
				// 10 and the bar shows 4 of 10.
				notificationBuilder.setContentText(String.format(progressMessage, count, contactCount))
				notificationBuilder.setProgress(contactCount, count, false)
				// Progress and completion use the same notification id, so each call replaces the
				// earlier notification instead of adding another.
				notificationManager.notify(293, notificationBuilder.build())
			}
		}
	}

	override fun onFinished(successfulContacts: List<Contact>, failedContacts: List<Contact>) {
		importState?.apply {
			val success = successfulContacts.size
			val failed = failedContacts.size

			Log.i("b", "Import: Success $success - Failed $failed")

			notificationHelper.apply {
				val message = if (failed == 0) getString(R.string.contact_import_notification_complete_success)
				else getString(R.string.contact_import_notification_complete_error, failed)
				notificationBuilder.setContentText(message)
				// Clearing the ongoing flag lets the user dismiss the result, and a zero maximum
				// removes the progress bar.
				notificationBuilder.setOngoing(false)
				notificationBuilder.setProgress(0, 0, false)
				notificationManager.notify(293, notificationBuilder.build())
			}
		}

		// Publish results
		val type = if (successfulContacts.isNotEmpty()) successfulContacts[0].contactType.displayAs else "No contacts imported"
		analytics.onImportContactsSelected(successfulContacts.size, type)

		// Broadcast results
		val intent = Intent("com.zenvonor.accounting.contacts.screens.importcontacts.IMPORT_CONTACTS")
		intent.putExtra("IMPORT_CONTACTS_SUCCESS", successfulContacts.size)
		intent.putExtra("IMPORT_CONTACTS_FAILED", failedContacts.size)

		sendBroadcast(intent)
	}

	companion object {
		const val DEFAULT_FLAGS = 0
	}

// Region: Setup

	override fun onCreate() {
		super.onCreate()
		workHandler = Handler()

		val applicationComponent = (application as AccountingApplication).applicationComponent as AppComponent
		accountingApi = ApiServiceProvider.provideDocumentApi(applicationComponent.apiServiceProvider)
		analytics = applicationComponent.analyticsProvider.get()
		countryCode = CountryCodeProvider.provideCountryCode(applicationComponent.countryCodeProvider)
		realmConfig = applicationComponent.realmConfigProvider.get()
		contactsImporter = applicationComponent.businessRepository()
	}

	/**
	 * IntentService handling of work request
	 */
	override fun onHandleIntent(intent: Intent?) {
		if (intent != null) {
			// A missing contact list becomes an empty list, but a missing or empty contact type id
			// throws.
			val contactsToImport = intent.getStringArrayListExtra("contactsToImport") ?: arrayListOf()
			val contactTypeId = intent.getStringExtra("contactTypeId")

			if (contactTypeId == null || contactTypeId.isEmpty()) {
				throw IllegalArgumentException("Must provide contact type id")
			}
			// The task runs on the main thread, so onHandleIntent returns without waiting for the
			// import.
			mainHandler.post(ImportContactsTask(this@ImportContactsService, contactTypeId, contactsToImport))
		}
	}
	private val mainHandler = Handler(Looper.getMainLooper())
	@JvmField
	var importState: ContactImportNotification? = null
}
