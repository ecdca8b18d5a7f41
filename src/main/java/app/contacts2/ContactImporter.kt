/*
 * Reads contacts from the Android contacts provider and turns them into Contact entities for one
 * business. queryContacts runs a single Data query sorted by lookup key and hands the cursor to
 * readContact. readContact consumes every consecutive row that shares a lookup key, then leaves
 * the cursor on the next contact's first row. Each row is merged through applyDataRow. Postal and
 * phone data are also fetched by separate per-contact queries in addPostalAddresses and
 * addPhoneNumbers. Country, region, currency, contact type and ledger account defaults come from
 * the constructor values.
 */
package app.contacts2

import android.content.ContentResolver
import android.database.Cursor
import android.database.DatabaseUtils
import android.provider.ContactsContract
import app.util.LocaleHelper
import com.zenvonor.accounting.contacts.entities.AddressRegion
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.emptyAddress
import com.zenvonor.accounting.contacts.entities.filterRegionsByCountry
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.synchronization.entities.Timestamps
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import java.util.ArrayList
import sorting.ContactOrder
import org.threeten.bp.LocalDateTime
import text.naughtyClean

/**
 * Holds the settings applied to every imported contact: countries and regions are searched when
 * mapping a postal address, and ledgerAccount becomes each contact's default sales ledger account.
 */
class ContactImporter(val contactType: ContactType, val business: Business, val companyCountry: Country.Code,
						val countries: List<Country>, val regions: List<AddressRegion>, val ledgerAccount: LedgerAccount?) {


	/**
	 * Returns contacts with non-empty names, sorted by ContactOrder.BY_NAME. With a null or empty
	 * key list no lookup-key filter is added, so importedFrom has no effect and all visible
	 * contacts having one of the five data kinds are read.
	 */
	fun queryContacts(resolver: ContentResolver, importedFrom: Int, existingContactLookupKeys: ArrayList<String>?): List<Contact> {
		val contacts = ArrayList<Contact>()

		// query name, company, email, phone and address for the contact ID from a join query
		// lookupKey, contactId, name, mimetype, thumbnailUri, data1, data2, data3, hasPhoneNumber

		val thumbs = "photo_thumb_uri"
		// The "photo_thumb_uri" name here must match the literal read in readContact, since
		// getColumnIndexOrThrow fails on a column missing from the projection.
		val columns = arrayOf(ContactsContract.Data.LOOKUP_KEY, ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE,
								thumbs, ContactsContract.CommonDataKinds.StructuredName.DATA1, ContactsContract.CommonDataKinds.StructuredName.DATA2,
								ContactsContract.CommonDataKinds.StructuredName.DATA3, ContactsContract.Data.HAS_PHONE_NUMBER)

		var contactFilter = StringBuilder()
		if (existingContactLookupKeys != null && ! existingContactLookupKeys.isEmpty()) {
			// importedFrom 2 excludes the given lookup keys, otherwise only they are included
			contactFilter.append(" AND ").append(ContactsContract.Data.LOOKUP_KEY).append(if (importedFrom == 2) " NOT IN" else " IN").append("(")
			val lastIndex = existingContactLookupKeys.size -1
			var index = 0
			// For keys ["a", "b'c"] and importedFrom 2 this builds " AND lookup NOT
			// IN('a','b''c')", each key quoted and escaped by appendEscapedSQLString; the do-while
			// runs its first pass unconditionally, which the non-empty check above makes valid.
			do {
				if (index > 0) {
					contactFilter.append(",")
				}
				DatabaseUtils.appendEscapedSQLString(contactFilter, existingContactLookupKeys[index])
				index ++
			} while (index <= lastIndex)
			contactFilter.append(")")
		}

		// only query for contacts in visible groups
		val selection = "${ContactsContract.Data.IN_VISIBLE_GROUP} = 1 ${contactFilter.toString()}" +
						"""AND (${ContactsContract.Data.MIMETYPE}=? OR ${ContactsContract.Data.MIMETYPE}=? OR ${ContactsContract.Data.MIMETYPE}=? OR ${ContactsContract.Data.MIMETYPE}=? OR ${ContactsContract.Data.MIMETYPE}=?)"""
		// These are bound to the five "=?" placeholders in order, so adding a data kind needs both
		// a new clause and a matching argument.
		val selectionArgs = arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
									ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
									ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)

		// Ordering by lookup key keeps all data rows of one contact adjacent, which readContact
		// relies on to detect where a contact ends.
		resolver.query(ContactsContract.Data.CONTENT_URI, columns, selection, selectionArgs, "${ContactsContract.Data.LOOKUP_KEY}, ${ContactsContract.Data.CONTACT_ID}")?.use { cursor ->

			var more = cursor.moveToFirst()

			// readContact reads every row of the contact it reads and leaves the cursor on the next
			// contact's first row (or past the end); a row it skips (no name or lookup key) is
			// stepped over here.
			while (more) {
				val contact = readContact(resolver, cursor)
				if (contact != null) {
					contacts.add(contact)
					more = !cursor.isAfterLast
				}
				else {
					// readContact does not move the cursor when it returns null, so without this
					// step the loop would reread the same row forever.
					more = cursor.moveToNext()
				}
			}
			cursor.close()
		}

		// This contact is added before the empty-name filter, so it stays in the result only if
		// its constructed name is non-empty.
		val personalContact = Contact(currencyCode = "GBP", contactType = ContactType.create(ContactType.Type.Customer))
		contacts += personalContact

		// remove any contacts which has no name
		contacts.removeAll { contact -> contact.name.isNullOrEmpty() }

		contacts.sortWith(ContactOrder.BY_NAME)
		return contacts
	}

	/**
	 * Returns null without moving the cursor when the current row lacks a display name or lookup
	 * key; otherwise it builds the contact from every following row with the same lookup key.
	 */
	internal fun readContact(resolver: ContentResolver, cursor: Cursor): Contact? {
		val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME))?.naughtyClean()
		if (name.isNullOrEmpty()) {
			return null		// skip contact if no name
		}

		val thumbUri = cursor.getString(cursor.getColumnIndexOrThrow("photo_thumb_uri"))             // Photo.PHOTO_THUMBNAIL_URI
		val lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.LOOKUP_KEY))
		if (lookupKey.isNullOrEmpty()) {
			return null
		}

		// there's a contact to set up with.
		val address = emptyAddress().apply {
			// Only Canadian companies also get the business's region as the default; other
			// countries keep the region emptyAddress gives.
			country = Country(companyCountry.name, SyncStatus.SYNC_SUCCESS, "")  // with default country of the company
			if (companyCountry == Country.Code.CA) {
				region = business.address.region      // with the business's region
			}
		}

		// mainAddress and deliveryAddress start as the same object, so changes to one show in the
		// other until applyAddress gives the delivery address its own copy.
		val contact = Contact(lookupKey, sync = SyncStatus.getDefault(), name = name, "", "", "", "", photoUri = thumbUri,
								mainAddress = address, deliveryAddress = address, sourceId = lookupKey, "", "",
								currencyCode = LocaleHelper.getCurrencyCode(companyCountry), contactType = contactType, null, deletable = true,
								defaultSalesLedgerAccount = ledgerAccount, null, "", 0.0, "", "", false, 0, false,
								updatedDate = Timestamps.parseToTimestamp(LocalDateTime.now()), 0.0)

		// read additional data from contacts table including email address, company, (phone numbers), (street, city, region, post code, country)
		val colData1 = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.DATA1)
		val colData2 = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.DATA2)
		val colData3 = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.DATA3)

		var dataRowLookupKey: String? = lookupKey
		var hasData = false
		// Each pass merges one data row. Phone numbers are requeried on every pass after
		// applyDataRow, so a non-null number from the phone table replaces one set from a phone
		// data row.
		do {
			val dataCol1 = cursor.getString(colData1)
			val dataCol2 = cursor.getString(colData2)
			val dataCol3 = cursor.getString(colData3)
			val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE))

			if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE == mimeType) {      // mimetype = "vnd.android.cursor.item/postal-address_v2"
				try {                                                                                       // postal address can have more than one - first fills the main address, second the delivery address
					addPostalAddresses(contact, cursor, resolver)
				}
				catch (ex: Exception) {     // fall back to the address from this data row
					applyDataRow(contact, mimeType, dataCol1, dataCol2, dataCol3)
				}
			}
			else {
				applyDataRow(contact, mimeType, dataCol1, dataCol2, dataCol3)
			}

			try {
				addPhoneNumbers(contact, cursor, resolver)      // add up to 2 phone numbers: main and secondary
			}
			catch (ex: Exception) {
				// phone numbers are left unset
			}
			// Reading the next row's lookup key before the check is what leaves the cursor on the
			// next contact's first row, or past the end, when the loop stops.
			hasData = cursor.moveToNext()

			if (hasData) {
				dataRowLookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.LOOKUP_KEY))
			}
		} while (hasData && lookupKey == dataRowLookupKey)

		if (companyCountry == Country.Code.DE && contact.mainAddress?.country?.code.equals(Country.Code.DE.name, ignoreCase = true)) {
			contact.defaultSalesLedgerAccount = ledgerAccount
		}

		return contact
	}

	/**
	 * With isDefaultAddress true it writes into mainAddress itself, and so into deliveryAddress
	 * while they are shared. With false it copies mainAddress first, so fields the second address
	 * lacks keep the main address's values. Nothing changes when mainAddress is null.
	 */
	private fun applyAddress(contact: Contact, cursor: Cursor, isDefaultAddress: Boolean) {
		val address = contact.mainAddress ?: return

		var address2 = address
		if ( ! isDefaultAddress) {
			address2 = address.copy()                           // to allow setting the delivery address
			contact.deliveryAddress = address2
		}

		val streetOne = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX))
		val streetTwo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET))

		val city = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY))
		val region = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION))
		val postCode = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE))
		val country = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY))

		// A 60-character street becomes 49 characters through truncate, while one of exactly 50 is
		// kept whole.
		val matchStreetOne = truncate(streetOne, 50)
		val matchStreetTwo = truncate(streetTwo, 50)

		// POBOX goes to streetOne and STREET to streetTwo; with no POBOX, STREET moves up to
		// streetOne and streetTwo keeps its previous value.
		if ( ! matchStreetOne.isNullOrEmpty()) {
			address2.streetOne = matchStreetOne
			if ( ! matchStreetTwo.isNullOrEmpty()) {
				address2.streetTwo = matchStreetTwo
			}
		}
		else if ( ! matchStreetTwo.isNullOrEmpty()) {
			address2.streetOne = matchStreetTwo
		}

		if ( ! city.isNullOrEmpty()) {
			address2.city = city
		}

		if ( ! postCode.isNullOrEmpty()) {
			address2.postCode = postCode
		}

		if ( ! country.isNullOrEmpty()) {
			// The first country whose id equals the provider text, or whose name contains it,
			// wins; with no match the earlier country stays.
			val matchCountry = countries.find{ country == it.id || it.name.contains(country) }
			if (matchCountry != null) {
				address2.country = matchCountry
			}
		}
		if ( ! region.isNullOrEmpty()) {
			// A null country ends the whole method here. Otherwise the country's first component
			// is compared with "CA" below.
			val (matchCountry) = address2.country ?: return
			// For Canada the text must equal a region id or be contained in a region name, and
			// with no match the region stays as it was; in every other case the raw text is
			// stored.
			if (companyCountry == Country.Code.CA && matchCountry == Country.Code.CA.name) {
				for ((regionId, _, regionName) in regions.filterRegionsByCountry(Country.Code.CA.name)) {
					if (region == regionId || regionName.contains(region)) {
						address2.region = regionId
						return
					}
				}
			}
			else {
				address2.region = region
			}
		}
	}

	/**
	 * The query has no sort order, so which row counts as first depends on the provider. The first
	 * row fills mainAddress, the second deliveryAddress, and later rows are ignored. Exceptions
	 * reach readContact, which then falls back to the row's formatted address.
	 */
	internal fun addPostalAddresses(contact: Contact, cursor: Cursor, resolver: ContentResolver) {
		val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)) ?: return

		resolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null,
									"${ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID} = ?", arrayOf(contactId), null)?.use { postals ->
			var index = 1
			while (postals.moveToNext() && index <= 2) {
				if (index == 1) {
					applyAddress(contact, postals, true)
				}
				else {
					applyAddress(contact, postals, false)
				}
				index += 1
			}
		}
	}

	/** Read up to 2 phone numbers from contact, if available */
	internal fun addPhoneNumbers(contact: Contact, cursor: Cursor, resolver: ContentResolver) {
		// Returns without querying when the contact id is null or HAS_PHONE_NUMBER is 0.
		val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)) ?: return
	    val hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Data.HAS_PHONE_NUMBER))
		if (hasPhoneNumber == 0) {
			return
		}

		resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
										arrayOf(contactId), null)?.use { phones ->

			var index = 1
			// The slot index advances even for a null number, so a null first number leaves
			// phoneNumber unchanged while the second still goes to phoneNumber2. Numbers from this
			// table are stored without naughtyClean.
			while (phones.moveToNext() && index <= 2) {
				val phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
				if (phone != null) {
					if (index == 1) {
						contact.phoneNumber = phone
					}
					else {
						contact.phoneNumber2 = phone
					}
				}

				index += 1
			}
		}
	}

	companion object {

		/**
		 * Merges one data row into contact by its mime type; a null data1 leaves the phone, email,
		 * company or street unchanged, and other mime types change nothing.
		 */
		fun applyDataRow(contact: Contact, mimeType: String?, dataCol1: String?, dataCol2: String?, dataCol3: String?) {
			if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE == mimeType) {
				if (dataCol1 != null) {
					contact.phoneNumber = dataCol1.naughtyClean()       // the main phone
				}
			}
			else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE == mimeType) {
				if (dataCol1 != null) {
					contact.emailAddress = dataCol1.naughtyClean()
				}
			}
			else if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE == mimeType) {
				if (dataCol1 != null) {
					contact.company = dataCol1.naughtyClean()
				}
			}
			else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE == mimeType) {  // i.e. first name and last name
				val firstName = dataCol2.orEmpty()  // data2 = given name, data3 = family name, data1 = display name
				val lastName = dataCol3.orEmpty()
				val displayName = dataCol1 ?: contact.name.orEmpty()
				// Given "Ann" and no family name, "Ann " trims to "Ann"; with neither part, " "
				// trims to empty and the display name, or else the current contact name, is used.
				val name = "$firstName $lastName".trim().ifEmpty { displayName.trim() }

				// trim { it <= ' ' } also strips control characters, and the result replaces the
				// name read from DISPLAY_NAME in readContact.
				contact.name = name.trim { it <= ' ' }.naughtyClean()
			}
			else if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE == mimeType) {
				contact.mainAddress?.run {
					if (dataCol1 != null) {
						// Only streetOne is set, from data1 of the postal row; this is the path
						// taken when addPostalAddresses throws.
						streetOne = truncate(dataCol1.naughtyClean(), 50)
					}
				}
			}
		}

		/**
		 * Returns null for null input; a string longer than max is cut to max - 1 characters, and
		 * shorter or equal ones are returned as they are.
		 */
		fun truncate(input: String?, max: Int): String? {
			return if (input != null && input.length > max) input.substring(0, max - 1) else input
		}
	}
}
