/*
 * Contract for a tax settings dialog: show a result or error, toggle loading, dismiss.
 */
package app.taxes.settings

import accounting.sync.ApiError
import com.zenvonor.accounting.entities.Dto

interface TaxSettingsDialog {
    fun showDto(dto: Dto?, e: ApiError?)
    fun setLoading(loading: Boolean)
    fun dismissDialog()
}
