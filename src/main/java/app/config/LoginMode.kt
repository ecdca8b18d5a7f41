/*
 * The two login modes: normal, or automatic login.
 */
package app.config

enum class LoginMode {
    NORMAL,
    AUTOLOGIN
}
