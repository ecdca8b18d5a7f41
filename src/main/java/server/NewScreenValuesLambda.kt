package server

/**
 * Each selected value function is called once, and only for fields outside toExclude, so skipped
 * fields cost nothing.
 */
private fun <ServerState : Any, ServerResources : Refreshable> Server<ServerState, ServerResources>.newScreenValues(
    serverState: ServerState,
    serverResources: ServerResources,
    toExclude: Set<TaldaLixListener<*>>
): Map<TaldaLixListener<*>, Any> = serverInterface
    .dynamicScreenValuesFunctions(serverState, serverResources)
    .filterKeys { it !in toExclude }.mapValues { e -> e.value() }
