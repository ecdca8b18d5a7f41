package featureflags

// The Flag interface exposes the information needed to query and store the value of features,
// a flag is an enum class that implements this interface.
interface Flag {

    // Preferences key that stores whether the feature is enabled / disabled.
    // This key MUST be unique, try to use something prefixed with the feature name to avoid
    // collision with other features.
    val key: String

    // Value of the flag when no other value is set for it.
    val isEnabledByDefault: Boolean
}
