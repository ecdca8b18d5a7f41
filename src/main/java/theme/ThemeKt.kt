/*
 * Reads and writes the dark theme choice as its string key and applies it to AppCompat's default
 * night mode.
 */
package theme

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import app.settings.AppSettings
import theme.DarkThemeMode.DARK_THEME_FOLLOW_SYSTEM
import theme.DarkThemeMode.DARK_THEME_NO
import theme.DarkThemeMode.DARK_THEME_YES

/**
 * A missing entry defaults to DARK_THEME_NO's key. Any stored string matching none of the three
 * keys throws IllegalArgumentException.
 */
internal fun getDarkThemeMode(context: Context): DarkThemeMode {
    val prefs: SharedPreferences =
        context.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
    when (prefs.getString("darkModeOn", "dark_theme_no")) {
        DARK_THEME_NO.key -> return DARK_THEME_NO
        DARK_THEME_YES.key -> return DARK_THEME_YES
        DARK_THEME_FOLLOW_SYSTEM.key -> return DARK_THEME_FOLLOW_SYSTEM
    }
    throw java.lang.IllegalArgumentException("The string provided is not a valid dark theme mode")
}

/**
 * Saves the key under darkModeOn through AppSettings first. It then maps the mode one-to-one onto
 * AppCompat's night mode constant and sets it as the app-wide default.
 */
internal fun setDarkThemeMode(mode: DarkThemeMode, context: Context) {
    AppSettings.saveString(context, "darkModeOn", mode.toString())
    val i = when (mode) {
        DARK_THEME_YES -> AppCompatDelegate.MODE_NIGHT_YES
        DARK_THEME_NO -> AppCompatDelegate.MODE_NIGHT_NO
        DARK_THEME_FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
    AppCompatDelegate.setDefaultNightMode(i)
}
