/*
 * Two constants, REGISTER_NEW and USE_EXISTING.
 */
package signup

internal enum class AccountChoice {
    REGISTER_NEW,
    USE_EXISTING
}
