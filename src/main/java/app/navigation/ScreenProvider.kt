/*
 * Extends NavigationBase with a method that returns the screen's destination.
 */
package app.navigation

import com.zenvonor.accounting.app.navigation.base.NavigationBase
import com.zenvonor.accounting.app.navigation.destination.Destination

interface ScreenProvider: NavigationBase {

  fun getDestination(): Destination
}
