package app.realm2

import featureflags.DebugSettingsStore

/** The feature flags of the signed-in session. */
object DebugSettingsFactory {

    @JvmStatic
    fun provideDebugSettingsStore(module: ApplicationComponent): DebugSettingsStore = module.apiContract.featureFlags
}
