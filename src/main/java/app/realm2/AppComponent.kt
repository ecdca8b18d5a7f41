package app.realm2

/**
 * The component that the application builds at each sign-in (see
 * AccountingApplication.createApiContract).
 */
class AppComponent(
    apiContract: ApiContract,
    module: RealmConfigProvider,
    parent: UserComponent?
) : ApplicationComponentImpl(apiContract, module, parent)
