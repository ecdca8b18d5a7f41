/*
 * Describes how a server-backed screen is driven. A ScreenHandler supplies screen locking, the
 * preparation of state and resources, and maps from NotifyingLiveData to update flags or value
 * functions. The processor applies update blocks, each of which turns the current state and
 * resources into the next state.
 */
package server

interface ScreenProcessor<
        ServerState : Any,
        ServerResources : Refreshable
        > {
    interface ScreenHandler<
            ServerState : Any,
            ServerResources : Refreshable
            > {
        fun lockScreen()
        fun unlockScreen()
        fun onInitCompleted()
        suspend fun prepareServerState(serverResources: ServerResources): ServerState
        suspend fun prepareServerResources(): ServerResources
        // This returns one Boolean for each NotifyingLiveData, worked out from the new state, the
        // old state and the resources.
        fun requireUpdate(serverState: ServerState, oldState: ServerState, serverResources: ServerResources): Map<NotifyingLiveData<*>, Boolean>
        fun dynamicScreenValuesFunctions(serverState: ServerState, serverResources: ServerResources): Map<NotifyingLiveData<*>, () -> Any?>
        // Unlike the dynamic map, this one takes no state and is suspend, so it can be built from
        // resources alone.
        suspend fun staticScreenValuesFunctions(serverResources: ServerResources): Map<NotifyingLiveData<*>, () -> Any?>
    }

    fun reset(): Unit

    // By default the name is empty, nothing is forced and no fields are attached.
    fun updateScreen(
        screenName: String = "",
        forceUpdate: Boolean = false,
        attachFields: List<NotifyingLiveData<*>> = listOf(),
        block: suspend (ServerState, ServerResources) -> ServerState
    ): Unit

    // The same update with the names the view models pass: force locks the screen, and the fields
    // of lifecycle and skipFields are left as the user has them.
    fun updateScreenWithDefaults(
        screenName: String = "",
        force: Boolean = false,
        lifecycle: List<NotifyingLiveData<*>> = listOf(),
        skipFields: List<NotifyingLiveData<*>> = listOf(),
        block: suspend (ServerState, ServerResources) -> ServerState
    ) = updateScreen(screenName, force, lifecycle + skipFields, block)
}
