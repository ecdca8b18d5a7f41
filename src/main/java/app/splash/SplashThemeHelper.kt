/*
 * Resolves splash screen attributes from the activity's current theme into one shared TypedValue.
 * It then switches the activity to the theme named by postSplashScreenTheme.
 */
package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.zenvonor.accounting.R

open class SplashThemeHelper(val activity: Activity) {

    open fun applySplashTheme() {
        val outValue = TypedValue()

        val theme = activity.theme

        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true)
        val id2 = theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)

        if(id2) {
            theme.getDrawable(outValue.resourceId)
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true)

        applyPostSplashTheme(theme, outValue)


    }

    private fun applyPostSplashTheme(theme: Resources.Theme, outValue: TypedValue) {
        val id1 = theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)

        // The theme changes only when the attribute resolves and names a nonzero resource;
        // otherwise the current theme stays.
        if (id1) {
            if (outValue.resourceId != 0) {
                activity.setTheme(outValue.resourceId)
            }
        }
    }
}
