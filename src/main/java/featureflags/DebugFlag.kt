/*
 * Every debug flag is off by default; title, description and userVisible are constructor
 * parameters only and are not kept as properties.
 */
package featureflags

// Flags for the debug settings.
enum class DebugFlag(
    override val key: String,
    title: String,
    description: String,
    userVisible: Boolean
) : Flag {
    INSTRUMENTATION_FABS(
        key = "debug_setting_instrumentation_fabs",
        title = "Enable instrumentation fabs",
        description = "This setting disables fab 'shrinking' when only one option is available so that UI tests can use the fab group reliably",
        userVisible = false);
    override val isEnabledByDefault = false
}
