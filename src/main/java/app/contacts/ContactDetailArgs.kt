/*
 * Holds the contact detail screen's arguments, reading them from a Bundle or an Intent and writing
 * them back under the same keys.
 */
package app.contacts

import android.content.Intent
import android.os.Bundle
import app.attachment.ScreenArgs

class ContactDetailArgs : ScreenArgs {

    @JvmField var contactId: String? = null
    var isSelect = false
    var salesDocumentTypeId: String? = null

    /**
     * A missing key reads back as a null id or as isSelect false, so an empty bundle still yields
     * a usable object.
     */
    constructor(bundle: Bundle) : super(bundle) {
        this.contactId = bundle.getString("contactId")
        this.isSelect = bundle.getBoolean("isSelect")
        this.salesDocumentTypeId = bundle.getString("salesDocumentTypeId")
    }

    constructor(intent: Intent) : super(intent) {
        this.contactId = intent.getStringExtra("contactId")
        this.isSelect = intent.getBooleanExtra("isSelect", false)
        this.salesDocumentTypeId = intent.getStringExtra("salesDocumentTypeId")
    }

    override fun writeToBundle(bundle: Bundle): Bundle {
        // mode is stored by its ordinal, so changing the order of that enum's constants changes
        // what previously written extras decode to.
        bundle.putInt("489tuibriuu", mode.ordinal)
        // Null ids are skipped rather than written, so a later reader finds the key absent and
        // gets null back.
        contactId?.let { bundle.putString("contactId", it) }
        bundle.putBoolean("isSelect", isSelect)
        salesDocumentTypeId?.let { bundle.putCharSequence("salesDocumentTypeId", it) }
        return bundle
    }

    override fun writeToIntent(i: Intent): Intent {
        // Uses the same keys and null-skipping as writeToBundle, so both routes decode through the
        // matching constructor.
        i.putExtra("489tuibriuu", mode.ordinal)
        contactId?.let { i.putExtra("contactId", it) }
        i.putExtra("isSelect", isSelect)
        salesDocumentTypeId?.let { i.putExtra("salesDocumentTypeId", it) }
        return i
    }
}
