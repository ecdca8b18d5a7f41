/*
 * Carries the arguments for opening a phone-type document screen: document id, type name, payments
 * expansion, success-message flag and an optional banner state. toBundle and toIntent write them
 * under fixed keys. The Bundle constructor and the Intent constructor (through updateFromIntent)
 * read them back under the same keys, so a key changed on one side must change on the other.
 * Missing values fall back to empty strings and false, except the type name read from an intent,
 * which falls back to the sales invoice type.
 */
package app.documents.ui

import android.content.Intent
import android.os.Bundle
import app.attachment.ScreenArgs
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner.BannerState

class DocumentArgs : ScreenArgs {
    lateinit var documentId: String
    lateinit var typeName: String

    var paymentsExpanded: Boolean = false

    var showSuccessMessage: Boolean = false
    var contextualMessageState: BannerState? = null

    /**
     * Stores the type by its enum name so it can travel as a plain string; payments start
     * collapsed.
     */
    constructor(documentId: String, type: DocumentType, showSuccessMessage: Boolean) : super(ScreenArgs.ScreenType.PHONE) {
        this.showSuccessMessage = showSuccessMessage
        this.documentId = documentId
        typeName = type.name
        paymentsExpanded = false
    }

    override fun toBundle(bundle: Bundle): Bundle {
        bundle.putInt("489tuibriuu", screenType.ordinal)
        bundle.putString("3t4i5gnflkfnl", documentId)
        bundle.putString("dfgsghsflkfnl", typeName)
        bundle.putBoolean("dfasdfjkljerwe", paymentsExpanded)
        bundle.putBoolean("INTENT_PARAM_SHOW_SUCCESS_MESSAGE", showSuccessMessage)
        // The banner state is written by enum name only when set; when it is unset the key is left
        // out, and readers keep the state null.
        if (contextualMessageState != null) {
            bundle.putString("contextualMessageState", contextualMessageState!!.name)
        }
        return bundle
    }

    override fun toIntent(intent: Intent): Intent {
        intent.putExtra("489tuibriuu", screenType.ordinal)
        intent.putExtra("3t4i5gnflkfnl", documentId)
        intent.putExtra("dfgsghsflkfnl", typeName)
        intent.putExtra("dfasdfjkljerwe", paymentsExpanded)
        intent.putExtra("INTENT_PARAM_SHOW_SUCCESS_MESSAGE", showSuccessMessage)
        if (contextualMessageState != null) {
            intent.putExtra("contextualMessageState", contextualMessageState!!.name)
        }
        return intent
    }

    override fun toString(): String {
        return "type=$typeName paymentsExpanded=$paymentsExpanded contextualMessageState=$contextualMessageState"
    }

    /**
     * Unlike the intent path, a missing type here gives an empty type name rather than a default
     * type.
     */
    constructor(bundle: Bundle) : super(bundle) {
        documentId = bundle.getString("3t4i5gnflkfnl").orEmpty()
        typeName = bundle.getString("dfgsghsflkfnl").orEmpty()
        paymentsExpanded = bundle.getBoolean("dfasdfjkljerwe")
        showSuccessMessage = bundle.getBoolean("INTENT_PARAM_SHOW_SUCCESS_MESSAGE")
        val contextualMessageStateName = bundle.getString("contextualMessageState")
        if (contextualMessageStateName != null) {
            // valueOf throws IllegalArgumentException if the stored name matches no BannerState
            // constant.
            contextualMessageState = BannerState.valueOf(contextualMessageStateName)
        }
    }

    constructor(intent: Intent) : super(intent) {
        updateFromIntent(intent)
    }

    /** Reads every argument back from the intent, as the intent constructor does. */
    fun updateFromIntent(intent: Intent) {
        documentId = intent.getStringExtra("3t4i5gnflkfnl").orEmpty()
        typeName = intent.getStringExtra("dfgsghsflkfnl") ?: DocumentType.SALES_INVOICE.name
        paymentsExpanded = intent.getBooleanExtra("dfasdfjkljerwe", false)
        showSuccessMessage = intent.getBooleanExtra("INTENT_PARAM_SHOW_SUCCESS_MESSAGE", false)
        val contextualMessageStateName = intent.getStringExtra("contextualMessageState")
        // When the intent carries no banner state, any state already held is kept rather than
        // cleared, so a reused instance can keep an earlier value.
        if (contextualMessageStateName != null) {
            contextualMessageState = BannerState.valueOf(contextualMessageStateName)
        }
    }
}
