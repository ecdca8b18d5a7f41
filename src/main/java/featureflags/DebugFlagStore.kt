package featureflags

import android.content.Context

// Stores for feature flag values, backed by shared preferences.
class DebugFlagStore(context: Context) {

    /**
     * Private preferences file; keep the name stable or saved flag values are lost.
     */
    internal val prefs = context.getSharedPreferences("debug.shared_prefs_flag_store", Context.MODE_PRIVATE)

    // Store for the override values of the flags.
    val overrides = FlagValueStore(this, 0)

    // Store for the default values of the flags.
    val defaults = FlagValueStore(this, 1)

}
