/*
 * Tests two entry points. UpdateTimestamps.isSyncDue is fed by writing a last-success time
 * straight into shared preferences. toAppError is fed by retrofit HttpExceptions built around a
 * raw okhttp response. The expectations show that the status code together with the $dataCode in
 * the body decides the ApiError, while the X-Request-ID header and the URL path travel with it.
 */
package com.zenvonor.accounting.server

import accounting.sync.ApiError
import accounting.sync.isPermissionError
import accounting.sync.isTokenError
import accounting.sync.toAppError
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.sync2.UpdateTimestamps
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * The rules the main screen's sync (job 7) and the blocked screens (job 8) rest on: when a full
 * sync is due again, and which app error a server refusal becomes (the no-permission screen, a
 * sign-in again, or the server's own message on the screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SyncAndPermissionRulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * commit writes synchronously, so the value is in place before isSyncDue reads it; the key
     * joins a fixed prefix with the business id, so each business keeps its own time.
     */
    private fun lastSync(businessId: String, millis: Long) =
        context.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE).edit()
            .putLong("lastSuccessfulUpdate_$businessId", millis).commit()

    @Test
    fun fullSyncIsDueOnlyWhenNeverDoneOrOlderThanAQuarterOfAnHour() {
        // A business id with no stored time counts as due.
        assertTrue(UpdateTimestamps.isSyncDue(context, "never-synced"))
        // Written 5 minutes ago it is not due, and 16 minutes ago it is, so the threshold lies
        // between those two ages.
        lastSync("recent", System.currentTimeMillis() - 5 * 60 * 1000)
        assertFalse(UpdateTimestamps.isSyncDue(context, "recent"))
        lastSync("old", System.currentTimeMillis() - 16 * 60 * 1000)
        assertTrue(UpdateTimestamps.isSyncDue(context, "old"))
    }

    private fun httpError(code: Int, body: String): HttpException {
        val raw = okhttp3.Response.Builder()
            .request(okhttp3.Request.Builder().url("http://127.0.0.1/v3.1/businesses/b42").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(code).message("error")
            .header("X-Request-ID", "req-1").build()
        // Response.error wraps the raw okhttp response, whose code, header and request URL are
        // what toAppError is expected to read.
        return HttpException(Response.error<Any>(body.toResponseBody("application/json".toMediaType()), raw))
    }

    /**
     * In a raw string ${'$'} is how a literal dollar sign is written, so the keys come out as
     * $dataCode and $message.
     */
    private fun diagnose(code: String, message: String) = """[{"${'$'}dataCode":"$code","${'$'}message":"$message"}]"""

    @Test
    fun anExpiredTokenIsATokenErrorThatKeepsTheRequestAndEndpoint() {
        val error = httpError(401, diagnose("AccessTokenExpiredError", "token expired")).toAppError()
        assertEquals(ApiError.TOKEN_EXPIRED, error)
        assertTrue(error.isTokenError())
        // The request id comes from the X-Request-ID header, and the endpoint from the first path
        // segment after the version.
        assertEquals("req-1", error.requestId)
        assertEquals("businesses", error.endpoint)
    }

    @Test
    fun aRefusedRequestCarriesTheServersMessageToTheScreen() {
        val error = httpError(422, diagnose("Invalid", "Contact is required")).toAppError()
        assertEquals(ApiError.FATAL_HTTP_ERROR, error)
        assertEquals("Contact is required", error.message)
    }

    @Test
    fun aRefusalForLackOfPermissionIsAPermissionErrorNotATokenError() {
        // Both refusals are 403: only the dataCode AuthorizationFailure makes it a permission
        // error, and the other code becomes CALL_FORBIDDEN.
        val noPermissions = httpError(403, """[{"${'$'}dataCode":"AuthorizationFailure","${'$'}message":"no permissions for business"}]""")
            .toAppError()
        assertEquals(ApiError.NO_PERMISSIONS_FOR_BUSINESS, noPermissions)
        assertTrue(noPermissions.isPermissionError())
        assertFalse(noPermissions.isTokenError())

        val forbidden = httpError(403, """[{"${'$'}dataCode":"Other","${'$'}message":"not allowed"}]""").toAppError()
        assertEquals(ApiError.CALL_FORBIDDEN, forbidden)
        assertFalse(forbidden.isPermissionError())
    }
}
