/*
 * Base view model that serves as a ScreenProcessor's screen handler. A subclass supplies the
 * processor, then resources and, from those resources, the state. The remaining handler hooks
 * default to no screen values, no update demands and no-op init, lock and unlock callbacks.
 */
package com.zenvonor.accounting.forms

import androidx.lifecycle.ViewModel
import server.NotifyingLiveData
import server.Refreshable
import server.ScreenProcessor

abstract class ServerViewModel<State : Any, Resources : Refreshable> : ViewModel(), ScreenProcessor.ScreenHandler<State, Resources> {

    abstract override suspend fun prepareServerState(resources: Resources): State

    abstract override suspend fun prepareServerResources(): Resources

    abstract val server: ScreenProcessor<State, Resources>

    override suspend fun staticScreenValuesFunctions(resources: Resources): Map<NotifyingLiveData<out Any?>, () -> Any?> = emptyMap()

    override fun dynamicScreenValuesFunctions(state: State, resources: Resources): Map<NotifyingLiveData<out Any?>, () -> Any?> = emptyMap()

    override fun requireUpdate(previousState: State, currentState: State, resources: Resources): Map<NotifyingLiveData<out Any?>, Boolean> = emptyMap()

    override fun onInitCompleted() {}

    /**
     * The processor is reset here, so a subclass overriding onCleared without calling super skips
     * that reset.
     */
    override fun onCleared() {
        server.reset()
    }

    override fun lockScreen() {}

    override fun unlockScreen() {}

}
