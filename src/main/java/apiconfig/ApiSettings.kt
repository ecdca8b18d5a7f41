package apiconfig

import app.config.Environment

/**
 * The app's OAuth client in one environment: what the token service and the sign-in pages are
 * asked with, and the server root that serves those pages.
 */
class ApiSettings(
    val environment: Environment,
    val serverUrl: String,
    private val clientId: String,
    private val clientSecret: String,
    private val scope: String
) {
    fun clientId(): String = clientId
    fun clientSecret(): String = clientSecret
    fun scope(): String = scope
}
