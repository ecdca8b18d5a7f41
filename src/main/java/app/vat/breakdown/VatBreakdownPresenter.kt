/*
 * Drives the VAT breakdown screen. Construction wires the toolbar inside the binding to the host
 * activity and to back navigation, and showItems fills the list. Toolbar back clicks are forwarded
 * to the NavigationListener.
 */
package app.vat.breakdown

import app.analytics.CrashReporter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.databinding.MultiLayoutBinding
import app.documents.ui.VatBreakdownAdapter
import app.analytics2.AnalyticsTracker
import base.HostActivity
import app.util2.setBackNavigation

class VatBreakdownPresenter(
    private val binding: MultiLayoutBinding,
    host: HostActivity,
    private val view: VatBreakdownSource,
    private val apiService: DocumentApiService,
    val navigationListener: NavigationListener,
    crashReporter: CrashReporter,
    private val resourceHelper: AnalyticsTracker,
) {
    interface NavigationListener {
        fun onBackClick()
    }

    init {
        // fourthView must be a ToolbarStatusLayout, or this cast throws while the presenter is
        // being built.
        val layout = binding.fourthView as ToolbarStatusLayout
        val toolbar = layout.toolbar
        host.setToolbar(toolbar)
        toolbar.setBackNavigation()
        toolbar.setNavigationOnClickListener { navigationListener.onBackClick() }
    }

    /**
     * Each call replaces the adapter and sets a vertical, non-reversed layout manager on
     * thirdView, which must be a RecyclerView.
     */
    fun showItems(vatModels: List<VatBreakdownItemModel>) {
        val adapter = VatBreakdownAdapter(vatModels)

        with(binding.thirdView as RecyclerView) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(
                this.context,
                RecyclerView.VERTICAL,
                false
            )
        }

    }
}
