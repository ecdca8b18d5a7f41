/*
 * Dark theme choices, each with its stored key, which toString returns.
 */
package theme

internal enum class DarkThemeMode(val key: String) {
    DARK_THEME_YES("dark_theme_yes"),
    DARK_THEME_NO("dark_theme_no"),
    DARK_THEME_FOLLOW_SYSTEM("dark_theme_follow_system");

    override fun toString(): String {
        return key
    }
}
