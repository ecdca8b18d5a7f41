package server

/**
 * Returns the fields whose value in requireUpdate is false. Fields that requireUpdate leaves out
 * are not in this set.
 */
private fun <ServerState : Any, ServerResources : Refreshable> Server<ServerState, ServerResources>.avoidUpdate(
    serverState: ServerState,
    oldState: ServerState,
    serverResources: ServerResources
): Set<TaldaLixListener<*>> = serverInterface
    .requireUpdate(serverState, oldState, serverResources)
    .filterValues { !it }
    .keys
