package app.environment

import apiconfig.ApiConfig
import apiconfig.ApiSettings
import app.config.Environment
import com.zenvonor.accounting.country.entities.Country
import oauth.OAuthRegion

/**
 * Server settings by environment and country. The server root is read from the system property
 * accounting.server.url, which the start command and the tests set to the local stand-in; with
 * none set it is this machine.
 */
object EnvironmentConfig {
    const val SERVER_URL_PROPERTY = "accounting.server.url"
    const val API_PATH = "core/v3.1/"
    const val REDIRECT_URI = "accounting://oauth/callback"

    fun serverUrl(): String = System.getProperty(SERVER_URL_PROPERTY, "http://localhost/").let {
        if (it.endsWith("/")) it else "$it/"
    }

    fun serverConfig(environment: Environment): ApiSettings =
        ApiSettings(environment, serverUrl(), "accounting-mobile", environment.code, "full_access")

    fun region(country: Country.Code, environment: Environment): ApiConfig =
        ApiConfig(OAuthRegion.fromCode(country), environment, serverUrl() + API_PATH)
}
