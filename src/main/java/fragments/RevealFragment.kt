/*
 * Fragment whose reveal center, when set, is where CircularRevealListener starts its animation.
 */
package fragments

import android.graphics.Point

abstract class RevealFragment : OfflineAwareFragment() {

    companion object {
        const val DEFAULT_REVEAL_DELAY = 0
    }

    var revealCenter: Point? = null
}
