package featureflags

/**
 * One set of flag values in the [DebugFlagStore]'s preferences: the overrides (kind 0) or the
 * defaults (kind 1), each under its own key prefix.
 */
class FlagValueStore(private val store: DebugFlagStore, private val kind: Int) {

    private fun keyOf(flag: Flag) = "$kind.${flag.key}"

    /** The stored values of the given flags; a flag with no stored value is left out. */
    fun readAll(flags: List<Flag>): Map<Flag, Boolean> =
        flags.filter { store.prefs.contains(keyOf(it)) }
            .associateWith { store.prefs.getBoolean(keyOf(it), it.isEnabledByDefault) }
}
