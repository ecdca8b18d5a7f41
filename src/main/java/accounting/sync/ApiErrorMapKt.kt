/*
 * Maps failures from network calls to ApiError values for the rest of the app. The entry point is
 * toAppError. For a Retrofit HttpException it records the request id, status code and endpoint,
 * reads the error body once, and picks an error by status code. The String helpers it calls parse
 * that body with Gson as a JSON list of ApiDiagnose and look only at the first entry. For the
 * app's own exception types, toAppError picks a fixed error and fills in the endpoint, message,
 * data or business id. getHeaderAfterVersion reads request path segments counted from the "v3.1"
 * segment: offset 1 gives the endpoint and offset 2 the business id. The ApiError predicates at
 * the end sort results into token, permission, connection and auth groups.
 */
@file:JvmName("ApiErrorMapKt")

package accounting.sync

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.errors.AccountTypeNotValid
import com.zenvonor.accounting.api.errors.BusinessCountryDoesNotMatch
import com.zenvonor.accounting.api.errors.ApiDiagnose
import com.zenvonor.accounting.api.errors.DtoToJsonException
import com.zenvonor.accounting.api.errors.FailedToRefreshToken
import com.zenvonor.accounting.api.errors.InvalidBusinessId
import com.zenvonor.accounting.api.errors.MobileTrialExpiredException
import com.zenvonor.accounting.api.errors.NotEnoughPermissionsForInvitedBusiness
import com.zenvonor.accounting.api.errors.ReadOnlyModeException
import com.zenvonor.accounting.api.errors.SubscriptionCancelledException
import com.zenvonor.accounting.api.errors.TrialExpiredException
import retrofit2.HttpException
import java.net.SocketTimeoutException

// Turns an expired or invalid access token diagnose into the matching token error
fun String.toTokenError(error: ApiError): ApiError {
    // The anonymous TypeToken subclass keeps the generic List<ApiDiagnose> type at runtime, so
    // Gson builds ApiDiagnose elements rather than generic maps.
    val diagnoseType = object : TypeToken<List<ApiDiagnose>>() {}.type
    // This parse is not guarded, so malformed JSON makes Gson throw out of this function; when
    // called from toAppError, that function's outer try catches it.
    val diagnoses: List<ApiDiagnose> = Gson().fromJson(this, diagnoseType)
    if (diagnoses.isNotEmpty()) {
        val diagnose = diagnoses.first()
        // Null code or message becomes "", so the case-insensitive checks below simply fail rather
        // than throw.
        val dataCode = diagnose.dataCode ?: ""
        val messageText = diagnose.message ?: ""

        // && binds tighter than ||, so two cases qualify, both ignoring case: AuthorizationFailure
        // with a message containing "invalid access token", or AccessTokenExpiredError with any
        // message.
        val isAuthorizationError =
            dataCode.equals("AuthorizationFailure", true) && messageText.contains("invalid access token", true)
                    || dataCode.equals("AccessTokenExpiredError", true)
        if (isAuthorizationError) {
            // The expired code gives TOKEN_EXPIRED; the only other way to get here is the
            // AuthorizationFailure case, which gives TOKEN_INVALID.
            val tokenError = if (dataCode.equals("AccessTokenExpiredError", true)) {
                ApiError.TOKEN_EXPIRED
            } else {
                ApiError.TOKEN_INVALID
            }
            // Request id, status code, endpoint and business id carry over from the incoming
            // error; only the message is replaced, with the diagnose text.
            tokenError.requestId = error.requestId
            tokenError.errorCode = error.errorCode
            tokenError.endpoint = error.endpoint
            tokenError.businessId = error.businessId
            tokenError.message = messageText
            return tokenError
        }
    }
    // An empty list or any other diagnose returns the given error unchanged.
    return error
}

/**
 * Swaps in NO_PERMISSIONS_FOR_BUSINESS, with the first diagnose message and the incoming request
 * fields, only when the body is a recognised no-permissions diagnose; otherwise the given error
 * comes back unchanged.
 */
fun String.toNoPermissionsError(error: ApiError): ApiError {
    if (isNoPermissionsDiagnose()) {
        val diagnoseType = object : TypeToken<List<ApiDiagnose>>() {}.type
        // This parse runs only after isNoPermissionsDiagnose has already parsed the same body into
        // a non-empty list.
        val diagnoses: List<ApiDiagnose> = Gson().fromJson(this, diagnoseType)
        val messageText = diagnoses.firstOrNull()?.message ?: ""

        val permissionError = ApiError.NO_PERMISSIONS_FOR_BUSINESS
        permissionError.requestId = error.requestId
        permissionError.errorCode = error.errorCode
        permissionError.endpoint = error.endpoint
        permissionError.businessId = error.businessId
        permissionError.message = messageText
        return permissionError
    }
    return error
}

// Message of the first diagnose, or the body itself when there is none
fun String.firstDiagnoseMessage(): String {
    val diagnoseType = object : TypeToken<List<ApiDiagnose>>() {}.type
    val diagnoses: List<ApiDiagnose> = Gson().fromJson(this, diagnoseType)
    // Defaults to the raw body, so an empty list still returns readable text.
    var messageText = this
    if (diagnoses.isNotEmpty()) {
        messageText = diagnoses.first().message
    }
    return messageText
}

// Path segment of the request URL that lies the given offset after the API version segment
fun Throwable.getHeaderAfterVersion(offset: Int): String? {
    // Stays null when the throwable is not an HttpException or the wanted index is past the end of
    // the path.
    var segment: String? = null
    if (this is HttpException) {
        // A missing response, request or URL gives an empty list, so the size check below returns
        // null.
        val pathSegments = response()?.raw()?.request?.url?.pathSegments ?: emptyList()
        // For /v3.1/businesses/abc the segments are [v3.1, businesses, abc]: offset 1 gives
        // "businesses" and offset 2 gives "abc". If "v3.1" is absent, indexOf gives -1 and offset
        // 1 falls back to the first segment.
        val index = pathSegments.indexOf("v3.1") + offset
        if (pathSegments.size > index) {
            segment = pathSegments[index]
        }
    }
    return segment
}

/**
 * True for either of the two no-permissions errors; contains compares with equals.
 */
fun ApiError.isNoPermissionsError(): Boolean =
    listOf(ApiError.NO_PERMISSIONS_FOR_BUSINESS, ApiError.NOT_ENOUGH_PERMISSIONS_FOR_INVITED_BUSINESS).contains(this)

/**
 * True only when the first diagnose matches one of the three pairs below. The data code must equal
 * the first value and the message must contain the second, both ignoring case.
 */
fun String.isNoPermissionsDiagnose(): Boolean {
    val diagnoseType = object : TypeToken<List<ApiDiagnose>>() {}.type
    // A parse failure, or a null result such as from an empty body, becomes an empty list, so any
    // body gives false instead of an exception. toAppError relies on this.
    val diagnoses: List<ApiDiagnose> = try {
        Gson().fromJson<List<ApiDiagnose>?>(this, diagnoseType) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
    if (diagnoses.isNotEmpty()) {
        val diagnose = diagnoses.first()
        val dataCode = diagnose.dataCode ?: ""
        val messageText = diagnose.message ?: ""

        // Example: data code "authorizationfailure" with message "Error: No permissions for
        // business 12" matches the first pair.
        val perrors = listOf(
            Pair("AuthorizationFailure", "no permissions for business"),
            Pair("AuthorizationFailure", "Access denied. User not allowed. (MBM)"),
            Pair("MultiUserAccessDenied", "The current user is not allowed to access that resource with that method.")
        )
        // firstOrNull(...) != null means any pair matches.
        return perrors.firstOrNull { err ->
            dataCode.equals(err.first, true) && messageText.contains(err.second, true)
        } != null
    }
    return false
}

/**
 * TOKEN_REFRESH_TIMEOUT is not a token error here; isAuthError adds it separately.
 */
fun ApiError.isTokenError(): Boolean =
    listOf(ApiError.TOKEN_REFRESH_FAILED, ApiError.TOKEN_INVALID, ApiError.TOKEN_EXPIRED).contains(this)

/** The user lacks the permissions for the business (the no-permissions errors). */
fun ApiError.isPermissionError(): Boolean = isNoPermissionsError()

/** The call failed for want of a connection (no internet or a timeout). */
fun ApiError.isConnectionError(): Boolean = this == ApiError.NO_INTERNET || this == ApiError.TIMEOUT

/** The call failed on the sign-in: a token or authorisation error. */
fun ApiError.isAuthError(): Boolean =
    isTokenError() || this == ApiError.TOKEN_REFRESH_TIMEOUT || this == ApiError.AUTHORISATION_ERROR || this == ApiError.SAGE_ACCOUNT_UNAUTHORIZED

/** The app's error for this throwable, with no retry after a token refresh and no context. */
fun Throwable.toAppErrorWithDefaults(): ApiError = toAppError()

/**
 * Starts from UNKNOWN holding this throwable and its message, so a throwable type not listed below
 * returns that. isRetryAfterRefresh matters only for a 400 response, and context only for the
 * forced log-out message.
 */
fun Throwable.toAppError(isRetryAfterRefresh: Boolean = false, context: Context? = null): ApiError {
    var error = ApiError.UNKNOWN
    error.throwable = this
    error.message = this.message ?: "Unknown network error"

    // Any exception while mapping, such as reading the body or parsing diagnose JSON, is caught at
    // the end and returns the error built so far.
    try {
        when (this) {
            is HttpException -> {
                // The request id comes from the X-Request-ID response header, or "" when the
                // header is absent.
                error.requestId = response()?.headers()?.get("X-Request-ID") ?: ""
                error.errorCode = code().toString()
                error.endpoint = getHeaderAfterVersion(1) ?: "UNKNOWN"
                // OkHttp's ResponseBody.string() consumes the stream, so the body is read once
                // here and the string is passed to every helper.
                val errorBodyString = response()?.errorBody()?.string() ?: ""
                // An empty body keeps the throwable's own message.
                if (errorBodyString.isNotEmpty()) {
                    error.message = errorBodyString
                }

                when {
                    // The branches are tried in order. 422 always becomes FATAL_HTTP_ERROR, and
                    // the request fields are set again on that new value.
                    code() == 422 -> {
                        error = ApiError.FATAL_HTTP_ERROR
                        error.requestId = response()?.headers()?.get("X-Request-ID") ?: ""
                        error.errorCode = code().toString()
                        error.endpoint = getHeaderAfterVersion(1) ?: "UNKNOWN"
                        error.message = errorBodyString.firstDiagnoseMessage()
                        return error
                    }

                    // This comes before the plain 401 and 403 branches, so a no-permissions
                    // diagnose wins over token mapping and over CALL_FORBIDDEN.
                    listOf(401, 403).contains(code()) && errorBodyString.isNoPermissionsDiagnose() -> {
                        return errorBodyString.toNoPermissionsError(error)
                    }

                    // For any other 401, the message becomes the first diagnose text. A body like
                    // [{"dataCode":"AccessTokenExpiredError"}] then maps to TOKEN_EXPIRED, while
                    // other diagnoses keep UNKNOWN with code "401".
                    code() == 401 -> {
                        error.message = errorBodyString.firstDiagnoseMessage()
                        error = errorBodyString.toTokenError(error)
                        return errorBodyString.toNoPermissionsError(error)
                    }

                    // A 400 on a retry after a token refresh counts as a failed refresh. It maps a
                    // new FailedToRefreshToken (TOKEN_REFRESH_FAILED, endpoint "refresh token",
                    // code "400") and then restores this response's request id.
                    code() == 400 && isRetryAfterRefresh -> {
                        error = FailedToRefreshToken().toAppError(false, context)
                        error.requestId = response()?.headers()?.get("X-Request-ID") ?: ""
                        return error
                    }

                    code() == 403 -> {
                        val forbidden = ApiError.CALL_FORBIDDEN
                        error.copyTo(forbidden)
                        // Failures reading the business id or message are swallowed, so
                        // CALL_FORBIDDEN is still returned.
                        try {
                            forbidden.businessId = getHeaderAfterVersion(2) ?: ""
                            forbidden.message = errorBodyString.firstDiagnoseMessage()
                        } catch (e: Exception) {
                        }
                        return forbidden
                    }

                    // On 404, the endpoint "user_preferences" gives NOT_FOUND and "businesses"
                    // gives BUSINESS_NOT_FOUND with the business id from segment two. Other
                    // endpoints stay UNKNOWN.
                    code() == 404 -> {
                        when (error.endpoint) {
                            "user_preferences" -> error = ApiError.NOT_FOUND
                            "businesses" -> {
                                val notFound = ApiError.BUSINESS_NOT_FOUND
                                error.copyTo(notFound)
                                try {
                                    notFound.businessId = getHeaderAfterVersion(2) ?: ""
                                } catch (e: Exception) {
                                    // If reading the business id fails, the result returns early
                                    // and its message is not replaced by the diagnose text.
                                    return notFound
                                }
                                error = notFound
                            }
                        }
                        try {
                            error.message = errorBodyString.firstDiagnoseMessage()
                        } catch (e: Exception) {
                        }
                        return error
                    }

                    else -> return error
                }
            }

            is FailedToRefreshToken -> {
                error = ApiError.TOKEN_REFRESH_FAILED
                error.endpoint = "refresh token"
                error.errorCode = "400"
                // The string resource is used when a context is given; otherwise the exception's
                // message, else "".
                error.message = context?.getString(R.string.message_forced_log_out) ?: message ?: ""
            }

            is AccountTypeNotValid -> {
                error = ApiError.ACCOUNT_TYPE_INVALID
                error.endpoint = "businesses"
            }

            is BusinessCountryDoesNotMatch -> {
                error = ApiError.BUSINESS_COUNTRY_DOES_NOT_MATCH
                error.endpoint = "businesses"
                // The exception's country code goes into data.
                error.data = countryCode
            }

            is NotEnoughPermissionsForInvitedBusiness -> {
                error = ApiError.NOT_ENOUGH_PERMISSIONS_FOR_INVITED_BUSINESS
                error.endpoint = "businesses"
                // The business id comes from the exception's business object.
                error.businessId = business.id
            }

            is SocketTimeoutException -> {
                error = ApiError.TIMEOUT
                error.endpoint = "timeout"
                error.message = message ?: "Timeout"
            }

            is DtoToJsonException -> {
                error = ApiError.DTO_TO_JSON_ERROR
                // The endpoint names the DTO class that failed to convert to JSON.
                error.endpoint = "dto to json: ${this.dtoClass.simpleName}"
                error.message = this.message ?: "parsing dto to json"
            }

            is TrialExpiredException -> {
                error = ApiError.TRIAL_EXPIRED
                error.endpoint = "businesses"
                error.message = this.message ?: "Trial expired"
            }

            is MobileTrialExpiredException -> {
                error = ApiError.FREE_MORE_THAN_30_DAYS
                error.endpoint = "businesses"
                error.message = this.message ?: "More than 30 days"
            }

            is SubscriptionCancelledException -> {
                error = ApiError.SUBSCRIPTION_CANCELLED
                error.endpoint = "businesses"
                error.message = this.message ?: "Subscription cancelled"
            }

            is ReadOnlyModeException -> {
                // Unlike the branches around it, this one sets no endpoint.
                error = ApiError.READ_ONLY_MODE
                error.message = this.message ?: "Read only mode"
            }

            is InvalidBusinessId -> {
                // An InvalidBusinessId maps to the same BUSINESS_NOT_FOUND as a 404 on
                // "businesses".
                error = ApiError.BUSINESS_NOT_FOUND
                error.endpoint = "businesses"
                error.message = this.message ?: "Business not found"
                error.businessId = this.businessId
            }
        }
    } catch (e: Exception) {
        // Returns whatever was mapped before the failure, at least UNKNOWN with the throwable's
        // message.
        return error
    }
    return error
}

fun newApiError(
    message: String,
    errorCode: String = "",
    endpoint: String = ""
): ApiError {
    // Code and endpoint default to "", so callers may pass only a message.
    val error = ApiError.UNKNOWN
    error.message = message        // Human-readable message
    error.errorCode = errorCode    // Your custom string error code
    error.endpoint = endpoint      //  Endpoint
    return error
}
