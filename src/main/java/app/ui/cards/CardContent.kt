/*
 * Describes the text and image resources of first-time-use cards as a sealed hierarchy. Icon cards
 * add an action text and an icon, and button cards take a button text on top of the shared title,
 * subtitle and description.
 */
package app.ui.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class CardContent(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val descriptionRes: Int
) {
    class IconCardContent(
        titleRes: Int, subtitleRes: Int, descriptionRes: Int,
        @StringRes val actionTextRes: Int,
        @DrawableRes val iconRes: Int
    ) : CardContent(titleRes, subtitleRes, descriptionRes)

    class ButtonCardContent(
        titleRes: Int, subtitleRes: Int, descriptionRes: Int,
        @StringRes buttonTextRes: Int
    ) : CardContent(titleRes, subtitleRes, descriptionRes)
}
