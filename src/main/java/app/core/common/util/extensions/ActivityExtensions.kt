package app.core.common.util.extensions

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

/** Closes the screen with no result (the caller sees a cancel). */
fun Activity.closeActivity() = finish()

/** The toolbar's navigation button shows the icon, read out as the description. */
fun Toolbar.setNavigationIcon(@DrawableRes icon: Int, @StringRes description: Int) {
    setNavigationIcon(icon)
    setNavigationContentDescription(description)
}
