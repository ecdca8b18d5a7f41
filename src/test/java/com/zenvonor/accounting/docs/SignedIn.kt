package com.zenvonor.accounting.docs

import accounting.sync.ApiError
import android.os.Looper
import app.config.Environment
import app.environment.EnvironmentConfig
import app.session.SharedPrefsUserSession
import authconfig.AuthConfigFactory
import business.login.BusinessLoginView
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.api.service.AccountingAuthV3Service
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.standin.AccountingServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * A signed-in business on the server stand-in, as the login page leaves it: the code of the
 * login redirect traded for a token by the app's token service, the user and business in the
 * app's session, then the app's own auto-login and a first refresh of the business's data.
 */
class SignedIn(val country: Country.Code = Country.Code.GB) {
    val server: AccountingServer = AccountingServer().start()
    val app: AccountingApplication = ApplicationProvider.getApplicationContext()
    val userId: String
    val businessId: String

    init {
        // Robolectric runs the app's main thread under its own name; the app checks for "main".
        Thread.currentThread().name = "main"
        System.setProperty(EnvironmentConfig.SERVER_URL_PROPERTY, server.url())
        val ids = server.signUp("ann@example.com", "Ann", country.name)
        userId = ids[0]
        businessId = ids[1]
        val environment = Environment.PRODUCTION
        val auth = AuthConfigFactory.createAuthConfig(environment)
        val settings = EnvironmentConfig.serverConfig(environment)
        val login = URL(auth.loginUrl + "?email=ann@example.com&redirect_uri=" + URLEncoder.encode(auth.redirectUri, "UTF-8"))
            .openConnection() as HttpURLConnection
        login.instanceFollowRedirects = false
        val code = login.getHeaderField("Location").substringAfter("code=").substringBefore("&")
        val token = runBlocking {
            Retrofit.Builder().baseUrl(EnvironmentConfig.region(country, environment).baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(AccountingAuthV3Service::class.java)
                .getToken(settings.clientId(), settings.clientSecret(), code, "authorization_code", settings.scope(), auth.redirectUri)
        }
        app.tokenManager.saveToken(token)
        val session = SharedPrefsUserSession(app)
        session.registerUser(User(id = userId, firstname = "Ann", surname = "Smith", email = "ann@example.com"), token)
        session.registerBusiness(BusinessData(businessId, "Ann", country.name))
        app.setCountry(country)
        app.autoLogin(session, object : BusinessLoginView {
            override fun onLoginSucceeded(user: User, business: BusinessData, apiService: DocumentApiService) {}
            override fun showError(error: ApiError) = throw IllegalStateException("sign-in failed: $error")
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun stop() {
        server.stop()
        System.clearProperty(EnvironmentConfig.SERVER_URL_PROPERTY)
    }
}
