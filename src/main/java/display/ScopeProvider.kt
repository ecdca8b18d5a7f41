/*
 * Exposes a CoroutineScope that implementers supply for launching coroutines.
 */
package display

import kotlinx.coroutines.CoroutineScope

interface ScopeProvider {
	val scope: CoroutineScope
}
