/*
 * Title resource and option pairs for a region picker, titled province by default.
 */
package app.contacts.address

import androidx.annotation.StringRes
import com.zenvonor.accounting.R

data class RegionsPickerData(
  @JvmField @StringRes val title: Int = R.string.province,
  @JvmField val options: List<Pair<String, String>> = emptyList(),
)
