/*
 * Abstract container that inflates the graphs pager layout and keeps the selected page index in
 * step with a dots indicator as the pager reports selections. It saves that index into a Bundle
 * under the pager type's name. selectPage moves the pager to a page and records it as current.
 */
package app.util2

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.databinding.InvoiceBinding
import com.zenvonor.accounting.R
import com.zenvonor.accounting.overview.card.graph.pager.GraphPagerType

abstract class GraphsPager<out T : AccountingLayout>(context: Context, attrs: AttributeSet, val graphPageViewType: GraphPagerType) : LinearLayout(context, attrs), ViewPager.OnPageChangeListener {
    val binding: InvoiceBinding
    private var currentPage: Int = 0

    /** The pages' indices, in the order the pager shows them. */
    abstract fun getPageIndices(): List<Int>

    init {
        // Inflating with attachToRoot false and then adding the view keeps the inflated root as a
        // child, so the binding can be made from it.
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.fragment_graphs_pager, this, false)

        addView(inflatedView)

        binding = InvoiceBinding.bind(inflatedView)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The casts here and in setCurrentPage fail if the layout's extra and content views are not a
     * ViewPagerDotsView and a ViewPager.
     */
    override fun onPageSelected(position: Int) {
        currentPage = position
        (binding.extra as com.zenvonor.accounting.overview.card.graph.pager.ViewPagerDotsView).setActiveDot(position)
    }

    fun saveState(outState: Bundle) {
        outState.putInt(graphPageViewType.name, currentPage)
    }

    private fun setCurrentPage(page: Int) {
        currentPage = page
        (binding.content as ViewPager).setCurrentItem(currentPage)
    }

    companion object {
        fun <G : AccountingLayout> GraphsPager<G>.selectPage(page: Int) {
            setCurrentPage(page)
        }
    }
}
