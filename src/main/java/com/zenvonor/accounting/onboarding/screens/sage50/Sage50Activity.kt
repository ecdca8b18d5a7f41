/*
 * Shows a fixed screen from the activity_sage50 layout. onCreate looks up each required child view
 * in turn and sets up the screen only when all of them are present: it installs the layout, makes
 * the toolbar the support action bar and wires navigation. If any view is missing, setup stops
 * with a NullPointerException that names the first id not found. The toolbar's navigation icon and
 * the go-back text both go through onBackPressed, which adds a slide animation as the activity
 * leaves.
 */
package com.zenvonor.accounting.onboarding.screens.sage50

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar


import app.realm2.AppComponentProvider

import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R

class Sage50Activity : AppCompatActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application must be an AccountingApplication and its user component an
        // AppComponentProvider, or these casts throw ClassCastException before any layout is
        // inflated.
        val applicationComponent = (application as AccountingApplication).userComponent
        (applicationComponent as AppComponentProvider).analytics.get()

        // The view is inflated with no parent, so nothing is shown until every required view has
        // been found and setContentView runs.
        val view = layoutInflater.inflate(R.layout.activity_sage50, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.sage50Content
        val sage50Content: LinearLayout? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sage50Content)
        // Each nested check first records its id in missingId, so a failed lookup leaves that id
        // for the throw at the end; for example, a layout without sage50Title produces a message
        // naming R.id.sage50Title.
        if (sage50Content != null) {
            missingId = R.id.sage50GoBack
            val sage50GoBack: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sage50GoBack)
            if (sage50GoBack != null) {
                missingId = R.id.sage50Title
                val sage50Title: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sage50Title)
                if (sage50Title != null) {
                    missingId = R.id.toolbar
                    val toolbarView: View? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar)
                    if (toolbarView != null) {
                        // A view with id toolbar that is not a Toolbar fails with a cast
                        // exception rather than the missing-view message.
                        val toolbar = toolbarView as Toolbar
                        // The two trial-expired message views are also required, and missing
                        // either one ends setup; here missingId is set after the failed check
                        // rather than before it.
                        val trialExpiredMessage1: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.trialExpiredMessage1)
                        if (trialExpiredMessage1 != null) {
                            val trialExpiredMessage2: TextView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.trialExpiredMessage2)
                            if (trialExpiredMessage2 != null) {
                                // This cast throws ClassCastException if the layout's root is not
                                // a RelativeLayout.
                                val root = view as RelativeLayout

                                setContentView(root)

                                setSupportActionBar(toolbar)

                                // The up arrow is enabled but the title is hidden, and the arrow's
                                // icon is then replaced with first_steps_back.
                                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                supportActionBar?.setDisplayShowTitleEnabled(false)

                                toolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.first_steps_back))
                                toolbar.setNavigationOnClickListener {
                                    onBackPressed()
                                }

                                sage50GoBack.setOnClickListener {
                                    onBackPressed()
                                }
                                // Returning here is the only path that skips the throw below.
                                return
                            }
                            missingId = R.id.trialExpiredMessage2
                        } else {
                            missingId = R.id.trialExpiredMessage1
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed, so the slide-from-left and slide-to-right pair
        // replaces the default transition of the closing activity.
        overridePendingTransition(R.anim.page_slide_from_left, R.anim.page_slide_to_right)
    }

}
