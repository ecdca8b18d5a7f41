/*
 * Runs one server loop that owns a screen's state and resources, applies queued reducers one at a
 * time away from the client dispatcher, and sends only the resulting screen-field changes back to
 * it. Construction locks the screen and starts run(), which builds the resources, the state and
 * the first screen values, hands them to the client and then unlocks. Each updateScreen call
 * queues a Message. run() passes it to runReducer, which compares the new dynamic screen values
 * with the recorded ones, and consumeChanges writes the differences on the client. reset() closes
 * the queue, so the loop drains it and then closes the resources.
 */
package server

import android.util.Log
import app.analytics.CrashReporter
import server.ScreenProcessor.ScreenHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

class GenServer<ServerState : Any, ServerResources : Refreshable>(
    private val screenHandler: ScreenHandler<ServerState, ServerResources>,
    private val client: CoroutineDispatcher = Dispatchers.Main,
    scope: CoroutineScope = GlobalScope,
    server: CoroutineDispatcher? = null
) : ScreenProcessor<ServerState, ServerResources> {

    /**
     * One queued update. timestamp is taken when updateScreen builds the Message, so the last log
     * in run() measures from the request to the end of its client-side consumption.
     */
    data class Message<ServerState, ServerResources : Refreshable>(
        val debugName: String,
        val lockUI: Boolean,
        val ignoredFields: List<NotifyingLiveData<*>>,
        val reducer: suspend ServerState.(ServerResources) -> ServerState
    ) {
        val timestamp: Long = System.currentTimeMillis()
    }

    /**
     * changes holds every differing field and is what run() records as current. filteredChanges
     * drops the message's ignoredFields and is the only part written to the screen.
     */
    data class Result<ServerState>(
        val newState: ServerState,
        val changes: Map<NotifyingLiveData<*>, Any?>,
        val filteredChanges: Map<NotifyingLiveData<*>, Any?>
    )

    /**
     * Unlimited, so a send never waits for the server loop (which may itself wait for the main
     * thread); messages are processed one at a time in send order.
     */
    private val messageQueue = Channel<Message<ServerState, ServerResources>>(Channel.UNLIMITED)

    init {
        /**
         * The screen stays locked until run() has delivered the initial values and onInitCompleted
         * has returned.
         */
        screenHandler.lockScreen()
        // Without a given dispatcher, one is created here and is closed once the loop has ended
        val dispatcher = server ?: Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        scope.launch(dispatcher) { run() }.invokeOnCompletion {
            if (server == null) (dispatcher as ExecutorCoroutineDispatcher).close()
        }
    }

    private fun consumeChanges(changes: Map<NotifyingLiveData<*>, Any?>) {
        logTime("Consume") {
            changes.forEach { (field, value) ->
                if (value != field.value)
                    @Suppress("UNCHECKED_CAST")
                    (field as NotifyingLiveData<Any?>).setValueWithoutListener(value)
            }
        }
    }

    /**
     * Times block in wall-clock milliseconds and logs the result under name. Because it is inline,
     * suspending calls such as the reducer can run inside it.
     */
    private inline fun <T> logTime(name: String, block: () -> T): T {
        val start = System.currentTimeMillis()
        val result = block()
        Log.d("GenServer", "$name: ${System.currentTimeMillis() - start} ms")
        return result
    }

    private suspend fun runReducer(
        message: Message<ServerState, ServerResources>,
        oldState: ServerState,
        oldScreenValues: Map<NotifyingLiveData<*>, Any?>,
        resources: ServerResources
    ): Result<ServerState> {
        // refresh() runs before every reducer call, so each message works on refreshed resources.
        resources.refresh()
        val newState = logTime("Reducer") { message.reducer(oldState, resources) }
        // Holds the fields that requireUpdate marked false. newScreenValues leaves them out, so
        // they produce no change for this message.
        val stateHasChanged = logTime("AvoidUpdate") { avoidUpdate(newState, oldState, resources) }
        val newScreenValues = logTime("NewScreenValues") {
            newScreenValues(newState, resources, stateHasChanged)
        }
        // Keep only fields already on screen whose value actually differs
        val changes = newScreenValues.filterKeys(oldScreenValues::containsKey)
            .filter { (screenField, newValue) -> oldScreenValues[screenField] != newValue }
        // Example: with old {A=1, B=2}, new {A=1, B=3, C=4} and B ignored, changes is {B=3},
        // because C is not on screen and A is equal. filteredChanges is then empty.
        val filteredChanges = changes.filterKeys { it !in message.ignoredFields }
        return Result(newState, changes, filteredChanges)
    }

    override fun reset() {
        // Closing ends run()'s for loop only after the messages already queued have been
        // processed. The resources are closed after that.
        messageQueue.close()
    }

    override fun updateScreen(
        debugName: String,
        lockUI: Boolean,
        ignoredFields: List<NotifyingLiveData<*>>,
        reducer: suspend ServerState.(ServerResources) -> ServerState
    ) {
        Log.d("GenServer", "================= $debugName")
        // Locked here on the caller's thread. run() unlocks it after this message's changes are
        // consumed, even when its reducer throws.
        if (lockUI)
            screenHandler.lockScreen()
        val message = Message(debugName, lockUI, ignoredFields, reducer)
        // Blocks the caller until the server loop accepts the message
        runBlocking { messageQueue.send(message) }
    }

    internal suspend fun run() {
        Log.d("GenServer", "================= Server started =================")

        val resources: ServerResources =
            with(screenHandler) { logTime("Prepare resources") { prepareServerResources() } }
        val state: ServerState =
            with(screenHandler) { logTime("Prepare state") { prepareServerState(resources) } }
        val dynamicScreenValues = logTime("Prepare screen state") {
            with(screenHandler) {
                dynamicScreenValuesFunctions(state, resources).mapValues { (_, v) -> v() }
            }
        }
        val initialScreenState = logTime("Prepare initial screen state") {
            with(screenHandler) { staticScreenValuesFunctions(resources).mapValues { it.value() } }
        }

        // On a duplicate key the dynamic value overrides the static one.
        val screenValuesToConsume = initialScreenState + dynamicScreenValues

        withContext(client) {
            consumeChanges(screenValuesToConsume)
            val start = System.currentTimeMillis()
            screenHandler.onInitCompleted()
            Log.d("GenServer", "Init completed: ${System.currentTimeMillis() - start} ms")
            screenHandler.unlockScreen()
        }
        var currentState = state
        // Only dynamic values are tracked, so static fields are written once at init and never
        // compared again.
        var currentScreenValues = dynamicScreenValues
        for (message in messageQueue) {
            val (newState, changes, filteredChanges) = try {
                logTime("Server") {
                    runReducer(message, currentState, currentScreenValues, resources)
                }
            } catch (e: Exception) {
                Log.e("GenServer", "Something wrong has happened, while processing ${message.debugName}!")
                // A failing reducer leaves the state unchanged and yields no changes. The loop
                // then continues with the next message.
                Result<ServerState>(currentState, emptyMap(), emptyMap()).also {
                    CrashReporter.logError(e)
                }
            }
            currentState = newState
            // Unfiltered changes are recorded here. An ignored field therefore counts as shown
            // with its new value and is compared against that value next time, even though the
            // screen was not updated.
            currentScreenValues += changes
            withContext(client) {
                consumeChanges(filteredChanges)
                if (message.lockUI)
                    screenHandler.unlockScreen()
                Log.d("GenServer", "Client-client ${System.currentTimeMillis() - message.timestamp} ms")
            }
        }
        // Reached only once the queue is closed and drained.
        resources.close()
        Log.d("GenServer", "================= Server ended =================")
    }

    private fun avoidUpdate(
        serverState: ServerState,
        oldState: ServerState,
        serverResources: ServerResources
    ): Set<NotifyingLiveData<*>> = screenHandler
        .requireUpdate(serverState, oldState, serverResources)
        .filterValues { !it }
        .keys

    /**
     * Evaluates only the value functions that are not excluded, so excluded fields are absent here
     * and runReducer reports no change for them.
     */
    private fun newScreenValues(
        serverState: ServerState,
        serverResources: ServerResources,
        toExclude: Set<NotifyingLiveData<*>>
    ): Map<NotifyingLiveData<*>, Any?> = screenHandler
        .dynamicScreenValuesFunctions(serverState, serverResources)
        .filterKeys { it !in toExclude }.mapValues { e -> e.value() }
}
