/*
 * Shows the screen for a user with no active subscription. onCreate reads the country from the app
 * component, inflates activity_no_active_subscription and checks each required view in order; if
 * one is missing it throws a NullPointerException naming the first id that was absent. When every
 * required view is present, it builds an ExpenseLogic binding, sets the content, configures the
 * toolbar and wires the buttons and footer links. The country decides the button layout: for DE
 * the subscribe button is hidden and try-again takes over its layout params. Back navigation and
 * the subscribe button both open OnBoardingActivity and finish, while try-again restarts at
 * SplashActivity.
 */
package com.zenvonor.accounting.onboarding.screens.trialexpired

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import app.activity.BaseActivity
import app.databinding.ExpenseLogic
import app.databinding.MultiLayoutBinding
import app.databinding.ToolbarBindingHolder
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.createIntentForActivity
import app.util2.setVisible

import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SplashActivity
import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import ui.subscription.NoActiveSubscriptionClickListener

class NoActiveSubscriptionActivity : BaseActivity() {

    /**
     * This is assigned once in onCreate, after every required view is found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ExpenseLogic
    /**
     * This is bound to the layout root in onCreate, and its second and fourth views receive the
     * footer click listeners.
     */
    lateinit var footerBinding: MultiLayoutBinding

    /**
     * The country is resolved from the component's country source before any view work. It picks
     * the button layout in onCreate and is returned by getLocaleCode.
     */
    lateinit var countryCode: Country.Code

    /**
     * Both sets of layout params are captured before the country branch changes them, so the
     * non-DE branch can put the try-again button back on its own params.
     */
    lateinit var subscribeBtnInitialLayoutParams: ViewGroup.LayoutParams
    lateinit var tryAgainBtnInitialLayoutParams: ViewGroup.LayoutParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = componentHolder().component() as AppComponent
        analytics = component.analytics.get()
        countryCode = CountryCodeProvider.provide(component.countrySource)

        val view = layoutInflater.inflate(R.layout.activity_no_active_subscription, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.additional_description
        // missingId is set to each id just before its lookup, so the final throw names the first
        // one absent; for example, a layout without description stops here, and the message names
        // R.id.description.
        val additionalDescription: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.additional_description)
        if (additionalDescription != null) {
            missingId = R.id.description
            val description: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.description)
            if (description != null) {
                // The footer is optional: if help_centre_footer is absent, the binding gets null
                // instead of setup stopping.
                val helpCentreFooterView: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.help_centre_footer)
                val helpCentreFooter = if (helpCentreFooterView != null) MultiLayoutBinding.bind(helpCentreFooterView) else null
                missingId = R.id.image
                val image: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image)
                if (image != null) {
                    // The separator and the two guidelines are optional too. They are passed to
                    // ExpenseLogic as null when missing, and missingId does not change for them.
                    val separator: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.separator)
                    missingId = R.id.subscribe_btn
                    val subscribeBtn: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subscribe_btn)
                    if (subscribeBtn != null) {
                        missingId = R.id.subtitle
                        val subtitle: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle)
                        if (subtitle != null) {
                            missingId = R.id.title
                            val titleView: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title)
                            if (titleView != null) {
                                missingId = R.id.toolbar_status_layout
                                val toolbarStatusView: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar_status_layout)
                                if (toolbarStatusView != null) {
                                    // A toolbar_status_layout view that is not a Toolbar throws
                                    // ClassCastException here instead of producing the
                                    // missing-view message.
                                    val toolbarRoot = toolbarStatusView as Toolbar
                                    val toolbarBinding = ToolbarBindingHolder(toolbarRoot, toolbarRoot, 1)
                                    val tryAgainBtn: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.try_again_btn)
                                    if (tryAgainBtn != null) {
                                        val vGuidelineLeft: Guideline? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.v_guideline_left)
                                        val vGuidelineRight: Guideline? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.v_guideline_right)
                                        val root = view as ConstraintLayout

                                        binding = ExpenseLogic(
                                            root, additionalDescription, description, helpCentreFooter, image,
                                            separator, subscribeBtn, subtitle, titleView, toolbarBinding,
                                            tryAgainBtn, vGuidelineLeft, vGuidelineRight
                                        )
                                        footerBinding = MultiLayoutBinding.bind(root)
                                        setContentView(binding.root as ConstraintLayout)

                                        // The toolbar is read back through the binding's holder
                                        // and passed to setupToolbar, and then its navigation icon
                                        // is replaced with first_steps_back.
                                        val toolbar = (binding.toolbarStatusLayout as ToolbarBindingHolder).rightToolbar
                                        setupToolbar(toolbar)
                                        toolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.first_steps_back))
                                        toolbar.setNavigationOnClickListener {
                                            onBackPressed()
                                        }

                                        subscribeBtnInitialLayoutParams = (binding.subscribeBtn as TextView).layoutParams
                                        tryAgainBtnInitialLayoutParams = (binding.tryAgainBtn as TextView).layoutParams

                                        (binding.subscribeBtn as TextView).setOnClickListener {
                                            // The subscribe button leads to the same place as
                                            // back: onboarding, through onBackPressed.
                                            onBackPressed()
                                        }

                                        (binding.tryAgainBtn as TextView).setOnClickListener {
                                            // Try again restarts the flow at SplashActivity and
                                            // finishes this screen, so it is not left behind the
                                            // splash.
                                            startActivity(
                                                Intent(this, SplashActivity::class.java)

                                            )
                                            finish()
                                        }

                                        // For DE, the try-again button takes the subscribe
                                        // button's layout params, so it is laid out with the rules
                                        // that placed the now hidden subscribe button. Every other
                                        // country shows both buttons with their original params.
                                        when (countryCode) {
                                            Country.Code.DE -> {
                                                (binding.subscribeBtn as TextView).setVisible(false)

                                                (binding.tryAgainBtn as TextView).layoutParams = subscribeBtnInitialLayoutParams
                                            }

                                            else -> {
                                                (binding.subscribeBtn as TextView).setVisible(true)

                                                (binding.tryAgainBtn as TextView).layoutParams = tryAgainBtnInitialLayoutParams
                                            }
                                        }

                                        // The footer's binding holds email_view second and help_centre_view fourth.
                                        (footerBinding.secondView as TextView).setOnClickListener(NoActiveSubscriptionClickListener(this, 4))
                                        (footerBinding.fourthView as TextView).setOnClickListener(NoActiveSubscriptionClickListener(this, 3))
                                        // Returning here is the only path that skips the throw
                                        // below.
                                        return
                                    }
                                    missingId = R.id.try_again_btn
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * This screen gives BaseActivity no ToolbarStatusLayout.
     */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    /** The country whose links and texts the screen shows. */
    fun getLocaleCode(): Country.Code = countryCode

    /**
     * After the default back handling, leaving this screen always opens OnBoardingActivity with
     * SHOW_GERMANY_DROP_DIALOG set to false and then finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(
            createIntentForActivity(this, OnBoardingActivity::class.java)

                .putExtra("SHOW_GERMANY_DROP_DIALOG", false)
        )
        finish()
    }

}
