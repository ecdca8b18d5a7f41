/*
 * Drives the onboarding background's parallax and page tracking: while the pager scrolls it shifts
 * the background by a fraction of the pager width, and when a page is selected it stores that page
 * in the activity.
 */
package app.onboarding2

import androidx.viewpager.widget.ViewPager

import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity

import app.util2.isLandscape
import app.util2.isTablet

class OnBoardingPageChangeListener(val activity: OnBoardingActivity) :
    ViewPager.SimpleOnPageChangeListener() {

    // Moves the background image with the pager; the factor depends on device and orientation
    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        if (activity.isTablet()) {
            // Tablets are checked first, so a tablet in landscape uses 0.048; on a 1000 px phone
            // in portrait at position 1 with offset 0.5 the shift is 1.5 × -500 = -750 px.
            activity.binding.background.translationX =
                (position + positionOffset) * (-activity.binding.viewPager.width * 0.048f)
        } else if (activity.isLandscape()) {
            activity.binding.background.translationX =
                (position + positionOffset) * (-activity.binding.viewPager.width * 0.025f)
        } else {
            activity.binding.background.translationX =
                (position + positionOffset) * (-activity.binding.viewPager.width * 0.5f)
        }
    }

    override fun onPageSelected(position: Int) {
        val oldPage = activity.currentPage
        activity.currentPage = position

    }
}
