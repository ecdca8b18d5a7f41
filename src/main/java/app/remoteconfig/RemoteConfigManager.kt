/*
 * Wraps the Firebase Remote Config singleton. init sets a six-hour minimum fetch interval and
 * local XML defaults, and both calls are asynchronous and not awaited. fetchIfStale checks how
 * long ago the last fetch happened and only then fetches and activates, logging the outcome. The
 * getters read the currently active values, so any read made before an activation completes
 * returns defaults or previously activated values.
 */
package app.remoteconfig

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zenvonor.accounting.R
import javax.inject.Inject

/**
 *  A forced update is required while "force_update_enabled" is true in Firebase remote config and this app's version code is not above the "update_from_version_code_or_lower" value.
 */
class RemoteConfigManager @Inject constructor(context: Context) : AppConfig {

    private val remoteConfig: FirebaseRemoteConfig
    /**
     * Kept in seconds so fetchIfStale can run its own staleness check before calling Firebase.
     */
    private val minimumFetchInterval: Long

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Set the configuration settings
        val minimumFetchInterval: Long = 6L * 60 * 60 // 6 hours
        this.minimumFetchInterval = minimumFetchInterval
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Set any default values
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun fetchIfStale() {

        val lastFetchTime = remoteConfig.info.fetchTimeMillis
        val secondsElapsed = (System.currentTimeMillis() - lastFetchTime) / 1000
        val minutesSinceLastFetch = secondsElapsed / 60
        val secondsSinceLastFetch = secondsElapsed % 60

        // The comparison uses whole minutes against 360. For example, 360 min 59 s skips the fetch
        // and 361 min fetches.
        val fetchNeedsToBeDone = minutesSinceLastFetch > minimumFetchInterval / 60

        Log.d(
            TAG,
            "Remote config latest fetch = "
                    + minutesSinceLastFetch + " min "
                    + secondsSinceLastFetch + " secs. "
                    + (if (fetchNeedsToBeDone) "Doing" else "Skipping") + " fetch",
        )

        if (fetchNeedsToBeDone) {
            // Only logs the result, and callers are not notified. task.result is true when newly
            // fetched values were activated.
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Log.d(TAG, "Config params updated: $updated")
                } else {
                    Log.w(TAG, "Fetch task " + task + " failed: " + task.exception)
                }
            }
        }
    }

    override fun getConfigVersion(): Int {
        val keyName = "config_version"
        // For example, a stored "7" returns 7.
        val remoteValue = remoteConfig.getLong(keyName)
        // Zero when the value is empty or not an integer.
        return remoteValue.toInt()
    }

    override fun isForceUpdateRequired(): Boolean {
        val keyName = "force_update_enabled"
        val remoteValue = remoteConfig.getBoolean(keyName)

        val keyName2 = "update_from_version_code_or_lower"
        val remoteVersionCodeOrLower = remoteConfig.getLong(keyName2)

        // Forced only when the flag is true and the remote threshold is at least 135000427. For
        // example, 135000427 forces the update, while 135000426 or a false flag does not.
        return (remoteValue && 135000427 <= remoteVersionCodeOrLower)
                .also { isEnabled ->
                    Log.d(TAG, if (isEnabled) "Version 135000427 is outdated. Forced update mandatory" else "Version 135000427 is still supported. (older valid version: $remoteVersionCodeOrLower)")
                }
    }

    companion object {
        const val TAG = "RemoteConfig"
    }
}
