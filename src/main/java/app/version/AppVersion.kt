package app.version

import android.content.Context
import app.settings.AppSettings

/**
 * Reads the version code stored by the previous run (0 on a first launch) and then stores the current version.
 */
class AppVersion(context: Context) {
    /** Version code of this build. */
    val currentVersionCode = 135000427

    /**
     * Read before init overwrites it, so this holds the previous run's code, or 0 on a first
     * launch.
     */
    var storedVersionCode = context.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
        .getInt("versionCode", 0)

    private val storedVersionName = context.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
        .getString("versionName", "")

    /**
     * Runs after the property initialisers above, so the stored code is captured before being
     * replaced.
     */
    init {
        context.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
            .edit().putInt("versionCode", currentVersionCode).apply()

        AppSettings.putString(context, "versionName", "1.35.0.427")
    }

    fun isStoredBelow(major: Int, minor: Int, build: Int): Boolean {
        // Version codes pack as major*100,000,000 + minor*1,000,000 + build*10,000, so 1.35.0
        // gives 135,000,000, and the current code 135000427 is not below it.
        val maj = 100_000_000 * major
        val mnr = 1_000_000 * minor
        val bld = 10_000 * build
        val code = maj + mnr + bld
        return storedVersionCode < code
    }
}
