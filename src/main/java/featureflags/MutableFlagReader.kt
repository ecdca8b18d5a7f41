package featureflags

/** A flag reader whose values were read from the stored overrides (see [OverrideFlagReader]). */
interface MutableFlagReader : FlagReader
