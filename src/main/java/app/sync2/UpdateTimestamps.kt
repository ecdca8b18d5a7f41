package app.sync2

import android.content.Context
import app.search.SearchPatterns
import java.util.Date

/**
 * With prefix "lastSuccessfulUpdate" and name "invoices", the key is
 * "lastSuccessfulUpdate_invoices".
 */
fun buildPrefKey(name: String, prefix: String) : String { return SearchPatterns.concat(prefix,"_",name) }

fun getLastSuccessfulUpdate(context: Context, name: String, default: Long) : Long {
    val key = buildPrefKey(name, "lastSuccessfulUpdate")
    val sharedPrefs = context.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
    return sharedPrefs.getLong(key, default)
}

fun isUpdateDue(context: Context, name: String) : Boolean {
    // 15 × 60 × 1000 = 900000 ms, which is 15 minutes.
    val aWhile : Long = 15 * 60 * 1000 // minimum interval between updates
    val now : Long = Date().time
    val sinceLast : Long = now - getLastSuccessfulUpdate(context, name, now)
    // no stored update (defaults to now) or a clock set back also counts as due
    return (sinceLast <= 0L || sinceLast > aWhile)
}

object UpdateTimestamps {
    /**
     * Whether the business's data was last synced long enough ago for another full sync.
     */
    @JvmStatic
    fun isSyncDue(context: Context, businessId: String): Boolean = isUpdateDue(context, businessId)
}
