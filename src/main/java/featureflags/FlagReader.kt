/*
 * Flag reader type that adds no members to DebugSettingsStore.
 */
package featureflags

interface FlagReader : DebugSettingsStore {

}
