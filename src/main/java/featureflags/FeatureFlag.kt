/*
 * Enum of feature flags, each with a preference key and its own default value; both entries are
 * visible to users and on by default. Title, description and visibility are accepted but not
 * stored as properties.
 */
package featureflags

enum class FeatureFlag(
    override val key: String,
    title: String,
    description: String,
    userVisible: Boolean,
    override val isEnabledByDefault: Boolean
) : Flag {

    FIRST_TIME_USE(
        key = "first_time_use",
        title = "First Time Use Cards",
        description = "Feature that shows information cards to the user with useful info/actions " +
                "when he first starts using the app",
        userVisible = true,
        isEnabledByDefault = true),

    APPS_FLYER(
        key = "apps_flyer",
        title = "Apps Flyer",
        description = "Reports installs and app events to the AppsFlyer service.  " +
                "If you change this flag you will need to restart the app for it to take effect.",
        userVisible = true,
        isEnabledByDefault = true)
}
