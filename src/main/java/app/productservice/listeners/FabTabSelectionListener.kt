/*
 * Shows the host fragment's floating sheet group whenever a tab becomes selected, while unselect
 * and reselect do nothing.
 */
package app.productservice.listeners

import com.google.android.material.tabs.TabLayout
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup

/**
 * Listener for when a tab is selected/unselected/reselected changed.
 */
class FabTabSelectionListener(private val host: ProductServiceListFragment) :
	TabLayout.OnTabSelectedListener {
	/**
	 * The cast throws if contentLayout is not a FabSheetGroup.
	 */
	override fun onTabSelected(tab: TabLayout.Tab) {
		(host.binding.contentLayout as FabSheetGroup).show()
	}

	override fun onTabUnselected(tab: TabLayout.Tab) {}
	override fun onTabReselected(tab: TabLayout.Tab) {}
}
