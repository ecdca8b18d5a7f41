package scrolling

import android.widget.ScrollView

/** Posted by a screen's scrollToTop: scrolls [scrollView] smoothly back to its top. */
class DelayedRunnable(private val scrollView: ScrollView) : Runnable {

    override fun run() {
        scrollView.smoothScrollTo(0, 0)
    }
}
