package featureflags

// Implementation of FlagReader used for overridden flag values.
class OverrideFlagReader(
    flagValues: Map<Flag, Boolean>,
    store: FlagValueStore): MutableFlagReader {

    // Holds the overrides values of the flags.
    private val flagValues: MutableMap<Flag, Boolean?> = LinkedHashMap(flagValues)

    // Read-only view of the override values.
    val flagValuesView: Map<Flag, Boolean?> = this.flagValues

    /*
     * Returns the override value of [flag] or the fallback value defined in the flag itself.
     */
    override fun isEnabled(flag: Flag) =
            flagValues[flag] ?: flag.isEnabledByDefault
}
