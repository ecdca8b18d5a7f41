@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar

/** Shows the view when [visible], else takes it out of the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The data-binding form: a null flag counts as false. */
fun setVisibleIfTrue(view: View, visible: Boolean?) = view.setVisible(visible == true)

fun setGoneIfTrue(view: View, gone: Boolean?) = view.setVisible(gone != true)

fun setGone(view: View, gone: Boolean?) = view.setVisible(gone != true)

fun setEnabledIfTrue(view: View, enabled: Boolean?) {
    view.isEnabled = enabled == true
}

fun setDeleteButtonEnabled(view: View, enabled: Boolean?) = setEnabledIfTrue(view, enabled)

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

/** Gives the view a fresh id, so that views inflated several times keep their saved state apart. */
fun <T : View> T.withGeneratedId(): T {
    id = View.generateViewId()
    return this
}

/** Gives the snackbar's text room for three lines and shows it. */
fun Snackbar.styleSnackbar(): Snackbar {
    view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 3
    show()
    return this
}

@JvmName("styleSnackbarOf")
fun styleSnackbar(snackbar: Snackbar): Snackbar = snackbar.styleSnackbar()

/** The toolbar's up arrow finishes the screen as the back key does. */
fun Toolbar.setBackNavigation() {
    navigationIcon = DrawerArrowDrawable(context).apply {
        progress = 1f
        color = Color.WHITE
    }
    setNavigationOnClickListener { (context.findActivity())?.onBackPressed() }
}

/** The toolbar's close (X) button finishes the screen as the back key does. */
fun Toolbar.setCloseNavigation() {
    navigationIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
    setNavigationOnClickListener { (context.findActivity())?.onBackPressed() }
}

fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

fun getFragmentManager(context: Context): FragmentManager? =
    (context.findActivity() as? FragmentActivity)?.supportFragmentManager

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

/** Hides the soft keyboard from this view's window. */
fun View.hideKeyboard() = context.hideKeyboard(this)

fun showKeyboard(context: Context, view: View) {
    view.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.isTablet(): Boolean =
    (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

fun Context.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

@JvmName("isTabletOf")
fun isTablet(context: Context): Boolean = context.isTablet()

fun <T : Activity> createIntentForActivity(context: Context, activityClass: Class<T>): Intent =
    Intent(context, activityClass)

fun SwipeRefreshLayout.setupRefreshLayout() {
    setColorSchemeColors(Color.rgb(0x00, 0x7A, 0xC3))
}

/** Enables or disables the view and every view inside it. */
fun View.setEnabledRecursively(isEnabled: Boolean) {
    // Views call this from their own setEnabled, after super.setEnabled: setting it again would loop.
    if (this.isEnabled != isEnabled) this.isEnabled = isEnabled
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).setEnabledRecursively(isEnabled)
    }
}

@JvmName("setEnabledRecursivelyOf")
fun setEnabledRecursively(view: View, isEnabled: Boolean) = view.setEnabledRecursively(isEnabled)

fun Activity.setStatusBarColor(colorRes: Int) {
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
}

@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, colorRes: Int) = activity.setStatusBarColor(colorRes)

// Data-binding unboxing: a null value reads as false / zero.
fun isTrue(value: Boolean?): Boolean = value == true
fun unboxBoolean(value: Boolean?): Boolean = value == true
fun unboxDouble(value: Double?): Double = value ?: 0.0
fun unboxInt(value: Int?): Int = value ?: 0
fun safeUnbox(value: Boolean?): Boolean = value == true
fun safeUnbox(value: Int?): Int = value ?: 0
fun safeUnbox(value: Double?): Double = value ?: 0.0
fun safeUnboxBoolean(value: Boolean?): Boolean = value == true
fun safeUnboxDouble(value: Double?): Double = value ?: 0.0
fun safeUnboxInt(value: Int?): Int = value ?: 0
fun orZero(value: Int?): Int = value ?: 0
fun box(value: Boolean): Boolean? = value
fun boxBoolean(value: Boolean): Boolean? = value

/** The key a picker screen hands back in its result intent. */
fun Intent.getChosenKey(): String = getStringExtra("chosenKey").orEmpty()

// Permissions: whether the app asked before, and what the user answered.

fun Context.readPermissionFlag(permission: String): Boolean =
    app.settings.AppSettings.readPermissionFlag(this, permission)

@JvmName("readPermissionFlagOf")
fun readPermissionFlag(context: Context, permission: String): Boolean = context.readPermissionFlag(permission)

fun Context.isPermissionDenied(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED

@JvmName("isPermissionDeniedOf")
fun isPermissionDenied(context: Context, permission: String): Boolean = context.isPermissionDenied(permission)

/** Denied with "don't ask again": the system no longer shows its request, only the settings can grant it. */
fun Activity.isPermissionPermanentlyDenied(permission: String): Boolean =
    isPermissionDenied(permission) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

@JvmName("isPermissionPermanentlyDeniedOf")
fun isPermissionPermanentlyDenied(activity: Activity, permission: String): Boolean =
    activity.isPermissionPermanentlyDenied(permission)

/** Opens this app's page in the system settings, where a permission can be granted. */
fun Context.openAppSettings() {
    startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        android.net.Uri.fromParts("package", packageName, null)))
}

@JvmName("openAppSettingsOf")
fun openAppSettings(context: Context) = context.openAppSettings()

// Handing over to other apps: maps, phone, mail, browser.

fun Context.openMap(address: String) {
    startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0?q=" + android.net.Uri.encode(address))))
}

@JvmName("openMapOf")
fun openMap(context: Context, address: String) = context.openMap(address)

fun Context.dialNumber(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + android.net.Uri.encode(phone))))
}

@JvmName("dialNumberOf")
fun dialNumber(context: Context, phone: String) = context.dialNumber(phone)

/** A new mail to [address]; with no mail app, a chooser titled [chooserTitle] offers what can send it. */
fun Context.sendEmailOrDefault(address: String, chooserTitle: String) {
    val intent = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    else startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("message/rfc822")
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(address)), chooserTitle))
}

@JvmName("sendEmailOrDefaultOf")
fun sendEmailOrDefault(context: Context, address: String, chooserTitle: String) = context.sendEmailOrDefault(address, chooserTitle)

/** Marks [field] as invalid with the message, and puts the cursor in it. */
fun showFieldError(field: EditText, context: Context, @StringRes messageRes: Int) {
    field.error = context.getString(messageRes)
    field.requestFocus()
}

/** Opens a new mail to [address] with [subject] in the mail app. */
fun sendEmail(context: Context, address: String, subject: String) {
    context.startActivity(
        Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
    )
}

fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
}

fun openLink(context: Context, url: String) = openUrl(context, url)

/** Lets every field inside this view show its error state (a form's "save" with invalid input). */
fun View.showErrorsRecursively() {
    if (this is display.ErrorToggle) showError = true
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).showErrorsRecursively()
    }
}

/** Scrolls so that the first field in error under this scroll view is at the top. */
fun android.widget.ScrollView.scrollToInvalidField() {
    fun firstInvalid(view: View): View? {
        if (view is display.ErrorToggle && view.error && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstInvalid(view.getChildAt(i))?.let { return it }
        return null
    }
    val field = firstInvalid(this) ?: return
    val position = IntArray(2).also { field.getLocationInWindow(it) }[1] - IntArray(2).also { getLocationInWindow(it) }[1]
    smoothScrollTo(0, scrollY + position)
}

/** Scrolls [scrollView] to the first field under it that shows an error. */
fun findAndScrollToError(scrollView: android.widget.ScrollView) = scrollView.scrollToInvalidField()

/** Scrolls so that [view], a view inside this scroll view, shows at the top. */
fun android.widget.ScrollView.scrollToView(view: View) {
    val position = IntArray(2).also { view.getLocationInWindow(it) }[1] - IntArray(2).also { getLocationInWindow(it) }[1]
    smoothScrollTo(0, scrollY + position)
}

@JvmName("showErrorsRecursivelyOf")
fun showErrorsRecursively(view: View) = view.showErrorsRecursively()

@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/**
 * The info button of a tax profile form (French, German or Spanish business details): opens the
 * help centre, where the form's tax numbers and schemes are explained.
 */
fun handleClick(context: Context, @Suppress("UNUSED_PARAMETER") form: Any) =
    openUrl(context, context.getString(com.zenvonor.accounting.R.string.help_centre_help_link))
