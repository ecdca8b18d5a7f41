/*
 * Collects the distinct scheme-and-host origins of the URLs passed to addDomain, in first-seen
 * order, next to the shared CookieManager instance.
 */
package app.config

import android.webkit.CookieManager
import java.net.URL
import logging.ErrorLogger

class CookieDomains {
    val cookieManager: CookieManager = CookieManager.getInstance()
    val domains = ArrayList<String>()

    fun addDomain(url: String) {
        var domain: String? = null
        try {
            val parsedUrl = URL(url)
            domain = String.format("%s://%s", parsedUrl.protocol, parsedUrl.host)
        } catch (e: Exception) {
            // The app's own scheme is expected to fail URL parsing, so it is not logged
            if (!url.startsWith("exampleapp://")) {
                ErrorLogger.log("Can't get domain from url: ", e.message, "a")
            }
        }

        // domain stays null when parsing failed, so nothing is added; an origin already in the
        // list is not added again.
        if (domain != null && domain.isNotEmpty()) {
            if (!domains.contains(domain)) {
                domains.add(domain)
            }
        }
    }
}
