/*
 * Inflates a profile header layout and keeps references to its company label, display-name label
 * and profile button. Callers fill the labels through the setters and reach the button through
 * getProfile. Each time the view becomes visible, the button's touch area is widened by a small
 * spacing above and below.
 */
package com.zenvonor.accounting.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvonor.accounting.R
import com.zenvonor.accounting.user.entities.User

import app.touchdelegate.attachTouchDelegate
import app.touchdelegate.createTouchBounds

import userformat.fullName

class ProfileHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Read once at construction, in pixels, and used as both the top and bottom extension of the
     * profile button's touch bounds.
     */
    private val verticalSpacing = resources.getDimensionPixelSize(R.dimen.vertical_spacing_small)

    private val displayName: TextView
    private val company: TextView
    private val profile: Button

    init {
        inflate(context, R.layout.view_profile_header, this)

        val root: LinearLayout = findViewById(R.id.profile_header_root)

        company = findViewById(R.id.profile_header_user_company)
        displayName = findViewById(R.id.profile_header_user_displayname)

        profile = findViewById(R.id.profile_header_profile_button)
    }

    fun getProfile(): Button {
        return profile
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This runs on every change to VISIBLE, so the touch delegate is attached again each time
        // the view is shown.
        if (visibility == VISIBLE) {
            // Widen the profile button's touch area vertically.
            attachTouchDelegate(
                    listOf(profile.createTouchBounds(top = verticalSpacing, bottom = verticalSpacing))
            )
        }
    }

    fun setBusinessName(businessName: String) {
        company.text = businessName
    }

    /**
     * A null user leaves the last display name in place instead of clearing it.
     */
    fun setUser(user: User?) {
        user?.let {
            displayName.text = fullName(it)
        }
    }
}
