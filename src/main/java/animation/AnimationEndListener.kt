package animation

import android.animation.Animator

/**
 * An animator listener for callers that only need the end of an animation.
 */
abstract class AnimationEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
