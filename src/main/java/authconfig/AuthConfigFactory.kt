package authconfig

import app.config.Environment
import app.environment.EnvironmentConfig
import com.zenvonor.accounting.country.entities.Country

object AuthConfigFactory {

    fun createAuthConfig(environment: Environment): AuthConfig {
        val settings = EnvironmentConfig.serverConfig(environment)
        return AuthConfig(settings.clientId(), settings.scope(), EnvironmentConfig.REDIRECT_URI,
            settings.serverUrl + "login")
    }

    fun createSignupConfig(countryCode: Country.Code, environment: Environment): SignupConfig =
        SignupConfig(countryCode, EnvironmentConfig.serverConfig(environment).serverUrl + "signup?country=" + countryCode.name)
}
