package app.touchdelegate

import android.view.View

/**
 * Use this class to store the data about the view, that should be expanded for touch purposes,
 * and it's insets.
 * @param view The target view.
 * @param left The number of pixels to expand on the left, can be negative.
 * @param top The number of pixels to expand on the top, can be negative.
 * @param right The number of pixels to expand on the right, can be negative.
 * @param bottom The number of pixels to expand on the bottom, can be negative.
 */
data class TouchDelegateBuilder(
    val view: View?,
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
