/*
 * Adds to SelectableItem the icon and label ids a menu option needs.
 */
package app.ui.clicks

interface FabOption : SelectableItem {
    val drawableResId: Int
    val textResId: Int
    val fabGroupTextResId: Int?
    val fabGroupDrawableResId: Int?
}
