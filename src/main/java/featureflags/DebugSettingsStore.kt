package featureflags

/** Tells whether a feature flag is on. */
interface DebugSettingsStore {

    fun isEnabled(flag: Flag): Boolean
}
