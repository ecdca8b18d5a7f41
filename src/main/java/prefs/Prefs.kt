package prefs

import android.content.Context
import app.settings.AppSettings

/**
 * A flag of the app's preferences; one not stored yet reads as true (as "isFirstOpen" does on a
 * fresh install, see AccountingApplication).
 */
fun getBoolean(context: Context, key: String): Boolean = AppSettings.getBoolean(context, key, true)
