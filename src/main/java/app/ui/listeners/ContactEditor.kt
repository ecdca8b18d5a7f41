package app.ui.listeners

import android.content.Intent

class ContactEditor(intent: Intent) {
    // null or empty when a new account is being created
    val accountId = intent.getStringExtra("id")
}
