/*
 * Callback that receives business data once it is available.
 */
package app.session

import com.zenvonor.accounting.profile.entities.BusinessData

interface BusinessListener {
    fun onBusiness(businessData: BusinessData)
}
