/*
 * Pages tabs over views that already sit in the container, found by id, rather than creating them.
 * Showing a page makes its view visible and removing one hides it, so views keep their state. With
 * stock there are three tabs, otherwise two, so the services tab is position 2 or position 1.
 */
package contextual.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenvonor.accounting.R
import display.Page

class TabPagerAdapter(private val context: Context, hasStock: Boolean) : PagerAdapter() {

    private val pages: List<Page> = if (hasStock) {
        listOf(
            Page(R.string.non_stock_title, R.id.nonStock),
            Page(R.string.stock_title, R.id.stock),
            Page(R.string.services, R.id.services),
        )
    } else {
        listOf(
            Page(R.string.non_stock_title, R.id.nonStock),
            Page(R.string.services, R.id.services),
        )
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        (view as View).visibility = View.GONE
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(pages[position].titleResId)
    }

    /**
     * The container must already hold a view with this page's id, or the null result fails here.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.findViewById<View>(pages[position].viewId)
        view.visibility = View.VISIBLE
        return view
    }

    /**
     * Plain equality suffices because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
