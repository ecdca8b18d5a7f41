package authconfig

/**
 * The OAuth client that the sign-in and sign-up pages are opened for, and where they send the
 * code back to.
 */
class AuthConfig(val clientId: String, val scope: String, val redirectUri: String, val loginUrl: String)
