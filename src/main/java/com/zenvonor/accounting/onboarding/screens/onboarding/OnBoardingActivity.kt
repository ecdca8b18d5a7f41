/*
 * Builds the first-run screen in code. A background view sits under a vertical column holding a
 * three-page pager and three buttons. The pager's adapter makes one TextView per entry of pages
 * and uses that view as its own page key. The create-account button starts SelectCountryActivity
 * directly with the "REGISTER_NEW" sign-in type. The other two buttons go through
 * OnBoardingClickListener with action 0 or 1. binding is filled before
 * OnBoardingPageChangeListener is attached, so the listener can use it. The Germany dialog is
 * shown only when createIntent set its flag.
 */
package com.zenvonor.accounting.onboarding.screens.onboarding

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.activity.BaseActivity
import app.onboarding2.OnBoardingClickListener
import app.onboarding2.OnBoardingPageChangeListener
import app.remoteconfig.AppConfig
import com.zenvonor.accounting.R
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

/**
 * The first-run intro: pages about the app over a moving background, and the ways in: a new
 * account, the sign-in to an existing one, or the desktop-account information.
 */
class OnBoardingActivity : BaseActivity() {

    companion object {
        /**
         * The flag is read back under the same "SHOW_GERMANY_DROP_DIALOG" key at the end of
         * onCreate; it defaults to false when the extra is absent.
         */
        fun createIntent(context: Context, showGermanyDropDialog: Boolean): Intent =
            Intent(context, OnBoardingActivity::class.java)
                .putExtra("SHOW_GERMANY_DROP_DIALOG", showGermanyDropDialog)
    }

    /** The views that the page listener moves. */
    class Binding(val root: View, val background: View, val viewPager: ViewPager)

    /**
     * Assigned in onCreate before the page listener is registered; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    lateinit var remoteConfig: AppConfig
    /**
     * Starts at the first page; nothing in this class changes it.
     */
    var currentPage = 0

    /**
     * Order here is page order, and the list size is the adapter's page count (3).
     */
    private val pages = listOf(
        R.string.ftu_card_welcome_to_accounting,
        R.string.ftu_card_lets_show_how_to_get_started_with_accounting,
        R.string.ftu_card_do_even_more_on_desktop
    )

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = accountingApplication.appComponent
        analytics = component.analytics()
        remoteConfig = component.remoteConfig.get()

        val root = FrameLayout(this)
        // Added to the FrameLayout before the content, so it is drawn beneath the pager and
        // buttons.
        val background = View(this).apply { setBackgroundResource(R.color.background_ignore_dark_theme) }
        root.addView(background)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val viewPager = AutoScrollingViewPager(this).apply {
            // A view id lets the view hierarchy save and restore the pager's state, such as its
            // current page, across recreation.
            id = View.generateViewId()
            adapter = object : PagerAdapter() {
                override fun getCount() = pages.size
                // instantiateItem returns the page view itself, so identity comparison is enough
                // to match a view to its key.
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    TextView(container.context).apply { setText(pages[position]) }.also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                    // The key is the view that was added, so it can be cast back and removed.
                    container.removeView(item as View)
                }
            }
        }
        // A height of 0 with weight 1 gives the pager all the height the buttons leave.
        content.addView(viewPager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        content.addView(Button(this).apply {
            setText(R.string.onboarding_create_account)
            setOnClickListener {
                // This is a plain startActivity, so the onboarding screen stays underneath in the
                // back stack.
                startActivity(Intent(this@OnBoardingActivity, SelectCountryActivity::class.java)
                    .putExtra("signInType", "REGISTER_NEW"))
            }
        })
        content.addView(Button(this).apply {
            setText(R.string.onboarding_sign_in)
            setOnClickListener(OnBoardingClickListener(this@OnBoardingActivity, 0))
        })
        content.addView(Button(this).apply {
            setText(R.string.onboarding_desktop_account)
            setOnClickListener(OnBoardingClickListener(this@OnBoardingActivity, 1))
        })
        root.addView(content)
        binding = Binding(root, background, viewPager)
        // Registered after binding is assigned, since the listener gets this activity.
        viewPager.addOnPageChangeListener(OnBoardingPageChangeListener(this))
        setContentView(root)

        // Germany is no longer served: its users, signed out at start, are told so here.
        if (intent.getBooleanExtra("SHOW_GERMANY_DROP_DIALOG", false)) {
            // A null positive listener makes OK simply dismiss the dialog.
            AlertDialog.Builder(this)
                .setMessage(R.string.message_germany_no_longer_supported)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }
}
