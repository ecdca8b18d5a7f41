package apiconfig

import app.config.Environment
import oauth.OAuthRegion

/**
 * Where the API of one region and environment answers: baseUrl ends with the API version
 * segment, and every service path is relative to it.
 */
class ApiConfig(val region: OAuthRegion, val environment: Environment, val baseUrl: String) {
    fun baseUrl(): String = baseUrl
}
