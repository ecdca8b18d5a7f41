package businessprofile

import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings

/**
 * The Spanish tax registration form, filled from the stored settings and business when the
 * presenter attaches it.
 */
interface TaxProfileSpainScreen {
  fun bindSettings(financialSettings: FinancialSettings?, business: Business?)
}
