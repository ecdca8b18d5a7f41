/*
 * Passes the state and resources to the reducer and returns the new server state.
 */
package server

private suspend fun <ServerState : Any, ServerResources : Refreshable> Server<ServerState, ServerResources>.newState(
    reducer: suspend (ServerState, ServerResources) -> ServerState,
    serverState: ServerState,
    serverResources: ServerResources
): ServerState =
    reducer(serverState, serverResources)
