package app.realm2

/**
 * The component that the application builds at each sign-in (see
 * AccountingApplication.createApiContract).
 */
class AppComponent(
    apiContract: ApiContract,
    module: RealmConfigProvider,
    parent: UserComponent?
) : ApplicationComponentImpl(apiContract, module, parent) {
    /**
     * Called by a screen once it has read its providers. The component keeps no per-screen
     * instances (each provider reads the application's current state), so nothing is dropped.
     */
    fun release() {
    }
}
