package com.zenvonor.accounting.start

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.main.MainActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity
import com.zenvonor.accounting.onboarding.screens.firststeps.view.SelectCountryItemView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import server.standin.AccountingServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the start's job tests share: the app on the server stand-in, the launcher started as the
 * home screen starts it, and the screens that each screen starts, built in turn.
 */
object Screens {

    val app: AccountingApplication get() = ApplicationProvider.getApplicationContext()

    fun startServer(): AccountingServer {
        val server = AccountingServer().start()
        System.setProperty("accounting.server.url", server.url())
        // On a device the main thread is called "main" (the database checks it); and a device
        // always has an ANDROID_ID, which Robolectric's settings start without.
        Thread.currentThread().name = "main"
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "job-test")
        // Each test's app gets new folders, but FileProvider keeps the folders of the first test
        // that shared a file (its static cache lasts the JVM, on a device the process): forget them.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        return server
    }

    /** Runs the main looper and waits for the app's background calls to the server. */
    fun idle(rounds: Int = 40) {
        repeat(rounds) {
            // The clock goes on as on a device, so that delayed work and animations run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            Thread.sleep(25)
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    fun launch(): Activity {
        // The screens started before this start don't count.
        while (shadowOf(app).nextStartedActivity != null) continue
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo.name
        Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), intent.setClassName(app, launcher)).setup()
        idle()
        return next()
    }

    /** The screen that the app started last, started as Android would start it. */
    fun next(): Activity {
        var started: Intent? = null
        while (true) {
            started = shadowOf(app).nextStartedActivity ?: break
            if (started.component != null) break
        }
        val intent = started ?: throw AssertionError("no screen was started")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        idle()
        return activity
    }

    /** Idles until the condition holds (the app's calls to the server run on background threads). */
    fun await(what: String, seconds: Int = 60, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("waited in vain for $what")
            idle(4)
        }
    }

    /** Idles until the app starts a screen of this class (the sync runs on background threads). */
    fun nextOf(name: String, seconds: Int = 90): Activity {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        val others = mutableListOf<String?>()
        while (System.currentTimeMillis() < deadline) {
            idle(4)
            val started = shadowOf(app).peekNextStartedActivity() ?: continue
            if (started.component?.className?.endsWith(".$name") == true) return next()
            others += shadowOf(app).nextStartedActivity.component?.className
        }
        throw AssertionError("$name was not started (others: $others)")
    }

    /**
     * A user of the server stand-in signs in as the program lets one: the intro's sign-in button,
     * the country, the login page in the web view (the page's redirect with the code goes to the
     * web view), then the first download; ends on the screen after it (the main screen).
     */
    fun signIn(server: AccountingServer, email: String, country: Country.Code = Country.Code.GB): Activity {
        startSignIn(server, email, country)
        return nextOf("MainActivity")
    }

    /** The sign-in up to the first download's screen (which is returned, its download running). */
    fun startSignIn(server: AccountingServer, email: String, country: Country.Code = Country.Code.GB): Activity {
        click(launch(), "Onboarding sign in")
        val countries = next() as SelectCountryActivity
        pickCountry(countries, country)
        val page = shadowOf(countries.webView).lastLoadedUrl + "&email=" + email
        val login = URL(page).openConnection() as HttpURLConnection
        login.instanceFollowRedirects = false
        shadowOf(countries.webView).webViewClient.shouldOverrideUrlLoading(countries.webView, login.getHeaderField("Location"))
        return nextOf("DownloadDataActivity")
    }

    /** Taps the country's row in the country list. */
    fun pickCountry(countries: SelectCountryActivity, country: Country.Code) {
        val list = countries.countryList
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<SelectCountryItemView>(R.id.select_country_item_view).countryCode == country }
            .performClick()
        idle()
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible view that shows this text. */
    fun find(activity: Activity, text: String): View = find(activity.window.decorView, text)
        ?: throw AssertionError("'$text' is not on ${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}")

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun click(activity: Activity, text: String) {
        tap(find(activity, text))
    }

    /** Clicks the visible view that shows this text inside the given view (a sheet, a dialog). */
    fun click(view: View, text: String) {
        tap(find(view, text) ?: throw AssertionError("'$text' is not in ${texts(view)}"))
    }

    /** The drawer's page with this menu id, then its row with this text: the screen that the row opens. */
    fun open(main: MainActivity, page: Int, row: String): Activity {
        main.onNavigationItemSelected(main.navigationView.menu.findItem(page))
        idle()
        click(main, row)
        return next()
    }

    /** A finished screen's result goes back to the screen that started it. */
    fun finish(child: Activity, parent: Activity) {
        if (!child.isFinishing) throw AssertionError("${child.javaClass.simpleName} is not finishing")
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    /** The visible edit boxes in the view, in order. */
    fun fields(view: View): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A JSON object of the text (what the server stand-in is given). */
    fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** On a new document's form: the contact picked from the picker that [pick] opens, then one line of [details] at [price]. */
    fun fillDocument(form: Activity, pick: String, contact: String, details: String, price: String) {
        click(form, pick)
        val picker = next()
        click(picker, contact)
        finish(picker, form)
        click(form, "Add item*")
        val line = next()
        type(fields(line.window.decorView)[0], details)
        type(fields(line.window.decorView)[2], price)
        click(line, "Save")
        finish(line, form)
    }

    /** A Spanish business's sales account and its General 21% rate. */
    fun seedSpanishSales(server: AccountingServer, business: String) {
        server.put(business, "ledger_accounts", json("""{"id":"L7000","displayed_as":"Ventas (700)","display_name":"Ventas",
            "nominal_code":700,"ledger_account_type":{"id":"SALES","displayed_as":"Sales"},"visible_in_sales":true,
            "fixed_tax_rate":false,"cis_materials":false,"cis_labour":false}"""))
        server.put(business, "tax_rates", json("""{"id":"ES_STANDARD","displayed_as":"General 21%","name":"General","percentage":"21.0","is_visible":true}"""))
    }

    /** A screen's create/actions button, then the sheet's option. */
    fun sheetOption(activity: Activity, option: String) {
        tap(activity.findViewById<View>(R.id.fab_sheet_group_fab))
        val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("FabSheetGroup") as DialogFragment
        click(sheet.requireDialog().window!!.decorView, option)
    }

    /** Types into the (first) edit box of a field, as the keyboard does: focus, text, focus moves on. */
    fun type(field: View, text: String) {
        fun box(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { box(group.getChildAt(it)) } }
        val box = box(field) ?: throw AssertionError("no edit box in $field")
        box.requestFocus()
        box.setText(text)
        box.clearFocus()
        idle()
    }

    /** Taps the toolbar action with this id, as the action bar does; it must be shown and on. */
    fun tapAction(activity: Activity, id: Int) {
        fun toolbars(view: View): List<Toolbar> = when (view) {
            is Toolbar -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
            else -> emptyList()
        }
        val menu = toolbars(activity.window.decorView).map { it.menu }.first { it.findItem(id) != null }
        val item = menu.findItem(id)
        if (!item.isVisible || !item.isEnabled) throw AssertionError("${activity.javaClass.simpleName}: ${item.title} is off")
        menu.performIdentifierAction(id, 0)
        idle()
    }

    /** A device on Wi-Fi (Robolectric's network has no transport, which the app reads as offline). */
    fun onWifi() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    // A tap on a text goes to the view that listens for it: the text itself or the row around it.
    fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        (if (target.hasOnClickListeners()) target else view).performClick()
        idle()
    }
}

/** Robolectric's web view loads no page and keeps no posted one: this one keeps the last post. */
@Implements(WebView::class)
class PostedPages : ShadowWebView() {
    var postedUrl: String? = null
    var postedData: ByteArray? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        postedUrl = url
        postedData = postData
    }
}
