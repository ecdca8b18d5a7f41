package com.zenvonor.accounting.server

import accounting.sync.ApiError
import accounting.sync.toAppError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * A failed call reaches the screens as the app's own error: the HTTP code and the server's
 * diagnose decide which one (expired token, no permission for the business, forbidden, refused).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApiErrorPathsTest {

    private fun httpError(code: Int, body: String): HttpException {
        val raw = okhttp3.Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/v3.1/businesses/b42").build())
            .protocol(Protocol.HTTP_1_1).code(code).message("error")
            .header("X-Request-ID", "req-1").build()
        return HttpException(Response.error<Any>(body.toResponseBody("application/json".toMediaType()), raw))
    }

    private fun diagnose(code: String, message: String) = """[{"${'$'}dataCode":"$code","${'$'}message":"$message"}]"""

    @Test
    fun expiredTokenIsATokenError() {
        val error = httpError(401, diagnose("AccessTokenExpiredError", "token expired")).toAppError()
        assertEquals(ApiError.TOKEN_EXPIRED, error)
        assertEquals("req-1", error.requestId)
        assertEquals("businesses", error.endpoint)
    }

    @Test
    fun missingPermissionWinsOverForbiddenAndToken() {
        for (code in listOf(401, 403)) {
            val error = httpError(code, diagnose("AuthorizationFailure", "no permissions for business")).toAppError()
            assertEquals(ApiError.NO_PERMISSIONS_FOR_BUSINESS, error)
        }
        val forbidden = httpError(403, diagnose("Forbidden", "not allowed")).toAppError()
        assertEquals(ApiError.CALL_FORBIDDEN, forbidden)
        assertEquals("b42", forbidden.businessId)
    }

    @Test
    fun refusedRequestCarriesTheServersMessage() {
        val error = httpError(422, diagnose("Invalid", "Contact is required")).toAppError()
        assertEquals(ApiError.FATAL_HTTP_ERROR, error)
        assertEquals("Contact is required", error.message)
    }
}
