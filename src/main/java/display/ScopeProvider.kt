package display

import kotlinx.coroutines.CoroutineScope

/**
 * Supplies the coroutine scope for launching work.
 */
interface ScopeProvider {
	fun getScope(): CoroutineScope
}
