/*
 * Rebuilds each outgoing OkHttp request with authorization, user agent, content type and optional
 * business headers, then passes it down the chain. Before that it logs the URL and reads the body;
 * a non-blank POST or PUT body is logged and converted to single-line Base64. The bearer token is
 * fetched on every call, so a refreshed token applies to the next request.
 */
package accounting.sync

import android.util.Log
import app.config.Environment
import auth.TokenManager
import com.zenvonor.accounting.profile.entities.BusinessData
import apiconfig.ApiSettings
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import logging.ErrorLogger

class AuthHeaderInterceptor(
    private val tokenManager: TokenManager,
    private val oauthCredentials: ApiSettings,
    backendEnvironment: Environment,
    private val businessData: BusinessData?
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // The cast requires OkHttp's own chain implementation; any other Interceptor.Chain makes
        // it throw ClassCastException.
        val chain1: RealInterceptorChain = chain as RealInterceptorChain
        val request: Request = chain1.request()

        val params = request.url.encodedQuery
        val path = request.url.scheme + "://" + request.url.host + request.url.encodedPath

        Log.d("g", "${businessData?.shortString()}\npath:   $path\nparams: $params")

        val map = HashMap<String?, String?>()

        var body: String = ""
        try {
            // Writing the body into an Okio buffer reads its bytes; if that fails, body stays
            // empty and the error is only logged.
            val copy: Request = request.newBuilder().build()
            val requestBody: RequestBody? = copy.body
            if (requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)

                body = buffer.readUtf8()
            }
        } catch (e: IOException) {
            ErrorLogger.log("bodyToString: ", e.message, "g")
        }
        // Only POST and PUT bodies are encoded, as single-line Base64
        if ((request.method == "POST" || request.method == "PUT") && body.isNotBlank()) {
            Log.i("g", "body: $body")
            val bytes = body.toByteArray(StandardCharsets.UTF_8)
            // Base64.DEFAULT breaks its output with newlines every 76 characters, so a 100-byte
            // body gives 136 characters over two lines; the next steps remove those newlines.
            var b64 = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
            val p: Pattern = Pattern.compile("\n")
            val m: Matcher = p.matcher(b64)
            b64 = m.replaceAll("")
            map.put("body", b64)
        } else {
            map.put("body", "")
        }


        val accessToken = tokenManager.token?.accessToken ?: ""

        // header() replaces any existing value of the same name, so these override what the caller
        // set, while the original method and body are kept.
        val newRequest = request.newBuilder().apply {
            header("User-Agent", "Acme Receipts")
            header("Authorization", "Bearer $accessToken")
            header("Content-Type", "application/json")
            method(request.method, request.body)
            // A caller-supplied Accept header is left as it is.
            if(request.headers["Accept"] == null) {
                header("Accept", "*/*")
            }
            if(businessData != null) {
                header("X-Business", businessData.id)
            }
        }.build()

        return chain1.proceed(newRequest)
    }
}
