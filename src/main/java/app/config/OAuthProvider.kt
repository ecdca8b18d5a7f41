package app.config

/**
 * The social sign-in providers that the sign-in page can hand over to, told apart by a piece of
 * the address of their page.
 */
enum class OAuthProvider(val urlFragment: String) {
    FACEBOOK("facebook.com"),
    GOOGLE("accounts.google.com")
}
