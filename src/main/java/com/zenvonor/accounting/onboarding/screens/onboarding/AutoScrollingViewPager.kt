package com.zenvonor.accounting.onboarding.screens.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The onboarding pages' pager. Each auto-scroll tick (app.onboarding2.MenuItemClickListener)
 * moves it one page on while auto-scroll is on; a touch of the user turns it off.
 */
class AutoScrollingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    companion object {
        const val AUTO_SCROLL_STATE = 0
    }

    val autoScrollEnabled = AtomicBoolean(true)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        autoScrollEnabled.set(false)
        return super.onTouchEvent(ev)
    }
}
