package com.zenvonor.accounting.sync

import app.config.Environment
import app.environment.EnvironmentConfig
import authconfig.AuthConfigFactory
import com.zenvonor.accounting.api.service.AccountingAuthV3Service
import com.zenvonor.accounting.country.entities.Country
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.standin.AccountingServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Sign-in: the code that the login page's redirect carries is traded for a token by the app's
 * token service, at the address that the app's settings give; a code is good once.
 */
class SignInTokenTest {

    private val server = AccountingServer()

    @Before
    fun startServer() {
        server.start()
        System.setProperty(EnvironmentConfig.SERVER_URL_PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so that later tests in the same JVM do not see this test's address.
        System.clearProperty(EnvironmentConfig.SERVER_URL_PROPERTY)
    }

    @Test
    fun codeFromLoginRedirectIsTradedForTokenOnce() = runBlocking {
        val userId = server.signUp("ann@example.com", "Ann", "GB")[0]
        val environment = Environment.PRODUCTION
        val authConfig = AuthConfigFactory.createAuthConfig(environment)
        val settings = EnvironmentConfig.serverConfig(environment)

        val login = URL(authConfig.loginUrl + "?email=ann@example.com&redirect_uri=" +
            URLEncoder.encode(authConfig.redirectUri, "UTF-8")).openConnection() as HttpURLConnection
        // Without this the connection would follow the redirect. The 3xx Location header is what
        // carries the code, and reading it is what sends the request.
        login.instanceFollowRedirects = false
        val redirect = login.getHeaderField("Location")
        assertTrue(redirect, redirect.startsWith(authConfig.redirectUri))
        // For a Location of redirect?code=XYZ&state=1 this gives XYZ. With no & after the code the
        // rest is kept, and with no code= the whole string comes back.
        val code = redirect.substringAfter("code=").substringBefore("&")

        val authService = Retrofit.Builder()
            .baseUrl(EnvironmentConfig.region(Country.Code.GB, environment).baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AccountingAuthV3Service::class.java)
        val token = authService.getToken(settings.clientId(), settings.clientSecret(), code,
            "authorization_code", settings.scope(), authConfig.redirectUri, null)
        assertNotNull(token.accessToken)
        assertNotNull(token.refreshToken)
        assertEquals(userId, token.requestedById)
        assertTrue(token.expiresIn > 0)

        // A second trade that succeeds yields null, which fails the 400 check; an HttpException
        // yields its status code.
        val reused = try {
            authService.getToken(settings.clientId(), settings.clientSecret(), code,
                "authorization_code", settings.scope(), authConfig.redirectUri, null)
            null
        } catch (e: HttpException) {
            e.code()
        }
        assertEquals(400, reused)
    }
}
