/*
 * Keeps the signed-in user, API token and business in memory and persists them to shared
 * preferences. On construction it reloads the user. If one exists, it requires a valid stored
 * token and a business with non-blank id and country code, and otherwise clears the whole session
 * through unregisterUser. The register and unregister methods update memory and storage together,
 * while the isRegistered checks read only the in-memory values.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import auth.TokenResponse
import com.google.gson.Gson
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.BusinessData
import com.zenvonor.accounting.user.entities.User
import com.google.gson.annotations.SerializedName
import app.settings.AppSettings

/**
This class deals with persistence of a user session.
 */
class SharedPrefsUserSession(private val context: Context) : UserSession {

    /**
     * Main preferences file; it holds the business JSON and the token entries.
     */
    private var preferences:SharedPreferences

    private val gson = Gson()

    //Try to reconstruct all important data: user, tokenResponse and business
    @SerializedName("user")
    @get:JvmName("storedUser")
    var user:User? = null
        private set
    @SerializedName("tokenResponse")
    private var tokenResponse: TokenResponse? = null
    @SerializedName("business")
    override var business: BusinessData? = null
        private set

    init {
        Log.i("e", "UserSession (NOT PROVIDED)\n" + this)
        preferences = context.getSharedPreferences("sageOneApiPrefsKey", Context.MODE_PRIVATE)

        //Load User
        try {
            // The user is read from a separate preferences file; a missing entry yields null here,
            // which leaves the session logged out.
            user = gson.fromJson(context.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE).getString("SRwgmoROPKfdgdf04ylb2", null), User::class.java)
            Log.w("e", "loadUserFromSharedPreferences: \n" + this.user)
        } catch (e: Exception){
            Log.e("e", "loadUserFromSharedPreferences: An error occurred while getting user from SharedPrefs: ", e)
        }


        if (user != null){
            //Load Token
            if (!loadToken()) {
                Log.e("e", "init: Token is empty but user is registered!")
                Thread.dumpStack()
                unregisterUser()
            }


            //Load business
            var businessSuccessfullyLoaded = false
            try {
                business = gson.fromJson(preferences.getString("businessData", null), BusinessData::class.java)
                Log.w("e", "loadBusinessFromSharedPreferences:\n" + business)

                // Both id and countryCode must be non-null and non-blank; a business with a
                // whitespace-only country code counts as not loaded.
                if ((business?.id?.isNullOrBlank() == false) && (business?.countryCode?.isNullOrBlank() == false)) {
                    businessSuccessfullyLoaded = true
                }
            } catch (e: Exception){
                Log.e("e", "loadBusinessFromSharedPreferences: An error occurred while getting business from SharedPrefs: ", e)
            }

            //If business is not Ok, logout
            if (!businessSuccessfullyLoaded) {
                Log.e("e", "init: Business is empty but user is registered!")
                Thread.dumpStack()
                unregisterUser()
            }
        }

    }

    /**
     * The in-memory business is set first, so if serialization fails the session still holds the
     * new business while storage keeps the old one.
     */
    override fun registerBusiness(business: BusinessData) {
        Log.w("e", "registerBusiness:\n" + business)
        this.business = business
        //updateSharedPreferencesBusiness
        try {
            val businessJson = gson.toJson(this.business)
            preferences.edit().putString("businessData", businessJson).apply()
        } catch (e: Exception) {
            Log.e("e", "updateBusinessSharedPrefs: " + e.message)
            e.printStackTrace()
        }
    }

    override fun getUser():User? {
        return user
    }

    /**
     * A null user only logs. Otherwise the user JSON is saved and the token is reloaded from
     * preferences through loadToken, so the token comes from storage, not from the tokenResponse
     * argument.
     */
    override fun registerUser(user: User?, tokenResponse: TokenResponse?) {
        Log.w("e", "registerUser:\n" + user + "\n" + null)
        if (user != null) {
            this.user = user
            val userJson = gson.toJson(user)
            AppSettings.save(context, "SRwgmoROPKfdgdf04ylb2", userJson)

            loadToken()
        } else Log.e("e", "registerUser: attempt to register a null user! \n If you want to unregister the user, just call unregisterUser")
    }


    override fun unregisterBusiness() {
        AppSettings.save(context,"businessData", null)
        business = null
    }

    /**
     * Clears memory and storage for the user, the business and both token entries, so
     * isUserRegistered and isBusinessRegistered then return false.
     */
    override fun unregisterUser() {
        Log.e("e", "unregisterUser")
        AppSettings.save(context, "SRwgmoROPKfdgdf04ylb2", null)
        this.user = null
        AppSettings.save(context, "businessData", null)
        this.business = null
        this.tokenResponse = null
        preferences.edit().remove("apiAccessToken").apply()
        preferences.edit().remove("apiAccessTokenSavedTimestamp").apply()
    }

    fun getCountryCode(): Country.Code {
        val code = business?.countryCode ?: ""
        return Country.Code.fromString(code)
    }

    fun isBusinessRegistered(): Boolean {

        // This uses isNullOrEmpty, so unlike the loading check in init, a whitespace-only id
        // counts as registered.
        val isRegistered = !business?.id.isNullOrEmpty() && !business?.countryCode.isNullOrEmpty()
        Log.d("e", "isBusinessRegistered=$isRegistered\n" + business)
        return isRegistered
    }

    fun isUserRegistered(): Boolean {
        // Needs both a non-empty email and a loaded token.
        val isRegistered = !user?.email.isNullOrEmpty() && tokenResponse != null
        Log.d("e", "isUserRegistered=$isRegistered\n" + user)
        return isRegistered
    }

    /**
     * Returns false instead of throwing: a missing entry makes Gson return null, updateToken
     * throws on it, and the catch turns that into false.
     */
    fun loadToken(): Boolean {
        return try {
            tokenResponse = gson.fromJson(preferences.getString("apiAccessToken", null), TokenResponse::class.java)

            // A token without timestamp takes the separately saved one
            if (tokenResponse?.timestamp == 0L) {
                val timestamp = preferences.getLong("apiAccessTokenSavedTimestamp", 0)
                // Example: a stored token with timestamp 0 becomes a copy carrying the separately
                // saved timestamp; if that is also absent it stays 0 and updateToken rejects it.
                tokenResponse = if (tokenResponse!!.timestamp > 0L) tokenResponse else tokenResponse!!.copy(timestamp = timestamp)
            }

            updateToken(tokenResponse)
            Log.w("e", "loadTokenFromSharedPreferences: token loaded")
            true
        } catch (e: Exception) {
            Log.e("e", "loadTokenFromSharedPreferences: An error occurred while getting token from SharedPrefs: ", e)
            false
        }
    }

    /**
     * Only checks the token and never stores it; each failed rule throws IllegalArgumentException,
     * which loadToken relies on.
     */
    fun updateToken(tokenResponse: TokenResponse?){
        if (tokenResponse == null) {
            throw IllegalArgumentException("updateTokenResponse: Attempt to update token with null")
        }

        if (tokenResponse.timestamp <= 0) {
            throw IllegalArgumentException("Token timestamp cannot be zero")
        }

        if (tokenResponse.accessToken.isNullOrEmpty()) {
            throw IllegalArgumentException("Access token field cannot be empty")
        }

        if (tokenResponse.refreshToken.isNullOrEmpty()) {
            throw IllegalArgumentException("Refresh token field cannot be empty")
        }
    }

    override fun toString(): String {
        return user.toString() + "\n" + business.toString()
    }
}
