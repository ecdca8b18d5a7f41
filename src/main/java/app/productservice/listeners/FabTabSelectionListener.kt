package app.productservice.listeners

import com.google.android.material.tabs.TabLayout
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup

/**
 * Listener for when a tab is selected/unselected/reselected changed.
 */
class FabTabSelectionListener(private val host: ProductServiceListFragment) :
	TabLayout.d {
	/**
	 * Only this callback re-shows the content layout as a fab sheet group; the other two tab
	 * callbacks do nothing.
	 */
	override fun b(tab: TabLayout.g) {
		(host.binding.contentLayout as FabSheetGroup).show()
	}

	override fun a(tab: TabLayout.g) {}
	override fun c(tab: TabLayout.g) {}
}
