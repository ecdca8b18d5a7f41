package app.realm2

/** The signed-in component under the name some views cast it to; [AppComponent] is one. */
open class ApplicationComponentImpl(
    apiContract: ApiContract,
    module: RealmConfigProvider,
    parent: UserComponent?
) : ApplicationComponent(apiContract, module, parent)
